/*
 * Handles clicks in the shared report menu that PCommandReport opens. Every click there is
 * cancelled. Slot 49 drops the clicker's pending report, and any other slot holding an item sends
 * the report to staff, with the item's display name as the reason, then starts the cooldown. Empty
 * slots do nothing.
 */
package pp.preportgui.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import pp.preportgui.PReportGui;

public class PListener implements Listener {

	PReportGui plugin;

	public PListener(PReportGui plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e){
		if(!plugin.inventarioReporte.equals(e.getInventory())){
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		int slot = e.getRawSlot();
		// Slots outside the 54-slot menu give no reason, so those clicks do nothing unless they
		// are 49.
		ItemStack razon = slot >= 0 && slot < 54 ? plugin.inventarioReporte.getItem(slot) : null;
		if(slot == 49){
			//Cancelar el reporte
			plugin.jugadores.remove(p);
			p.closeInventory();
		}else if(razon != null){
			//Enviar el reporte al staff
			Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', "&c&lReporte &7&l» &b" + p.getName() + " &7ha reportado a &c" + Bukkit.getOfflinePlayer(plugin.jugadores.remove(p)).getName() + " &7por &r" + razon.getItemMeta().getDisplayName()), "preportgui.staff");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aTu reporte fue enviado al staff"));
			// Stored as 60, the number PCommandReport shows as seconds left.
			plugin.cooldown.put(p, 60);
			p.closeInventory();
		}
	}
}
