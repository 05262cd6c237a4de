// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public class JavaPlugin {
	Server server;
	File dataFolder, file;
	YamlConfiguration config;

	public final void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; file = new File(dataFolder, "config.yml"); reloadConfig(); }

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public java.util.logging.Logger getLogger() { return server.getLogger(); }
	public YamlConfiguration getConfig() { return config; }
	public void saveConfig() { save(config); }
	/**
	 * Saves the parsed defaults, dropping comments; Bukkit copies the config.yml resource as is.
	 */
	public void saveDefaultConfig() { if (!file.exists()) save(defaults()); }

	public void reloadConfig() {
		config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
		config.setDefaults(defaults());
	}

	YamlConfiguration defaults() { return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))); }

	void save(YamlConfiguration yml) {
		dataFolder.mkdirs();
		try {
			yml.save(file);
		} catch (IOException e) {
			// Bukkit logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
