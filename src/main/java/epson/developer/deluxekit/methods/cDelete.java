/*
 * Removes a kit from the Essentials config file by setting its section to null, saves and re-reads
 * the file, then has the console run "essentials reload".
 */
package epson.developer.deluxekit.methods;

import epson.developer.deluxekit.Main;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class cDelete extends Main {

	/**
	 * Delete a kit
	 * */


	public static void deleteKit(String kitname) {
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(new File("plugins" + File.separator
						+ "Essentials" + File.separator + "config.yml"));
		// Setting null removes the whole section, delay and items included; a name with no kit
		// leaves the content unchanged.
		config.set("kits."+kitname, null);		
		try {
			config.save(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			config.load(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		} catch (IOException e1) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Unable to save configuration file! Caused by: " + e1.getMessage());
		} catch (InvalidConfigurationException e2) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Invalid configuration! Caused by: " + e2.getMessage());
		}
		
		// Runs even when saving failed, because both exceptions are caught and only logged.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");		
	}

}
