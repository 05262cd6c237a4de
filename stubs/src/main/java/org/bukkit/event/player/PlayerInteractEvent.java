// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends org.bukkit.event.Event {
	final Action action;

	public PlayerInteractEvent(Player player, Action action, Block block) { super(player, block); this.action = action; }

	public Action getAction() { return action; }
	public Block getClickedBlock() { return block; }
}
