// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	/**
	 * Any YAML is accepted in this stub; Bukkit throws InvalidDescriptionException when name, main
	 * or version is missing.
	 */
	public PluginDescriptionFile(InputStream in) { yaml = new Yaml().load(in); }

	public String getName() { return (String) yaml.get("name"); }
	public String getMain() { return (String) yaml.get("main"); }
	public String getFullName() { return getName() + " v" + yaml.get("version"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }

	public List<?> getAuthors() {
		return yaml.containsKey("authors") ? (List<?>) yaml.get("authors") : Arrays.asList(yaml.get("author"));
	}
}
