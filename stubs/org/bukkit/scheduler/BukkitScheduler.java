// Stand-in for Bukkit's scheduler: runs each task at once; waiting and repeating are the server's, not rebuilt.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { task.run(); }
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { task.run(); }
}
