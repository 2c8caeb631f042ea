//Bukkit stand-in: the item ids that config.yml and PReportGui use
package org.bukkit;

public enum Material {
	WOOL(35), DIAMOND_SWORD(276), WOOD_DOOR(324), PAPER(339);

	int id;

	Material(int id){
		this.id = id;
	}

	public static Material getMaterial(int id){
		for(Material m : values()){
			if(m.id == id){
				return m;
			}
		}
		return null;
	}
}
