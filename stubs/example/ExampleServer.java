// Example server from the stand-ins: loads PvPDiffTimer, runs a day and a night, prints what each gets.
package example;

import org.bukkit.*;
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
		Player alice = new Player("Alice", new Location(world, 0, 64, 0)), bob = new Player("Bob", new Location(world, 2, 64, 0));
		Player admin = new Player("Admin", new Location(nether, 0, 64, 0), "pvpdifftimer.admin");
		JavaPlugin plugin = (JavaPlugin) server.getPluginManager().loadPlugin(new PluginDescriptionFile(ExampleServer.class.getResourceAsStream("/plugin.yml")));
		server.getPluginManager().enablePlugin(plugin);
		for (int tick = 1; tick <= 30000; tick++) {
			server.tick();
			if (tick % 12000 == 6000) {
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(alice, bob);
				server.getPluginManager().callEvent(hit);
				System.out.println("Time " + world.getTime() + ", " + world.getDifficulty() + ": Alice hits Bob, cancelled: " + hit.isCancelled());
			}
		}
		PluginCommand command = plugin.getCommand("PvPDiffTimer");
		command.execute(alice, "pvpdifftimer", new String[0]);
		command.execute(admin, "pvpdifftimer", new String[] { "reload" });
		server.tick();
	}
}
