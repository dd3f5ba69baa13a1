// GriefPrevention stand-in: between two corners, from the lower one up.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

public class Claim {
	private final Location a, b;

	public Claim(Location a, Location b) { this.a = a; this.b = b; }

	boolean contains(Location l, boolean ignoreHeight) {
		return l.within(a, b, false) && (ignoreHeight || l.getY() >= Math.min(a.getY(), b.getY()));
	}
}
