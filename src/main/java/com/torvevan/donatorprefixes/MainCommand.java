/*
 * Runs the plugin's command: the single argument reload, in any case, makes the PrefixHandler
 * reload and confirms it, while any other input gets a usage line built from the label typed.
 */
package com.torvevan.donatorprefixes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
	
	private PrefixHandler plugin;
	
	public MainCommand(PrefixHandler plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.reloadPlugin();
			sender.sendMessage("[DonatorPrefixes] Config reloaded!");
		} else {
			sender.sendMessage("Usage: /" + label + " reload");
		}
		// Always true, because each branch has already replied, so Bukkit never adds its own usage
		// text.
		return true;
	}
	
}
