/*
 * Bukkit plugin entry point that, when enabled, registers a listener and two command executors,
 * writes the default config, and builds a 54-slot report inventory from the config's "items" list.
 * It also starts a once-per-second task that counts down per-player cooldowns. The inventory and
 * the two player maps are public fields, and the instance is handed to each listener and executor
 * constructor and exposed through getInstance. The fields are set up in onEnable, so they are
 * empty or null until the server enables the plugin.
 */
package pp.preportgui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import pp.preportgui.commands.PCommand;
import pp.preportgui.commands.PCommandReport;
import pp.preportgui.listener.PListener;

public class PReportGui extends JavaPlugin implements Listener {

        /**
         * Assigned at the start of onEnable, so getInstance returns null before the plugin is
         * enabled.
         */
        public static PReportGui main;
        
        public Inventory inventarioReporte;
        public HashMap<Player, UUID> jugadores = new HashMap<Player, UUID>();
        /**
         * Seconds left per player. The repeating task decrements each value once per run and drops
         * the entry when it is 1 or less. A value of 3 becomes 2, then 1, and is removed on the
         * third run.
         */
        public HashMap<Player, Integer> cooldown = new HashMap<Player, Integer>();
        ConsoleCommandSender console;
        
        public void onEnable(){
                //Configuración base del plugin y registro de eventos
                main = this;
                // Each handler receives this instance, so they share the same inventory and maps
                // rather than separate copies.
                getServer().getPluginManager().registerEvents(new PListener(this), this);
                getCommand("preportgui").setExecutor(new PCommand(this));
                getCommand("report").setExecutor(new PCommandReport(this));
                // Writes the bundled config.yml only when no file exists yet, which must happen
                // before getConfig is read below.
                saveDefaultConfig();
                
                //Creación del inventario del reporte
                inventarioReporte = Bukkit.createInventory(null, 54, "Reporta a un jugador");
                // Slot 10 is the second row, second column of the 9-wide grid, so the first reason
                // item sits one slot in from the border.
                int i = 10;
                // Up to 21 reasons fit, as three rows of seven slots: 10–16, 19–25 and 28–34. A
                // list of 22 or more disables the plugin instead.
                if(getConfig().getMapList("items").size() < 22){
                        for(Map<?, ?> m : getConfig().getMapList("items")){
                                // Each entry needs string values for item, name and lore. The item
                                // is read as "id:data", so "35:14" gives numeric material id 35
                                // with data byte 14. An entry without a colon or with non-numeric
                                // parts throws while parsing.
                                if(m.get("item") instanceof String && m.get("name") instanceof String && m.get("lore") instanceof String){
                                        //Añadir items en el inventario del reporte
                                        inventarioReporte.setItem(i, addItem(new ItemStack(Material.getMaterial(Integer.parseInt(((String) m.get("item")).split(":")[0])), 1, Byte.parseByte(((String) m.get("item")).split(":")[1])), ChatColor.translateAlternateColorCodes('&' , (String) m.get("name")), ChatColor.translateAlternateColorCodes('&' , (String) m.get("lore"))));
                                        i++;
                                        // After slot 16 the cursor skips 17 and 18, the right
                                        // border of one row and the left border of the next, and
                                        // lands on 19.
                                        if(i == 17){
                                                i = 19;
                                        }
                                        // The same skip for the next row, from 26 to 28. The last
                                        // slot reached for 21 items is 34.
                                        if(i == 26){
                                                i = 28;
                                        }
                                        
                                }else{
                                        //Error si el config.yml tiene mal hecho los items o falta alguno
                                        Bukkit.broadcastMessage("§c§lError : hay un error en la config.yml");
                                        // Disables through the plugin loader when a malformed
                                        // entry is found.
                                        getPluginLoader().disablePlugin(this);
                                }
                        }
                }else{
                        //Error si el config.yml tiene demasiados items
                        Bukkit.broadcastMessage("§c§lError: hay demasiadas razones en la config!");
                        getPluginLoader().disablePlugin(this);
                }
                
                //Añadir el item para cerrar el reporte
                inventarioReporte.setItem(49, addItem(new ItemStack(Material.getMaterial(324), 1), "§cCancelar", ""));
                // Runs on the main server thread, starting at once (delay 0) and then every 20
                // ticks. This is one second at the normal tick rate, which is what the cooldown
                // values count. The close item at slot 49 is the bottom row's centre.
                Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this , new Runnable() {
                        @Override
                        public void run() {
                                //Cooldown de los jugadores
                                Iterator<Map.Entry<Player, Integer>> iterator = cooldown.entrySet().iterator();
                                // An explicit iterator is used so expired entries can be removed
                                // mid-loop without a ConcurrentModificationException.
                                while(iterator.hasNext()){
                                        Map.Entry<Player, Integer> entry = iterator.next();
                                        Integer time = entry.getValue();
                                        if (time <= 1) {
                                                iterator.remove();
                                        } else {
                                                // Entry.setValue writes straight through to the
                                                // HashMap, so no put is needed.
                                                entry.setValue(time - 1);
                                        }
                                }
                        }
                }, 0L, 20L);
                
                //Mensaje que aparece en la consola y el autor del plugin
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "        &9&l-=======================-"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"     | &7&l»&a&lP&3&lReport&b&lGui&7&l« |  "));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "        &9&l-=======================-"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lP&3&lReport&b&lGui &7&l» &a&lActivado exitosamente"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&a&lVersión actual &7&l» &3&l1&7&l.&b&l2&7&l.&9&l0"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&a&lAutor del plugin &7&l» &a&lSample&3&lAuthor"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&9&lDiscord del autor &7&l» SampleAuthor ツ#0000"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
        }
        
        public void onDisable(){
                // Same console banner as on enable, with the status line reporting deactivation.
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "        &9&l-=======================-"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"     | &7&l»&a&lP&3&lReport&b&lGui&7&l« |  "));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "        &9&l-=======================-"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lP&3&lReport&b&lGui &7&l» &c&lDesactivado exitosamente"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&a&lVersión actual &7&l» &3&l1&7&l.&b&l2&7&l.&9&l0"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&a&lAutor del plugin &7&l» &a&lSample&3&lAuthor"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&9&lDiscord del autor &7&l» SampleAuthor ツ#0000"));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l«&3&l-----------------------------------------&7&l»"));
        }
        
        public static PReportGui getInstance() {
                return main;
        }
        
        /**
         * Changes and returns the same ItemStack passed in, so callers can wrap a new stack
         * inline. Empty name or lore arguments leave that part of the meta untouched.
         */
        public ItemStack addItem(ItemStack item, String displayname, String lore){
                ItemMeta meta = item.getItemMeta();
                if(displayname != ""){
                        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayname));
                }
                if(lore != ""){
                        lore = ChatColor.translateAlternateColorCodes('&', lore);
                        // Splits on newlines, so one lore string becomes several tooltip lines.
                        // For example, "Hack\nFly" gives two lines.
                        String[] loreString = lore.split("\n");
                        List<String> loreItem = new ArrayList<String>();
                        loreItem.clear();
                        for(String loreStringS : loreString){
                                loreItem.add(loreStringS);
                        }
                        meta.setLore(loreItem);
                }
                // getItemMeta returns a copy, so the edited meta has to be set back or the name
                // and lore would not appear on the stack.
                item.setItemMeta(meta);
                return item;
        }
}
