/*
 * Serves the sample mod list over HTTP on a loopback port, starts the game as client and as
 * dedicated server, and checks the saved file, load flags, listed mods and title text. Two failure
 * tests, a not-found body and a server that never answers, expect the built-in outdated list and
 * offline state. The handler reads body per request, so a test can swap it before a start.
 */
package de.fenrenor.superlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertIterableEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;
import de.fenrenor.superlib.procedures.SuperLibLoadedOfflineProcedure;
import de.fenrenor.superlib.procedures.SuperLibLoadedOkConditionProcedure;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.GameStart;

/**
 * The sample list of stubs/modlist, served on a loopback port as the README serves it.
 */
class OnlineListTest {
	static final Path MODLIST = Path.of("SuperLib", "1.20.1_modlist.sl_array");
	static HttpServer server;
	/**
	 * The text the handler serves; saved files are compared with it.
	 */
	static String body;

	@BeforeAll
	static void serveTheSampleList() throws Exception {
		// basedir must be set as a system property, or Path.of throws on the null.
		body = Files.readString(Path.of(System.getProperty("basedir"), "stubs", "modlist", "1.20.1_modlist.sl_array"));
		// Port 0 lets the OS choose a free port; backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/1.20.1_modlist.sl_array", exchange -> {
			byte[] response = body.getBytes(StandardCharsets.UTF_8);
			// A known length gives a fixed Content-Length response instead of chunked encoding.
			exchange.sendResponseHeaders(200, response.length);
			exchange.getResponseBody().write(response);
			exchange.close();
		});
		server.start();
		System.setProperty("fenrenor_superlib.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/1.20.1_modlist.sl_array");
	}

	@AfterAll
	static void stopServing() {
		server.stop(0);
	}

	static List<String> listed() {
		// Keeps the mod lines in log order; forge is expected with [INSTALLED] and
		// example_unloaded_mod without.
		return TestGame.LOG.stream().filter(line -> line.startsWith("# - ")).toList();
	}

	@Test
	void clientStartListsTheServedListAndShowsTheOkBadge() throws Exception {
		GameStart game = TestGame.start(Dist.CLIENT);
		// Files.readString decodes UTF-8, the charset the handler encodes with, so the texts
		// compare exactly.
		assertEquals(body, Files.readString(MODLIST));
		assertTrue(SuperLibLoadedOkConditionProcedure.execute());
		assertFalse(SuperLibLoadedOfflineProcedure.execute());
		assertIterableEquals(List.of("# - forge [INSTALLED]", "# - example_unloaded_mod"), listed());
		String frame = game.command("title 40");
		assertTrue(frame.contains("texture fenrenor_superlib:textures/screens/ui_load_ok_small.png at "), frame);
		assertTrue(frame.contains("text \"SuperLib was loaded successfully!\" at "), frame);
	}

	@Test
	void serverStartListsTheSameListAndLeavesTheFlags() throws Exception {
		// Set opposite to a good client start, so the checks below prove a server start leaves
		// them alone.
		FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK = false;
		FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OFFLINE_MODE = true;
		TestGame.start(Dist.DEDICATED_SERVER);
		assertEquals(body, Files.readString(MODLIST));
		assertTrue(TestGame.LOG.contains("############# [SERVER DETECTED] #############"));
		assertIterableEquals(List.of("# - forge [INSTALLED]", "# - example_unloaded_mod"), listed());
		assertFalse(SuperLibLoadedOkConditionProcedure.execute());
		assertTrue(SuperLibLoadedOfflineProcedure.execute());
	}

	@Test
	void notFoundBodyCountsAsOffline() throws Exception {
		// Saved so finally restores the served list even when the start throws.
		String list = body;
		// Still served with status 200, so only the body tells the mod the list is missing.
		body = "Error: The requested resource could not be found.";
		try {
			TestGame.start(Dist.CLIENT);
		} finally {
			body = list;
		}
		assertEquals(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_OUTDATED_UPDATELIST, Files.readString(MODLIST));
		assertTrue(SuperLibLoadedOfflineProcedure.execute());
		assertFalse(SuperLibLoadedOkConditionProcedure.execute());
	}

	@Test
	void listServerThatAcceptsButNeverAnswersTimesOutToOfflineOnBothSides() throws Exception {
		// Kept to restore in finally, since the field stays set for later tests in this JVM.
		String address = FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_API;
		// The socket is never accepted from: connections wait in its backlog with no answer. A start
		// that hangs fails here, and closing the socket then lets it go.
		try (ServerSocket stalled = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_API = "http://127.0.0.1:" + stalled.getLocalPort() + "/1.20.1_modlist.sl_array";
			for (Dist side : List.of(Dist.CLIENT, Dist.DEDICATED_SERVER)) {
				// Runs the start on another thread and fails after 20 seconds, so a hang cannot
				// block the suite.
				assertTimeoutPreemptively(Duration.ofSeconds(20), () -> TestGame.start(side));
				assertTrue(TestGame.LOG.contains("############# [OFFLINE MODE] #############"), side.toString());
				assertEquals(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_OUTDATED_UPDATELIST, Files.readString(MODLIST));
			}
		} finally {
			FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_API = address;
		}
	}
}
