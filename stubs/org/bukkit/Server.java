/*
 * Stand-in for the Bukkit API's Server, which only a Minecraft server implements: a console, a
 * logger that prints to standard output and the commands that the launcher registers.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;

public class Server {

    private final Logger logger = Logger.getAnonymousLogger();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    public Server() {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });
    }

    public Logger getLogger() {
        return logger;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public void register(PluginCommand command) {
        commands.put(command.getName(), command);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Runs a command line such as "createkit pvp 100" through its executor. False from the
     * executor sends the sender the command's usage text, as a real server does.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage());
        }
        return true;
    }
}
