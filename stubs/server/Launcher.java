/*
 * Stand-in for a Minecraft server, the host that loads this plug-in: it loads plugin.yml from the
 * class path, creates the main class, registers the declared commands and the Essentials
 * stand-in's "essentials" command, and enables the plug-in. One op player types the lines read
 * from standard input: "give <id> [amount] [data]" puts a stack into the first empty slot,
 * "console <command>" runs the command from the console, any other line is a command. At the end
 * of input the plug-in is disabled.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Launcher {

    public final Server server = new Server();
    public final Player player = new Player("Player", true);
    private final JavaPlugin plugin;

    public Launcher() throws ReflectiveOperationException {
        Bukkit.setServer(server);
        PluginCommand essentials = new PluginCommand("essentials", "/essentials reload");
        essentials.setExecutor(new Essentials());
        server.register(essentials);

        PluginDescriptionFile description = new PluginDescriptionFile(Launcher.class.getResourceAsStream("/plugin.yml"));
        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
            server.register(new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File("plugins", description.getName()));
        plugin.onEnable();
    }

    public void type(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("give")) {
            ItemStack stack = new ItemStack(Integer.parseInt(words[1]),
                    words.length > 2 ? Integer.parseInt(words[2]) : 1,
                    words.length > 3 ? Short.parseShort(words[3]) : 0);
            player.getInventory().setItem(player.getInventory().firstEmpty(), stack);
        } else if (words[0].equals("console")) {
            server.dispatchCommand(server.getConsoleSender(), line.trim().substring(8));
        } else {
            server.dispatchCommand(player, line.trim().replaceFirst("^/", ""));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.trim().isEmpty()) {
                launcher.type(line);
            }
        }
        launcher.stop();
    }
}
