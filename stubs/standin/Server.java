// Stand-in for a Minecraft server: runs the plug-in for one player who types commands.
package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		// Grants every permission plugin.yml lists, where Bukkit would apply each one's declared
		// default.
		Player player = new Player(new ItemStack(Material.DIAMOND_SWORD), ((Map<?, ?>) description.get("permissions")).keySet().toArray(new String[0]));
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().replaceFirst("^/", "").split(" ");
			Map<?, ?> command = (Map<?, ?>) commands.get(words[0]);
			if (command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else if (!plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(((String) command.get("usage")).replace("<command>", words[0]));
			}
			ItemMeta meta = player.getItemInHand().getItemMeta();
			System.out.println("In hand: " + player.getItemInHand().getType() + ", name " + meta.getDisplayName() + ", lore " + meta.getLore());
		}
		plugin.onDisable();
	}
}
