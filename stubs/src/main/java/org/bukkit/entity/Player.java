// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.Server;

public class Player implements org.bukkit.command.CommandSender {
	final Server server;
	public final java.util.Set<String> permissions = new java.util.HashSet<>();

	public Player(Server server) { this.server = server; }

	public String getName() { return "Steve"; }
	public void sendMessage(String message) { server.out.println("> " + message); }
	/**
	 * Ignores op status and permission defaults, which Bukkit applies.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public void performCommand(String line) { server.dispatch(line); }
}
