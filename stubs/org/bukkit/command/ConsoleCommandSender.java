//Bukkit stand-in: the server's console
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender(){
		super("CONSOLE");
	}
}
