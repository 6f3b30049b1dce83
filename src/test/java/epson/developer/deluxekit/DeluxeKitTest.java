/*
 * Runs the DeluxeKit plug-in end to end and checks both what each command prints and what it
 * writes to disk. Each test starts with no plugins folder and sends standard output into a buffer
 * before the launcher starts, so the plug-in's enable messages are captured too. Every sender and
 * the server logger print to standard output, so the buffer records everything the commands say.
 * output() reads the buffer and clears it, so a test calls it once to drop earlier text before the
 * step it checks. Kit contents are checked by reading plugins/Essentials/config.yml back from disk
 * after each command.
 */
package epson.developer.deluxekit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import epson.developer.deluxekit.commands.AddTo;
import epson.developer.deluxekit.commands.Author;
import epson.developer.deluxekit.commands.Create;
import epson.developer.deluxekit.commands.Delete;
import epson.developer.deluxekit.commands.Help;
import epson.developer.deluxekit.commands.IDAdd;
import epson.developer.deluxekit.commands.PermMessages;
import epson.developer.deluxekit.commands.Rename;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Launcher;

/**
 * The plug-in run through the stand-in server as its launcher joins it, in target/test-run.
 */
class DeluxeKitTest {

    /**
     * The lead-in of the plug-in's normal messages. Error lines end in §c instead of §7, so those
     * expectations spell out the whole prefix.
     */
    private static final String PREFIX = "§b§lDeluxeKit §8» §7";
    /**
     * The file the kit commands edit. kits() reloads it on every call, so assertions see what was
     * actually saved.
     */
    private static final File KITS = new File("plugins/Essentials/config.yml");

    /**
     * Kept so restoreOut can put the real stream back after System.setOut replaces it.
     */
    private final PrintStream standardOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Launcher launcher;

    @BeforeEach
    void start() throws Exception {
        // Deleted before the launcher starts so no kit or config survives from an earlier test.
        // Otherwise a second "createkit pvp" would be refused with "already exists".
        delete(new File("plugins"));
        // Output is redirected before the Launcher is built so the enable banner lands in the
        // buffer. UTF-8 keeps the § codes intact, and output() decodes with the same charset.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        launcher = new Launcher();
    }

    @AfterEach
    void restoreOut() {
        // Without this, later tests and the test runner would keep writing into this test's
        // buffer.
        System.setOut(standardOut);
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children are removed, because a directory can only be deleted once it is
        // empty.
        file.delete();
    }

    /** What was printed since the last call. */
    private String output() {
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Clearing here means the next call returns only text printed after this one.
        out.reset();
        return text;
    }

    private static YamlConfiguration kits() {
        return YamlConfiguration.loadConfiguration(KITS);
    }

    private void give(ItemStack stack, ItemMeta meta) {
        stack.setItemMeta(meta);
        // firstEmpty picks the lowest free slot, so the first item given lands in slot 0, the
        // hand. Later items fill the slots in order, and createkit lists them in that order.
        launcher.player.getInventory().setItem(launcher.player.getInventory().firstEmpty(), stack);
    }

    // Enable, the message commands, disable

    @Test
    void enablePrintsTheBannerWritesTheConfigAndRegistersEachExecutor() {
        // Holds everything printed since setOut, which is the enable output.
        String printed = output();
        assertTrue(printed.contains("[Console] §fMade by §bPluginAuthor\n"), printed);
        assertTrue(printed.contains("[Console] §fCurrent Version: §b1.0\n"), printed);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/DeluxeKit/config.yml"));
        // The counts of translated help and permission lines that enabling writes.
        assertEquals(8, config.getStringList("Messages").size());
        assertEquals(6, config.getStringList("PermMessages").size());

        // The two arrays pair up by index. The command name is also the assertion message, so a
        // failure says which command was wired wrongly.
        Class<?>[] executors = {Create.class, Delete.class, AddTo.class, IDAdd.class, Rename.class, Help.class, Author.class, PermMessages.class};
        String[] names = {"createkit", "deletekit", "addtokit", "idadd", "renamekit", "deluxekit", "dkitauthor", "dkitperm"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(executors[i], launcher.server.getPluginCommand(names[i]).getExecutor().getClass(), names[i]);
        }
    }

    @Test
    void deluxekitSendsTheTranslatedMessagesToAPlayerAndOnlyTheUsageToTheConsole() {
        output();
        launcher.type("/deluxekit");
        String[] lines = output().split("\n");
        // Eight translated help lines plus the usage line, which the server sends only when the
        // executor returns false. The first line and the last are then checked by position.
        assertEquals(9, lines.length);
        assertEquals("[Player] §b/createkit <name> [delay] §7- creates a kit from your inventory", lines[1]);
        assertEquals("[Player] /deluxekit", lines[8]);

        launcher.server.dispatchCommand(launcher.server.getConsoleSender(), "deluxekit");
        // The console gets just the usage line and none of the translated lines.
        assertEquals("[Console] /deluxekit\n", output());
    }

    @Test
    void dkitpermSendsThePermissionLines() {
        output();
        launcher.type("dkitperm");
        String printed = output();
        assertTrue(printed.contains("[Player] §bdeluxekit.rename §7- /renamekit\n[Player] /dkitperm\n"), printed);
    }

    @Test
    void dkitauthorNamesTheAuthorAndVersion() {
        output();
        launcher.type("dkitauthor");
        assertEquals("[Player] " + PREFIX + "Made by §bPluginAuthor§7, version §b1.0\n", output());
    }

    @Test
    void disableLogsItsLine() {
        output();
        launcher.stop();
        // The logger handler prints each record as "[LEVEL] message".
        assertEquals("[INFO] DeluxeKit plugin has been disabled!\n", output());
    }

    @Test
    void whatColorMatchesOnlyUppercaseHex() {
        assertEquals("light_blue", Main.instance.whatColor("6689D3"));
        // A lowercase hex string is not matched, and the not-found text echoes the input back.
        assertEquals("COULDN'T FIND COLOR: b3312c", Main.instance.whatColor("b3312c"));
    }

    // The kit commands

    @Test
    void createkitWritesEveryItemLineAndTheBookPages() throws IOException {
        launcher.type("give 1 64");
        // Arguments are id, amount and data. The expected line for this one is "35:14 2": id:data,
        // then the amount.
        launcher.type("give 35 2 14");
        ItemMeta sword = new ItemMeta();
        sword.addEnchant(new Enchantment("DAMAGE_ALL"), 5);
        sword.setDisplayName("Big Sword");
        sword.setLore(Arrays.asList("Sharp edge", "Old"));
        // In the expected line the enchantment is lowercase name:level. Spaces in the name and
        // lore become underscores, and the lore lines are joined by |.
        give(new ItemStack(276), sword);
        LeatherArmorMeta helmet = new LeatherArmorMeta();
        helmet.setColor(Color.fromRGB(255, 0, 0));
        // Dyed leather is expected to be written as color:r,g,b.
        give(new ItemStack(298), helmet);
        SkullMeta head = new SkullMeta();
        head.setOwner("Notch");
        give(new ItemStack(397, 1, (short) 3), head);
        ItemMeta potion = new ItemMeta();
        potion.setDisplayName("Swift");
        // The expected line "373:8194 2" carries no name, so this potion's display name is not
        // written.
        give(new ItemStack(373, 2, (short) 8194), potion);
        BookMeta book = new BookMeta();
        book.setTitle("Server Rules");
        book.setAuthor("The Admin");
        book.setLore(Arrays.asList("Read me"));
        book.setPages("Be nice", "No griefing");
        // The book's pages do not go into the item line. It gets book:pvp0, and book.txt gets a
        // blank line, "#pvp0", then one line per page.
        give(new ItemStack(387), book);
        launcher.type("give 1");
        output();

        // The last argument is the delay, stored as an integer.
        launcher.type("createkit pvp 100");

        // The console's Essentials reload line comes before the player's confirmation.
        assertEquals("[Console] Essentials reloaded; kits: [pvp]\n[Player] " + PREFIX + "kit §b§npvp§7 has been created!\n", output());
        assertEquals(100, kits().get("kits.pvp.delay"));
        assertEquals(Arrays.asList("1:0 64", "35:14 2", "276:0 1 damage_all:5 name:Big_Sword lore:Sharp_edge|Old",
                "298:0 1 color:255,0,0", "397:3 1 player:Notch", "373:8194 2", "387:0 1 title:Server_Rules author:The_Admin book:pvp0 lore:Read_me", "1:0 1"),
                kits().getStringList("kits.pvp.items"));
        assertEquals(Arrays.asList("", "#pvp0", "Be nice", "No griefing"), Files.readAllLines(new File("plugins/Essentials/book.txt").toPath()));
    }

    @Test
    void createkitTakes6000WithoutADelayAndRefusesBadArguments() {
        launcher.type("give 1 64");
        launcher.type("createkit pvp");
        // Leaving out the delay gives 6000.
        assertEquals(6000, kits().get("kits.pvp.delay"));
        output();

        launcher.type("createkit pvp 5");
        // A name that is taken gets the refusal plus the usage line, and the stored delay is left
        // unchanged.
        assertEquals("[Player] " + PREFIX + "kit §b§npvp§7 already exists!\n[Player] /createkit <name> [delay]\n", output());
        assertEquals(6000, kits().get("kits.pvp.delay"));
        launcher.type("createkit");
        assertEquals("[Player] §b§lDeluxeKit §8» §cPlease insert a valid kit name (and delay)!!\n[Player] /createkit <name> [delay]\n", output());
        launcher.type("createkit a 1 2");
        // Three arguments are refused and no kit "a" is created.
        assertEquals("[Player] §b§lDeluxeKit §8» §cPlease only insert the kit name and delay as an argument!!\n[Player] /createkit <name> [delay]\n", output());
        assertNull(kits().getConfigurationSection("kits.a"));
    }

    @Test
    void deletekitRemovesOnlyThatKitAndIsCaseSensitive() {
        launcher.type("give 1 64");
        launcher.type("createkit pvp");
        launcher.type("createkit archer");
        output();

        launcher.type("deletekit PVP");
        // "PVP" does not match "pvp", so kit names are compared case-sensitively.
        assertEquals("[Player] PVP§c doesn't exist!\n[Player] " + PREFIX + "Remember, kits are case sensitive!\n[Player] /deletekit <name>\n", output());
        launcher.type("deletekit pvp");
        // The reload line lists only the kits left after the delete.
        assertEquals("[Console] Essentials reloaded; kits: [archer]\n[Player] " + PREFIX + "kit §b§npvp§7 has been deleted!\n", output());
        assertNull(kits().getConfigurationSection("kits.pvp"));
        assertEquals(Arrays.asList("1:0 64"), kits().getStringList("kits.archer.items"));
    }

    @Test
    void addtokitAppendsTheHeldItemAndRefusesAirAndUnknownKits() throws IOException {
        launcher.type("createkit pvp");
        // The kit was created from an empty inventory. This snapshot proves the refused add that
        // follows changes nothing in the file.
        String before = new String(Files.readAllBytes(KITS.toPath()), StandardCharsets.UTF_8);
        output();
        // The hand is empty, and getItemInHand reports air.
        launcher.type("addtokit pvp");
        assertEquals("[Player] " + PREFIX + "You can't add Air to a kit!\n", output());
        assertEquals(before, new String(Files.readAllBytes(KITS.toPath()), StandardCharsets.UTF_8));

        ItemMeta sword = new ItemMeta();
        sword.setDisplayName("Big Sword");
        give(new ItemStack(276, 1, (short) 3), sword);
        launcher.type("addtokit pvp");
        assertEquals("[Console] Essentials reloaded; kits: [pvp]\n[Player] " + PREFIX + "kit §b§npvp§7 has been updated!\n", output());
        // The kit held no items before, so the list now has just this entry, with data value 3 in
        // the id:data part.
        assertEquals(Arrays.asList("276:3 1 name:Big_Sword"), kits().getStringList("kits.pvp.items"));

        launcher.type("addtokit archer");
        assertEquals("[Player] archer§c doesn't exist!\n[Player] " + PREFIX + "Please insert a valid kit name to add to!\n[Player] /addtokit <name>\n", output());
        assertNull(kits().getConfigurationSection("kits.archer"));

        // Books added in separate calls get their own book.txt headers.
        for (String page : new String[] {"First", "Second"}) {
            BookMeta book = new BookMeta();
            book.setTitle("Server Rules");
            book.setPages(page);
            // Slot 0 is overwritten on each pass, so the book set here is what the hand holds. The
            // meta is set on that same stack.
            launcher.player.getInventory().setItem(0, new ItemStack(387));
            launcher.player.getItemInHand().setItemMeta(book);
            launcher.type("addtokit pvp");
        }
        assertEquals(Arrays.asList("276:3 1 name:Big_Sword", "387:0 1 title:Server_Rules book:pvp1", "387:0 1 title:Server_Rules book:pvp2"),
                kits().getStringList("kits.pvp.items"));
        // Each add writes its own blank line and "#" header followed by that book's pages.
        assertEquals(Arrays.asList("", "#pvp1", "First", "", "#pvp2", "Second"), Files.readAllLines(new File("plugins/Essentials/book.txt").toPath()));
    }

    @Test
    void idaddAppendsIdAndQuantityToAnExistingKitOnly() {
        launcher.type("give 1 64");
        launcher.type("createkit pvp");
        launcher.type("idadd pvp 364 5");
        // The idadd entry is the raw id and quantity, with no ":data" part.
        assertEquals(Arrays.asList("1:0 64", "364 5"), kits().getStringList("kits.pvp.items"));
        output();

        launcher.type("idadd archer 364 5");
        // The spelling "kitname" is part of this exact message.
        assertEquals("[Player] archer§c doesn't exist!\n[Player] " + PREFIX + "Please insert a valid kitname to add to!\n[Player] /idadd <name> <id> <quantity>\n", output());
        assertNull(kits().getConfigurationSection("kits.archer"));
    }

    @Test
    void renamekitMovesDelayAndItemsToTheNewNameAndKeepsExistingKits() {
        launcher.type("give 1 64");
        launcher.type("createkit pvp 100");
        output();

        launcher.type("renamekit pvp warrior");
        assertEquals("[Console] Essentials reloaded; kits: [warrior]\n[Player] " + PREFIX + "kit §b§npvp§7 has been renamed to warrior.\n", output());
        assertNull(kits().getConfigurationSection("kits.pvp"));
        assertEquals(100, kits().get("kits.warrior.delay"));
        // The delay and the items both move to the new name.
        assertEquals(Arrays.asList("1:0 64"), kits().getStringList("kits.warrior.items"));

        launcher.type("renamekit pvp archer");
        assertEquals("[Player] pvp§c doesn't exist!\n[Player] " + PREFIX + "Please insert a valid kit name to rename!\n[Player] /renamekit <old name> <new name>\n", output());

        launcher.type("createkit archer");
        output();
        // Renaming a kit to its own name counts as "already exists", just like renaming onto
        // another kit. Neither attempt changes either kit's delay.
        launcher.type("renamekit warrior warrior");
        launcher.type("renamekit archer warrior");
        String refused = "[Player] " + PREFIX + "kit §b§nwarrior§7 already exists!\n[Player] /renamekit <old name> <new name>\n";
        assertEquals(refused + refused, output());
        assertEquals(100, kits().get("kits.warrior.delay"));
        assertEquals(6000, kits().get("kits.archer.delay"));

        // The "console" prefix makes the console the sender, and the reload line then lists both
        // remaining kits.
        launcher.type("console renamekit warrior knight");
        assertEquals("[Console] Essentials reloaded; kits: [archer, knight]\n[Console] " + PREFIX + "kit §b§nwarrior§7 has been renamed to knight.\n", output());
    }

    @Test
    void aPlayerWithoutPermissionGetsOnlyTheUsage() {
        // A non-op sender, so every permission check returns false. Slot 0 holds stone so that air
        // is not the reason addtokit fails.
        Player guest = new Player("Guest", false);
        guest.getInventory().setItem(0, new ItemStack(1));
        output();
        for (String line : new String[] {"createkit pvp", "deletekit pvp", "addtokit pvp", "idadd pvp 1 1", "renamekit pvp a"}) {
            launcher.server.dispatchCommand(guest, line);
            String usage = launcher.server.getPluginCommand(line.split(" ")[0]).getUsage();
            // Each command gives the guest only its usage text.
            assertEquals("[Guest] " + usage + "\n", output());
        }
        // None of the refused commands created the kit file.
        assertFalse(KITS.exists());
    }
}
