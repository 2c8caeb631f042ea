//Bukkit stand-in: a console server that hosts the plugin of plugin.yml and runs the lines typed in its console
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Bukkit server;
	ConsoleCommandSender console = new ConsoleCommandSender();
	Map<String, Player> players = new HashMap<String, Player>();
	List<Listener> listeners = new ArrayList<Listener>();
	public Map<String, Command> commands = new HashMap<String, Command>();
	JavaPlugin plugin;

	public Bukkit(File plugins) throws Exception {
		server = this;
		Map<String, Object> desc = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) desc.get("commands")).keySet()){
			commands.put((String) name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) desc.get("main")).newInstance();
		plugin.config = new File(plugins, desc.get("name") + "/config.yml");
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for(String line = in.nextLine(); !line.equals("stop"); line = in.nextLine()){
			server.run(line);
		}
		server.disablePlugin(server.plugin);
	}

	public synchronized void run(String line) throws Exception {
		String[] w = line.split(" ");
		if(w[0].equals("join")){
			players.put(w[1], new Player(w[1]));
		}else if(line.startsWith("/")){
			command(console, w);
		}else if(w[1].equals("click")){
			InventoryClickEvent e = new InventoryClickEvent(players.get(w[0]), Integer.parseInt(w[2]));
			for(Listener l : listeners){
				for(Method m : l.getClass().getMethods()){
					if(m.isAnnotationPresent(EventHandler.class)){
						m.invoke(l, e);
					}
				}
			}
		}else{
			command(players.get(w[0]), Arrays.copyOfRange(w, 1, w.length));
		}
	}

	void command(CommandSender sender, String[] w){
		Command c = commands.get(w[0].substring(1));
		c.executor.onCommand(sender, c, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
	}

	public static Bukkit getServer(){
		return server;
	}

	public Bukkit getPluginManager(){
		return this;
	}

	public Bukkit getScheduler(){
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	/**
	 * Runs the task on a daemon Timer thread at 50 ms per tick, locked against run. Bukkit runs it
	 * on the main server thread and returns a task id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, final Runnable task, long delay, long period){
		new Timer(true).schedule(new TimerTask(){
			public void run(){
				synchronized(Bukkit.this){
					task.run();
				}
			}
		}, delay * 50, period * 50);
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.onDisable();
	}

	/**
	 * Holder, size and title are ignored here. Bukkit builds an inventory of that size and title.
	 */
	public static Inventory createInventory(Object holder, int size, String title){
		return new Inventory();
	}

	public static void broadcastMessage(String message){
		broadcast(message, null);
	}

	//The console holds every permission, a player none
	public static void broadcast(String message, String permission){
		for(Player p : server.players.values()){
			if(permission == null){
				p.sendMessage(message);
			}
		}
		server.console.sendMessage(message);
	}

	public static ConsoleCommandSender getConsoleSender(){
		return server.console;
	}

	public static Player getPlayerExact(String name){
		return server.players.get(name);
	}

	public static Player getOfflinePlayer(UUID id){
		for(Player p : server.players.values()){
			if(p.getUniqueId().equals(id)){
				return p;
			}
		}
		// An unknown id gives null here. Bukkit still returns an OfflinePlayer.
		return null;
	}
}
