// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Every entity is a ProjectileSource in this stub; in Bukkit, Entity is not, but LivingEntity is.
 */
public class Entity implements ProjectileSource {
	private final EntityType type;
	private final Location location;

	public Entity(EntityType type, Location location) { this.type = type; this.location = location; }

	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
}
