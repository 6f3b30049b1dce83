/*
 * Handles /renamekit with the current and the new kit name. It requires the deluxekit.rename
 * permission and exactly two arguments, checks both names against the Essentials config, and then
 * calls cRename.renameKit. Any sender can run it, console included, because no inventory is
 * involved.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.methods.cRename;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Rename implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The label is compared to the alias actually typed, so any other alias, or a missing
        // permission, returns false with no message.
        if (label.equalsIgnoreCase("renamekit") && sender.hasPermission("deluxekit.rename")) {

            // Fewer or more than two arguments both return false, so Bukkit shows its usage text
            // after the hint.
            if (args.length < 2) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a kit name to rename, and the new name to rename it too.");
                return false;
            } else if (args.length > 2) {
                sender.sendMessage("§b§lDeluxeKit §8» §7Please only insert the required arguments : kit name, new kit name!");
                return false;
            }
            // The file is read from disk on every call, at a path relative to the server's working
            // directory. If the file is absent the loaded config is empty, so every current name
            // is reported missing.
            File file = new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
            String oldKit = args[0];
            String newKit = args[1];

            // The current name must match an existing "kits.<name>" section exactly, with the same
            // case, and the new name must not.
            if (yamlConfiguration.getConfigurationSection("kits." + oldKit) == null) {
                sender.sendMessage(oldKit + ChatColor.RED + " doesn't exist!");
                sender.sendMessage("§b§lDeluxeKit §8» §7Please insert a valid kit name to rename!");
                return false;
            }
            if (yamlConfiguration.getConfigurationSection("kits." + newKit) != null) {
                sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + newKit + "§7 already exists!");
                return false;
            }
            // Runs only after the source kit is confirmed present, and the new name free, in the
            // freshly loaded file.
            cRename.renameKit(oldKit, newKit);
            // Both names are echoed exactly as typed, matching the case of the stored section that
            // was checked.
            sender.sendMessage("§b§lDeluxeKit §8» §7kit §b§n" + oldKit + "§7 has been renamed to " + newKit + ".");
            return true;
        }

        return false;
    }
}
