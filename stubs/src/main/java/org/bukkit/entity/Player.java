// Stand-in for the Bukkit API: a player, who like a non-op holds no permission.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;

	public Player(String name, PrintStream out){
		this.name = name;
		this.out = out;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		out.println(message);
	}

	public boolean hasPermission(String permission){
		// Always false, unlike Bukkit, which checks op status and permissions.
		return false;
	}
}
