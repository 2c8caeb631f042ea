//Bukkit stand-in: a plugin, its commands and its config.yml
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	public File config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Bukkit getServer(){
		return Bukkit.getServer();
	}

	public Bukkit getPluginLoader(){
		return Bukkit.getServer();
	}

	public Command getCommand(String name){
		return Bukkit.getServer().commands.get(name);
	}

	public void saveDefaultConfig(){
		try{
			if(!config.exists()){
				config.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin getConfig(){
		return this;
	}

	/**
	 * Rereads config.yml on every call and gives null for a missing key. Bukkit's cached config
	 * gives an empty list.
	 */
	public List<Map<?, ?>> getMapList(String path){
		try(InputStream in = new FileInputStream(config)){
			return (List<Map<?, ?>>) new Yaml().loadAs(in, Map.class).get(path);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
