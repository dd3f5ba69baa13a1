// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private final FileConfiguration config = new FileConfiguration();
	private final Map<Object, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;

	/** Host side: the plug-in gets its plugin.yml and the commands it names. */
	public final void init(PluginDescriptionFile description) {
		this.description = description;
		if (description.getCommands() != null)
			for (Object name : description.getCommands().keySet())
				commands.put(name, new PluginCommand());
	}

	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name); }
	/**
	 * Never reads config.yml in this stub; Bukkit's getConfig loads it on the first call.
	 */
	public FileConfiguration getConfig() { return config; }
	public void onEnable() {}
	public void onDisable() {}

	public void saveConfig() {
		try {
			config.save(new File("plugins/" + description.getName() + "/config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
