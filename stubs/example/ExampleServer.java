// Example server from the stand-ins: loads PvPDiffTimer, runs a day and a night, prints what each gets.
package example;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = new World("world"), nether = new World("world_nether");
		server.getWorlds().add(world);
		server.getWorlds().add(nether);
		Player alice = new Player("Alice", new Location(world, 0, 64, 0));
		Player bob = new Player("Bob", new Location(world, 2, 64, 0));
		Player admin = new Player("Admin", new Location(nether, 0, 64, 0), "pvpdifftimer.admin");
		JavaPlugin plugin = (JavaPlugin) server.getPluginManager().loadPlugin(new PluginDescriptionFile(ExampleServer.class.getResourceAsStream("/plugin.yml")));
		server.getPluginManager().enablePlugin(plugin);

		// A day, a night and a morning; Alice hits Bob at noon, midnight and the next noon.
		for (int tick = 1; tick <= 30000; tick++) {
			server.tick();
			if (tick % 12000 == 6000) {
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(alice, bob);
				server.getPluginManager().callEvent(hit);
				System.out.println("Time " + world.getTime() + ", world " + world.getDifficulty() + ", world_nether "
						+ nether.getDifficulty() + ": Alice hits Bob, " + (hit.isCancelled() ? "cancelled" : "let through"));
			}
		}
		PluginCommand command = plugin.getCommand("PvPDiffTimer");
		System.out.println("Alice: /pvpdifftimer");
		command.execute(alice, "pvpdifftimer", new String[0]);
		System.out.println("Admin: /pvpdifftimer reload");
		command.execute(admin, "pvpdifftimer", new String[] { "reload" });
		server.tick();
	}
}
