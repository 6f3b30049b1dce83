/*
 * Stand-in for the Bukkit API's Bukkit class (a Minecraft server provides the real one): it hands
 * on to the one stand-in Server that the launcher sets.
 */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
