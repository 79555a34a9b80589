/*
 * Tests Main against the Bukkit stubs, with no server running. Before each test the config file is
 * deleted, standard output is captured and onEnable runs. The Player and CommandSender stubs print
 * action-bar text, sounds and plain messages, so printed() turns output into a list of lines to
 * compare. run() calls onCommand directly, and the held stack is read back afterwards to check its
 * name and lore.
 */
package me.TelvaDex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	/**
	 * Every action-bar line starts with this: the message type the Player stub prints, then the
	 * prefix.
	 */
	private static final String BAR = "ACTION_BAR: §8[§6UltimateRename§8] ";
	private static final String ERROR = "Sound: ENTITY_VILLAGER_NO";
	private static final Path CONFIG = Path.of("plugins/UltimateRename/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Main plugin = new Main();
	/**
	 * The player holds both permissions, and the test reads this same stack back after each
	 * command.
	 */
	private final Player player = new Player(new ItemStack(Material.DIAMOND_SWORD), "UltimateRename.Rename", "UltimateRename.Relore");

	@BeforeEach
	void enable() throws Exception {
		// Without this, the config edited in the restart test would carry over into later tests.
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out, true, UTF_8));
		plugin.onEnable();
	}

	private boolean run(CommandSender sender, String command, String... args) {
		return plugin.onCommand(sender, new Command(command), command, args);
	}

	private List<String> printed() {
		return out.toString(UTF_8).lines().toList();
	}

	@Test
	void renameNamesTheItemInHand() {
		assertTrue(run(player, "rename", "&aMy", "Sword"));
		// Each argument is followed by a space, so "&aMy" and "Sword" give "§aMy Sword ", trailing
		// space included.
		assertEquals("§aMy Sword ", player.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(List.of(BAR + "§aRenamed to §aMy Sword ", "Sound: ENTITY_PLAYER_LEVELUP"), printed());
	}

	@Test
	void setloreStartsALineAtEachSemicolon() {
		assertTrue(run(player, "setlore", "&7Sharp;&7Old", "blade"));
		// "&7Sharp;&7Old blade " splits into "§7Sharp" and "§7Old blade "; the space comes only
		// after the whole argument.
		assertEquals(List.of("§7Sharp", "§7Old blade "), player.getItemInHand().getItemMeta().getLore());
		assertEquals(List.of(BAR + "§aLore set.", "Sound: ENTITY_PLAYER_LEVELUP"), printed());
	}

	@Test
	void enableWritesTheDefaultsOnceAndKeepsEditedValues() throws Exception {
		// Compares parsed YAML rather than text, so layout differences don't fail the test.
		assertEquals((Object) new Yaml().load(Main.class.getResourceAsStream("/config.yml")), new Yaml().load(Files.readString(CONFIG)));
		Files.writeString(CONFIG, "Prefix: '&bEdited '\n");
		Main restarted = new Main();
		List<String> log = new ArrayList<>();
		// add returns true, so the filter records each message and still lets it be logged.
		restarted.getLogger().setFilter(record -> log.add(record.getMessage()));
		restarted.onEnable();
		restarted.onDisable();
		// The edited file must come through enable and disable unchanged.
		assertEquals("Prefix: '&bEdited '\n", Files.readString(CONFIG));
		assertEquals(List.of("§bEdited §fhas been §aEnabled", "§bEdited §fhas been §cDisabled"), log);
	}

	@Test
	void getItemNamesACopy() {
		assertEquals("§bCopy", plugin.getItem("§bCopy", player.getItemInHand()).getItemMeta().getDisplayName());
		// The held item keeps no name, so getItem worked on a copy.
		assertNull(player.getItemInHand().getItemMeta().getDisplayName());
	}

	@Test
	void refusalsLeaveTheItemUnchanged() {
		assertTrue(run(player, "rename"));
		assertTrue(run(player, "setlore"));
		assertTrue(run(new Player(new ItemStack(Material.AIR), "UltimateRename.Relore"), "setlore", "x"));
		// The player lacks the Rename permission but holds the same stack, so a wrong rename would
		// show up below.
		assertTrue(run(new Player(player.getItemInHand(), "UltimateRename.Relore"), "rename", "x"));
		assertEquals(List.of(BAR + "§cSpecify a name.", ERROR, BAR + "§cSpecify a lore; each ; starts a line.", ERROR,
				BAR + "§cHold an item in your hand.", ERROR, BAR + "§cNo permission.", ERROR), printed());
		assertNull(player.getItemInHand().getItemMeta().getDisplayName());
		assertNull(player.getItemInHand().getItemMeta().getLore());
		// Clears the output so the next check sees only what the last two calls print.
		out.reset();
		assertFalse(run(new CommandSender("UltimateRename.Rename"), "rename", "x"));
		// An unknown command returns false and prints nothing, so only the console refusal
		// appears.
		assertFalse(run(player, "heal"));
		assertEquals(List.of("Must be a player to use this command."), printed());
	}
}
