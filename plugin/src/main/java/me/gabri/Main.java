/*
 * Binds commands to signs and guards some chat commands. A player runs /scsadd with a command,
 * which is stored under their name in creators until their next right-click on a block. That click
 * binds the command to a sign, if the block is one. Right-clicking a bound sign later makes the
 * player run it. The signs map is loaded from the config on enable and written back on disable.
 * The command listener cancels configured commands for players without the bypass permission and
 * shows them configured text art instead.
 */
package me.gabri;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

	/**
	 * Pending bindings keyed by player name. An entry is added by scsadd and removed by that
	 * player's next right-click on any block.
	 */
	public HashMap<String,String> creators = new HashMap<String,String>();
	/**
	 * Bound sign locations mapped to their command. Every lookup uses the clicked or broken
	 * block's location as the key.
	 */
	public HashMap<Location,String> signs = new HashMap<Location,String>();
	String prefix = ChatColor.translateAlternateColorCodes('&', "&8[&6SCS&8] ");
	
	@Override
	public void onEnable() {
		Bukkit.getLogger().info("WCNP-Spigot: active");
		getServer().getPluginManager().registerEvents(this, this);
		// Defaults are copied only when no config file exists yet, and the saveConfig call below
		// then writes them out.
		if (!(new File(this.getDataFolder(), "config.yml")).exists()) {
			this.getConfig().options().copyDefaults(true);
		}
		saveConfig();
		
		if(!getDataFolder().exists())
			saveDefaultConfig();
		
			// Each key under "signs" is turned back into a Location through LocationUtils, and its
			// value becomes the bound command.
			if(getConfig().contains("signs")) {
			    reloadConfig();
			    for(String s : getConfig().getConfigurationSection("signs").getKeys(false)) {
				Location sloc = LocationUtils.toLocation(s);
				String scmd = this.getConfig().getString("signs." + s);
				signs.put(sloc, scmd);
			}
		     }
	}

	@Override
	public void onDisable() {
		// Clearing the whole section first means signs removed from the map during the session are
		// dropped from the file rather than left over from the last save.
		this.getConfig().set("signs", null);
		for(Location loc : signs.keySet()) {
			String path = "signs." + LocationUtils.fromLocation(loc,true,false);
			this.getConfig().set(path, signs.get(loc));
		}
		saveConfig();
		Bukkit.getLogger().info("WCNP-Spigot: desactive");
	}

	public void log(final String message) {
		this.getLogger().info(message);
	}

	@EventHandler
	public void onPlayerCommand(final PlayerCommandPreprocessEvent event) {
		final Player p = event.getPlayer();
		if (p.hasPermission("wcnp.bypass")) {
			return;
		}
		List<String> blocked = this.getConfig().getStringList("BlockedCommands");
		for (String cmd : blocked) {
			// The whole message must match, ignoring case. An entry "plugins" cancels "/PLUGINS"
			// but not "/plugins x". Each matching entry sends the art again, so a duplicate entry
			// prints it twice.
			if (event.getMessage().equalsIgnoreCase("/" + cmd)) {
				event.setCancelled(true);

				// '#' in the configured lines is drawn as a full block character
				p.sendMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face1"))).replaceAll("#", "\u2588"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.getConfig().getString("Face2"))).replaceAll("#", "\u2588"));
				// Face3 and Face5 have the configured Line1 and Line2 text appended, so that text
				// sits beside the art.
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

	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			return;
		
		// A pending binding is used up by this click whether or not the block is a sign. A
		// non-sign block only produces the SoloSign message.
		if(creators.containsKey(e.getPlayer().getName())) {
			if(e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST) {
				signs.put(e.getClickedBlock().getLocation(), creators.get(e.getPlayer().getName()));
				creators.remove(e.getPlayer().getName());
				e.getPlayer().sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("CommandAdd")));
				return;
				}else{
					creators.remove(e.getPlayer().getName());
					e.getPlayer().sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("SoloSign")));
		}
			}else if(e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST) {
				if(signs.containsKey(e.getClickedBlock().getLocation())) {
					if(e.getPlayer().hasPermission("scs.use")) {
					  // The stored text has %player% replaced before it is run as the clicking
					  // player. For example, "give %player% diamond" clicked by Steve runs "give
					  // Steve diamond".
					  e.getPlayer().performCommand(signs.get(e.getClickedBlock().getLocation()).replace("%player%", e.getPlayer().getName()));	
					}else{
					  p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerms")));
					}
				}
			}
		}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(signs.containsKey(e.getBlock().getLocation())) {
			// Without scs.admin the break is cancelled, so the sign and its binding stay. With it,
			// only the in-memory entry is removed, and the file follows at disable.
			if(!e.getPlayer().hasPermission("scs.admin")) {
				e.getPlayer().sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoDestroy")));
			    e.setCancelled(true);
			}else{
				signs.remove(e.getBlock().getLocation());
				e.getPlayer().sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("DeletSigns")));
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	if(cmd.getName().equalsIgnoreCase("scsadd")) {
		// Returning false makes Bukkit show the command's usage message.
		if(args.length < 1 || !(sender instanceof Player))
			return false;
		
        String signCmd = "";
			
			// The arguments are joined with single spaces, with no space before the first. For
			// example, ["give","%player%","diamond"] becomes "give %player% diamond".
			for(String s : args) {
				if(args[0] == s)
					signCmd += s;
				else
					signCmd += " " + s;
				
			}
			// A second scsadd before clicking replaces the player's earlier pending command.
			creators.put(sender.getName(), signCmd);
			sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&'
					, getConfig().getString("MsgCode").replace("%cmd%",signCmd)));
			return true;
		}
		// Commands other than scsadd also report success, so no usage message is shown for them.
		return true;
		}
	@EventHandler
    public void sign(SignChangeEvent e) { 
          // Translates '&' colour codes on all four lines of a sign as it is written.
          String[] line = e.getLines();
          String l1 = color(line[0]);
          String l2 = color(line[1]);
          String l3 = color(line[2]);
          String l4 = color(line[3]);		
			  e.setLine(0, l1);
			  e.setLine(1, l2);
			  e.setLine(2, l3);
			  e.setLine(3, l4);
			}
	
	private String color(String text){
		return ChatColor.translateAlternateColorCodes('&',text);
	}
	}
