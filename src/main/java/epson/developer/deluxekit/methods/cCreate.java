/*
 * Builds a kit from a player's whole inventory and stores it in the Essentials config file. Each
 * filled slot becomes one item line, "typeId:data amount", followed by space-separated tokens for
 * skull owner, book data, enchantments, leather colour, name and lore; book pages go to a separate
 * book.txt. The kit's delay and item list are then set, the file is saved and re-read, and the
 * console runs "essentials reload" so the change takes effect.
 */
package epson.developer.deluxekit.methods;

import epson.developer.deluxekit.Main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class cCreate extends Main {

	public static void createKit(Player p, String kitname, int delay) {
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(new File("plugins" + File.separator
						+ "Essentials" + File.separator + "config.yml"));
		// createSection puts an empty section at this path, so any earlier keys of a kit with the
		// same name are replaced.
		config.createSection("kits." + kitname);

		List<String> items = new ArrayList<String>();
		// meta collects the tokens of the current item only; it is emptied after each item so
		// tokens never carry over to the next slot.
		String meta = "";
		// Book numbering starts at 0 on each call, so books get headers kitname0, kitname1 and so
		// on in inventory order.
		int book = 0;
		for (ItemStack itemstack : p.getInventory().getContents()) {
			// Empty slots come back as null, fail this test and add no line.
			if (itemstack instanceof ItemStack) {
				if (itemstack.hasItemMeta()) {
					ItemMeta met = itemstack.getItemMeta();
					// Only type 397 with data value 3 gets an owner token, written as "
					// player:<owner>".
					if (itemstack.getTypeId() == 397 && itemstack.getData().getData() == 3) {
						SkullMeta head = (SkullMeta) met;
						meta = meta + " player:" + head.getOwner();
					}
					String book_meta = "";
					if (itemstack.getType().equals(Material.WRITTEN_BOOK) || itemstack.getType().equals(Material.BOOK_AND_QUILL)) {
						BookMeta bmeta = (BookMeta) met;
						if (bmeta.hasTitle())
							book_meta = book_meta + " title:" + bmeta.getTitle().replace(" ", "_");
						if (bmeta.hasAuthor())
							book_meta = book_meta + " author:" + bmeta.getAuthor().replace(" ", "_");
						// Spaces in the title and author become underscores, and the lore is written
						// once, below. Pages go to book.txt under "#kitname<n>", and the item line
						// carries " book:kitname<n>". For kit "pvp" and the first book, that is "#pvp0".
						if (bmeta.hasPages()) {
							// Create a book.txt if not exist
							try {
								new File("plugins" + File.separator
										+ "Essentials" + File.separator + "book.txt").createNewFile();
								BufferedWriter bookwriter = new BufferedWriter(new FileWriter("plugins" + File.separator
										+ "Essentials" + File.separator + "book.txt", true));
								bookwriter.newLine();
								bookwriter.write("#" + kitname + book);
								bookwriter.newLine();
								book_meta = book_meta + " book:" + kitname + book;
								for (String s : bmeta.getPages()) {
									bookwriter.write(s);
									bookwriter.newLine();
								}
								bookwriter.close();
								// The counter only rises after a complete write, so a failed write
								// does not use up a number.
								book++;
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							
						}
						// A book without pages still gets its title and author tokens, but no book
						// token.
						meta = meta + book_meta;
					}
					if (met.hasEnchants()) {
						for (Enchantment e : met.getEnchants().keySet()) {
							// For example, a level-3 enchantment named DAMAGE_ALL gives the token
							// " damage_all:3".
							meta = meta + " " + e.getName().toLowerCase() + ":" + met.getEnchantLevel(e);
						}
					}
					if (met instanceof LeatherArmorMeta) {
						LeatherArmorMeta armormet = (LeatherArmorMeta) met;
						// The colour is written as decimal red,green,blue, e.g. " color:255,0,0".
						meta = meta + " color:" + armormet.getColor().getRed() + "," + armormet.getColor().getGreen() + "," + armormet.getColor().getBlue();
					}
					if (met.hasDisplayName()) {
						String name = met.getDisplayName();
						name = name.replace(" ", "_");
						meta = meta + " name:" + name;
					}
					if (met.hasLore()) {
						meta = meta + " lore:";
						for (String s : met.getLore()) {
							meta = meta + s.replace(" ", "_") + "|";
						}
						// Drops the trailing "|": lore lines "Line one" and "Two" become "
						// lore:Line_one|Two".
						meta = meta.substring(0, meta.length() - 1);
					}
				}
				// Items of type 373 are stored by durability instead of data value, and the tokens
				// collected for them are discarded.
				if (itemstack.getTypeId() == 373) {
					items.add("373:" + itemstack.getDurability() + " " + itemstack.getAmount());
					meta = "";
				} else {
					items.add(itemstack.getTypeId() + ":" + itemstack.getData().getData() + " " + itemstack.getAmount() + meta);
					meta = "";
				}
			}
		}

		// Both keys are set after the loop, so the item list written here is the complete one.
		config.set("kits." + kitname + ".delay", delay);
		config.set("kits." + kitname + ".items", items);
		// If saving or re-reading fails, the error is logged as SEVERE and the reload below still
		// runs.
		try {
			config.save(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			config.load(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		} catch (IOException e1) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Unable to save configuration file! Caused by: " + e1.getMessage());
		} catch (InvalidConfigurationException e2) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Invalid configuration! Caused by: " + e2.getMessage());
		}

		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");
	}
}
