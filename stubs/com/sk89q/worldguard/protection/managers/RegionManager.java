// WorldGuard stand-in: boxes with flags.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class RegionManager {
	private final Map<Location[], Map<StateFlag, StateFlag.State>> regions = new LinkedHashMap<>();

	/** Host side: adds a region and gives its flags to set. */
	public Map<StateFlag, StateFlag.State> addRegion(Location corner, Location other) {
		Map<StateFlag, StateFlag.State> flags = new HashMap<>();
		regions.put(new Location[] { corner, other }, flags);
		return flags;
	}

	public ApplicableRegionSet getApplicableRegions(Location l) {
		List<Map<StateFlag, StateFlag.State>> found = new ArrayList<>();
		for (Location[] box : regions.keySet())
			if (in(l.getX(), box[0].getX(), box[1].getX()) && in(l.getY(), box[0].getY(), box[1].getY()) && in(l.getZ(), box[0].getZ(), box[1].getZ()))
				found.add(regions.get(box));
		return new ApplicableRegionSet(found);
	}

	private static boolean in(double v, double a, double b) { return Math.min(a, b) <= v && v <= Math.max(a, b); }
}
