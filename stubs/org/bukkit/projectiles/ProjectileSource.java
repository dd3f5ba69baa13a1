// Bukkit API stand-in: an entity, or a block such as a dispenser.
package org.bukkit.projectiles;

public interface ProjectileSource {}
