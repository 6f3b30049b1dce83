/*
 * Handles /addtokit with one kit name. It checks the permission, the argument count, that the
 * sender is a player, that the kit exists in the Essentials config and that the hand holds an
 * item. Only then does it pass the player and the name to cAddTo.addtoKit. Each failed check sends
 * a message and stops.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.methods.cAddTo;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class AddTo implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // label is the alias the sender typed, so any other alias, or a missing deluxekit.addtokit
        // permission, returns false with no message. Bukkit then shows the command's usage text.
        if (label.equalsIgnoreCase("addtokit") && sender.hasPermission("deluxekit.addtokit")) {

            // Exactly one argument is accepted, and the count is checked before the sender type,
            // so the console also sees this error.
            if (args.length < 1) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a kit name to add to!");
                return false;
            } else if (args.length > 1) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please only insert a kit name!");
                return false;
            }
            // The item comes from the hand, which only a player has.
            if (!(sender instanceof Player)) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Only players can add to a kit!");
                return true;
            }
            Player p = (Player) sender;
            // The path is relative to the server's working directory, and the file is reread on
            // every call, so edits made elsewhere are seen.
            File file = new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
            String kitName = args[0];
            // The section lookup is case sensitive: if the kit is stored as "Starter", typing
            // "starter" reports it missing.
            if (yamlConfiguration.getConfigurationSection("kits." + kitName) == null) {
                p.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a valid kit name to add to!");
                return false;
            }
            // An empty hand reports type AIR, which is rejected before anything is written.
            if (p.getItemInHand().getType().equals(Material.AIR)) {
                sender.sendMessage("§b§lDeluxeKit §8» §7You can't add Air to a kit!");
                return true;
            }
            cAddTo.addtoKit(p, kitName);
            sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + kitName + "§7 has been updated!");
            return true;
        }

        return false;
    }
}
