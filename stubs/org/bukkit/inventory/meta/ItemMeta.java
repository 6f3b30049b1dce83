/*
 * Stand-in for the Bukkit API's ItemMeta, which only a server implements: display name, lore and
 * enchantments.
 */
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Keeps name, lore and enchantments in plain fields, and getEnchants hands out the live map,
 * whereas Bukkit returns an immutable copy.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }

    public int getEnchantLevel(Enchantment enchantment) {
        Integer level = enchants.get(enchantment);
        return level == null ? 0 : level;
    }

    public void addEnchant(Enchantment enchantment, int level) {
        enchants.put(enchantment, level);
    }
}
