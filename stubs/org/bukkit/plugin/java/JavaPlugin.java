// Stand-in for Bukkit's JavaPlugin: a plug-in's logger, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	/**
	 * A plain Logger without the name prefix that Bukkit's PluginLogger adds.
	 */
	private final Logger logger = Logger.getLogger(getClass().getName());
	private final File dataFolder = new File("plugins", new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name"));
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.defaults.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			File file = new File(getDataFolder(), "config.yml");
			try {
				if (file.exists()) {
					config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
				}
			} catch (IOException e) {
				// Throws where Bukkit's loadConfiguration logs the error and continues.
				throw new RuntimeException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		getDataFolder().mkdirs();
		try {
			Files.writeString(new File(getDataFolder(), "config.yml").toPath(), new Yaml().dumpAsMap(getConfig().values));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
