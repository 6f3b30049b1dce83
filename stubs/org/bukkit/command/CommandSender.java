/*
 * Stand-in for the Bukkit API's CommandSender, which only a server implements: it prints every
 * message on standard output under its name, and an op holds every permission.
 */
package org.bukkit.command;

public class CommandSender {

    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }
}
