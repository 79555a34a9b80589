// Stand-in for Bukkit's Sound: the sounds config.yml names.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO
}
