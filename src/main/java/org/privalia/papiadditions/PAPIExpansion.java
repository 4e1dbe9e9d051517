/*
 * Exposes PlaceholderAPI placeholders under the identifier papi-a, in the form %papi-a_<params>%.
 * They read the variables that the papia command stores in the plugin config and report the
 * durability of the requesting player's main-hand item. persist returning true keeps the expansion
 * registered when PlaceholderAPI reloads.
 */
package org.privalia.papiadditions;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class PAPIExpansion extends PlaceholderExpansion {

    PAPIadditions plugin;

    public PAPIExpansion(PAPIadditions plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getAuthor() {
        return "example_author";
    }

    @Override
    public String getIdentifier() {
        return "papi-a";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public boolean persist(){
        return true;
    }

    @Override
    public String onRequest(OfflinePlayer player, String params){


        // The prefixes are matched with contains and stripped with replace, which removes every
        // occurrence. So "var.pl.other.Steve.gold" becomes "Steve.gold" and reads
        // variables.Steve.gold.
        if (params.contains("var.")){

            params = params.replace("var.","");

            if (params.contains("pl.")){

                params = params.replace("pl.","");

                if (params.contains("other.")){

                    params = params.replace("other.","");

                    String[] args = params.split("\\.");

                    // Only the first two dot-separated parts are used. With fewer than two parts,
                    // control falls through to the requesting player's own lookup below.
                    if (args.length > 1 && args[0] != null && args[1] != null) {

                        if (plugin.getConfig().getString("variables." + args[0] + "." + args[1]) != null) {
                            return plugin.getConfig().getString("variables." + args[0] + "." + args[1]);
                        } else {
                            return "DNF";
                        }
                    }
                }

                // For example, "var.pl.gold" reads variables.<player name>.gold.
                if (plugin.getConfig().getString("variables." + player.getName() + "." + params) != null) {
                    return plugin.getConfig().getString("variables." + player.getName() + "." + params);
                } else {
                    return "DNF";
                }
            } else {

                // For example, "var.gold" reads the global variables.gold, and a missing entry
                // yields "DNF".
                if (plugin.getConfig().getString("variables." + params) != null) {
                    return plugin.getConfig().getString("variables." + params);
                } else {
                    return "DNF";
                }

            }
        }

        if (params.contains("dr.")){

            params = params.replace("dr.","");

            // Returns the item type's maximum durability, which is 0 for items without durability.
            if (params.equalsIgnoreCase("max")){
                ItemStack testItem = player.getPlayer().getItemInHand();
                return String.valueOf(testItem.getType().getMaxDurability());
            }

            if (player.getPlayer().getInventory().getItem(player.getPlayer().getInventory().getHeldItemSlot()) != null) {

                ItemMeta meta = player.getPlayer().getInventory().
                        getItem(player.getPlayer().getInventory().getHeldItemSlot()).getItemMeta();
                ItemStack testItem = player.getPlayer().getItemInHand();
                Integer durability;
                durability = ((Damageable) meta).getDamage();
                // Remaining durability is the maximum minus the damage, the same calculation as
                // the getdr subcommand.
                durability = testItem.getType().getMaxDurability() - durability;

                return String.valueOf(durability);
            } else return "noitem";
        }



        // Parameters matching neither prefix return null, which PlaceholderAPI treats as an
        // unknown placeholder.
        return null;


    }
}
