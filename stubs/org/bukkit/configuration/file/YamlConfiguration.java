// Stand-in for the Bukkit API, with SnakeYAML doing the YAML: not the real one.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private final Map<String, Object> map;

	YamlConfiguration(Map<String, Object> map)
	{
		this.map = map == null ? new LinkedHashMap<>() : map;
	}

	public static YamlConfiguration loadConfiguration(File file)
	{
		try (Reader reader = Files.newBufferedReader(file.toPath()))
		{
			return new YamlConfiguration(new Yaml().load(reader));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return new YamlConfiguration(null);
		}
	}

	public void save(String file) throws IOException
	{
		Files.write(Paths.get(file), new Yaml().dump(map).getBytes("UTF-8"));
	}

	/**
	 * Stores a dotted path as one top-level key, unlike Bukkit, which nests it into sections.
	 */
	public void set(String path, Object value)
	{
		map.put(path, value);
	}

	private Object get(String path)
	{
		Object value = map;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public YamlConfiguration getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof Map ? new YamlConfiguration((Map<String, Object>) value) : null;
	}

	/**
	 * Ignores deep, giving top-level keys only; Bukkit with true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep)
	{
		return map.keySet();
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
		{
			for (Object item : (List<?>) value)
			{
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
