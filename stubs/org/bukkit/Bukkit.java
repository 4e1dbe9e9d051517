// Stand-in for the Bukkit server: a console that loads the plugin and runs players' lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    static final Map<String, Player> players = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void run(BufferedReader input) throws Exception {
        players.clear();
        pluginManager.put("PlaceholderAPI", PlaceholderExpansion.REGISTERED);
        JavaPlugin plugin = JavaPlugin.load(new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml")));
        plugin.onEnable();
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            CommandSender sender = words[0].equals("CONSOLE") ? getConsoleSender() : players.computeIfAbsent(words[0], Player::new);
            String text = words.length > 1 ? words[1] : "";
            if (text.startsWith("/")) {
                String[] args = text.substring(1).split(" ");
                try {
                    plugin.getCommand(args[0]).execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
                } catch (RuntimeException e) {
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                }
            } else {
                Matcher placeholder = Pattern.compile("%([^_%]+)_([^%]+)%").matcher(text);
                StringBuffer filled = new StringBuffer("<" + words[0] + "> ");
                while (placeholder.find()) {
                    PlaceholderExpansion expansion = PlaceholderExpansion.REGISTERED.get(placeholder.group(1));
                    String value = expansion != null ? expansion.onRequest(getOfflinePlayer(words[0]), placeholder.group(2)) : null;
                    placeholder.appendReplacement(filled, Matcher.quoteReplacement(value != null ? value : placeholder.group()));
                }
                System.out.println(placeholder.appendTail(filled));
            }
        }
        plugin.onDisable();
    }

    public static BukkitScheduler getScheduler() {
        return new BukkitScheduler();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return new CommandSender("CONSOLE");
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return new OfflinePlayer(name);
    }

    /**
     * Unlike Bukkit, which runs any command line through the server's commands, this stub only
     * does one thing. It puts the item named by the fifth word into one slot of the player named
     * by the third word, reading the slot number from the fourth word's eleventh character on, and
     * it always returns true.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Material item = Material.valueOf(words[4].replace("minecraft:", "").toUpperCase());
        players.get(words[2]).getInventory().setItem(Integer.parseInt(words[3].substring(10)), new ItemStack(item));
        return true;
    }
}
