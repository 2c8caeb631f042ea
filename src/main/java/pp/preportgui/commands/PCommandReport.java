/*
 * Starts a report. Checks run in order: the sender is a player, there is exactly one argument,
 * that exact name is online, and the sender has no cooldown entry. The first failing check is sent
 * back as a coloured message. On success the sender is mapped to the reported player's UUID in the
 * plugin's jugadores map, and the shared report inventory opens; PListener handles clicks in it. A
 * player may report himself.
 */
package pp.preportgui.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pp.preportgui.PReportGui;

public class PCommandReport implements CommandExecutor {

	PReportGui plugin;

	public PCommandReport(PReportGui plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		String mensaje;
		if(!(sender instanceof Player)){
			mensaje = "&cSolo los jugadores pueden reportar";
		}else if(args.length != 1){
			mensaje = "&cUso: /report <jugador>";
		}else if(Bukkit.getPlayerExact(args[0]) == null){
			mensaje = "&cEl jugador " + args[0] + " no está conectado";
		}else if(plugin.cooldown.containsKey(sender)){
			mensaje = "&cDebes esperar " + plugin.cooldown.get(sender) + " segundos para reportar de nuevo";
		}else{
			//Guardar a quién reporta y abrir el inventario del reporte
			plugin.jugadores.put((Player) sender, Bukkit.getPlayerExact(args[0]).getUniqueId());
			((Player) sender).openInventory(plugin.inventarioReporte);
			return true;
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mensaje));
		return true;
	}
}
