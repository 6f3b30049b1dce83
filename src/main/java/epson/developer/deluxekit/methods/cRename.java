/*
 * Renames a kit in the Essentials config by copying its section under the new name and then
 * removing the old one, followed by save, re-read and "essentials reload".
 */
package epson.developer.deluxekit.methods;

import epson.developer.deluxekit.Main;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class cRename extends Main {

	/**
	 * Rename a kit
	 * */

	public static void renameKit(String oldkit, String newname) {
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(new File("plugins" + File.separator
						+ "Essentials" + File.separator + "config.yml"));
		// The copy must come before the removal, or the old section would already be gone; with no
		// kit under the old name, null is set here, which removes any key under the new name.
		config.set("kits." + newname, config.getConfigurationSection("kits." + oldkit));
		config.set("kits." + oldkit, null);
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
