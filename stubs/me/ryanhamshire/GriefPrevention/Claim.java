// GriefPrevention stand-in: between two corners, from the lower one up.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

public class Claim {
	private final Location a, b;

	public Claim(Location a, Location b) {
		this.a = a;
		this.b = b;
	}

	boolean contains(Location l, boolean ignoreHeight) {
		return l.getWorld() == a.getWorld() && Math.min(a.getX(), b.getX()) <= l.getX() && l.getX() <= Math.max(a.getX(), b.getX())
				&& Math.min(a.getZ(), b.getZ()) <= l.getZ() && l.getZ() <= Math.max(a.getZ(), b.getZ())
				&& (ignoreHeight || l.getY() >= Math.min(a.getY(), b.getY()));
	}
}
