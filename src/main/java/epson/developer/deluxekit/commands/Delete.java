/*
 * Handles /deletekit with one kit name. Any sender may run it, console included. It checks the
 * permission and the argument count, looks up kits.<name> in the Essentials config, and calls
 * cDelete.deleteKit only when that section exists.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.methods.cDelete;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Delete implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both the exact label deletekit and the deluxekit.delete permission are required;
        // otherwise it returns false without a message.
        if (label.equalsIgnoreCase("deletekit") && sender.hasPermission("deluxekit.delete")) {
            if (args.length > 1) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please only insert the kit name to delete!");
                return false;
            } else if (args.length < 1) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert the kit name to delete!");
                return false;
            }

            File file = new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

            String kitName = args[0];

            // The lookup is case sensitive, which the second message reminds the sender of.
            if (yamlConfiguration.getConfigurationSection("kits." + kitName) == null) {
                sender.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
                sender.sendMessage("§b§lDeluxeKit §8» §7Remember, kits are case sensitive!");
                return false;
            }
            cDelete.deleteKit(kitName);
            sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + kitName + "§7 has been deleted!");
            return true;
        }
        return false;
    }
}
