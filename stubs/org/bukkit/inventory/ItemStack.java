// Stand-in for Bukkit's ItemStack: a Material and its damage.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int damage;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Bukkit returns a copy of the meta, but this one reads the stack's current damage on every
     * call.
     */
    public ItemMeta getItemMeta() {
        Damageable meta = () -> damage;
        return meta;
    }

    public void setDurability(short durability) {
        damage = durability;
    }
}
