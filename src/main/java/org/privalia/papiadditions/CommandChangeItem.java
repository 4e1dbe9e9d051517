/*
 * Handles the papia command by branching on its first argument to a set of subcommands. One
 * replaces the target player's held item by dispatching a vanilla replaceitem command as the
 * console. Others store or read string variables in the plugin config, either globally under
 * "variables.<key>" or per sender under "variables.<sender name>.<key>". Others report or set the
 * durability of a player's main-hand item, or blank out a global variable. Every branch that
 * writes to the config saves it straight away, and each call returns true.
 */
package org.privalia.papiadditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandChangeItem implements CommandExecutor {

    PAPIadditions plugin;

    public CommandChangeItem(PAPIadditions plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (args[0].equalsIgnoreCase("changeitem")){
            Bukkit.getScheduler().runTask(plugin, new Runnable() {
                @Override
                public void run() {
                    // The held slot is the hotbar index, so for player Steve holding slot 2 and
                    // args[2] "diamond" this dispatches "replaceitem entity Steve container.2
                    // diamond".
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "replaceitem entity " + args[1] + " container." + Bukkit.getOfflinePlayer(args[1]).getPlayer().getInventory().getHeldItemSlot() + " " + args[2]);
                }
            });
            sender.sendMessage(ChatColor.DARK_GRAY+"Заменнено на "+args[2]+" у игрока "+args[1]+" успешно!");
        } else

        if (args[0].equalsIgnoreCase("setplvar")){
            // With "hide" the key moves to args[2] and the value starts at args[3], and no reply
            // is sent to the sender.
            if (args[1].equalsIgnoreCase("hide")){
                // Joins the remaining arguments with single spaces, so "setplvar hide gold 10
                // coins" stores "10 coins".
                StringBuilder sb = new StringBuilder(args[3]);
                for (int i = 4; i < args.length; i++) {
                   sb.append(' ').append(args[i]);
                }
                // The config path separator is '.', so a key containing dots creates nested
                // sections under the sender's name.
                plugin.getConfig().set("variables." + sender.getName() + "." + args[2], sb.toString());
                plugin.saveConfig();
            } else {
                // Without "hide" the key is args[1] and the value starts at args[2], followed by a
                // confirmation message.
                StringBuilder sb = new StringBuilder(args[2]);
                for (int i = 3; i < args.length; i++) {
                    sb.append(' ').append(args[i]);
                }
                plugin.getConfig().set("variables." + sender.getName() + "." + args[1], sb.toString());
                plugin.saveConfig();
                sender.sendMessage(ChatColor.DARK_GRAY + "Переменная STR " + args[1] + " была заменнена на " +
                        sb.toString());
            }
        } else


        if (args[0].equalsIgnoreCase("setvar")) {
            StringBuilder sb = new StringBuilder(args[2]);
            for (int i = 3; i < args.length; i++) {
                sb.append(' ').append(args[i]);
            }
            // The path has no sender name, so every sender reads and overwrites the same value,
            // which getvar and the global placeholder read back.
            plugin.getConfig().set("variables." + args[1], sb.toString());
            plugin.saveConfig();
            sender.sendMessage(ChatColor.DARK_GRAY + "Переменная STR " + args[1] + " была заменнена на " +
                    sb.toString());
        } else

        if (args[0].equalsIgnoreCase("getvar")){
            log("getvar");
            // An entry blanked by rmvar is an empty string rather than null, so it is reported as
            // equal to empty text, not through the "empty" branch.
            if (plugin.getConfig().getString("variables." + args[1]) != null) {
                sender.sendMessage(ChatColor.DARK_GRAY + "Переменная " + args[1] + " равна " +
                        plugin.getConfig().getString("variables." + args[1]));
            } else {
                sender.sendMessage(ChatColor.DARK_GRAY + "Переменная " + args[1] + " пустая");
            }
        } else


        if (args[0].equalsIgnoreCase("getplvar")){
            log("getvar");
            // Reads only the sender's own section, the same path that setplvar wrote for that
            // sender.
            if (plugin.getConfig().getString("variables." + sender.getName() + "." + args[1]) != null) {
                sender.sendMessage(ChatColor.DARK_GRAY + "Переменная " + args[1] + " равна " +
                        plugin.getConfig().getString("variables." + sender.getName() + "." + args[1]) + "   . Name:" + sender.getName());
            } else {
                sender.sendMessage(ChatColor.DARK_GRAY + "Переменная " + args[1] + " пустая");
            }
        } else

        if (args[0].equalsIgnoreCase("getdr")){


            // The meta comes from the held hotbar slot and testItem from the main hand, so both
            // describe the same item.
            ItemMeta meta = Bukkit.getOfflinePlayer(args[1]).getPlayer().
                    getInventory().getItem(Bukkit.getOfflinePlayer(args[1]).getPlayer().
                            getInventory().getHeldItemSlot()).getItemMeta();
            ItemStack testItem = Bukkit.getOfflinePlayer(args[1]).getPlayer().getItemInHand();

            Integer durability;
            durability = ((Damageable) meta).getDamage();
            short mdurability = testItem.getType().getMaxDurability();
            // The remaining durability is the maximum minus the damage: a diamond sword with max
            // 1561 and damage 61 reports 1500/1561.
            durability = mdurability-durability;

            sender.sendMessage(ChatColor.DARK_GRAY + "Прочьность " + durability + "/" + mdurability);
        } else

        if (args[0].equalsIgnoreCase("setdr")){


            ItemMeta meta = Bukkit.getOfflinePlayer(args[1]).getPlayer().
                    getInventory().getItem(Bukkit.getOfflinePlayer(args[1]).getPlayer().
                            getInventory().getHeldItemSlot()).getItemMeta();
            ItemStack testItem = Bukkit.getOfflinePlayer(args[1]).getPlayer().getItemInHand();
            // setDurability takes a damage value, so the argument is treated as remaining
            // durability: max 250 and args[2] "200" give damage 50.
            testItem.setDurability((short) (testItem.getType().getMaxDurability()-Short.parseShort(args[2])));
            sender.sendMessage(ChatColor.DARK_GRAY + "Прочность установленна!");
        } else

        if (args[0].equalsIgnoreCase("rmvar")) {
            // Sets the value to an empty string rather than removing it, so the placeholder then
            // returns "" instead of "DNF".
            plugin.getConfig().set("variables." + args[1], "");
            plugin.saveConfig();
            sender.sendMessage(ChatColor.DARK_GRAY + "Переменная удаленна");
        } else

        {
            sender.sendMessage(ChatColor.RED +""+ ChatColor.BOLD + " ❌ Нет такой комманды! Мне незачем делать /help, ведь зачем?");
        }

        // Returning true stops Bukkit from showing the command's usage text, even after the
        // unknown-subcommand reply.
        return true;
    }

    public void log(String msg){
        plugin.getLogger().info(msg);
    }
}
