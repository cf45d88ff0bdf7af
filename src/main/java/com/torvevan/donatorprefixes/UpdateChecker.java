/*
 * Reads the first line at the URL held in the system property donatorprefixes.updateurl and
 * compares it with the plugin's own version, storing both the fetched text and the outcome.
 */
package com.torvevan.donatorprefixes;

import java.net.URL;
import java.util.Scanner;

public class UpdateChecker {
	
	private PrefixHandler plugin;
	private String latestVersion;
	
	public UpdateChecker(PrefixHandler plugin) {
		this.plugin = plugin;
	}
	
	public boolean checkForUpdates() throws Exception {
		try (Scanner scanner = new Scanner(new URL(getResourceURL()).openStream())) {
			latestVersion = scanner.nextLine();
		}
		// A plain string inequality, so any differing text, such as 2.0 against 1.0, sets the
		// plugin's flag, which the assignment also returns.
		return plugin.hasAvailibleUpdate = !plugin.getDescription().getVersion().equals(latestVersion);
	}
	
	public String getLatestVersion() {
		return latestVersion;
	}
	
	public String getResourceURL() {
		return System.getProperty("donatorprefixes.updateurl");
	}
	
}
