/*
 * Plugin entry point that fills the static fields other classes read: the server, the description,
 * the instance and the hook flags for three protection plugins. onEnable registers the command,
 * builds the world timers through Worlds.init, registers the listener and then looks up the other
 * plugins. Any exception during these steps disables the plugin. onDisable cancels every scheduled
 * task of this plugin.
 */
package br.net.solranix.PvPDiffTimer;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPDiffTimer extends JavaPlugin {
	public static PluginDescriptionFile pdf;
	public static PvPDiffTimer plugin;
	static Server serv;
	
	static boolean RP;
	static boolean WG;
	static boolean GP;
	
	static Logger logger = new Logger();
	static String pathMain = "plugins" + File.separator + "PvPDiffTimer" + File.separator;
	static String pathConfig = pathMain + File.separator + "config.yml";
	static String pathWorlds = pathMain + File.separator + "worlds.yml";
	
	@Override
	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(plugin);
		logger.severe(pdf.getFullName() + " disabled.");
	}
	
	@Override
	public void onEnable() {
		try {
			serv = getServer();
			pdf = getDescription();
			plugin = this;
			
			//Carrega comandos
			getCommand("PvPDiffTimer").setExecutor( new Commands() );
			
			//Carrega mundos
			Worlds.init(this);
	
			//Carrega eventos
			serv.getPluginManager().registerEvents( new Listeners(this), this);
			
			// The hook flags are set after the listener is registered; until this point they keep
			// their default of false.
			RP = checkRP();
			WG = checkWG();
			GP = checkGP();
			
			if( RP ) logger.info("RedProtect found. Hooked with success!");
			if( WG ) logger.info("WorldGuard found. Hooked with success!");
			if( GP ) logger.info("GriefPrevention found. Hooked with success!");
			
			logger.sucess(pdf.getFullName() + " enabled.");
		} catch ( Exception ex ){
			logger.severe("Errors during plugin load! Disabling " + pdf.getFullName() + "...");
			ex.printStackTrace();
			serv.getPluginManager().disablePlugin(this);
		}
	}
	
	private boolean checkRP() {
		// Only the presence of a plugin under this name is tested, not whether it is enabled.
		Plugin p = Bukkit.getPluginManager().getPlugin("RedProtect");
		if ( p != null)
			return true;
		return false;
	}
	
	private boolean checkWG() {
		Plugin p = Bukkit.getPluginManager().getPlugin("WorldGuard");
		if ( p != null)
			return true;
		return false;
	}
	
	private boolean checkGP() {
		Plugin p = Bukkit.getPluginManager().getPlugin("GriefPrevention");
		if ( p != null)
			return true;
		return false;
	}
}
