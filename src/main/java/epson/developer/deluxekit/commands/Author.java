package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /dkitauthor tells the sender who made the plugin, as the startup banner does.
 */
public class Author implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        sender.sendMessage("§b§lDeluxeKit §8» §7Made by §bPluginAuthor§7, version §b" + Main.instance.getDescription().getVersion());
        return true;
    }
}
