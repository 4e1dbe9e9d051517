// Stand-in for Bukkit's Material: a few items and their maximum durability.
package org.bukkit;

public enum Material {
    AIR(0), IRON_PICKAXE(250), BOW(384), DIAMOND_SWORD(1561);

    private final short maxDurability;

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
