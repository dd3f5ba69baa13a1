// WorldGuard stand-in.
package com.sk89q.worldguard.protection;

import java.util.*;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class ApplicableRegionSet {
	private final List<Map<StateFlag, StateFlag.State>> regions;

	public ApplicableRegionSet(List<Map<StateFlag, StateFlag.State>> regions) { this.regions = regions; }

	/** True when a region here sets the flag to allow and none sets it to deny. */
	public boolean allows(StateFlag flag) {
		boolean allowed = false;
		for (Map<StateFlag, StateFlag.State> flags : regions) {
			if (flags.get(flag) == StateFlag.State.DENY)
				return false;
			allowed |= flags.get(flag) == StateFlag.State.ALLOW;
		}
		return allowed;
	}
}
