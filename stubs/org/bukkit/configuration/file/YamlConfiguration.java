/*
 * Stand-in for the Bukkit API's YamlConfiguration: loads a YAML file, empty where it is missing
 * or unreadable.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Loads a file or reader into a new configuration. A missing file loads empty without a message,
 * while a read or parse failure logs a SEVERE line.
 */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException e) {
            // A missing file loads empty.
        } catch (IOException | InvalidConfigurationException e) {
            Bukkit.getServer().getLogger().log(Level.SEVERE, "Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (InvalidConfigurationException e) {
            Bukkit.getServer().getLogger().log(Level.SEVERE, "Cannot load configuration: " + e.getMessage());
        }
        return config;
    }
}
