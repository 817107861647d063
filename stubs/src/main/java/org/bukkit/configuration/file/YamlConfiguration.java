// Stand-in for the Bukkit API: a configuration read from and written to YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** An empty configuration when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()){
			try{
				Object root = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
				if (root instanceof Map)
					for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet())
						config.set(String.valueOf(entry.getKey()), entry.getValue());
			}catch (IOException e){
				// Bukkit logs a read error and returns an empty configuration; this stub throws.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	@Override
	String saveToString(Map<String, Object> all){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(all);
	}
}
