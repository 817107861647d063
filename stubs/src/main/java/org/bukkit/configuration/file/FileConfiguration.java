// Stand-in for the Bukkit API: top-level keys with their values and defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public class Options {
		boolean copyDefaults;

		public Options copyDefaults(boolean value){
			copyDefaults = value;
			return this;
		}
	}

	public Options options(){
		return options;
	}

	/**
	 * Keys are flat here: a dot does not reach into a section, unlike Bukkit.
	 */
	private Object get(String path){
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** A new mutable list, empty when the key is missing or holds no list. */
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List)
			for (Object item : (List<?>) value)
				if (item != null)
					list.add(item.toString());
		return list;
	}

	public void set(String path, Object value){
		if (value == null)
			values.remove(path);
		else values.put(path, value);
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	/** Writes the values, and with copyDefaults the defaults not overridden, creating missing folders. */
	public void save(File file) throws IOException {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (options.copyDefaults)
			all.putAll(defaults);
		all.putAll(values);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString(all), StandardCharsets.UTF_8);
	}

	abstract String saveToString(Map<String, Object> all);
}
