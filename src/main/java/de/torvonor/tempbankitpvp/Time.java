/*
 * Splits a count of seconds into years, months, days, hours, minutes and seconds, using 60, 60,
 * 24, 30 and 12 as the step between units. The constructor does all the work once, and the getters
 * only read the stored parts, with getTime returning the seconds as given.
 */
package de.torvonor.tempbankitpvp;

public class Time {

	private long time;
	private long sek;
	private long min;
	private long hour;
	private long day;
	private long month;
	private long year;
	
	public Time(long time) {
		this.time = time;
		
		// Total counts per unit (a month counts as 30 days)
		this.sek = this.time;
		this.min = this.sek / 60;
		this.hour = this.min / 60;
		this.day = this.hour / 24;
		this.month = this.day / 30;
		this.year = this.month / 12;
		
		// Reduce each unit below the largest non-zero one to its remainder
		if(sek <= 59) {
			this.sek = this.time;
		}else if(this.sek >= 59) {
			if(min <= 59) {
				this.sek = this.sek - (min * 60);
			}else if(min >= 59) {
				// For 3725 seconds, min is 62 and hour is 1, so this branch sets sek to 3725 -
				// 3720 = 5 and min to 62 - 60 = 2, giving 1 hour, 2 minutes and 5 seconds.
				if(hour <= 23) {
					this.sek = this.sek - (min * 60);
					this.min = this.min - (hour * 60);
				}else if(hour >= 23) {
					if(day <= 29) {
						this.sek = this.sek - (min * 60);
						this.min = this.min - (hour * 60);
						this.hour = this.hour - (day * 24);
					}else if(day >= 29) {
						if(month <= 11) {
							this.sek = this.sek - (min * 60);
							this.min = this.min - (hour * 60);
							this.hour = this.hour - (day * 24);
							this.day = this.day - (month * 30);
						}else if(month >= 11) {
							this.sek = this.sek - (min * 60);
							this.min = this.min - (hour * 60);
							this.hour = this.hour - (day * 24);
							this.day = this.day - (month * 30);
							this.month = this.month - (year * 12);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Year keeps its total count and is never reduced, since no larger unit exists.
	 */
	public long getYear() {
		return this.year;
	}
	
	public long getMonth() {
		return this.month;
	}
	
	public long getDay() {
		return this.day;
	}
	
	public long getHour() {
		return this.hour;
	}
	
	public long getMin() {
		return this.min;
	}
	
	public long getSek() {
		return this.sek;
	}
	
	public long getTime() {
		return this.time;
	}
	
}
