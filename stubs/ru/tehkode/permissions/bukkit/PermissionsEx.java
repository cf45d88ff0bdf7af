// Stand-in for the PermissionsEx plugin: its users by player name.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	public static PermissionUser getUser(Player player) { return PermissionUser.of(player.getName()); }
}
