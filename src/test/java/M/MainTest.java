/*
 * Each test writes Config.yml and BroadCast.yml into the working folder and runs Server.main with
 * a length in seconds and a list of players. It then checks the captured console output and the
 * files left behind. The tests share those two files and System.out, so running them in parallel
 * would mix their inputs and output.
 */
package M;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

import BD.BroadCast;

// Runs the plugin on the stand-in server, in the project's folder
public class MainTest
{
	/**
	 * A null text leaves the file absent, so Config.Load copies the jar's default instead. Output
	 * is read as UTF-8 because the messages carry § characters.
	 */
	static String Run(String Cfg, String BD, String... Args) throws Exception
	{
		Write("Config.yml", Cfg);
		Write("BroadCast.yml", BD);
		PrintStream Out = System.out;
		ByteArrayOutputStream Bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(Bytes, true, "UTF-8"));
		Server.main(Args);
		System.setOut(Out);
		return Bytes.toString("UTF-8");
	}
	
	static void Write(String Name, String Text) throws IOException
	{
		Files.deleteIfExists(Paths.get(Name));
		if (Text != null) Files.write(Paths.get(Name), Text.getBytes("UTF-8"));
	}
	
	static String Read(String Name) throws IOException
	{
		return new String(Files.readAllBytes(Paths.get(Name)), "UTF-8");
	}
	
	static int Count(String Out, String Line)
	{
		// Line is a regular expression, hence the escaped brackets in the callers, and it must
		// fill a whole line between two newlines. Limit -1 keeps trailing empty pieces, so a match
		// at the very end still counts: "x\nA\ny\nA\n" split on "\nA\n" gives x, y and an empty
		// piece, so the count is 2.
		return Out.split("\n" + Line + "\n", -1).length - 1;
	}
	
	@Test
	public void StartsBroadcastsAndSaves() throws Exception
	{
		String Out = Run(null, null, "1", "Ana:abc.vip", "Bia");
		assertTrue(Out.contains("Carregado!\n") && Out.contains("Intervalo§f: §dSegundos\n"));
		assertEquals(1, Count(Out, "\\[Bia\\] §8\\[§aAviso§8\\] §fBem-vindo!"));
		assertEquals(1, Count(Out, "\\[Ana\\] §8\\[§aAviso§8\\] §6Obrigado, VIP!"));
		assertFalse(Out.contains("[Bia] §8[§aAviso§8] §6"));
		assertTrue(Out.contains("Salvado Config.yml") && Read("BroadCast.yml").contains("abc.vip"));
	}
	
	@Test
	public void RepeatsActiveEntriesToTheirHolders() throws Exception
	{
		String Out = Run("Tipo-de-Intervalo: Segundos\n", "BroadCasts:\n"
				+ "  A: {Ativa: true, Intervalo: 1, Mensagem: ['&aum']}\n"
				+ "  B: {Ativa: false, Intervalo: 1, Mensagem: [off]}\n"
				+ "  C: {Ativa: true, Ativa-Permissao: true, Permissao: p, Intervalo: 2, Mensagem: [vip]}\n",
				"3", "Ana:q,p", "Bia");
		assertEquals(3, Count(Out, "\\[Bia\\] §aum"));
		// Only whole lines match, so this counts the console's bare copies of A and not the lines
		// prefixed with a player's name.
		assertEquals(3, Count(Out, "§aum"));
		assertEquals(2, Count(Out, "\\[Ana\\] vip"));
		// Entry B is inactive and Bia lacks permission p, so neither message may reach those
		// outputs.
		assertFalse(Out.contains("off") || Out.contains("[Bia] vip"));
	}
	
	@Test
	public void IntervalUnits() throws Exception
	{
		for (String Case : new String[] {"Minutos 1200", "Horas 72000", "Dias 20"})
		{
			Write("Config.yml", "Tipo-de-Intervalo: " + Case.split(" ")[0]);
			Config.initCfg();
			assertEquals(Integer.parseInt(Case.split(" ")[1]), BroadCast.Time());
		}
		assertTrue(Read("Config.yml").contains("Segundos"));
	}
	
	@Test
	public void UnknownTypeIsSavedAsSegundos() throws Exception
	{
		// With 0 seconds the tick loop never runs, so all of this output comes from onEnable and
		// onDisable.
		assertTrue(Run("Tipo-de-Intervalo: Dias", "BroadCasts: {}", "0").contains("Ajustando Para Segundos!"));
		assertTrue(Read("Config.yml").contains("Segundos") && !Read("BroadCast.yml").contains("Tipo"));
	}
}
