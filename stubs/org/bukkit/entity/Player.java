// Bukkit API stand-in: prints and keeps what it gets.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Player(String name, Location location, String... permissions) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.permissions = Arrays.asList(permissions);
		location.getWorld().getPlayers().add(this);
	}

	public String getName() { return name; }
	/**
	 * Only listed permissions count in this stub; Bukkit also grants ops and plugin.yml permission
	 * defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[" + name + "] hears " + sound);
	}
}
