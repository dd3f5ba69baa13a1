// RedProtect stand-in.
package com.OverCaste.plugin.RedProtect.API;

import com.OverCaste.plugin.RedProtect.*;
import org.bukkit.*;

public class RedProtectAPI {
	public static Region getRegion(Location location) {
		for (Region region : ((RedProtect) Bukkit.getPluginManager().getPlugin("RedProtect")).regions)
			if (region.contains(location))
				return region;
		return null;
	}
}
