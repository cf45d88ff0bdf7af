// Stand-in for a PermissionsEx user: given groups (WORLD/GROUP: in that world only) and rank prefix, and the prefix set per world.
package ru.tehkode.permissions;

import java.util.*;

public record PermissionUser(String name, List<String> groups, String rankPrefix, Map<String, String> prefixes) {
	private static final Map<String, PermissionUser> USERS = new HashMap<>();

	public static void give(String name, String rankPrefix, List<String> groups) {
		USERS.put(name, new PermissionUser(name, groups, rankPrefix, new HashMap<>()));
	}

	public static PermissionUser of(String name) {
		if (!USERS.containsKey(name)) give(name, "", List.of());
		return USERS.get(name);
	}

	public List<String> getParentIdentifiers(String world) {
		return groups.stream().filter(group -> !group.contains("/") || group.startsWith(world + "/")).map(group -> group.substring(group.indexOf('/') + 1)).toList();
	}
	public String getPrefix() { return rankPrefix; }

	public void setPrefix(String prefix, String world) {
		prefixes.put(world, prefix);
		System.out.println("[PermissionsEx] " + name + " in " + world + ": " + prefix);
	}
}
