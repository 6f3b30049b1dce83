/*
 * Stand-in for the Bukkit API's PlayerInventory, which only a server implements: 36 slots, null
 * where empty, slot 0 the hand.
 */
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }
}
