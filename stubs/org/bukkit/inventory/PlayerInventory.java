// Stand-in for Bukkit's PlayerInventory: 36 slots, the hand on slot 0.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];

    /**
     * Always 0, while Bukkit returns the selected hotbar slot.
     */
    public int getHeldItemSlot() {
        return 0;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
