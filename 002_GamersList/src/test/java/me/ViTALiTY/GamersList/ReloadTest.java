/*
 * Edits both YAML files on disk after an add, then checks that reload replaces the in-memory list
 * and the kick message with what the files now hold.
 */
package me.ViTALiTY.GamersList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Runs the earlier part's tests against this part's plug-in, which the server loads first from
 * this module's plugin.yml, and adds reload.
 */
class ReloadTest extends GamersListTest {

	/**
	 * JUnit builds a new instance for each test, so these values are set before start and before
	 * any inherited assertion reads them.
	 */
	ReloadTest(){
		version = "1.1";
		helpLines = 5;
	}

	@Test
	void reloadReadsBothFilesAgain() throws Exception {
		run("glist add Steve");
		Files.writeString(path("players.yml"), "Players:\n- Alex\n");
		Files.writeString(path("config.yml"), "Message: '&cGo'\n");
		assertEquals("\u00A7d[GamersList] \u00A7bFiles reloaded!\n", run("glist reload"));
		assertTrue(run("glist list").endsWith("\u00A76Alex\u00A77, \u00A76\n"));
		assertEquals("alex joined the game\n", run("login alex"));
		assertEquals("Steve was kicked: \u00A7cGo\n", run("login Steve"));
		assertEquals("\u00A7cType \u00A73/glist \u00A7cto see the help menu!\n", run("glist reload now"));
		assertEquals("\u00A7cYou dont have access to that command!\n", run("Alex: /glist reload"));
	}
}
