package me.ViTALiTY.GamersList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	//Variable Declarations
	SettingsManager sm = SettingsManager.getInstance();
	Commands cmds;

	public void onEnable() {
		//Loads the settings manager
		sm.setup(this);
		// Must run after sm.setup, because Commands reads sm.players when it is constructed.
		cmds = new Commands(this);
		//Loads up command class
		getCommand("glist").setExecutor(cmds);
		//Registers this class as the login listener
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerLogin (PlayerLoginEvent e) {
		String p = e.getPlayer().getName();
		//Checks config for the kick message
		String kickmsg = getConfig().getString("Message");
		//Adds colour to the message
		kickmsg = ChatColor.translateAlternateColorCodes('&', kickmsg);
		//If there is no players on the list, kicks everyone
		if (cmds.playerList.isEmpty())
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg);

		for (String pname : cmds.playerList) {
			// Case-insensitive match, in line with how add and remove compare names.
			if (pname.equalsIgnoreCase(p))
				return;
		}
		//Disallows all players that arent listed to login
		e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg);
	}
}
