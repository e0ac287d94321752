/*
 * Runs whole server sessions through Server.run with scripted console lines, then compares the
 * printed text and the YAML records under plugins/SimpleBan with what the plug-in should produce.
 * A line is "join <name> [op] [node ...]", "quit <name>" or "[<name>] /<command> args". A leading
 * name makes that player the sender, and without one the console sends. The folder is wiped before
 * each test, but files survive between sessions inside one test, so a later server call sees bans
 * and registrations written by an earlier one. Main's static setTime and isBanned reach the stored
 * records directly between sessions.
 */
package de.torvonor.tempbankitpvp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Drives the stand-in server with console lines, in target/work (surefire's working folder). */
class MainTest {

	/**
	 * The plug-in's default message prefix, colour codes included, because output is compared
	 * verbatim; expected lines are built from it.
	 */
	static final String PREFIX = "§8[§cSimple§2Ban§8] ";

	@BeforeEach
	void startWithoutPlugins() throws IOException {
		// Files written by one test would otherwise leak into the next, since every session reads
		// and writes under plugins.
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order puts each path after its children, for example plugins/a/b before
				// plugins/a before plugins, so files go before their folders; File.delete cannot
				// remove a folder that still has entries.
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
	}

	/** Runs one server session with these console lines and returns what it printed. */
	static String server(String... lines) throws Exception {
		// Each call is a fresh session because Server.run resets the online players and handlers,
		// though files on disk carry over.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The input simply ends after the last line, which stops the session as "stop" would;
		// UTF-8 on both sides keeps the section signs intact.
		Server.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(printed, true, UTF_8));
		return printed.toString(UTF_8);
	}

	/** What a player sees of these plug-in messages, each after the prefix. */
	static String to(String player, String... messages) {
		StringBuilder lines = new StringBuilder();
		for (String message : messages) {
			// Matches Player.sendMessage's "[name] " form, so to("Op", "x") gives "[Op] " + PREFIX
			// + "x\n".
			lines.append("[" + player + "] " + PREFIX + message + "\n");
		}
		return lines.toString();
	}

	/**
	 * The record is stored under the lowercased player name, so callers pass "bob" for Bob; a
	 * missing record throws NoSuchFileException.
	 */
	static String record(String name) throws IOException {
		return Files.readString(Path.of("plugins/SimpleBan/Players/Ban", name + ".yml"));
	}

	@Test
	void enableTakesThePrefixAndSilentBanFromTheConfig() throws Exception {
		// Runs before any config exists, so the refusal must carry the default prefix.
		assertEquals("[console] " + PREFIX + "§cYou must be a player!\n", server("/ban Bob x"));
		Files.createDirectories(Path.of("plugins/SimpleBan/Server"));
		// In place before the next session starts, whose onEnable is expected to pick up both
		// settings.
		Files.writeString(Path.of("plugins/SimpleBan/Server/config.yml"), "prefix: '[SB]'\nsilentban: true\n");
		// Bob joins twice because the kick removes him from the online players before the ban.
		String out = server("join Mod op SimpleBan.unban SimpleBan.kick SimpleBan.silentban", "join Eve", "join Bob",
				"Mod /kick Bob k", "join Bob", "Mod /ban Bob b", "Mod /unban Bob", "Mod /tempban Bob 1 h t");
		assertTrue(out.contains("[Mod] [SB] §cBob §6was kicked by §cMod§6! §bReason: §ek \n"));
		assertTrue(out.contains("[Mod] [SB] §cBob §6was bannend §4permanently§c! §3Banner: §eMod §8| §3Reason: §eb \n"));
		assertTrue(out.contains("[Mod] [SB] §cBob §6was unbanned by §cMod\n"));
		// The reason is echoed with a space after each word, so "t" shows as "t " and the time
		// part adds one more space.
		assertTrue(out.contains("[Mod] [SB] §cBob §6was banned temporary! §3Banner: §eMod §8| §3Reason: §et  §8| §3Time: §e1h\n"));
		// With silentban on, nothing is broadcast and Eve hears nothing; only Mod, who holds
		// SimpleBan.silentban, gets the notices.
		assertFalse(out.contains("[broadcast]") || out.contains("[Eve]"));
	}

	@Test
	void firstJoinRegistersThePlayerAndEveryJoinIsSilent() throws Exception {
		// Only the quit prints, so both joins must have their join message cleared; the first join
		// also creates the registration file, named in lower case.
		assertEquals("Steve left the game\n", server("join Steve", "quit Steve", "join Steve"));
		assertTrue(Files.exists(Path.of("plugins/SimpleBan/Players/Registriert/steve.yml")));
		assertTrue(record("steve").contains("permbanned: false"));
	}

	@Test
	void banKicksRecordsBroadcastsAndRefusesTheNextLogin() throws Exception {
		// Carl joins and quits to be registered but offline, and "/ban carl" in lower case must
		// still find his record.
		String out = server("join Admin op", "join Bob", "join Carl", "quit Carl", "Admin /ban Bob grief spawn", "join Bob",
				"Admin /ban carl x");
		// Shared by the kick and the refused login, which both show the same ban text.
		String message = "§cYou have been banned §4permanently §cby §bAdmin§c!\n§6Reason: §egrief spawn \n";
		assertEquals("Carl left the game\n"
				+ "Bob was kicked: " + message
				+ "[broadcast] " + PREFIX + "§cBob §6was bannend §4permanently§c! §3Banner: §eAdmin §8| §3Reason: §egrief spawn \n"
				+ "Bob's login was refused: " + message
				+ "[broadcast] " + PREFIX + "§ccarl §6was banned §4permanently§c! §3Banner: §eAdmin §8| §3Reason: §ex \n", out);
		// A new session learns of Carl's ban only from the file the previous one wrote.
		assertTrue(server("join Carl").startsWith("Carl's login was refused: §cYou have been banned §4permanently"));
	}

	@Test
	void tempBanLastsUntilItsStoredEndTime() throws Exception {
		String out = server("join Admin op", "join Bob", "Admin /tempban Bob 2 h spam", "join Bob");
		// Remaining time is printed at the moment of each message, so the expected text stops
		// before the hour field and the regex supplies the rest.
		String banned = "§cYou have been banned temporary by §bAdmin§c!\n§6Reason: §espam \n§6Remaining time: §e0D §8\\| §e";
		// The kick may still see the full 2H 0M 0S, but the later login is expected to see less;
		// "5\d" accepts 50 to 59 seconds, which leaves room for a slow run. "(?s)" lets "." cross
		// the message's line breaks.
		assertTrue(out.matches("(?s)Bob was kicked: " + banned + "(2H §8\\| §e0M §8\\| §e0S|1H §8\\| §e59M §8\\| §e5\\dS)\n"
				+ "\\[broadcast] .*§cBob §6was banned temporary! §3Banner: §eAdmin §8\\| §3Reason: §espam  §8\\| §3Time: §e2h\n"
				+ "Bob's login was refused: " + banned + "1H §8\\| §e59M §8\\| §e5\\dS\n"), out);
		// Moving the stored end time to now makes the ban already expired at the next join, which
		// must let Bob in and clear the ban.
		Main.setTime("bob", System.currentTimeMillis());
		assertEquals("Bob left the game\n", server("join Bob", "quit Bob"));
		assertFalse(Main.isBanned("bob"));
	}

	@Test
	void unbanLiftsBothKindsOfBan() throws Exception {
		// The unban notices echo the name as typed, giving "bob" lower case but "Carl" as written;
		// both later joins must pass silently.
		String out = server("join Admin op SimpleBan.unban", "join Bob", "join Carl", "Admin /ban Bob x", "Admin /tempban Carl 1 d y",
				"Admin /unban bob", "Admin /unban Carl", "join Bob", "join Carl", "quit Bob", "quit Carl");
		assertTrue(out.endsWith("[broadcast] " + PREFIX + "§cbob §6was unbanned by §cAdmin\n"
				+ "[broadcast] " + PREFIX + "§cCarl §6was unbanned by §cAdmin\n"
				+ "Bob left the game\nCarl left the game\n"), out);
	}

	@Test
	void kickSendsThePlayerOffWithTheReason() throws Exception {
		// "/kick bob" finds Bob because player lookup lowercases, and once kicked Bob is offline,
		// so the quit reports "is not online". Mod holds only the kick node, not op.
		assertEquals("Bob was kicked: §6You have been kicked by §cMod\n§bReason: §egot lost \n"
				+ "[broadcast] " + PREFIX + "§cBob §6was kicked by §cMod§6! §bReason: §egot lost \n"
				+ "Bob is not online\n", server("join Mod SimpleBan.kick", "join Bob", "Mod /kick bob got lost", "quit Bob"));
	}

	@Test
	void checkBanShowsTheRecord() throws Exception {
		String out = server("join Admin op SimpleBan.checkban", "join Tim", "join Per", "join Una",
				"Admin /tempban Tim 3 d afk", "Admin /ban Per hack", "Admin /checkban Tim", "Admin /checkban Per", "Admin /checkban Una");
		// A template for the checkban card; String.format prints the booleans as "true" and
		// "false". Una is registered but unbanned, so her last three fields read "Isn't banned".
		String card = "[Admin] §3█▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀█\n[Admin]             §6%s\n[Admin] \n[Admin] §b  TempBanned: §c%s\n"
				+ "[Admin] §b  Banned: §c%s\n[Admin] §b  Reason: §c%s\n[Admin] §b  Banned for: §c%s\n[Admin] §b  Banner: §c%s\n"
				+ "[Admin] §3█▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█\n";
		assertTrue(out.endsWith(String.format(card, "Tim", true, false, "afk ", "3d", "Admin")
				+ String.format(card, "Per", false, true, "hack ", "Permanently banned", "Admin")
				+ String.format(card, "Una", false, false, "Isn't banned", "Isn't banned", "Isn't banned")), out);
	}

	@Test
	void commandsRefuseTheConsoleAndPlayersWithoutTheirNode() throws Exception {
		String out = server("/tempban Bob 1 h x", "/unban Bob", "/kick Bob x", "/checkban Bob", "join Op op", "join Bob",
				"Bob /ban Op x", "Bob /tempban Op 1 h x", "Op /unban Bob", "Op /kick Bob x", "Op /checkban Bob");
		String refused = "§cYou do not have the permission to perform this command!";
		// Four console commands are refused. Bob lacks op, so /ban and /tempban fail, each with
		// its own wording. Op fails the last three commands because op alone lacks the unban, kick
		// and checkban nodes.
		assertEquals(("[console] " + PREFIX + "§cYou must be a player!\n").repeat(4)
				+ to("Bob", "§cYou do not the permission to perform this command!", refused) + to("Op", refused, refused, refused), out);
	}

	@Test
	void wrongArgumentCountsGetTheUsage() throws Exception {
		// One argument too few or too many brings each command's usage line, in input order.
		assertEquals(to("Op", "§cType §6§l/ban <Player> <Reason>", "§cType §6§l/tempban <Player> <Time> <Type> <Reason>",
				"§cType §6§l/unban <Player>", "§cType §6§l/kick <Player> <Reason>", "§cType §6§l/checkban <Player>"),
				server("join Op op SimpleBan.unban SimpleBan.kick SimpleBan.checkban",
						"Op /ban Bob", "Op /tempban Bob 1 h", "Op /unban Bob x", "Op /kick Bob", "Op /checkban"));
	}

	@Test
	void unknownPlayersAndNamesOutsideTheFolderAreRefused() throws Exception {
		// "../x" and "Nobody" have no registration record, so every command naming them is refused
		// before anything is written.
		String out = server("join Op op SimpleBan.unban SimpleBan.checkban", "Op /ban ../x a", "Op /tempban Nobody 1 h a",
				"Op /unban ../x", "Op /checkban Nobody", "join ../x", "Op /ban ../x a");
		String unknown = "§cThis player hasn't played before!";
		// The unban refusal is expected with one extra "!" appended to the same text.
		assertTrue(out.startsWith(to("Op", unknown, unknown, unknown + "!", unknown)), out);
		assertTrue(out.endsWith(to("Op", unknown)), out);
		try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
			// Even after "../x" has joined, only Op's two records exist, so neither that join nor
			// the last /ban wrote any file.
			assertEquals(List.of("plugins/SimpleBan/Players/Ban/op.yml", "plugins/SimpleBan/Players/Registriert/op.yml"),
					files.filter(Files::isRegularFile).map(Path::toString).sorted().toList());
		}
	}

	@Test
	void selfAlreadyBannedAndProtectedPlayersAreRefused() throws Exception {
		// Mod holds the nodes without op, and Vip holds both protection nodes. The self-checks
		// ignore case ("mod", "Mod", "MOD"), and Bob's first ban succeeds so that the next two are
		// refused as repeats.
		String out = server("join Mod SimpleBan.ban SimpleBan.tempban SimpleBan.kick SimpleBan.unban",
				"join Vip SimpleBan.cannotgetbanned SimpleBan.cannotgetkicked", "join Bob",
				"Mod /ban mod x", "Mod /tempban Mod 1 h x", "Mod /kick MOD x", "Mod /ban Vip x", "Mod /tempban Vip 1 h x",
				"Mod /kick Vip x", "Mod /kick Nobody x", "Mod /unban Vip", "Mod /ban Bob x", "Mod /ban Bob x", "Mod /tempban Bob 1 h x");
		assertTrue(out.startsWith(to("Mod", "§cYou can not ban yourself!", "§cYou can not ban yourself!", "§cYou can not kick yourself!",
				"§cYou can not ban this player!", "§cYou can not ban this player!", "§cYou can not kick this player!",
				"§cThis player isn't online!", "§cThis player isn't banned!")), out);
		// The leading "\n" anchors the match at a line start, skipping the unchecked output of
		// Bob's real ban.
		assertTrue(out.endsWith("\n" + to("Mod", "§cThis player is already banned!", "§cThis player is already banned!")), out);
	}

	@Test
	void tempBanWithABadTimeWritesNothing() throws Exception {
		// A first session creates Bob's record so its exact text can be compared after the bad
		// commands.
		server("join Bob");
		String before = record("bob");
		// The three bad times are a non-number, zero and the unknown unit "w"; each is refused
		// with no usage line or output from the joins.
		assertEquals(to("Mod", "§4x §cis a no valid number!", "§cThe number has to be more than 0!", "§cType §6s §8| §6m §8| §6h §8| §6d"),
				server("join Mod SimpleBan.tempban", "join Bob", "Mod /tempban Bob x h a", "Mod /tempban Bob 0 h a", "Mod /tempban Bob 1 w a"));
		// Byte-for-byte equality proves that no refused tempban touched the record.
		assertEquals(before, record("bob"));
	}
}
