/*
 * Stand-in for the Bukkit API's PluginDescriptionFile: what a plug-in's plugin.yml declares.
 */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> description;

    public PluginDescriptionFile(InputStream stream) {
        description = new Yaml().load(stream);
    }

    public String getName() {
        return (String) description.get("name");
    }

    public String getVersion() {
        return String.valueOf(description.get("version"));
    }

    public String getMain() {
        return (String) description.get("main");
    }

    /**
     * Each command's name with its settings, such as "usage".
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) description.get("commands");
    }
}
