// Bukkit API stand-in.
package org.bukkit;

public enum Sound { AMBIENCE_CAVE, CHICKEN_HURT }
