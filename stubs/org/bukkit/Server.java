// Stand-in for the Bukkit API, and a stand-in server that runs the plugin: not the real ones.
package org.bukkit;

import java.util.*;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface, whereas this class also acts as the plugin manager and runner.
 */
public class Server implements PluginManager
{
	final Map<String, Plugin> plugins = new HashMap<>();
	final Map<String, List<String>> players = new LinkedHashMap<>();
	// Each task's next tick and period
	public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public PluginManager getPluginManager()
	{
		return this;
	}

	public Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	// Arguments: the seconds to run, then a player each, "name:permission,permission" or "name"
	public static void main(String[] args) throws Exception
	{
		Server server = Bukkit.server = new Server();
		for (int i = 1; i < args.length; i++)
		{
			String[] player = (args[i] + ":").split(":", -1);
			server.players.put(player[0], Arrays.asList(player[1].split(",")));
		}
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Plugin plugin = (Plugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		server.plugins.put(yml.get("name"), plugin);
		plugin.onEnable();
		for (long tick = 0; tick < Long.parseLong(args[0]) * 20; tick++)
		{
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(server.tasks.entrySet()))
			{
				if (task.getValue()[0] == tick)
				{
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				}
			}
		}
		plugin.onDisable();
		server.tasks.clear();
	}
}
