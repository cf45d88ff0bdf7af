package com.torvevan.donatorprefixes;

import java.util.List;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PrefixHandler extends JavaPlugin implements Listener {
	
	/**
	 * Taken before saveDefaultConfig runs; reloadPlugin replaces it.
	 */
	public FileConfiguration config = getConfig();
	public UpdateChecker updater = null;
	public String configVersion = "1.1.2";
	public Boolean hasAvailibleUpdate = false;
	
	
	public void onEnable() {
			
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("DonatorPrefixes").setExecutor(new MainCommand(this));
 		updater = new UpdateChecker(this);
 		Bukkit.getServer().getConsoleSender().sendMessage("[DonatorPrefixes] Plugin DonatorPrefixes has been enabled!");
 		
 		saveDefaultConfig();
 		
 		// Reads the interval from config, so it must come after saveDefaultConfig.
 		autoUpdateDonatorStatus();
 		checkForUpdates();
		
	}

	public void onDisable() {
	}
	private void checkForUpdates()
	{
		final Logger logger = this.getLogger();
		try {
			if (updater.checkForUpdates()) {
				logger.info(ChatColor.AQUA + "A new version is availible! " + updater.getLatestVersion());
			}
			logger.info(ChatColor.AQUA + "Your version: " + this.getDescription().getVersion());
			logger.info(ChatColor.AQUA + "Download it at: " + updater.getResourceURL());
		} catch (Exception e) {
			logger.warning("Could not check for updates! Stacktrace:");
			e.printStackTrace();
		}
		// Both checks always run because of the single |; the notice shows when the config version
		// differs or the config still has the "Check for updates?" key.
		if (!config.getString("Config version").equalsIgnoreCase(configVersion)|config.contains("Check for updates?"))
		{
			 BukkitScheduler scheduler = Bukkit.getScheduler();
			    scheduler.scheduleSyncDelayedTask(this, new Runnable() {

			    	public void run() {
			    		logger.info(ChatColor.AQUA + "A new config is out. Please delete your config file and re-create it with '/deprefixes reload' to make use of new features!");
			    		logger.info(ChatColor.AQUA + "Just remember to create a backup. ;)");
			    		logger.info(ChatColor.AQUA + "Everything will keep working as intended even if you don't update your config. :)");
					}
			    }, 15L);
			

		}
	}

		
	public void reloadPlugin(){
		this.saveDefaultConfig();
		this.reloadConfig();
		config = this.getConfig();
		this.updateAllUsersDonatorStatus();
	}
	
	@EventHandler
	public void playerLoginEvent(PlayerLoginEvent event) {
		updateUserDonatorStatus(event.getPlayer()); //Updates the prefix of players.
	}
	public void updateAllUsersDonatorStatus(){
		for (Player p : Bukkit.getOnlinePlayers()) {
			updateUserDonatorStatus(p);
		}
	}
	public void updateUserDonatorStatus(Player player) {
		formatPlayerPrefix(player, getUserDonatorStatus(player));
	}
	
	@SuppressWarnings("unchecked")
	public String getUserDonatorStatus(Player player){
		PermissionUser user = PermissionsEx.getUser(player);
		for (String world : (List<String>) config.getList("World names")) {
		List<String> groups =  user.getParentIdentifiers(world); //Gets a list of the player's groups
		for (int i = 0; i < groups.size(); i++) { //For every group that a player is in
			for (String g : (List<String>) config.getList("Donator ranks")) { //For all of the donator groups in config
				// The first of the player's groups that matches wins, and the config's spelling is
				// returned because it is used as a config key below.
				if (g.equalsIgnoreCase(groups.get(i))) { //Checks to see if any of those donator groups are equal to any of the player's groups
					return g; //Returns the donator group of the player.
			}
			}
		}
		}
		return null; //It returns null if the player is not a donator.
		
	}
	@SuppressWarnings("unchecked")
	private void formatPlayerPrefix(Player player, String dgroup){
		PermissionUser user = PermissionsEx.getUser(player);
		// Clears the prefix in every listed world first, so a player with no donator rank ends up
		// with an empty prefix.
		resetUserPrefix(player);
		if(dgroup != null){ //If the player has a donator rank
			String dPrefix = null;
			String prefix = null;
			
			dPrefix = config.getString("Donator prefixes." +dgroup+ ".Prefix");
			String rankPrefix = user.getPrefix();
			
			if (config.getBoolean("Donator prefix before rank") && config.getBoolean("Donator prefix after rank")){ //If you have both before and after turned on.
			    // With "&6[D]" and "&c[Admin]" this gives "&6[D]&c[Admin]&6[D]"; if neither option
			    // is on, prefix stays null and null is set.
			    prefix = dPrefix + rankPrefix + dPrefix;
			}else if (config.getBoolean("Donator prefix before rank")){ //If you only have before turned on.
			    prefix = dPrefix + rankPrefix;
			}else if (config.getBoolean("Donator prefix after rank")){ //If you only have after turned on.
			    prefix = rankPrefix + dPrefix;
			}
			
			for (String world : (List<String>) config.getList("World names")) {
				user.setPrefix(prefix, world);
			}
		}
		
	}
	@SuppressWarnings("unchecked")
	private void resetUserPrefix(Player player){
		PermissionUser user = PermissionsEx.getUser(player);
		for (String world : (List<String>) config.getList("World names")) {
			user.setPrefix("", world);
		}
	}
	
	
	private void autoUpdateDonatorStatus(){
		BukkitScheduler scheduler = Bukkit.getScheduler();
		scheduler.scheduleSyncRepeatingTask(this, new Runnable() { //Repeats the following code after every *config* seconds.
			
			public void run() {
				updateAllUsersDonatorStatus();
			}
			
		}, 0L, config.getLong("Update donator status every * seconds") * 20L);
	}
	
}
