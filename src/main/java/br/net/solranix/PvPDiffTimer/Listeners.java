/*
 * Decides whether player-versus-player damage is cancelled, and rebuilds the world timers when
 * worlds load or unload. Damage is left alone inside regions of RedProtect, WorldGuard or
 * GriefPrevention; each is checked only if its flag on PvPDiffTimer was set at enable. Otherwise
 * projectiles are traced to their shooter, and a hit between two players is cancelled based on the
 * day or night state that the timers in Worlds keep.
 */
package br.net.solranix.PvPDiffTimer;

import com.OverCaste.plugin.RedProtect.API.RedProtectAPI;
import com.OverCaste.plugin.RedProtect.Region;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;

public class Listeners implements Listener {
	private PvPDiffTimer plugin;
	
	Listeners(PvPDiffTimer plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onWorldLoad(WorldLoadEvent e) {
		// Worlds.init rereads the config, cancels every task of this plugin and clears all stored
		// day or night states, so every world restarts, not only the one that changed.
		Worlds.init(this.plugin);
	}
	
	@EventHandler
	public void onWorldUnload(WorldUnloadEvent e) {
		Worlds.init(this.plugin);
	}
	
	@EventHandler
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent e) {
		// An event that another listener already cancelled needs no further work.
		if (e.isCancelled()) return;

		Entity victim = e.getEntity();
		Entity damager = e.getDamager();		
		World w = victim.getWorld();
		
		//Checagem se foi em regiao protegida por plugins que suportamos
		if (PvPDiffTimer.RP) {
			Region r = RedProtectAPI.getRegion(victim.getLocation());
			// Any region that carries a pvp flag, whatever its value, leaves the decision to
			// RedProtect.
			if (r != null && r.flagExists("pvp")) {
				PvPDiffTimer.logger.debug("Redprotect region detected! No actions!");
				return;
			}
		}
		
		if (PvPDiffTimer.WG) {
			WorldGuardPlugin WorldGuard = (WorldGuardPlugin) PvPDiffTimer.serv.getPluginManager().getPlugin("WorldGuard");
            RegionManager regionManager = WorldGuard.getRegionManager(w);
            ApplicableRegionSet set = regionManager.getApplicableRegions(victim.getLocation());

            // Where WorldGuard allows PvP the event is left as is; where it does not, checking
            // goes on.
            if (set.allows(DefaultFlag.PVP)) {
            	PvPDiffTimer.logger.debug("WorldGuard region detected! Using the regionFlag!");
                return;
            }
		}

		if (PvPDiffTimer.GP) {
			Claim claim = GriefPrevention.instance.dataStore.getClaimAt(victim.getLocation(), true, null);
			if (claim != null) {
				PvPDiffTimer.logger.debug("GriefPrevention region detected! No actions!");
				return;
			}
		}
		
		PvPDiffTimer.logger.debug("Event is EntityDamageByEntityEvent - Canceled: " + e.isCancelled());
		
		if(damager instanceof Projectile) {
			Projectile projectile = (Projectile) damager;
			try {
				// A shooter that is not an Entity lands in the catch, and a null shooter casts
				// without error. In both cases damager is not a Player, so the method returns
				// below.
				damager = (Entity) projectile.getShooter();
			} catch (java.lang.ClassCastException ex) {
				PvPDiffTimer.logger.warning("Line 88 - Listeners: Error on cast Projectile to Entity " + damager.getType().getName());
			}
			projectile = null;
			if(!(damager instanceof Player)) return;
		}
		
		// PvP is cancelled only in enabled worlds during the day or before their first timer run. The
		// bypass permission is checked on the attacker, not the victim.
		if (victim instanceof Player && damager instanceof Player) {
			if (
					!((Player) damager).hasPermission("pvpdifftimer.bypass")
					&& Worlds.isEnabled(w)
					&& !Boolean.TRUE.equals(Worlds.isNight(w))
					) {
				e.setCancelled(true);
				PvPDiffTimer.logger.debug( "Canceled PVP for players in world " + w.getName() + ": " + ((Player) victim).getName() + " vs " + ((Player) damager).getName() );
				return;
			}
		}
	}
}
