/*
 * Schedules one repeating server task per entry under the "BroadCasts" section of the broadcast
 * config. Each task sends that entry's message list either to all players or only to holders of a
 * permission, with an optional colored prefix. The period is the entry's interval multiplied by
 * the ticks per unit from Time().
 */
package BD;

import M.Config;
import M.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class BroadCast implements Listener
{
	public static void BD()
	{
		for (String List : Config.BroadCastCfg.getConfigurationSection("BroadCasts").getKeys(false))
		{
			// Each run rereads the entry's flags and messages from the config, so toggling them
			// takes effect live, but the period is fixed when the task is scheduled.
			new BukkitRunnable()
			{
				@Override
				public void run()
				{
					for (String Message : Config.BroadCastCfg.getStringList("BroadCasts." + List + ".Mensagem"))
					{
						if (Config.BroadCastCfg.getBoolean("BroadCasts." + List + ".Ativa"))
						{
							if (Config.BroadCastCfg.getBoolean("BroadCasts." + List + ".Ativa-Permissao"))
							{
								Message = Message.replace("&", "§");
								Bukkit.broadcast(Prefix() + Message, Config.BroadCastCfg.getString("BroadCasts." + List + ".Permissao"));
							}
							else
							{
								Message = Message.replace("&", "§");
								Bukkit.broadcastMessage(Prefix() + Message);
							}
						}
					}
				}
			}.runTaskTimer(Main.getPlugin(), 0,
					Config.BroadCastCfg.getInt("BroadCasts." + List + ".Intervalo") * Time());
		}
	}

	// Number of server ticks in one interval unit
	public static int Time()
	{
		// At 20 ticks per second, an interval of 5 with "Minutos" gives a period of 5 * 1200 =
		// 6000 ticks.
		String Time = Config.ConfigCfg.getString("Tipo-de-Intervalo");
		if ("Minutos".equals(Time))return 20 * 60;
		else if ("Segundos".equals(Time))return 20;
		else if ("Horas".equals(Time))return 20 * 60 * 60;
		else
		{
			// Any other or missing value is rewritten to seconds and saved before returning.
			Config.ConfigCfg.set("Tipo-de-Intervalo", "Segundos");
			try
			{
				Config.ConfigCfg.save("Config.yml");
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return 20;
		}
	}

	public static String Prefix()
	{
		if (Config.ConfigCfg.getBoolean("Ativa-Prefix"))
		{
			return Config.BroadCastCfg.getString("Prefix").replace("&", "§");
		}
		else
		{
			return "";
		}
	}
}
