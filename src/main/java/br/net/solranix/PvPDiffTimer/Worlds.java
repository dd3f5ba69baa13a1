/*
 * Tracks each world's day or night state and, when that state changes, switches the world's
 * difficulty, plays a sound and sends a chat message. init loads config.yml, fills in missing
 * defaults, cancels earlier tasks and starts one repeating task per enabled world. The tasks write
 * their result into WorldTimes, which the damage listener reads through isNight. The getters read
 * the live config on each call, so only the two switch times are fixed when a task is created.
 */
package br.net.solranix.PvPDiffTimer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class Worlds {
	private static PvPDiffTimer plugin;
	/**
	 * Maps each world to true at night and false by day. A world with no entry, because it is
	 * disabled or its task has not run since the last init, gives null from isNight.
	 */
	static HashMap<World, Boolean> WorldTimes = new HashMap<World, Boolean>();
	
	static void init( PvPDiffTimer plugin2 ) {
		plugin = plugin2;	
	
		File main = new File(PvPDiffTimer.pathMain);
		File config = new File(PvPDiffTimer.pathConfig);
		
		//Verifica configuracao e cria a base
		if (!main.exists()) {
			main.mkdir();
			PvPDiffTimer.logger.info("Created folder: " + PvPDiffTimer.pathMain);
		}
		if (!config.exists()) {
			try {
				config.createNewFile();
				PvPDiffTimer.logger.info("Created config file: " + PvPDiffTimer.pathConfig);
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		
		//carrega o yml
		try {
			// Rereading the file lets a reload pick up edits made on disk.
			PvPDiffTimer.plugin.getConfig().load(config);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			// Stops the set-up, so a config that does not parse is not overwritten with defaults.
			throw new IllegalStateException(e);
		}
		
		// Cancelling before scheduling keeps a single timer per world across repeated calls from
		// reloads and world events.
		Bukkit.getScheduler().cancelTasks(plugin);
		
		// Clearing makes each task's first run count as a change, so every enabled world gets its
		// difficulty, sound and message again.
		WorldTimes.clear();

		// get returns the stored value when the key exists, so a default is written only for a
		// missing key; save at the end writes the merged file.
		plugin.getConfig().set("Enable-Debug", plugin.getConfig().get("Enable-Debug", false ));
		plugin.getConfig().set("Default-Difficulty", plugin.getConfig().get("Default-Difficulty", "NORMAL" ));
		
		//Verifica configuracao dos mundos
		for ( final World w : PvPDiffTimer.serv.getWorlds() ){
			//Default do servidor
			w.setDifficulty(Difficulty.valueOf( plugin.getConfig().getString("Default-Difficulty") ));
			
			plugin.getConfig().set("worlds." + w.getName() + ".Enabled", plugin.getConfig().get("worlds." + w.getName() + ".Enabled", true));
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-On.Message", plugin.getConfig().get("worlds." + w.getName() + ".PvP-On.Message", "&4It's Night! PvP is enabled! ({difficulty})" ) );
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-On.Difficulty", plugin.getConfig().get("worlds." + w.getName() + ".PvP-On.Difficulty", "HARD" ) );
			// Times are world ticks within the day, 0 to 23999, as returned by getTime.
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-On.Time", plugin.getConfig().get("worlds." + w.getName() + ".PvP-On.Time", 13000 ) );
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-On.Sound", plugin.getConfig().get("worlds." + w.getName() + ".PvP-On.Sound", "AMBIENCE_CAVE" ) );

			plugin.getConfig().set("worlds." + w.getName() + ".PvP-Off.Message", plugin.getConfig().get("worlds." + w.getName() + ".PvP-Off.Message", "&aThe sun rises! PvP is off! ({difficulty})" ) );
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-Off.Difficulty", plugin.getConfig().get("worlds." + w.getName() + ".PvP-Off.Difficulty", "NORMAL" ) );
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-Off.Time", plugin.getConfig().get("worlds." + w.getName() + ".PvP-Off.Time", 0000 ) );
			plugin.getConfig().set("worlds." + w.getName() + ".PvP-Off.Sound", plugin.getConfig().get("worlds." + w.getName() + ".PvP-Off.Sound", "CHICKEN_HURT" ) );
			
			if ( isEnabled(w) ) {
				// Both times are read once here, so changing them in the file takes effect only
				// after the next init.
				final Long PvPOn = plugin.getConfig().getLong("worlds." + w.getName() + ".PvP-On.Time");
				final Long PvPOff = plugin.getConfig().getLong("worlds." + w.getName() + ".PvP-Off.Time");

				// Runs on the main thread every 40 ticks, with no initial delay.
				Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
		        {
		            @Override
		            public void run() {
		            	// Day is the inclusive range from the Off time to the On time. With the
		            	// defaults 0 and 13000, time 6000 is day and 18000 is night. The range is
		            	// empty when Off exceeds On, which makes every time night.
		            	Boolean isNight = false;
		            	Long wTime = w.getTime();
		            	
		            	//Noite
		    			if (
		    				PvPOff <= wTime &&
		    				PvPOn >= wTime
		    			)
		    				isNight = false;
		    			else
		    				isNight = true;

		    			// Actions run only when the state changes, or on the first run after init,
		    			// when the stored state is null.
		    			if ( !isNight.equals(isNight(w)) ) {
		    				if( isNight ) {
		    					w.setDifficulty(getPvPOnDiff(w));
			    				for (Player p : w.getPlayers()) {
									if(getPvPOnSound(w) != null)
										p.playSound(p.getLocation(), getPvPOnSound(w), 1, 1);	
									if ( getPvPOnMessage(w).length() > 0 )
										p.sendMessage( getPvPOnMessage(w) );
									
			    				}
							} else {
								w.setDifficulty(getPvPOffDiff(w));
								for (Player p : w.getPlayers()) {
									if(getPvPOffSound(w) != null)
										p.playSound(p.getLocation(), getPvPOffSound(w), 1, 1);										
									if ( getPvPOffMessage(w).length() > 0 )
										p.sendMessage( getPvPOffMessage(w) );
			    				}
							}
							
		    				WorldTimes.put(w, isNight);
		    				PvPDiffTimer.logger.debug("World " + w.getName() + " and Time is: " + w.getTime());
		    				PvPDiffTimer.logger.debug("World difficult set to: " + w.getDifficulty().toString());
		    			}
		            }
		        },0L,40L);
			}
		}
		save();
		PvPDiffTimer.logger.info("All configurations loaded!");
	}
	public static void save() {
		plugin.saveConfig();
	}
	public static boolean debug() {
		return plugin.getConfig().getBoolean("Enable-Debug");
	}
		
	public static Boolean isNight(World w) {
		return WorldTimes.get(w);
	}

	public static Boolean isEnabled( World w ) {
		return plugin.getConfig().getBoolean("worlds." + w.getName() + ".Enabled");
	}
	
	public static String getPvPOnMessage( World w ) {
		// Fills {difficulty} with the On difficulty and turns &-codes into section-sign colour
		// codes, for example &4 into §4. The timer does not send an empty message.
		return plugin.getConfig().getString("worlds." + w.getName() + ".PvP-On.Message").replace("{difficulty}",getPvPOnDiff(w).toString()).replaceAll("(?i)&([a-f0-9k-or])", "§$1");
	}
	public static String getPvPOffMessage( World w ) {
		return plugin.getConfig().getString("worlds." + w.getName() + ".PvP-Off.Message").replace("{difficulty}",getPvPOffDiff(w).toString()).replaceAll("(?i)&([a-f0-9k-or])", "§$1");
	}
	public static Sound getPvPOnSound( World w ) {
		return sound(plugin.getConfig().getString("worlds." + w.getName() + ".PvP-On.Sound"));
	}
	public static Sound getPvPOffSound( World w ) {
		return sound(plugin.getConfig().getString("worlds." + w.getName() + ".PvP-Off.Sound"));
	}
	// A name the server's Sound enum does not contain gives null, so no sound is played.
	private static Sound sound( String name ) {
		// Names are matched exactly, including case.
		for (Sound s : Sound.values())
			if (s.name().equals(name))
				return s;
		return null;
	}
	public static Difficulty getPvPOnDiff( World w ) {
		return Difficulty.valueOf(plugin.getConfig().getString("worlds." + w.getName() + ".PvP-On.Difficulty"));
	}
	public static Difficulty getPvPOffDiff( World w ) {
		return Difficulty.valueOf(plugin.getConfig().getString("worlds." + w.getName() + ".PvP-Off.Difficulty"));
	}	
	public static Integer getPvPOnTime( World w ) {
		return plugin.getConfig().getInt("worlds." + w.getName() + ".PvP-On.Time");
	}
	public static Integer getPvPOffTime( World w ) {
		return plugin.getConfig().getInt("worlds." + w.getName() + ".PvP-Off.Time");
	}
}
