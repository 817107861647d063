// Stand-in for the Bukkit API: the chat colours the plug-ins use, as section sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only these six of Bukkit's colours.
	 */
	DARK_AQUA('3'), GOLD('6'), GRAY('7'), AQUA('b'), RED('c'), LIGHT_PURPLE('d');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "" + COLOR_CHAR + code;
	}

	/** Turns each altColorChar followed by a colour or format code into a real colour code. */
	public static String translateAlternateColorCodes(char altColorChar, String text){
		return Pattern.compile(Pattern.quote("" + altColorChar) + "([0-9a-fk-orA-FK-OR])").matcher(text)
				.replaceAll(m -> COLOR_CHAR + m.group(1).toLowerCase());
	}
}
