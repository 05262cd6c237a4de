/*
 * Turns a location into a comma-joined world-and-coordinates string and parses that four-part form
 * back.
 */
package me.gabri;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtils {

	public static String fromLocation(Location loc, boolean world, boolean exact) {
		String s = world ? loc.getWorld().getName() : "";
		for (double d : new double[] { loc.getX(), loc.getY(), loc.getZ() })
			s += "," + (exact ? "" + d : "" + (long) Math.floor(d));
		return s;
	}

	public static Location toLocation(String s) {
		String[] p = s.split(",");
		return new Location(Bukkit.getWorld(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
	}
}
