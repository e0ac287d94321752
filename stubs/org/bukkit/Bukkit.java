// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	// Set by the stand-in server: the online players by lowercased name, the event handlers, the output.
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static PluginManager pluginManager = new PluginManager();
	public static PrintStream out = System.out;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void broadcastMessage(String message) {
		out.println("[broadcast] " + message);
	}
}
