// Stand-in for Bukkit's Material: the item types in use.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD
}
