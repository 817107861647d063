// Stand-in for the Bukkit API: a plug-in's main class, its data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/** Reads plugin.yml from the loader, creates its main class and enables it. */
	public static JavaPlugin load(ClassLoader loader, File serverFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(serverFolder, "plugins/" + description.getName());
		for (String name : description.getCommands())
			plugin.commands.put(name, new Command());
		plugin.onEnable();
		return plugin;
	}

	public void onEnable(){
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public FileConfiguration getConfig(){
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Reads only the file in the data folder; Bukkit's reloadConfig also sets the jar's own
	 * config.yml as defaults.
	 */
	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch (IOException e){
			e.printStackTrace();
		}
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	/** The command if plugin.yml declares it, otherwise null. */
	public Command getCommand(String name){
		// Names are matched exactly here, while Bukkit lowercases the name before looking it up.
		return commands.get(name);
	}
}
