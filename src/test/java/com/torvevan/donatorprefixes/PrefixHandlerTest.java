/*
 * Runs one scenario through the plugin against the stubs: the update check on enable, the prefix
 * of an online donator, a login into a world-scoped group, and a config reload through the
 * command.
 */
package com.torvevan.donatorprefixes;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.Test;

import ru.tehkode.permissions.PermissionUser;

public class PrefixHandlerTest {

	@Test
	public void startRefreshLoginAndReload() throws Exception {
		// Writes the file latest with 2.0 in the working directory and uses its file: URI as the
		// update URL, so no network is involved.
		System.setProperty("donatorprefixes.updateurl", Files.writeString(Path.of("latest"), "2.0").toUri().toString());
		PermissionUser.give("Alex", "", List.of("Donator"));
		PermissionUser.give("Steve", "&c[Admin]", List.of("world/donator"));
		Bukkit.getOnlinePlayers().add(() -> "Alex");
		PrefixHandler plugin = new PrefixHandler();
		plugin.onEnable();
		// Start
		assertEquals("2.0", plugin.updater.getLatestVersion());
		assertTrue(plugin.hasAvailibleUpdate);
		// Refresh
		assertEquals("&6[D]", PermissionUser.of("Alex").prefixes().get("world"));
		// Login: a world's group, any case
		plugin.playerLoginEvent(new PlayerLoginEvent(() -> "Steve"));
		// The group world/donator applies in world despite its lower case, and the expected
		// donator prefix sits before Steve's rank prefix &c[Admin].
		assertEquals("&6[D]&c[Admin]", PermissionUser.of("Steve").prefixes().get("world"));
		// Reload
		Path config = Path.of("plugins/DonatorPrefixes/config.yml");
		// Setting after rank to true in the saved file means the reload below only passes if it
		// rereads the disk.
		Files.writeString(config, Files.readString(config).replace("after rank: false", "after rank: true"));
		plugin.getCommand("DonatorPrefixes").executor.onCommand(message -> { }, null, "deprefixes", new String[] { "RELOAD" });
		assertEquals("&6[D]&6[D]", PermissionUser.of("Alex").prefixes().get("world"));
	}

}
