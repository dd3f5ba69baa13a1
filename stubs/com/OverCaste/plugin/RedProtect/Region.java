// RedProtect stand-in: columns between two corners, with flags.
package com.OverCaste.plugin.RedProtect;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class Region {
	private final Location a, b;
	public final Map<String, Object> flags = new HashMap<>();

	public Region(Location a, Location b) {
		this.a = a;
		this.b = b;
	}

	public boolean flagExists(String name) { return flags.containsKey(name); }

	public boolean contains(Location l) {
		return l.getWorld() == a.getWorld() && Math.min(a.getX(), b.getX()) <= l.getX() && l.getX() <= Math.max(a.getX(), b.getX())
				&& Math.min(a.getZ(), b.getZ()) <= l.getZ() && l.getZ() <= Math.max(a.getZ(), b.getZ());
	}
}
