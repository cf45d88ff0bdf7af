// Stand-in for the Bukkit server; its main is the example that does the server's part.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.torvevan.donatorprefixes.PrefixHandler;

import ru.tehkode.permissions.PermissionUser;

public class Bukkit {
	private static final Bukkit SERVER = new Bukkit();
	private static final List<Player> ONLINE_PLAYERS = new ArrayList<>();

	public static Bukkit getServer() { return SERVER; }
	public static BukkitScheduler getScheduler() { return new BukkitScheduler(); }
	public static List<Player> getOnlinePlayers() { return ONLINE_PLAYERS; }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Does nothing here, unlike Bukkit, which hooks the listener's event handlers up to the
	 * server; login events reach the plugin only through direct calls, as in main.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { }
	public CommandSender getConsoleSender() { return System.out::println; }

	// Players from NAME:PREFIX:GROUP... log in; then each console line is a command.
	public static void main(String[] args) {
		PrefixHandler plugin = new PrefixHandler();
		plugin.onEnable();
		for (String arg : args) {
			String[] parts = arg.split(":", -1);
			Player player = () -> parts[0];
			PermissionUser.give(parts[0], parts[1], List.of(parts).subList(2, parts.length));
			ONLINE_PLAYERS.add(player);
			plugin.playerLoginEvent(new PlayerLoginEvent(player));
		}
		Command command = plugin.getCommand("DonatorPrefixes");
		for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
			String[] words = console.nextLine().trim().split(" +");
			command.executor.onCommand(SERVER.getConsoleSender(), command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
