/*
 * Stand-in for the Bukkit API's Enchantment: only its name.
 */
package org.bukkit.enchantments;

public class Enchantment {

    private final String name;

    public Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
