/*
 * Stand-in for the Bukkit API's FileConfiguration: a configuration read from and written to a
 * YAML file through SnakeYAML, with defaults that save writes when copyDefaults is on.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Keeps a configuration as a map of maps. save writes it as block-style YAML and, with
 * copyDefaults on, first fills in missing top-level defaults. load replaces the whole content with
 * YAML parsed by SnakeYAML.
 */
public class FileConfiguration extends ConfigurationSection {

    private final Options options = new Options();
    private ConfigurationSection defaults;

    public FileConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public Options options() {
        return options;
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    /**
     * Creates missing folders. With copyDefaults on, each default that is not set is set first.
     */
    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults != null) {
            for (String key : defaults.getKeys()) {
                map.putIfAbsent(key, defaults.get(key));
            }
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(dumperOptions).dump(map, writer);
        }
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    /**
     * Replaces every value with those read.
     */
    @SuppressWarnings("unchecked")
    public void load(Reader reader) throws InvalidConfigurationException {
        Object data;
        try {
            data = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException("The top level is not a map");
        }
        map.clear();
        if (data != null) {
            map.putAll((Map<String, Object>) data);
        }
    }

    public class Options {

        private boolean copyDefaults;

        public Options copyDefaults(boolean copyDefaults) {
            this.copyDefaults = copyDefaults;
            return this;
        }
    }
}
