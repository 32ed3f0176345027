package M;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config
{
	public static YamlConfiguration ConfigCfg;
	public static YamlConfiguration BroadCastCfg;
	
	// Read from the server's folder, where Main.Save() writes them back
	public static void initCfg()
	{
		ConfigCfg = Load("Config.yml");
		BroadCastCfg = Load("BroadCast.yml");
	}
	
	// A missing file is first written from the default in the jar
	static YamlConfiguration Load(String Name)
	{
		// Relative, so it resolves against the working directory, which is where the tests write
		// these files.
		File F = new File(Name);
		if (!F.exists())
		{
			try
			{
				Files.copy(Config.class.getResourceAsStream("/" + Name), F.toPath());
			}
			catch (IOException e)
			{
				// A failed copy is only printed, and loading still goes ahead on the missing file.
				e.printStackTrace();
			}
		}
		return YamlConfiguration.loadConfiguration(F);
	}
}
