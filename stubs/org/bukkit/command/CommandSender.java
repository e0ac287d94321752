// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
