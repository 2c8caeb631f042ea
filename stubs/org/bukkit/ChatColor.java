//Bukkit stand-in: colour codes
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	public static String translateAlternateColorCodes(char code, String text){
		// Uppercase codes stay untranslated here. Bukkit also accepts them.
		return text.replaceAll(Pattern.quote("" + code) + "(?=[0-9a-fk-or])", "§");
	}
}
