/*
 * Handles the glist command family, which edits and shows a list of player names kept in memory
 * and mirrored into the settings manager's players file under the "Players" key. The list is read
 * once when this executor is built. Add and remove change it in place, write it back and save the
 * file, while reload re-reads the file and the plugin config. Each subcommand checks its own
 * permission node and its argument count before acting.
 */
package me.ViTALiTY.GamersList;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{

	//Variable Declarations
	String cprefix = ChatColor.LIGHT_PURPLE + "[GamersList] ";
	SettingsManager sm = SettingsManager.getInstance();
	/**
	 * Main's login handler reads this same field through its Commands reference, so changes made
	 * here apply to later logins without a restart.
	 */
	List<String> playerList = sm.players.getStringList("Players");

	//Main plugin
	public Main plugin;
	public Commands(Main main){
		plugin = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Guarantees a list exists before the loops and add calls below use it.
		if (playerList == null)
			playerList = new ArrayList<String>();
		if (args.length == 0) {
			if (sender.hasPermission("glist.info")){
				sender.sendMessage(ChatColor.GRAY + "-------- " + ChatColor.DARK_AQUA + "GamersList v" + plugin.getDescription().getVersion() + " Help " + ChatColor.GRAY + "--------");
				sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "list " + "- Shows players currently on the list!");
				sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "reload " + "- Reloads config and players!");
				sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "add " + ChatColor.AQUA + "<playername> " + ChatColor.GRAY + "- Adds a player to the list!");
				sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "remove " + ChatColor.AQUA + "<playername> " + ChatColor.GRAY + "- Removes a player from the list!");
			} else {
				sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
			}
		} else if (args[0].equalsIgnoreCase("add")){
			if (sender.hasPermission("glist.add")){
				if (args.length == 2){
					// The match ignores case, so with "Steve" stored, adding "steve" is refused
					// and nothing is saved.
					for (String pname : playerList){
						if (pname.equalsIgnoreCase(args[1]))
							{sender.sendMessage(cprefix + ChatColor.AQUA + args[1] + ChatColor.RED + " is already on the list!"); return true;}
					}
					playerList.add(args[1]);
					// The list is written into the players config before saving, so savePlayers
					// persists the new entry.
					sm.players.set("Players", playerList);
					sender.sendMessage(cprefix + ChatColor.GOLD + "Player " + ChatColor.AQUA + args[1] + ChatColor.GOLD + " has been added to the list!");
					sm.savePlayers();
				} else sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA + "/glist " + ChatColor.RED + "to see the help menu!");
			} else {
				sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
			}
		} else if (args[0].equalsIgnoreCase("remove")){
			if (sender.hasPermission("glist.remove")){
				if (args.length == 2){
					// An index loop is used so the match can be removed by position; returning
					// straight after the removal stops iteration over shifted indices, so only the
					// first match is removed.
					for (int i = 0; i < playerList.size(); i++) {
						if (playerList.get(i).equalsIgnoreCase(args[1])){
							playerList.remove(i);
							sm.players.set("Players", playerList);
							sender.sendMessage(cprefix + ChatColor.AQUA + args[1] + ChatColor.GOLD + " has been removed from the list!");
							sm.savePlayers();
							return true;
						}
					}
					sender.sendMessage(cprefix + ChatColor.AQUA + args[1] + ChatColor.RED + " is not on the list!");
				} else sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA + "/glist " + ChatColor.RED + "to see the help menu!");
			} else {
				sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
			}
		} else if (args[0].equalsIgnoreCase("list")){
			if (sender.hasPermission("glist.list")){
				if (args.length == 1){
					sender.sendMessage(ChatColor.GRAY + "-------- " + ChatColor.DARK_AQUA + "List of players! " + ChatColor.GRAY + "--------");
					StringBuilder pList = new StringBuilder();
					// Every name, including the last, is followed by a gray comma, so ["A","B"]
					// shows as "A, B, ", and an empty list sends only the colour code.
					for (String pname : playerList) {pList.append(pname).append(ChatColor.GRAY + ", " + ChatColor.GOLD);}
					sender.sendMessage(ChatColor.GOLD + pList.toString());
				} else sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA+ "/glist " + ChatColor.RED+ "to see the help menu!");
			} else {
				sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
			}
		} else if (args[0].equalsIgnoreCase("reload")){
			if (sender.hasPermission("glist.reload")){
				if (args.length == 1) {
					sm.reloadPlayers();
					playerList.clear();
					// The field is replaced with a freshly read list, which Main then sees at the
					// next login.
					playerList = sm.players.getStringList("Players");
					plugin.reloadConfig();
					sender.sendMessage(cprefix + ChatColor.AQUA + "Files reloaded!");
				}
				else sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA+ "/glist " + ChatColor.RED+ "to see the help menu!");
			} else {
				sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
			}
		}
		// True is returned on every path, including unknown subcommands, so Bukkit never prints
		// the command's usage text.
		return true;
	}
}
