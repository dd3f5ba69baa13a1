// RedProtect stand-in: columns between two corners, with flags.
package com.OverCaste.plugin.RedProtect;

import java.util.*;
import org.bukkit.Location;

public class Region {
	private final Location a, b;
	public final Map<String, Object> flags = new HashMap<>();

	public Region(Location a, Location b) { this.a = a; this.b = b; }

	public boolean flagExists(String name) { return flags.containsKey(name); }
	public boolean contains(Location l) { return l.within(a, b, false); }
}
