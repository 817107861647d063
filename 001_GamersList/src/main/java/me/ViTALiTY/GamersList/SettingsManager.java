/*
 * Keeps one shared instance holding the plugin and the players.yml configuration; setup must be
 * called first, as getPlayers and savePlayers use the fields it fills.
 */
package me.ViTALiTY.GamersList;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class SettingsManager {

	

	private SettingsManager(){ }

	static SettingsManager instance = new SettingsManager();
	
	Plugin p;
	
	File playersFile;
	FileConfiguration players;
	
	public static SettingsManager getInstance(){
		return instance;
	}
	
	public void setup(Plugin p){
		this.p = p;
		playersFile = new File(p.getDataFolder(), "players.yml");
		players = YamlConfiguration.loadConfiguration(playersFile);
		// Saving straight after loading writes players.yml to the data folder, so it exists from
		// the first start.
		savePlayers();
		p.getConfig().addDefault("Message", "&4You are not on the list!");
		// With copyDefaults on, saveConfig writes the default kick message into config.yml when
		// the key is missing.
		p.getConfig().options().copyDefaults(true);
		p.saveConfig();
	}
	
	
	public FileConfiguration getPlayers(){
		return players;
	}
	
	public void savePlayers(){
		try{
			players.save(playersFile);
		}catch (IOException e){
			e.printStackTrace();
		}
	}
	
	public void reloadPlayers(){
		players = YamlConfiguration.loadConfiguration(playersFile);
	}
	
	public void reloadConfig(){
		p.reloadConfig();
	}
	
	public PluginDescriptionFile getDesc(){
		return p.getDescription();
	}
	
	
}
