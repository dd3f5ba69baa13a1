// RedProtect stand-in.
package com.OverCaste.plugin.RedProtect;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class RedProtect extends JavaPlugin {
	public final List<Region> regions = new ArrayList<>();
}
