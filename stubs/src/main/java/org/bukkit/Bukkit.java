// Stand-in for Bukkit.
package org.bukkit;

public class Bukkit {
	/**
	 * Each new Server replaces this, while Bukkit refuses a second server.
	 */
	static Server server;

	public static java.util.logging.Logger getLogger() { return server.getLogger(); }
	public static World getWorld(String name) { return server.getWorld(name); }
}
