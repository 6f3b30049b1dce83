/*
 * Stand-in for the Bukkit API's PluginCommand: a declared command and its executor.
 */
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
