// Stand-in for Bukkit.
package org.bukkit;

public class ChatColor {
	/**
	 * Bukkit also lowercases the code letter; here &A stays §A.
	 */
	public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7"); }
}
