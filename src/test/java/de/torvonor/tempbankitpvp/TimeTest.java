/*
 * Checks that Time splits a count of seconds into years, months, days, hours, minutes and seconds,
 * each holding only what is left below the next larger unit.
 */
package de.torvonor.tempbankitpvp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class TimeTest {

	static long[] units(long seconds) {
		Time time = new Time(seconds);
		return new long[] { time.getYear(), time.getMonth(), time.getDay(), time.getHour(), time.getMin(), time.getSek() };
	}

	@Test
	void breaksSecondsIntoEachUnitBelowTheLargest() {
		assertArrayEquals(new long[] { 0, 0, 0, 0, 0, 59 }, units(59));
		assertArrayEquals(new long[] { 0, 0, 0, 0, 59, 59 }, units(3599));
		assertArrayEquals(new long[] { 0, 0, 0, 23, 59, 59 }, units(86399));
		assertArrayEquals(new long[] { 0, 0, 1, 1, 1, 1 }, units(90061));
		assertArrayEquals(new long[] { 0, 1, 1, 1, 1, 1 }, units(30 * 86400 + 90061));
		// One of each unit here means a 360-day year above the 30-day month: 390 days = 360 + 30,
		// and 90061 s = 86400 + 3600 + 60 + 1.
		assertArrayEquals(new long[] { 1, 1, 1, 1, 1, 1 }, units(390 * 86400 + 90061));
	}
}
