// Stand-in for Bukkit's Player: holds an item; sounds and messages are printed.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final ItemStack hand;

	public Player(ItemStack hand, String... permissions) {
		super(permissions);
		this.hand = hand;
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Prints the sound only, ignoring the location, volume and pitch Bukkit uses to play it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("Sound: " + sound);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			System.out.println(type + ": " + BaseComponent.toLegacyText(components));
		}
	}
}
