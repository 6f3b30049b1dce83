/*
 * Runs the plugin's enable and disable steps. On enable it saves the config with its defaults,
 * prints a banner to the console, binds each of eight command names to its executor and starts
 * metrics. It stores the instance in the static fields main and instance, which the command
 * classes use to reach the config. Help and PermMessages read Main.instance, so they work only
 * after onEnable has run. The class also maps hex colour strings to colour names.
 */
package epson.developer.deluxekit;

import Metrics.Metrics;

import epson.developer.deluxekit.commands.AddTo;
import epson.developer.deluxekit.commands.Author;
import epson.developer.deluxekit.commands.Create;
import epson.developer.deluxekit.commands.Delete;
import epson.developer.deluxekit.commands.Help;
import epson.developer.deluxekit.commands.IDAdd;
import epson.developer.deluxekit.commands.PermMessages;
import epson.developer.deluxekit.commands.Rename;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set to this on enable and cleared on disable, so getPlugin returns null before enable and
     * after disable.
     */
    private Main plugin;
    public static Main main;
    public static Main instance;
    public static Object getConfig;

    @Override
    public void onEnable() {

        instance = this;

        FileConfiguration config = getConfig();
        // copyDefaults(true) merges the defaults into the loaded config, and saveConfig writes the
        // merged result to disk, so missing keys appear in the saved file.
        config.options().copyDefaults(true);
        saveConfig();

        this.plugin = this;
        main = this;

        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',  "&8================================="));
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "            &b&lDeluxeKit"));
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&fMade by &bPluginAuthor"));
        // The version comes from the plugin description, which is read from plugin.yml.
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',  "&fCurrent Version: &b" + getDescription().getVersion()));
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',  "&8================================="));

        // getCommand returns null for a name that plugin.yml does not declare, so every name here
        // must be declared there or enable fails with a NullPointerException.
        getCommand("createkit").setExecutor(new Create());
        getCommand("deletekit").setExecutor(new Delete());
        getCommand("addtokit").setExecutor(new AddTo());
        getCommand("idadd").setExecutor(new IDAdd());
        getCommand("renamekit").setExecutor(new Rename());
        getCommand("deluxekit").setExecutor(new Help());
        getCommand("dkitauthor").setExecutor(new Author());
        getCommand("dkitperm").setExecutor(new PermMessages());

        try {
            // An IOException from starting metrics is caught and ignored, so enabling still
            // finishes.
            new Metrics(this).start();
        } catch (IOException e) {}

    }


    @Override
    public void onDisable() {
        getLogger().info("DeluxeKit plugin has been disabled!");
        plugin = null;
    }

    /**
     * Returns the same object as instance once onEnable has run, and null before that.
     */
    public static Main getInstance() {
        return main;
    }

    /**
     * Matches only exact upper-case six-digit strings with no leading '#'. For example "B3312C"
     * gives "red", while "b3312c" and "#B3312C" fall through to the default. A null argument
     * throws NullPointerException from the string switch.
     */
    public String whatColor(String colorInHex) {
        switch (colorInHex) {
            case "1E1B1B": // BLACK
                return "black";
            case "B3312C": // RED
                return "red";
            case "3B511A": // GREEN
                return "green";
            case "51301A": // BROWN
                return "brown";
            case "253192": // BLUE
                return "blue";
            case "7B2FBE": // PURPLE
                return "purple";
            case "287697": // CYAN
                return "cyan";
            case "ABABAB": // SILVER
                return "silver";
            case "434343": // GRAY
                return "gray";
            case "D88198": // PINK
                return "pink";
            case "41CD34": // LIME
                return "lime";
            case "DECF2A": // YELLOW
                return "yellow";
            case "6689D3": // LIGHT BLUE
                return "light_blue";
            case "C354CD": // MAGENTA
                return "magenta";
            case "EB8844": // ORANGE
                return "orange";
            case "F0F0F0": // WHITE
                return "white";
        }

        // Unmatched input returns this message string rather than null, so callers cannot treat
        // every result as a colour name.
        return "COULDN'T FIND COLOR: " + colorInHex;
    }

    public Main getPlugin() {
        return this.plugin;
    }

}
