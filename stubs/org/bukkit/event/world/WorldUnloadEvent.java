// Bukkit API stand-in.
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldUnloadEvent {
	public final World world;

	public WorldUnloadEvent(World world) { this.world = world; }
}
