// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

	private final Player player;
	private String joinMessage;

	public PlayerJoinEvent(Player player) {
		this.player = player;
		this.joinMessage = player.getName() + " joined the game";
	}

	public Player getPlayer() {
		return player;
	}

	public String getJoinMessage() {
		return joinMessage;
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
