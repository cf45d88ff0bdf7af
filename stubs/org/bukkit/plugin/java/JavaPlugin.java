// Stand-in for Bukkit's JavaPlugin: reads plugin.yml, keeps the command and the config file.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public interface Description { String getVersion(); }

	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private final Command command = new Command();
	private FileConfiguration config;

	public Bukkit getServer() { return Bukkit.getServer(); }
	public Logger getLogger() { return Logger.getLogger((String) description.get("name")); }
	public Description getDescription() { return () -> description.get("version").toString(); }
	/**
	 * Ignores the name and returns the one command, unlike Bukkit, which returns null for a
	 * command that this plugin's plugin.yml does not declare.
	 */
	public Command getCommand(String name) { return command; }

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!configFile.exists()) Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
}
