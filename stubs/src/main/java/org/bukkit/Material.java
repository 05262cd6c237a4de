// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
	STONE, SIGN_POST, WALL_SIGN
}
