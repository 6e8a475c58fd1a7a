/*
 * Runs the report command against a mocked proxy: main enables the plugin, dispatches each
 * argument as a command from Alice, and records every player message as "name: text" in sent, then
 * prints them.
 */
package org.ixtano.net;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import java.util.*;
import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Test;

// main is the example: it does BungeeCord's part.
public class HyReportsTest {

	static List<String> sent = new ArrayList<>();

	public static void main(String[] args) {
		BungeeCord proxy = mock(BungeeCord.class, RETURNS_DEEP_STUBS);
		ProxyServer.setInstance(proxy);
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		// Unknown names such as Zed resolve to null; the per-name stubs below override this for
		// Alice, Bob and Mod.
		when(proxy.getPlayer(anyString())).thenReturn(null);
		List<ProxiedPlayer> players = new ArrayList<>();
		for (String name : new String[] {"Alice", "Bob", "Mod"}) {
			// sendMessage is recorded and answers null, since add returns true; other calls fall
			// back to deep stubs so getServer().getInfo() chains work.
			ProxiedPlayer p = mock(ProxiedPlayer.class, i -> i.getMethod().getName().equals("sendMessage") && sent.add(name + ": " + i.getArgument(0)) ? null : RETURNS_DEEP_STUBS.answer(i));
			when(p.getName()).thenReturn(name);
			when(p.isConnected()).thenReturn(true);
			when(p.hasPermission("report.staff")).thenReturn(name.equals("Mod"));
			when(p.getServer().getInfo().getName()).thenReturn("lobby");
			when(proxy.getPlayer(name)).thenReturn(p);
			players.add(p);
		}
		when(proxy.getPlayers()).thenReturn(players);
		// Real onEnable runs on a mock whose getProxy is stubbed.
		HyReports plugin = mock(HyReports.class, CALLS_REAL_METHODS);
		when(plugin.getProxy()).thenReturn(proxy);
		plugin.onEnable();
		for (String command : args)
			manager.dispatchCommand(players.get(0), command);
		sent.forEach(System.out::println);
	}

	@Test
	public void reportsToStaff() {
		main(new String[] {"report Bob flying", "report Zed spam", "report Bob"});
		String out = String.join("\n", sent);
		int at = 0;
		for (String s : new String[] {"Alice: ", "send to staff", "Mod: ", "Motivo: §aflying \n", "/server lobby", "Alice: ", "not online!", "Alice: ", "/report §7"})
			assertTrue(s, (at = out.indexOf(s, at)) >= 0);
	}
}
