/*
 * Handles the /glist command: with no arguments it prints help, and the add, remove and list
 * subcommands edit or show an in-memory list of player names, each behind its own permission. The
 * list is read once from the "Players" key of the configuration held by SettingsManager, and Main
 * reads this same list object at login to decide who may join. Each add or remove writes the list
 * back to that key and saves it to disk at once, so players.yml follows the list.
 */
package me.ViTALiTY.GamersList;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{
	
	String cprefix = ChatColor.LIGHT_PURPLE + "[GamersList] ";
	SettingsManager sm = SettingsManager.getInstance();
	/**
	 * Field initializers run when Main builds this executor, so SettingsManager.setup must already
	 * have run or getPlayers() returns null here.
	 */
	List<String> playerList = sm.getPlayers().getStringList("Players");
	
    public Main plugin;
    public Commands(Main main) {
            plugin = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
        // A null list becomes an empty one so the loops below and Main's login check can iterate
        // it.
        if (playerList == null){
        	playerList = new ArrayList<String>();
        }
        
//-------------------------------- Help Menu -----------------------------------//		
        if (args.length == 0) {
        	if (sender.hasPermission("glist.info")){
            sender.sendMessage(ChatColor.GRAY + "-------- " + ChatColor.DARK_AQUA + "GamersList v" + plugin.getDescription().getVersion() + " Help " + ChatColor.GRAY + "--------");
            sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "list " + ChatColor.GRAY + "- Shows players currently on the list!");
            sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "add " + ChatColor.AQUA + "<playername> " + ChatColor.GRAY + "- Adds a player to the list!");
            sender.sendMessage(ChatColor.AQUA + "/glist " + ChatColor.GRAY + "remove " + ChatColor.AQUA + "<playername> " + ChatColor.GRAY + "- Removes a player from the list!");
        	}else{
        		sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
        	}
//-------------------------------- Add Player -----------------------------------//
        } else if(args[0].equalsIgnoreCase("add")){
        	if (sender.hasPermission("glist.add")){
        	if (args.length == 2){
        		// Names are compared ignoring case, so adding "steve" while "Steve" is listed is
        		// refused.
        		for (String pname : playerList){
        			if(pname.equalsIgnoreCase(args[1])){
        				sender.sendMessage(cprefix + ChatColor.AQUA  + args[1] + ChatColor.RED  + " is already on the list!");
        				return true;
        			}
        		}
        		playerList.add(args[1]);
            	// The list is stored under "Players" again and then saved, so players.yml matches
            	// memory.
            	sm.getPlayers().set("Players", playerList);
        		sender.sendMessage(cprefix + ChatColor.GOLD + "Player " + ChatColor.AQUA + args[1] + ChatColor.GOLD + " has been added to the list!");
            	sm.savePlayers();
            	return true;
            } else{
            	sender.sendMessage(ChatColor.RED  + "Type "+ ChatColor.DARK_AQUA + "/glist " + ChatColor.RED  + "to see the help menu!");
            }
        }else{
    		sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
    	}
//-------------------------------- Remove Player -----------------------------------//
        } else if(args[0].equalsIgnoreCase("remove")){
        	if (sender.hasPermission("glist.remove")){
        	if (args.length == 2){
        		// Only the first case-insensitive match is removed and the method returns at once,
        		// so the index shift from remove(i) never affects the loop.
        		for (int i = 0; i < playerList.size(); i++){
        			if(playerList.get(i).equalsIgnoreCase(args[1])){
        				playerList.remove(i);
        				sm.getPlayers().set("Players", playerList);
                		sender.sendMessage(cprefix + ChatColor.AQUA + args[1] + ChatColor.GOLD + " has been removed from the list!");
                    	sm.savePlayers();
                    	return true;
        			}
        		}
        		// Reached only when no entry matched.
        		sender.sendMessage(cprefix + ChatColor.AQUA + args[1] + ChatColor.RED + " is not on the list!");
        	}else{
            	sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA + "/glist " + ChatColor.RED + "to see the help menu!");
            }
        	}else{
        		sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
        	}
//-------------------------------- List Command -----------------------------------//
        } else if(args[0].equalsIgnoreCase("list")){
        	if (sender.hasPermission("glist.list")){
        	if (args.length == 1){
        		sender.sendMessage(ChatColor.GRAY + "-------- " + ChatColor.DARK_AQUA + "List of players! " + ChatColor.GRAY + "--------");
        		StringBuilder pList = new StringBuilder();
        		for (String pname : playerList){
        			// Every name gets a grey comma after it, the last one too: ["Alex","Sam"]
        			// prints "Alex, Sam, ".
        			pList.append(pname).append(ChatColor.GRAY +", "+ ChatColor.GOLD);
        		}
        		sender.sendMessage(ChatColor.GOLD + pList.toString());
        		return true;
                
        	}else{
            	sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_AQUA + "/glist " + ChatColor.RED + "to see the help menu!");
            }
        }else{
    		sender.sendMessage(ChatColor.RED + "You dont have access to that command!");
    	}
        }
		// Returning true in every case stops Bukkit from printing the command's usage text; an
		// unknown subcommand gets no reply.
		return true;
	}

}
