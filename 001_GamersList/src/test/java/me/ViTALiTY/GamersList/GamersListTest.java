/*
 * Drives the GamersList plug-in through the stub Server. Each test gets a fresh temporary folder,
 * a server printing into an in-memory buffer, and the plug-in loaded from the test class path. It
 * then feeds console lines through run and compares the printed text and the YAML files under
 * plugins/GamersList. The expected version and help length are plain fields, so a subclass can run
 * the same tests with other values.
 */
package me.ViTALiTY.GamersList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GamersListTest {

	@TempDir
	File folder;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	String version = "1.0";
	int helpLines = 4;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
	}

	String run(String... lines){
		// Clearing first drops the Enabled line and earlier output, so the result holds only what
		// these lines print.
		out.reset();
		for (String line : lines)
			server.handle(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	Path path(String name){
		return new File(folder, "plugins/GamersList/" + name).toPath();
	}

	String file(String name) throws Exception {
		return Files.readString(path(name));
	}

	@Test
	void enableWritesFilesAndKeepsASetMessage() throws Exception {
		assertEquals("{}\n", file("players.yml"));
		assertEquals("Message: '&4You are not on the list!'\n", file("config.yml"));
		Files.writeString(path("config.yml"), "Message: '&cGo &lnow'\n");
		// A second server on the same folder enables the plug-in again, and the plug-in must keep
		// the edited config rather than write the default back.
		start();
		assertEquals("Message: '&cGo &lnow'\n", file("config.yml"));
		assertEquals("Steve was kicked: \u00A7cGo \u00A7lnow\n", run("login Steve"));
	}

	@Test
	void help(){
		assertEquals("\u00A77-------- \u00A73GamersList v" + version + " Help \u00A77--------", run("glist").lines().findFirst().get());
		assertEquals(helpLines, run("glist").lines().count());
		assertEquals("\u00A7cYou dont have access to that command!\n", run("Alex: /glist"));
	}

	@Test
	void add() throws Exception {
		assertTrue(run("glist add Steve").contains("Steve\u00A76 has been added to the list!"));
		assertEquals("Players:\n- Steve\n", file("players.yml"));
		// Matching ignores case, so steve counts as the listed Steve, and the file keeps the first
		// spelling.
		assertTrue(run("glist add steve").contains("steve\u00A7c is already on the list!"));
		assertEquals("Players:\n- Steve\n", file("players.yml"));
	}

	@Test
	void remove() throws Exception {
		run("glist add Steve", "glist add Alex");
		assertTrue(run("glist remove ALEX").contains("ALEX\u00A76 has been removed from the list!"));
		assertEquals("Players:\n- Steve\n", file("players.yml"));
		assertTrue(run("glist remove Bob").contains("Bob\u00A7c is not on the list!"));
	}

	@Test
	void list(){
		run("glist add Steve", "glist add Alex");
		// A separator follows each name, the last one included.
		assertEquals("\u00A77-------- \u00A73List of players! \u00A77--------\n\u00A76Steve\u00A77, \u00A76Alex\u00A77, \u00A76\n", run("glist list"));
	}

	@Test
	void loginLetsOnlyListedNamesJoin(){
		assertEquals("Steve was kicked: \u00A74You are not on the list!\n", run("login Steve"));
		run("glist add Steve");
		assertEquals("steve joined the game\n", run("login steve"));
		assertEquals("Alex was kicked: \u00A74You are not on the list!\n", run("login Alex"));
	}

	@Test
	void wrongArgumentCountOrNoPermissionChangesNothing() throws Exception {
		String hint = "\u00A7cType \u00A73/glist \u00A7cto see the help menu!\n";
		assertEquals(hint + hint + hint, run("glist add", "glist remove Steve Alex", "glist list all"));
		String denied = "\u00A7cYou dont have access to that command!\n";
		// Lines with a name and slash come from a stub Player, who holds no permission, so all
		// three are refused.
		assertEquals(denied + denied + denied, run("Alex: /glist add Alex", "Alex: /glist remove Alex", "Alex: /glist list"));
		assertEquals("{}\n", file("players.yml"));
	}
}
