/*
 * Stand-in for the Bukkit API's Player, which only a server implements: a sender with a 36-slot
 * inventory whose slot 0 is the hand.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, boolean op) {
        super(name, op);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * An empty hand holds air, as on a real server.
     */
    public ItemStack getItemInHand() {
        ItemStack hand = inventory.getContents()[0];
        return hand == null ? new ItemStack(0, 0, (short) 0) : hand;
    }

    public void sendRawMessage(String message) {
        sendMessage(message);
    }
}
