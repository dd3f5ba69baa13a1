// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) { yaml = new Yaml().load(in); }

	public String getName() { return (String) yaml.get("name"); }
	public String getMain() { return (String) yaml.get("main"); }
	public String getFullName() { return getName() + " v" + yaml.get("version"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yaml.get("author") != null)
			authors.add(yaml.get("author").toString());
		if (yaml.get("authors") != null)
			for (Object author : (List<?>) yaml.get("authors"))
				authors.add(author.toString());
		return authors;
	}
}
