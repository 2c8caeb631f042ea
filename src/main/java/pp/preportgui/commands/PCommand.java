/*
 * Replies to any sender, whatever the arguments, with the plugin's name, version and /report
 * usage, colour codes translated, and always returns true.
 */
package pp.preportgui.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import pp.preportgui.PReportGui;

public class PCommand implements CommandExecutor {

	PReportGui plugin;

	public PCommand(PReportGui plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		//Nombre, versión y uso del plugin
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lP&3&lReport&b&lGui &7&l» &3&l1&7&l.&b&l2&7&l.&9&l0 &7&l» &aReporta con &b/report <jugador>"));
		return true;
	}
}
