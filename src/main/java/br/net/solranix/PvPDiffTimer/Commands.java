/*
 * Answers the plugin's command. With no arguments it shows the plugin's name and authors; with
 * reload, and only for senders with pvpdifftimer.admin, it restarts the plugin.
 */
package br.net.solranix.PvPDiffTimer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0)
				sender.sendMessage(PvPDiffTimer.pdf.getFullName() + " - By " + PvPDiffTimer.pdf.getAuthors());		
		if (args.length == 1 )
			if (args[0].equalsIgnoreCase("reload"))
				if (sender.hasPermission("pvpdifftimer.admin")) {
					// Disabling cancels the world timers; enabling reruns onEnable, which rereads
					// the config and schedules the timers again.
					PvPDiffTimer.plugin.getServer().getPluginManager().disablePlugin(PvPDiffTimer.plugin);
					PvPDiffTimer.plugin.getServer().getPluginManager().enablePlugin(PvPDiffTimer.plugin);
					sender.sendMessage("PvPDiffTimer reloaded!");
				}
		return true;
	}
}
