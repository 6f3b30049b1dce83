/*
 * Stand-in for the Bukkit API's ChatColor, with the one colour that the plug-in uses.
 */
package org.bukkit;

public enum ChatColor {
    RED;

    @Override
    public String toString() {
        return "\u00a7c";
    }
}
