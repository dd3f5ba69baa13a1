// Bukkit API stand-in.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public double getY() { return y; }

	/** Host side: in a's world with x and z between a's and b's, and y too if height. */
	public boolean within(Location a, Location b, boolean height) {
		return world == a.world && in(x, a.x, b.x) && in(z, a.z, b.z) && (!height || in(y, a.y, b.y));
	}

	private static boolean in(double v, double a, double b) { return Math.min(a, b) <= v && v <= Math.max(a, b); }
}
