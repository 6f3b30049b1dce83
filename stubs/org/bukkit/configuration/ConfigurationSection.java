/*
 * Stand-in for the Bukkit API's ConfigurationSection: a live view of one map of a YAML tree,
 * where a path such as "kits.pvp.items" names nested keys.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * Null where nothing, or no section, stands at the path.
     */
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * A new list that the caller may change, empty where the path holds no list.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    /**
     * The names directly under this section.
     */
    public Set<String> getKeys() {
        return map.keySet();
    }

    /**
     * A new empty section, in place of whatever stood at the path.
     */
    public ConfigurationSection createSection(String path) {
        set(path, new LinkedHashMap<String, Object>());
        return getConfigurationSection(path);
    }

    /**
     * Null removes the path. A section set under another path carries its values there.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.remove(key);
        } else {
            section.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).map : value);
        }
    }
}
