// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends org.bukkit.event.Event {
	/**
	 * Fixed here; Bukkit's event also allows changing it with setMessage.
	 */
	final String message;

	public PlayerCommandPreprocessEvent(Player player, String message) { super(player, null); this.message = message; }

	public String getMessage() { return message; }
}
