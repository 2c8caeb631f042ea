//Bukkit stand-in: an inventory, its items by slot
package org.bukkit.inventory;

import java.util.TreeMap;

public class Inventory extends TreeMap<Integer, ItemStack> {

	public ItemStack getItem(int slot){
		return get(slot);
	}

	public void setItem(int slot, ItemStack item){
		put(slot, item);
	}
}
