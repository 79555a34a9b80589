/*
 * Lets a player rename the item they hold or replace its lore through the "rename" and "setlore"
 * commands. On enable it writes the config file, copying defaults into it only when no file exists
 * yet. Player feedback text comes from config keys, has '&' swapped for '§', and is shown on the
 * action bar with a sound whose name is read from another config key. Each command checks, in
 * order, that the sender is a player, has the command's permission, holds a non-air item and gave
 * at least one argument. Each failed check sends its own message with the Error sound.
 */
package me.TelvaDex;

import ActionBarAPI.ActionBarAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
    public void onEnable() {
        this.getLogger().info(getConfig().getString("Prefix").replaceAll("&", "§") + "§fhas been §aEnabled");
        // Defaults are copied only for a fresh file, so an existing config keeps its values and
        // missing keys are not added to it; saveConfig still rewrites the file on every enable.
        if (!new File(getDataFolder(), "config.yml").exists()) {
            getConfig().options().copyDefaults(true);
        }
        saveConfig();
    }

    @Override
    public void onDisable() {
    	 this.getLogger().info(getConfig().getString("Prefix").replaceAll("&", "§") + "§fhas been §cDisabled");
    }
    
    /**
     * Works on a new stack built from the given one and sets the display name on that, so the
     * passed stack is not the one that gets renamed.
     */
    public ItemStack getItem(String customName, ItemStack itemStack) {
        ItemStack is = new ItemStack(itemStack);
        ItemMeta isMeta = is.getItemMeta();
        isMeta.setDisplayName(customName);
        is.setItemMeta(isMeta);
        return is;
    }
    
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	if (cmd.getName().equalsIgnoreCase("rename")) {
            if (sender instanceof Player) {
            	if (sender.hasPermission("UltimateRename.Rename")) {
	                Player p = (Player) sender;
	                // An empty hand shows up as an AIR stack, which has no meta to edit, so that
	                // case is rejected along with null.
	                if(p.getItemInHand() != null && !p.getItemInHand().getType().equals(Material.AIR)) {
		                if(args.length >= 1) {
		                	ItemStack itemStack = p.getItemInHand();
		               	    String message = "";
		      	     	    // Every argument is followed by a space, so "/rename &aMy Sword"
		      	     	    // builds "&aMy Sword " and the name keeps a trailing space after
		      	     	    // colour translation.
		      	     	    for (int i = 0; i < args.length; i++) {
		      	     	     message += args[i] + " "; 
		      	     	    }
		               	   String coloredMessage = ChatColor.translateAlternateColorCodes('&', message);
		               	 
		               	    ItemMeta itemStackMeta = itemStack.getItemMeta();
		               	    itemStackMeta.setDisplayName(coloredMessage);
		               	    // The meta is a copy, so it must be set back on the held stack for the
		               	    // new name to show.
		               	    itemStack.setItemMeta(itemStackMeta);
		               	    
		               	    ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("renamed").replace("%newname%", coloredMessage).replaceAll("&", "§"));
		               	    // Sound.valueOf throws IllegalArgumentException if the configured name
		               	    // matches no Sound constant.
		               	    p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Successfull")), 1, 1);
	               			return true;
		                } else {
		                	 ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Specifyname").replaceAll("&", "§"));
			               	 p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
		                }
	                } else {
	                	 ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Iteminhand").replaceAll("&", "§"));
		               	 p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
	                }
            	}else {
            		Player p = (Player) sender;
               	     ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Noperm").replaceAll("&", "§"));
               	p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
            	}
            	// Every player path returns true so Bukkit does not print the usage text, even
            	// when a check failed.
            	return true;
            } else {
                sender.sendMessage("Must be a player to use this command.");
            }
        }else if (cmd.getName().equalsIgnoreCase("setlore")) {
            if (sender instanceof Player) {
            	if (sender.hasPermission("UltimateRename.Relore")) {
	                Player p = (Player) sender;
	                if(p.getItemInHand() != null && !p.getItemInHand().getType().equals(Material.AIR)) {
		                if(args.length >= 1) {
		                	ItemStack itemStack = p.getItemInHand();
		               	    String message = "";
		      	     	    for (int i = 0; i < args.length; i++) {
		      	     	     message += args[i] + " "; 
		      	     	    }
		               	   String coloredMessage = ChatColor.translateAlternateColorCodes('&', message);
		               	   // Each ';' starts a new lore line
		               	   String[] loreNotConverted = coloredMessage.split(";");
		               	   List<String> lore = new ArrayList<String>();
		               	   for (String s : loreNotConverted) {
		               		    lore.add(s);
		               	   }
		               	 
		               	    ItemMeta itemStackMeta = itemStack.getItemMeta();
		               	    // The list replaces any lore the item had, rather than adding to it.
		               	    itemStackMeta.setLore(lore);
		               	    itemStack.setItemMeta(itemStackMeta);
		               	    ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("relored").replaceAll("&", "§"));
		               	    p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Successfull")), 1, 1);
		               	    return true;
		                } else {
		                	 ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Specifylore").replaceAll("&", "§"));
			               	 p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
		                }
	                } else {
	                	 ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Iteminhand").replaceAll("&", "§"));
		               	 p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
	                }
            	}else {
            		Player p = (Player) sender;
               	     ActionBarAPI.sendActionBar(p, getConfig().getString("Prefix").replaceAll("&", "§") + getConfig().getString("Noperm").replaceAll("&", "§"));
               	p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Error")), 1, 1);
            	}
            	return true;
            } else {
                sender.sendMessage("Must be a player to use this command.");
            }
        }
    	 // Reached for console senders and for any other command name; returning false makes
    	 // Bukkit show the command's usage.
    	 return false;
     }
}
