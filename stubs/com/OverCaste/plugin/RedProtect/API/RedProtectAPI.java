// RedProtect stand-in.
package com.OverCaste.plugin.RedProtect.API;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import com.OverCaste.plugin.RedProtect.RedProtect;
import com.OverCaste.plugin.RedProtect.Region;

public class RedProtectAPI {
	public static Region getRegion(Location location) {
		for (Region region : ((RedProtect) Bukkit.getPluginManager().getPlugin("RedProtect")).regions)
			if (region.contains(location))
				return region;
		return null;
	}
}
