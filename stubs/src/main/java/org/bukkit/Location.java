// Stand-in for Bukkit.
package org.bukkit;

public class Location {
	World world;
	double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Bukkit also compares pitch and yaw; this stub has neither.
	 */
	public boolean equals(Object o) { return o instanceof Location && key().equals(((Location) o).key()); }
	public int hashCode() { return key().hashCode(); }
	Object key() { return java.util.Arrays.asList(world, x, y, z); }
}
