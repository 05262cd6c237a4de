// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server extends PluginManager {
	final File plugins;
	public final PrintStream out;
	/**
	 * Prints bare messages, without the time and level a Bukkit console adds.
	 */
	final Logger logger = new Logger(null, null) {
		public void log(LogRecord record) { out.println(record.getMessage()); }
	};
	final World world = () -> "world";
	final Player player = new Player(this);
	JavaPlugin plugin;
	YamlConfiguration yml;

	public Server(File plugins, PrintStream out) {
		this.plugins = plugins;
		this.out = out;
		Bukkit.server = this;
	}

	public Logger getLogger() { return logger; }
	public PluginManager getPluginManager() { return this; }
	/**
	 * Ignores the name, unlike Bukkit, which gives null for an unknown world.
	 */
	public World getWorld(String name) { return world; }

	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.findResource("plugin.yml").openStream()));
		plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).newInstance();
		plugin.init(this, new File(plugins, yml.getString("name")));
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] a = line.split(" ", 2);
		if (line.startsWith("/")) {
			PlayerCommandPreprocessEvent typed = new PlayerCommandPreprocessEvent(player, line);
			callEvent(typed);
			if (!typed.isCancelled())
				dispatch(line.substring(1));
		} else if (a[0].equals("perm"))
			player.permissions.add(a[1]);
		else if (a[0].equals("sign")) {
			SignChangeEvent sign = new SignChangeEvent(a[1].split("\\|", -1));
			callEvent(sign);
			out.println(String.join("|", sign.getLines()));
		} else {
			String[] b = a[1].split(" ");
			Block block = new Block(Material.valueOf(b[0]), new Location(world, Double.valueOf(b[1]), Double.valueOf(b[2]), Double.valueOf(b[3])));
			if (a[0].equals("break")) {
				BlockBreakEvent broken = new BlockBreakEvent(block, player);
				callEvent(broken);
				if (!broken.isCancelled())
					out.println(a[1] + " broke");
			} else
				callEvent(new PlayerInteractEvent(player, Action.valueOf(a[0].toUpperCase() + "_CLICK_BLOCK"), block));
		}
	}

	public void dispatch(String line) {
		logger.info(player.getName() + " issued server command: /" + line);
		String[] w = line.split(" ");
		String usage = yml.getString("commands." + w[0].toLowerCase() + ".usage");
		// A command with no usage in plugin.yml never reaches the plugin here, while Bukkit runs
		// any declared command.
		if (usage != null && !((CommandExecutor) plugin).onCommand(player, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length)))
			player.sendMessage(usage.replace("<command>", w[0]));
	}

	public void stop() { plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		server.load(new File(args[0]));
		for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine();)
			server.run(in.nextLine());
		server.stop();
	}
}
