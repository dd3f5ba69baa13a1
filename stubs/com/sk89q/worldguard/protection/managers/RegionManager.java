// WorldGuard stand-in: boxes with flags.
package com.sk89q.worldguard.protection.managers;

import java.util.*;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;
import org.bukkit.Location;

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
			if (l.within(box[0], box[1], true))
				found.add(regions.get(box));
		return new ApplicableRegionSet(found);
	}
}
