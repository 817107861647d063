/*
 * Starts the plugin and works as a join list: on enable it loads settings, registers the /glist
 * executor and this login listener, and each login is refused with the configured message unless
 * the name is in the executor's list.
 */
package me.ViTALiTY.GamersList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	SettingsManager sm = SettingsManager.getInstance();
	
	Commands cmds;
	
	@Override
	public void onEnable(){
		// Must run before new Commands, whose field initializers read the players configuration
		// loaded here.
		sm.setup(this);
		cmds = new Commands(this);
		getCommand("glist").setExecutor(cmds);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}
	
		
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerLogin(final PlayerLoginEvent e){
		String p = e.getPlayer().getName();
		String kickmsg = getConfig().getString("Message");
		kickmsg = ChatColor.translateAlternateColorCodes('&', kickmsg);
			if (cmds.playerList.isEmpty()){
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg);
			}
			// Only players whose name is on the list may join
			boolean listed = false;
			// Uses the same list object Commands edits, so changes apply to the next login without
			// a reload.
			for (String pname : cmds.playerList){
				if(pname.equalsIgnoreCase(p)){
					listed = true;
					break;
				}
			}
			if (!listed){
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg);
			}
		}
	}
