// Stand-in for the Bukkit API, run in the stand-in server's ticks: not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{
	/**
	 * Returns no task here, unlike Bukkit.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period)
	{
		if (plugin == null)
		{
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		Bukkit.getServer().tasks.put(this, new long[] {delay, period});
	}
}
