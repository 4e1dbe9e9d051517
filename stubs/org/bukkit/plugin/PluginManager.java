// Stand-in for Bukkit's PluginManager: loaded plugins by name.
package org.bukkit.plugin;

import java.util.HashMap;

public class PluginManager extends HashMap<String, Object> {
    public Object getPlugin(String name) {
        return get(name);
    }
}
