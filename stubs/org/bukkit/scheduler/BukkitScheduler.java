// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Object[]> tasks = new ArrayList<>();
	private long now;
	private int ids;

	/** The task first runs delay ticks later (0: on the next tick), then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Object[] { plugin, task, now + Math.max(delay, 1), period });
		return ++ids;
	}

	public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t[0] == plugin); }

	/** Host side: the next tick, in which the tasks due run. */
	public void tick() {
		now++;
		for (Object[] t : new ArrayList<Object[]>(tasks))
			if (now >= (Long) t[2] && (now - (Long) t[2]) % (Long) t[3] == 0)
				((Runnable) t[1]).run();
	}
}
