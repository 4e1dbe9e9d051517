// Stand-in for PlaceholderAPI's PlaceholderExpansion and its registry.
package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public abstract boolean persist();

    public abstract String onRequest(OfflinePlayer player, String params);

    /**
     * This stub always returns true, and an expansion with the same identifier replaces the
     * earlier one, whereas PlaceholderAPI can refuse a registration and return false.
     */
    public boolean register() {
        REGISTERED.put(getIdentifier(), this);
        return true;
    }
}
