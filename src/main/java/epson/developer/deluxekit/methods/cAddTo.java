package epson.developer.deluxekit.methods;

import epson.developer.deluxekit.Main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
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

/**
 * Kits live in Essentials' own config.yml. Each change loads that file, edits it, saves it, and
 * then has Essentials reload it.
 */
public class cAddTo extends Main {
	
	/**
	 * Add the item in the player's hand to an existing kit
	 * */


	public static Main getInstance() {
		return main;
	}

	public static void addtoKit(Player p, String kitname) {
		// The file is read fresh on every call, so edits made by hand or by Essentials since the
		// last call are kept.
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(new File("plugins" + File.separator
						+ "Essentials" + File.separator + "config.yml"));

		String item = "";
		String meta = "";
		// Each item already in the kit can hold at most one book, so numbering from the item count
		// never reuses the header of a book added before.
		int book = config.getStringList("kits."+kitname+".items").size();
		ItemStack itemstack = p.getItemInHand();
		// This check is also false for null, so an empty hand skips all serialization.
		if (itemstack instanceof ItemStack) {
			if (itemstack.hasItemMeta()) {
				ItemMeta met = itemstack.getItemMeta();
				// Only this id and data pair is cast to SkullMeta, so other items never reach that
				// cast.
				if (itemstack.getTypeId() == 397 && itemstack.getData().getData() == 3) {
					SkullMeta head = (SkullMeta) met;
					meta = meta + " player:" + head.getOwner();
				}
				String book_meta = "";
				// Book pages don't fit on one item line. They are appended to book.txt under a
				// "#kitname<n>" header, and the item carries a matching token. For kit "pvp" and
				// counter 0, that is header "#pvp0" and token " book:pvp0". Spaces in the title and
				// author become underscores, and the lore is written once, below.
				if (itemstack.getType().equals(Material.WRITTEN_BOOK) || itemstack.getType().equals(Material.BOOK_AND_QUILL)) {
					BookMeta bmeta = (BookMeta) met;
					if (bmeta.hasTitle())
						book_meta = book_meta + " title:" + bmeta.getTitle().replace(" ", "_");
					if (bmeta.hasAuthor())
						book_meta = book_meta + " author:" + bmeta.getAuthor().replace(" ", "_");
					if (bmeta.hasPages()) {
						// Create a book.txt if not exist
						try {
							// createNewFile leaves an existing file alone, and the writer opens in
							// append mode, so books saved earlier stay in book.txt.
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
							// The counter only rises after a complete write.
							book++;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
					}
					meta = meta + book_meta;
				}
				if (met.hasEnchants()) {
					for (Enchantment e : met.getEnchants().keySet()) {
						// Each enchantment becomes a lower-cased name and its level. A level 3
						// enchantment named X gives " x:3".
						meta = meta + " " + e.getName().toLowerCase() + ":" + met.getEnchantLevel(e);
					}
				}
				if (met instanceof LeatherArmorMeta) {
					LeatherArmorMeta armormet = (LeatherArmorMeta) met;
					// The colour is written as decimal red, green and blue. Pure red gives "
					// color:255,0,0".
					meta = meta + " color:" + armormet.getColor().getRed() + "," + armormet.getColor().getGreen() + "," + armormet.getColor().getBlue();
				}
				if (met.hasDisplayName()) {
					String name = met.getDisplayName();
					// Tokens on the item line are split by spaces, so spaces inside the name
					// become underscores.
					name = name.replace(" ", "_");
					meta = meta + " name:" + name;
				}
				if (met.hasLore()) {
					meta = meta + " lore:";
					for (String s : met.getLore()) {
						meta = meta + s.replace(" ", "_") + "|";
					}
					// This drops the "|" left after the last lore line. "a b" and "c" become "
					// lore:a_b|c".
					meta = meta.substring(0, meta.length() - 1);
				}
			}
			// Potions are stored by durability alone, and no meta tokens are appended. A stack of
			// 2 with durability 5 gives "373:5 2".
			if (itemstack.getTypeId() == 373) {
				item = "373:" + itemstack.getDurability() + " " + itemstack.getAmount();
			} else {
				// Other items get "id:data amount" followed by the meta tokens. A stack of 64 with
				// id 1 and data 0 and no meta gives "1:0 64".
				item = itemstack.getTypeId() + ":" + itemstack.getData().getData() + " " + itemstack.getAmount() + meta;
				meta = "";
			}
		}

		// getStringList gives an empty list when the path is absent, so adding to an unknown kit
		// creates its items list.
		List<String> addto = config.getStringList("kits."+kitname+".items");
		// addto egybe szedése a listával
		addto.add(item);
		config.set("kits."+kitname+".items", addto);		
		try {
			config.save(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			// A failed save or load is only logged, and the reload below still runs.
			config.load(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		} catch (IOException e1) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Unable to save configuration file! Caused by: " + e1.getMessage());
		} catch (InvalidConfigurationException e2) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Invalid configuration! Caused by: " + e2.getMessage());
		}
		
		// Essentials reads config.yml only on reload, so without this the changed kit stays
		// unused.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");		
	}

}
