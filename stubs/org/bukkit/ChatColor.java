// Stand-in for Bukkit's ChatColor: § and its code.
package org.bukkit;

public final class ChatColor {
    public static final String DARK_GRAY = "§8", RED = "§c", BOLD = "§l";
}
