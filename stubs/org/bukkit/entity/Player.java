// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        // The held slot is always 0 in this stub, whereas Bukkit follows the player's selected
        // hotbar slot.
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        return item != null ? item : new ItemStack(Material.AIR);
    }
}
