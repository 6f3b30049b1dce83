/*
 * Stand-in for the Bukkit API's JavaPlugin: the server hands it its description, data folder and
 * server; its config is the data folder's config.yml over the bundled config.yml as defaults.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Keeps what init is given and loads config.yml once, on the first getConfig call.
 */
public abstract class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {}

    public void onDisable() {}

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            config.setDefaults(YamlConfiguration.loadConfiguration(
                    new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save config.yml: " + e.getMessage());
        }
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /**
     * Returns the server's logger, whereas Bukkit gives each plug-in its own logger prefixed with
     * its name.
     */
    public Logger getLogger() {
        return server.getLogger();
    }
}
