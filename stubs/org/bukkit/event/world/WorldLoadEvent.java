// Bukkit API stand-in.
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldLoadEvent {
	public final World world;

	public WorldLoadEvent(World world) { this.world = world; }
}
