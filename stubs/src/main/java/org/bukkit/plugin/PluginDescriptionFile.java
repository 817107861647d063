// Stand-in for the Bukkit API: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<?, ?> map;

	/**
	 * A missing name, version or main reads as the text null here; Bukkit rejects such a
	 * plugin.yml.
	 */
	public PluginDescriptionFile(InputStream in){
		map = new Yaml().load(in);
	}

	public String getName(){
		return String.valueOf(map.get("name"));
	}

	public String getVersion(){
		return String.valueOf(map.get("version"));
	}

	public String getMain(){
		return String.valueOf(map.get("main"));
	}

	public Set<String> getCommands(){
		Set<String> names = new TreeSet<String>();
		if (map.get("commands") instanceof Map)
			for (Object name : ((Map<?, ?>) map.get("commands")).keySet())
				names.add(String.valueOf(name));
		return names;
	}
}
