//Bukkit stand-in: an item, shown by its display name
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	ItemMeta meta = new ItemMeta();

	/**
	 * Type, amount and data are ignored here. Bukkit's ItemStack keeps them.
	 */
	public ItemStack(Material type, int amount){
	}

	public ItemStack(Material type, int amount, short data){
	}

	public ItemMeta getItemMeta(){
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	public String toString(){
		return meta.getDisplayName();
	}
}
