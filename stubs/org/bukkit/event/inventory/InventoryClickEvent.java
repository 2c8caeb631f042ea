//Bukkit stand-in: a player's click on a raw slot of the inventory it has open
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

	Player player;
	int slot;

	public InventoryClickEvent(Player player, int slot){
		this.player = player;
		this.slot = slot;
	}

	public Player getWhoClicked(){
		return player;
	}

	public Inventory getInventory(){
		return player.inventory;
	}

	public int getRawSlot(){
		return slot;
	}

	/**
	 * The argument is ignored here, while Bukkit would undo the click.
	 */
	public void setCancelled(boolean cancelled){
	}
}
