// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	final Material type;
	final Location location;

	public Block(Material type, Location location) { this.type = type; this.location = location; }

	public Material getType() { return type; }
	/**
	 * Returns the same object every call; Bukkit returns a new copy.
	 */
	public Location getLocation() { return location; }
}
