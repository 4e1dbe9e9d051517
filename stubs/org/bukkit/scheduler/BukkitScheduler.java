// Stand-in for Bukkit's scheduler: runs each task at once.
package org.bukkit.scheduler;

public class BukkitScheduler {
    public void runTask(Object plugin, Runnable task) {
        task.run();
    }
}
