/*
 * Appends an item given by command to a kit's item list in the Essentials config as a "typeId
 * amount" line, then saves, re-reads the file and has the console run "essentials reload".
 */
package epson.developer.deluxekit.methods;

import epson.developer.deluxekit.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class cIDAdd extends Main {

	/**
	 * Add to an existing kit with items in commands
	 * */

	public static void IDAdd(String kitname, ItemStack itemstack, int amount) {
		String item = "";
		
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(new File("plugins" + File.separator
						+ "Essentials" + File.separator + "config.yml"));
		// A null item fails this test, and then nothing is written or reloaded.
		if (itemstack instanceof ItemStack) {
			// Only the type id and the separate amount are used, not the stack's own amount, data
			// value or meta; type 1 with amount 64 gives "1 64".
			item = itemstack.getTypeId() + " " + amount;

			// getStringList gives an empty list for a missing key, so a kit without items gets its
			// first entry here.
			List<String> addto = config.getStringList("kits."+kitname+".items");
			// addto egybe szedése a listával
			addto.add(item);
			config.set("kits."+kitname+".items", addto);		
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

}
