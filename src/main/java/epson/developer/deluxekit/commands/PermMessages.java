/*
 * Sends each line of the plugin config's PermMessages list to a player who ran /dkitperm, with &
 * colour codes translated. Console senders receive nothing.
 */
package epson.developer.deluxekit.commands;

import epson.developer.deluxekit.Main;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class PermMessages implements CommandExecutor {

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Relies on Main.instance being set by onEnable. A missing key yields an empty list, so no
        // lines are sent.
        List<String> list = Main.instance.getConfig().getStringList("PermMessages");

        for(String line : list)
        {
            if(sender instanceof Player)
            {
                Player player = (Player) sender;

                if(cmd.getName().equalsIgnoreCase("dkitperm"))
                {
                    player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', line));
                }
            }

        }
        // Always returns false, so Bukkit may follow the lines with the usage text.
        return false;
    }
}
