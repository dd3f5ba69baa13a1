/*
 * Tests drive the plugin end to end on a fresh Server. start writes or removes config.yml, builds
 * two worlds with Alice and Bob in the first, and loads any hook plugins from made-up descriptions
 * before the plugin itself. ticks advances every world's clock and the scheduler, and hit fires a
 * damage event and reports whether it ended cancelled. Each test calls start first, because the
 * config path, System.out and Bukkit's server are shared and are replaced there.
 */
package br.net.solranix.PvPDiffTimer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.world.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.Test;
import com.OverCaste.plugin.RedProtect.*;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.*;
import com.sk89q.worldguard.protection.managers.RegionManager;
import me.ryanhamshire.GriefPrevention.*;

public class PvPDiffTimerTest {
	private final File config = new File("plugins/PvPDiffTimer/config.yml");
	/**
	 * Collects all System.out output, which includes console and player messages. It is never
	 * cleared, so text from an earlier start in the same test stays.
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private Server server;
	private PluginManager manager;
	private World world, other;
	private Player alice, bob;
	/**
	 * Ends up holding PvPDiffTimer, because start loads it after the hooks.
	 */
	private JavaPlugin plugin;

	/** A new server with this config.yml (or none), the hooks and PvPDiffTimer. */
	private void start(String yaml, Class<?>... hooks) throws Exception {
		// Deleting first means start(null) leaves no file, so the plugin has to write its own
		// defaults.
		config.delete();
		config.getParentFile().mkdirs();
		if (yaml != null)
			Files.write(config.toPath(), yaml.getBytes());
		System.setOut(new PrintStream(console, true));
		server = new Server();
		manager = server.getPluginManager();
		server.getWorlds().addAll(Arrays.asList(world = new World("world"), other = new World("other")));
		alice = new Player("Alice", at(world, 0));
		bob = new Player("Bob", at(world, 1));
		for (Class<?> hook : hooks)
			load(new ByteArrayInputStream(("name: " + hook.getSimpleName().replace("Plugin", "") + "\nmain: " + hook.getName()).getBytes()));
		load(getClass().getResourceAsStream("/plugin.yml"));
	}

	private void load(InputStream yaml) throws Exception {
		manager.enablePlugin(plugin = (JavaPlugin) manager.loadPlugin(new PluginDescriptionFile(yaml)));
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	private static Location at(World w, double xyz) {
		return new Location(w, xyz, xyz, xyz);
	}

	private Player victim(double xyz) {
		return new Player("Victim", at(world, xyz));
	}

	private boolean hit(Entity damager, Entity victim) throws Exception {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim);
		manager.callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void enableWritesDefaultsAndSetsDifficulty() throws Exception {
		start(null);
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("Default-Difficulty: NORMAL\nworlds:\n  world:\n    Enabled: true\n    PvP-On:\n"));
		assertEquals(Difficulty.NORMAL, other.getDifficulty());
		assertTrue(console.toString().contains("PvPDiffTimer v1.0 enabled."));
		// An unclosed flow sequence fails to parse, and the file must stay as written rather than
		// be replaced by defaults.
		start("worlds: [\n");
		assertEquals("worlds: [\n", new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void nightfallAndDawnSwitchEnabledWorldsOnly() throws Exception {
		start("worlds:\n  other:\n    Enabled: false\n");
		Player carol = new Player("Carol", at(other, 0));
		// The first tick reports day, and by time 13001 night has begun, so Bob gets the two
		// switches in that order.
		ticks(13001);
		assertEquals(Arrays.asList("§aThe sun rises! PvP is off! (NORMAL)", "§4It's Night! PvP is enabled! (HARD)"), bob.messages);
		assertEquals(Arrays.asList(Sound.CHICKEN_HURT, Sound.AMBIENCE_CAVE), bob.sounds);
		assertEquals(Difficulty.HARD, world.getDifficulty());
		assertEquals(Difficulty.NORMAL, other.getDifficulty());
		assertTrue(carol.messages.isEmpty() && new String(Files.readAllBytes(config.toPath())).contains("Enabled: false"));
		// 13001 + 11000 = 24001, which wraps to time 1, so day returns and Alice has a third
		// switch.
		ticks(11000);
		assertEquals(Difficulty.NORMAL, world.getDifficulty());
		assertEquals(3, alice.messages.size());
		assertFalse(console.toString().contains("Time is"));
	}

	@Test
	public void emptyWorldAndUnknownSoundStillSwitch() throws Exception {
		// other has no entry, and world names a sound the enum lacks; neither stops the switch to
		// HARD.
		start("worlds:\n  world:\n    PvP-On:\n      Sound: NO_SUCH_SOUND\n");
		ticks(13001);
		assertEquals(Difficulty.HARD, other.getDifficulty());
		assertEquals(Difficulty.HARD, world.getDifficulty());
		assertEquals("§4It's Night! PvP is enabled! (HARD)", bob.messages.get(1));
	}

	@Test
	public void pvpIsCancelledByDayInEnabledWorlds() throws Exception {
		start("worlds:\n  other:\n    Enabled: false\n");
		ticks(1);
		assertTrue(hit(alice, bob));
		// A projectile counts as its shooter, so Alice's arrow is cancelled. A non-entity shooter,
		// a zombie, a bypass holder and a hit in the disabled world all go through.
		assertTrue(hit(new Projectile(at(world, 5), alice), bob));
		assertFalse(hit(new Projectile(at(world, 5), new ProjectileSource() {}), bob));
		assertFalse(hit(new Entity(EntityType.ZOMBIE, at(world, 5)), bob));
		assertFalse(hit(new Player("Admin", at(world, 5), "pvpdifftimer.bypass"), bob));
		assertFalse(hit(new Player("Carol", at(other, 0)), new Player("Dave", at(other, 1))));
		ticks(13000);
		assertFalse(hit(alice, bob));
		// At night, a hit cancelled earlier must stay cancelled.
		EntityDamageByEntityEvent cancelled = new EntityDamageByEntityEvent(alice, bob);
		cancelled.setCancelled(true);
		manager.callEvent(cancelled);
		assertTrue(cancelled.isCancelled());
	}

	@Test
	public void protectionPluginsTakeOverInTheirRegions() throws Exception {
		start(null, RedProtect.class, WorldGuardPlugin.class, GriefPrevention.class);
		assertTrue(console.toString().matches("(?s).*RedProtect found.*WorldGuard found.*GriefPrevention found.*"));
		RegionManager regions = ((WorldGuardPlugin) manager.getPlugin("WorldGuard")).getRegionManager(world);
		// Victims stand at (n, n, n): 105 is in the WorldGuard allow box, 205 in the deny box, 305
		// in the RedProtect region, 405 in the claim and 505 in none.
		regions.addRegion(at(world, 100), at(world, 110)).put(DefaultFlag.PVP, StateFlag.State.ALLOW);
		regions.addRegion(at(world, 200), at(world, 210)).put(DefaultFlag.PVP, StateFlag.State.DENY);
		Region region = new Region(at(world, 300), at(world, 310));
		region.flags.put("pvp", false);
		((RedProtect) manager.getPlugin("RedProtect")).regions.add(region);
		GriefPrevention.instance.dataStore.claims.add(new Claim(at(world, 400), at(world, 410)));
		ticks(1);
		assertFalse(hit(alice, victim(105)));
		assertTrue(hit(alice, victim(205)));
		assertFalse(hit(alice, victim(305)));
		assertFalse(hit(alice, victim(405)));
		assertTrue(hit(alice, victim(505)));
	}

	@Test
	public void commandShowsVersionAndReloadsForAdminsOnly() throws Exception {
		start(null);
		PluginCommand command = plugin.getCommand("PvPDiffTimer");
		command.execute(alice, "pvpdifftimer", new String[0]);
		assertEquals(Arrays.asList("PvPDiffTimer v1.0 - By [Solranix]"), alice.messages);
		Files.write(config.toPath(), "Default-Difficulty: HARD\n".getBytes());
		// Bob lacks pvpdifftimer.admin, so the reload is ignored silently and the HARD file does
		// not apply yet.
		command.execute(bob, "pvpdifftimer", new String[] { "reload" });
		assertTrue(bob.messages.isEmpty() && world.getDifficulty() == Difficulty.NORMAL);
		Player admin = new Player("Admin", at(other, 0), "pvpdifftimer.admin");
		// With Default-Difficulty HARD and no worlds section, other becomes HARD, and after a tick
		// daytime PvP is still cancelled.
		command.execute(admin, "pvpdifftimer", new String[] { "reload" });
		assertEquals(Arrays.asList("PvPDiffTimer reloaded!"), admin.messages);
		assertEquals(Difficulty.HARD, other.getDifficulty());
		ticks(1);
		assertTrue(hit(alice, bob));
	}

	@Test
	public void worldLoadAndUnloadRunTheSetUpAgain() throws Exception {
		start(null);
		World nether = new World("nether");
		server.getWorlds().add(nether);
		Player carol = new Player("Carol", at(nether, 0));
		manager.callEvent(new WorldLoadEvent(nether));
		assertEquals(Difficulty.NORMAL, nether.getDifficulty());
		ticks(1);
		assertEquals(1, carol.messages.size());
		// Unloading other runs the set-up again, so Carol in nether is told once more.
		manager.callEvent(new WorldUnloadEvent(other));
		ticks(1);
		assertEquals(2, carol.messages.size());
	}

	@Test
	public void disableStopsTheTimers() throws Exception {
		start(null);
		// disablePlugin only calls onDisable and drops listeners, so the silent tick shows that
		// the plugin stops its own timers.
		manager.disablePlugin(plugin);
		assertTrue(console.toString().contains("PvPDiffTimer v1.0 disabled."));
		ticks(1);
		assertTrue(alice.messages.isEmpty());
	}

	@Test
	public void debugLinesWithEnableDebug() throws Exception {
		start("Enable-Debug: true\n");
		ticks(1);
		hit(alice, bob);
		assertTrue(console.toString().matches("(?s).*World world and Time is: 1.*Canceled PVP for players in world world: Bob vs Alice.*"));
	}
}
