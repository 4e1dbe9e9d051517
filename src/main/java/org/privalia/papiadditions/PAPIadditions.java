/*
 * Plugin entry point that wires up the other classes on enable. It registers the papia command
 * executor, registers the placeholder expansion only when PlaceholderAPI is loaded, and finally
 * writes the default config if none exists.
 */
package org.privalia.papiadditions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class PAPIadditions extends JavaPlugin {

    String prefix = "[PAPI-Additions and more]";

    @Override
    public void onEnable() {
        log("-------------------------");
        log(" | Loading PAPI-AM 0.8A");
        log(" |");

        log(" | Creating commands...");
        // getCommand returns only commands declared in the plugin's plugin.yml.
        getCommand("papia").setExecutor(new CommandChangeItem(this));
        log(" | Done!");
        log("| Hooking PAPI...");
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null){
            new PAPIExpansion(this).register();
        }
        log(" | Done!");
        log(" |");
        log(" |   "+prefix);
        log(" |");
        log(" | Made by example_author");
        log("-------------------------");

        // saveDefaultConfig copies the bundled config.yml only when no config file exists on disk,
        // so stored variables survive restarts.
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        log(prefix+"Bye bye!");
    }

    public void log(String msg){
        getLogger().info(msg);
    }
}
