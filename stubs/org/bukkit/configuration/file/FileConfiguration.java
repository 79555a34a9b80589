// Stand-in for Bukkit's FileConfiguration: config.yml's values over the plug-in's defaults.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> values = new LinkedHashMap<>();
	public final Map<String, Object> defaults = new LinkedHashMap<>();

	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Copies defaults at once; Bukkit only sets an option flag.
	 */
	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
		return this;
	}
}
