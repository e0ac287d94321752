// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
