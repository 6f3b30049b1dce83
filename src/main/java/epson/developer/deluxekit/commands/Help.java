/*
 * Sends each line of the plugin config's Messages list to a player who ran /deluxekit, with &
 * colour codes translated. Console senders get nothing. There is no permission check.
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
public class Help implements CommandExecutor {

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Relies on Main.instance being set by onEnable. A missing Messages key gives an empty
        // list, so nothing is sent.
        List<String> list = Main.instance.getConfig().getStringList("Messages");

        for(String line : list)
        {
            if(sender instanceof Player)
            {
                Player player = (Player) sender;

                if(cmd.getName().equalsIgnoreCase("deluxekit"))
                {
                    player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', line));
                }
            }

        }
        // Always returns false, so Bukkit may also show the command's usage text after the lines.
        return false;
    }
}
