/*
 * Writes plugin messages to the server console, each prefixed with the plugin name and coloured by
 * level. Debug output appears only while Enable-Debug is true in the config.
 */
package br.net.solranix.PvPDiffTimer;

import org.bukkit.Bukkit;

@SuppressWarnings("deprecation")
class Logger {
	public void sucess( String s ) {
		Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [§a§l" + s + "§r]");
	}
	public void info( String s ) {
		Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [" + s + "]");
	}
	public void warning( String s ) {
		Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [§6" + s + "§r]");
	}
	public void severe( String s ) {
		Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [§c§l" + s + "§r]");
	}	
	public void log( String s ) {
		Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [" + s + "]");
	}
	public void debug ( String s) {
		if(Worlds.debug())
			Bukkit.getConsoleSender().sendMessage("PvPDiffTimer: [§b" + s + "§r]");
	}

}
