/*
 * Stand-in for the Essentials plug-in: answers the console command "essentials reload" by reading
 * plugins/Essentials/config.yml again and printing the kit names it then holds. Like the real one,
 * it has its data folder from the moment the server loads it.
 */
package server;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class Essentials implements CommandExecutor {

    public Essentials() {
        new File("plugins/Essentials").mkdirs();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equals("reload")) {
            return false;
        }
        ConfigurationSection kits = YamlConfiguration.loadConfiguration(new File("plugins/Essentials/config.yml"))
                .getConfigurationSection("kits");
        sender.sendMessage("Essentials reloaded; kits: " + (kits == null ? "[]" : kits.getKeys()));
        return true;
    }
}
