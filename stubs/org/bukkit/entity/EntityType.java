// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW, ZOMBIE;

	public String getName() { return name().toLowerCase(); }
}
