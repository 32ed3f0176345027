// Stand-in for the Bukkit API: not the real one.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit
{
	static Server server = new Server();
	static final ConsoleCommandSender CONSOLE = message -> System.out.println(message);

	public static Server getServer()
	{
		return server;
	}

	public static ConsoleCommandSender getConsoleSender()
	{
		return CONSOLE;
	}

	public static void broadcastMessage(String message)
	{
		broadcast(message, null);
	}

	// The console holds every permission; null is everyone's
	public static void broadcast(String message, String permission)
	{
		CONSOLE.sendMessage(message);
		server.players.forEach((name, permissions) ->
		{
			if (permission == null || permissions.contains(permission))
			{
				System.out.println("[" + name + "] " + message);
			}
		});
	}
}
