package me.gabri;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

	@Override
	public void onEnable() {
		Bukkit.getLogger().info("WCNP-Spigot: active");
		getServer().getPluginManager().registerEvents(this, this);
		// Defaults are copied only when no config.yml exists yet, so an edited file is not
		// overwritten with bundled values.
		if (!(new File(this.getDataFolder(), "config.yml")).exists()) {
			this.getConfig().options().copyDefaults(true);
		}
		saveConfig();
	}

	@Override
	public void onDisable() {
		Bukkit.getLogger().info("WCNP-Spigot: desactive");
	}

	public void log(final String message) {
		this.getLogger().info(message);
	}

	@EventHandler
	public void onPlayerCommand(final PlayerCommandPreprocessEvent event) {
		final Player p = event.getPlayer();
		// Players with wcnp.bypass skip the blocked list entirely and can run any command.
		if (p.hasPermission("wcnp.bypass")) {
			return;
		}
		List<String> command = this.getConfig().getStringList("BlockedCommands");
		for (String i : command) {
			// Matches only when the whole message equals "/" plus the entry, ignoring case, so a
			// blocked command typed with arguments is not caught.
			if (event.getMessage().equalsIgnoreCase("/" + i)) {
				// Cancelling stops the command from running, but the loop goes on, so a duplicate
				// entry sends the picture twice.
				event.setCancelled(true);

				// '#' in the configured lines is drawn as a full block character
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face1"))).replaceAll("#", "\u2588"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face2"))).replaceAll("#", "\u2588"));
				// Line1 and Line2 are appended to the third and fifth face rows, so the text sits
				// beside the drawing.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face3"))).replaceAll("#", "\u2588") + ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Line1").replaceAll("#", "\u2588"))));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face4"))).replaceAll("#", "\u2588"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face5"))).replaceAll("#", "\u2588") + ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Line2").replaceAll("#", "\u2588"))));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face6"))).replaceAll("#", "\u2588"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face7"))).replaceAll("#", "\u2588"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face8"))).replaceAll("#", "\u2588"));
				p.sendMessage("");

			}
		}
	}
}
