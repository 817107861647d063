// Stand-in for a Bukkit server: a console program that loads the plug-in jars in plugins/ and
// reads console commands, player commands ("NAME: /glist ...") and logins ("login NAME").
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In Bukkit, Server is an interface that the running server implements; this stub is a concrete
 * class that loads plug-ins and runs console lines itself.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			out.println(message);
		}
		public boolean hasPermission(String name){
			return true;
		}
	};

	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	/** Loads the plug-in whose plugin.yml the loader holds and enables it. */
	public void load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader, folder);
		plugins.add(plugin);
		out.println("Enabled " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
	}

	/** Runs one console line. */
	public void handle(String line){
		line = line.trim();
		if (line.isEmpty())
			return;
		if (line.startsWith("login ")){
			String name = line.substring(6).trim();
			PlayerLoginEvent e = new PlayerLoginEvent(new Player(name, out));
			pluginManager.callEvent(e);
			if (e.getResult() == PlayerLoginEvent.Result.ALLOWED)
				out.println(name + " joined the game");
			else out.println(name + " was kicked: " + e.getKickMessage());
			return;
		}
		CommandSender sender = console;
		int colon = line.indexOf(": /");
		if (colon > 0){
			sender = new Player(line.substring(0, colon).trim(), out);
			line = line.substring(colon + 3);
		}
		String[] words = line.split("\\s+");
		for (JavaPlugin plugin : plugins){
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null){
				// The boolean from execute is dropped, so a false from onCommand prints nothing
				// here; Bukkit sends the command's usage message when one is set.
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command: " + words[0]);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; )
			server.handle(line);
	}
}
