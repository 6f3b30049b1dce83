/*
 * Stand-in for the stats-service client that the plug-in starts: that service can't be reached
 * here, so it sends nothing. It is packed into the plug-in jar, since a server does not provide it.
 */
package Metrics;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) throws IOException {}

    public void start() {}
}
