// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final List<Player> players = new ArrayList<>();
	/**
	 * Null until set in this stub, while a Bukkit world always has a difficulty.
	 */
	private Difficulty difficulty;
	long time;

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public long getTime() { return time; }
	public List<Player> getPlayers() { return players; }
	public Difficulty getDifficulty() { return difficulty; }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
}
