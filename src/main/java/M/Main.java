/*
 * Plugin entry point: on enable it loads the configs, starts the broadcast tasks and logs the
 * interval unit to the console, and on disable it writes both config files back. Console messages
 * go through a console sender captured when the class loads.
 */
package M;

import BD.BroadCast;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	static ConsoleCommandSender CCS = Bukkit.getConsoleSender();
	
	/**
	 * Looks the plugin up by its registered name, so static code can use it as the owner of
	 * scheduled tasks without holding an instance.
	 */
	public static Plugin getPlugin()
	{
		return Bukkit.getServer().getPluginManager().getPlugin("AdvancedBroadCast");
	}
	
	public void onEnable()
	{
		CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aCarregando...");
		
		// Configs must be loaded before LoadBDs, because scheduling reads both of them.
		Config.initCfg();
		LoadBDs();
		
		CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aCarregado!");
	}
	
	public void onDisable()
	{
		CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aDesabilitando...");
		
		Save();
		
		CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aDesabilitado!");
	}
	
    public void Save()
    {
        try
        {
            CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aSalvando BroadCast.yml...");
            Config.BroadCastCfg.save("BroadCast.yml");
            CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aSalvado BroadCast.yml...");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        // Each file is saved in its own try block, so a failure writing the first still lets the
        // second be saved.
        try
        {
            CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aSalvando Config.yml...");
            Config.ConfigCfg.save("Config.yml");
            CCS.sendMessage("§8[§aAdvanced§dBroad§cCast§8] §aSalvado Config.yml...");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void LoadBDs()
    {
           // Scheduling runs before the unit check, and Time() already replaces an unknown or
           // missing unit with seconds once any entry is scheduled, so the fallback branches below
           // are reached only when there are no broadcast entries.
           BroadCast.BD();
           CCS.sendMessage("§8[§aA§dB§cC§8] §aUsando Modo§f: List");
        
        if(Config.ConfigCfg.getString("Tipo-de-Intervalo") != null)
        {
            if("Segundos".equals(Config.ConfigCfg.getString("Tipo-de-Intervalo")))
            {
                CCS.sendMessage("§8[§aA§dB§cC§8] §aTipo de Intervalo§f: §dSegundos");
            }
            else if ("Minutos".equals(Config.ConfigCfg.getString("Tipo-de-Intervalo")))
            {
                CCS.sendMessage("§8[§aA§dB§cC§8] §aTipo de Intervalo§f: §dMinutos");
            }
            
            else if ("Horas".equals(Config.ConfigCfg.getString("Tipo-de-Intervalo")))
            {
                CCS.sendMessage("§8[§aA§dB§cC§8] §aTipo de Intervalo§f: §dHoras");
            }
            
            else if(Config.ConfigCfg.getString("Tipo-de-Intervalo") != null)
            {
                CCS.sendMessage("§8[§aA§dB§cC§8] §cTipo de Intervalo Nao Reconhecido!");
                CCS.sendMessage("§8[§aA§dB§cC§8] §cAjustando Para Segundos!");
                // The correction here is made only in memory; it reaches Config.yml when Save runs
                // on disable.
                Config.ConfigCfg.set("Tipo-de-Intervalo", "Segundos");
                CCS.sendMessage("§8[§aA§dB§cC§8] §aPronto!");
            }
        }
        else
        {
            CCS.sendMessage("§8[§aA§dB§cC§8] §cTipo de Intervalo Nao Reconhecido!");
            CCS.sendMessage("§8[§aA§dB§cC§8] §cAjustando Para Segundos!");
            Config.ConfigCfg.set("Tipo-de-Intervalo", "Segundos");
            CCS.sendMessage("§8[§aA§dB§cC§8] §aPronto!");
        }
        
    }
}
