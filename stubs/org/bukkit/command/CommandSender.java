// Stand-in for Bukkit's CommandSender: holds its permissions and prints its messages.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {
	private final Set<String> permissions;

	public CommandSender(String... permissions) {
		this.permissions = Set.of(permissions);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
