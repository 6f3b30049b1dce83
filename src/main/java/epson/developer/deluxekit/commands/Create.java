/*
 * Handles /createkit with a name and an optional delay. It validates one or two arguments, parses
 * the delay and requires a player sender. It then creates the kit through cCreate.createKit,
 * passing the player, name and delay, but only when no kits.<name> section exists in the
 * Essentials config. Otherwise it reports that the kit already exists.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.methods.cCreate;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Create implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("createkit") && sender.hasPermission("deluxekit.create")) {
            if (args.length > 2) {
                sender.sendMessage("§b§lDeluxeKit §8» §cPlease only insert the kit name and delay as an argument!!");
                return false;
            } else if (args.length == 0) {
                sender.sendMessage("§b§lDeluxeKit §8» §cPlease insert a valid kit name (and delay)!!");
                return false;
            }

            int delay;

            // With just a name the delay defaults to 6000, so "/createkit pvp" uses 6000 and
            // "/createkit pvp 300" uses 300.
            if (args.length == 1) delay = 6000;
            else {
                try {
                    // Text that parseInt rejects, such as "5m" or a value past Integer.MAX_VALUE,
                    // sends the number message and returns false. Zero and negative numbers parse
                    // and are passed on.
                    delay = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    sender.sendMessage("§b§lDeluxeKit §8» §cPlease insert the delay as a number!!");
                    return false;
                }
            }

            // The kit is made from an inventory, which only a player has.
            if (!(sender instanceof Player)) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Only players can create a kit!");
                return true;
            }
            // The file is read only after all argument and sender checks pass.
            File file = new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
            Player p = (Player) sender;
            String kitName = args[0];
            if (yamlConfiguration.getConfigurationSection("kits." + kitName) == null) {
                cCreate.createKit(p, kitName, delay);
                sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + kitName + "§7 has been created!");
                return true;
            }
            // An existing kit falls through to return false, so Bukkit's usage text follows this
            // message.
            sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + kitName + "§7 already exists!");
        }
        return false;
    }
}
