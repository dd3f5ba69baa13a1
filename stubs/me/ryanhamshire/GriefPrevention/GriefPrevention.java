// GriefPrevention stand-in.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
	public static GriefPrevention instance;
	public final DataStore dataStore = new DataStore();

	@Override
	public void onEnable() { instance = this; }
}
