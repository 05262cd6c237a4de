// Stand-in for Bukkit.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends org.bukkit.event.Event {
	public BlockBreakEvent(Block block, Player player) { super(player, block); }

	public Block getBlock() { return block; }
}
