// GriefPrevention stand-in.
package me.ryanhamshire.GriefPrevention;

import java.util.*;
import org.bukkit.Location;

public class DataStore {
	public final List<Claim> claims = new ArrayList<>();

	/**
	 * cachedClaim is ignored in this stub; GriefPrevention checks it first.
	 */
	public Claim getClaimAt(Location l, boolean ignoreHeight, Claim cachedClaim) {
		for (Claim claim : claims)
			if (claim.contains(l, ignoreHeight))
				return claim;
		return null;
	}
}
