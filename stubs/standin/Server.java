// Stand-in for the Minecraft server running Bukkit, which hosts the plug-in: it loads the plug-in
// that plugin.yml names and takes console lines from standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
	}

	/** Runs one server session in the current folder, until "stop" or the end of the input. */
	public static void run(BufferedReader in, PrintStream out) throws Exception {
		Bukkit.out = out;
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = message -> out.println("[console] " + message);
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			int at = words[0].startsWith("/") ? 0 : 1;
			if (words.length > at && words[at].startsWith("/")) {
				String label = words[at].substring(1);
				String name = label.toLowerCase();
				CommandSender sender = at == 0 ? console : Bukkit.getPlayer(words[0]);
				// Only the names under commands in plugin.yml are matched, unlike Bukkit, which
				// also accepts the aliases declared there.
				if (!commands.containsKey(name)) {
					out.println("Unknown command: /" + label);
				} else if (sender == null) {
					out.println(words[0] + " is not online");
				} else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, at + 1, words.length))) {
					// As the server does, a command that returns false is answered with its usage.
					sender.sendMessage("/" + name);
				}
			} else if (words[0].equals("join") && words.length > 1) {
				boolean op = words.length > 2 && words[2].equals("op");
				Player player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
				PlayerLoginEvent login = new PlayerLoginEvent(player);
				Bukkit.pluginManager.callEvent(login);
				if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
					out.println(player.getName() + "'s login was refused: " + login.getKickMessage());
					continue;
				}
				Bukkit.players.put(player.getName().toLowerCase(), player);
				PlayerJoinEvent join = new PlayerJoinEvent(player);
				Bukkit.pluginManager.callEvent(join);
				if (join.getJoinMessage() != null) {
					out.println(join.getJoinMessage());
				}
			} else if (words[0].equals("quit") && words.length > 1) {
				// Unlike Bukkit, a quit fires no PlayerQuitEvent, so a listening plug-in never
				// hears that a player left.
				out.println(words[1] + (Bukkit.players.remove(words[1].toLowerCase()) != null ? " left the game" : " is not online"));
			} else if (!line.isBlank()) {
				out.println("Unknown line; type: join <name> [op] [node ...] | quit <name> | [<name>] /<command> [args ...] | stop");
			}
		}
		plugin.onDisable();
	}
}
