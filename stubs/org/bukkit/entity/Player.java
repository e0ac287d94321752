// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final List<String> nodes;

	public Player(String name, boolean op, List<String> nodes) {
		this.name = name;
		this.op = op;
		this.nodes = nodes;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		// Ops get no extra nodes here, unlike Bukkit, where nodes that default to op pass.
		return nodes.contains(node);
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.players.remove(name.toLowerCase());
		Bukkit.out.println(name + " was kicked: " + message);
	}
}
