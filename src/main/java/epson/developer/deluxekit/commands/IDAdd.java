/*
 * Handles /idadd with a kit name, a numeric item id and a quantity. It checks the permission and
 * requires exactly three arguments, then parses the id and the quantity. It builds an ItemStack
 * from the id and, if kits.<kit> exists in the Essentials config, passes the name, stack and
 * quantity to cIDAdd.IDAdd. Unlike AddTo it needs no player, so the console may run it.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.methods.cIDAdd;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class IDAdd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("idadd") && sender.hasPermission("deluxekit.idadd")) {

            if (args.length < 3) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a kit name to add to, an item ID and quantity!");
                return false;
            } else if (args.length > 3) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please only insert the required arguments : kit name, item ID, quantity!");
                return false;
            }
            File file = new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
            String kitName = args[0];
            int id;
            int quan;
            // Both values are parsed before the kit lookup. Input such as "/idadd pvp stone 2", or
            // an id past Integer.MAX_VALUE, fails here with the number message.
            try {
                id = Integer.parseInt(args[1]);
                quan = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert the item ID and quantity as numbers!");
                return false;
            }
            // Uses the int-id constructor, so the stack keeps its default amount. The quantity
            // travels to cIDAdd as a separate argument instead.
            ItemStack item = new ItemStack(id);

            // The lookup is case sensitive and happens after the stack is built, so a bad kit name
            // is reported only when both numbers are valid.
            if (yamlConfiguration.getConfigurationSection("kits." + kitName) == null) {
                sender.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a valid kitname to add to!");
                return false;
            }
            cIDAdd.IDAdd(kitName, item, quan);
            sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + kitName + "§7 has been updated!");
            return true;
        }

        return false;
    }
}
