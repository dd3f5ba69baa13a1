// Bukkit API stand-in: the host server: worlds, console, ticks.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final List<World> worlds = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println(message); }
		public boolean hasPermission(String permission) { return true; }
	};

	public Server() {
		// Each new Server replaces Bukkit's; Bukkit refuses a second server.
		Bukkit.server = this;
		new File("plugins").mkdir();
	}

	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public CommandSender getConsoleSender() { return console; }

	/** Host side: every world's time moves on, then the tasks due run. */
	public void tick() {
		for (World w : worlds)
			w.time = (w.time + 1) % 24000;
		scheduler.tick();
	}
}
