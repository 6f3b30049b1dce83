/*
 * Stand-in for the Bukkit API's LeatherArmorMeta: a dyed piece's colour.
 */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

    private Color color;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
