/*
 * Stand-in for the Bukkit API's ItemStack in its numeric-id form: id, amount, data value
 * (the durability) and an optional meta.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Holds an item's id, amount, durability and optional meta.
 */
public class ItemStack {

    private final int typeId;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(int typeId) {
        this(typeId, 1, (short) 0);
    }

    public ItemStack(int typeId, int amount, short durability) {
        this.typeId = typeId;
        this.amount = amount;
        this.durability = durability;
    }

    public int getTypeId() {
        return typeId;
    }

    public Material getType() {
        return Material.getMaterial(typeId);
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    public MaterialData getData() {
        return new MaterialData((byte) durability);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * Null when no meta was set, and the same object rather than a copy, unlike Bukkit, which
     * clones the meta or builds a new one.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }
}
