//Bukkit stand-in: a player who joined the console server
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	UUID id = UUID.randomUUID();
	public Inventory inventory;

	public Player(String name){
		super(name);
	}

	public UUID getUniqueId(){
		return id;
	}

	/**
	 * Opening and closing print a chat line in this stub. Bukkit sends no message.
	 */
	public void openInventory(Inventory inventory){
		this.inventory = inventory;
		sendMessage("opens " + inventory);
	}

	public void closeInventory(){
		inventory = null;
		sendMessage("closes the inventory");
	}
}
