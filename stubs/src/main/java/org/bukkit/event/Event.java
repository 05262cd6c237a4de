// Stand-in for Bukkit.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Event {
	protected Player player;
	protected Block block;
	boolean cancelled;

	public Event(Player player, Block block) { this.player = player; this.block = block; }

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	/**
	 * Every event here is cancellable; in Bukkit only Cancellable ones are.
	 */
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
