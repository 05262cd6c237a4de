package me.gabri;

import java.io.File;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public HashMap<String,String> creators = new HashMap<String,String>();
	public HashMap<Location,String> signs = new HashMap<Location,String>();
	String prefix = ChatColor.translateAlternateColorCodes('&', "&8[&6SCS&8] ");
	
	@Override
	public void onDisable() {
		for(Location loc : signs.keySet()) {
			String path = "signs." + signs.get(loc).replaceAll(" ", "_");
			this.getConfig().set(path, LocationUtils.fromLocation(loc,true,false));
		}
		saveConfig();
	}
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		File config = new File(getDataFolder(),"config.yml");
		if(!config.exists())
			getConfig().options().copyDefaults(true);
		
		saveConfig();
		
		if(!getDataFolder().exists())
			saveDefaultConfig();
		
			if(getConfig().contains("signs")) {
			    reloadConfig();
			    for(String s : getConfig().getConfigurationSection("signs").getKeys(false)) {
				Location sloc = LocationUtils.toLocation((this.getConfig().getString("signs." + s)));
				String scmd = s.replaceAll("_", " ");
				signs.put(sloc, scmd);
			}
		     }
	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			return;
		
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
					  e.getPlayer().performCommand(signs.get(e.getClickedBlock().getLocation()));	
					}else{
					  p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerms")));
					}
				}
			}
		}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(signs.containsKey(e.getBlock().getLocation())) {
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
		if(args.length < 1 || !(sender instanceof Player))
			return false;
		
        String signCmd = "";
			
			for(String s : args) {
				if(args[0] == s)
					signCmd += s;
				else
					signCmd += " " + s.replaceAll("%player%", sender.getName());
				
			}
			creators.put(sender.getName(), signCmd);
			sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&'
					, getConfig().getString("MsgCode").replace("%cmd%",signCmd)));
			return true;
		}
		return true;
		}
	@EventHandler
    public void sign(SignChangeEvent e) { 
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
		String msg = ChatColor.translateAlternateColorCodes('&',text);
		return msg;
	}
	}
