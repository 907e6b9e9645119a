/*
 * Starts the game once as a client with the mod-list address on a port nothing listens on, then
 * checks the offline fallback in the saved list, load flags, setup log, title screen, toasts,
 * admin log and join and leave sounds. All tests share that game and TestGame.LOG; those reading
 * LOG clear it first, and those changing a gamerule restore it at the end.
 */
package de.fenrenor.superlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertIterableEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenrenor.superlib.procedures.SuperLibLoadedOfflineProcedure;
import de.fenrenor.superlib.procedures.SuperLibLoadedOkConditionProcedure;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.GameStart;

class OfflineClientTest {
	static GameStart game;
	static List<String> setupLog;

	@BeforeAll
	static void startWithAnUnreachableList() throws Exception {
		int closedPort;
		// Port 0 asks the OS for a free port; closing the socket at once leaves it unlistened, so
		// connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("fenrenor_superlib.api", "http://127.0.0.1:" + closedPort + "/1.20.1_modlist.sl_array");
		game = TestGame.start(Dist.CLIENT);
		// A copy taken right after start, because later tests clear LOG and JUnit does not fix
		// test order.
		setupLog = List.copyOf(TestGame.LOG);
	}

	@Test
	void unreachableListFallsBackToTheOfflineList() throws Exception {
		assertEquals("VAL:MINECRAFT_:mario_kart_item_boxes", Files.readString(Path.of("SuperLib", "1.20.1_modlist.sl_array")));
		assertTrue(SuperLibLoadedOfflineProcedure.execute());
		assertFalse(SuperLibLoadedOkConditionProcedure.execute());
		assertTrue(setupLog.contains("############# [OFFLINE MODE] #############"));
		assertTrue(setupLog.contains("# - mario_kart_item_boxes"));
	}

	@Test
	void titleScreenShowsTheErrorBadgeAndTheOfflineTextOnTwoLines() {
		// frame is also the assertion message, so a failure shows every recorded draw.
		String frame = game.command("title 40");
		assertTrue(frame.contains("texture fenrenor_superlib:textures/screens/ui_load_error_small.png at "), frame);
		assertTrue(frame.contains("text \"SuperLib could only be loaded in offline\" at "), frame);
		assertTrue(frame.contains("text \" mode!\" at "), frame);
		// The GuiGraphics stub adds MISSING for a texture not on the classpath.
		assertFalse(frame.contains("MISSING"), frame);
	}

	@Test
	void toastsStackInRowsWithTheBadgeOfTheirIcon() {
		game.command("toast 1 Info");
		game.command("toast 2 Done");
		game.command("toast 3 Failed");
		// Reduces each badge draw to its file name and y, e.g. a draw of
		// screens/ui_load_ok_small.png at 7,25 becomes ui_load_ok_small 25.
		List<String> badges = game.command("hud 40").lines().filter(draw -> draw.contains("ui_load_")).map(draw -> draw.replaceAll(".*screens/(\\w+).png at -?\\d+,(\\d+).*", "$1 $2")).toList();
		// Icons 1, 2 and 3 give the info, ok and error badges, stacked 20 pixels apart from y 5.
		assertIterableEquals(List.of("ui_load_info_small 5", "ui_load_ok_small 25", "ui_load_error_small 45"), badges);
	}

	@Test
	void adminLogFollowsItsRuleAndCountsThePlayers() {
		TestGame.LOG.clear();
		game.command("join Alex 1 64 -2.5");
		game.command("join Kai 0 70 0");
		game.command("leave Kai");
		game.command("leave Alex");
		// One player is spelled out; other counts print as doubles, like 2.0.
		assertIterableEquals(List.of("[ADMIN LOG] Player named Alex joins the World named [minecraft:overworld] at X: 1.0 Y: 64.0 Z: -2.5", "There is now one player online!",
				"[ADMIN LOG] Player named Kai joins the World named [minecraft:overworld] at X: 0.0 Y: 70.0 Z: 0.0", "There are now 2.0 players online!",
				"[ADMIN LOG] Player named Kai left the World named [minecraft:overworld] at X: 0.0 Y: 70.0 Z: 0.0", "There is now one player online!",
				"[ADMIN LOG] Player named Alex left the World named [minecraft:overworld] at X: 1.0 Y: 64.0 Z: -2.5", "There are now 0.0 players online!"), TestGame.LOG);

		// The reply proves the rule is known; with it false, a join and a leave log nothing.
		assertEquals("Gamerule superLibEnableAdminLoggingInfos is now set to: false", game.command("/gamerule superLibEnableAdminLoggingInfos false"));
		TestGame.LOG.clear();
		game.command("join Alex 1 64 -2.5");
		game.command("leave Alex");
		assertIterableEquals(List.of(), TestGame.LOG);
		game.command("/gamerule superLibEnableAdminLoggingInfos true");
	}

	@Test
	void joinAndLeaveSoundsFollowTheirRules() {
		TestGame.LOG.clear();
		game.command("join Sam 1.5 64 -2.5");
		game.command("leave Sam");
		assertFalse(TestGame.LOG.stream().anyMatch(line -> line.startsWith("Sound ")), TestGame.LOG::toString);

		game.command("/gamerule superLibEnableJoinSound true");
		game.command("/gamerule superLibEnableLeaveSound true");
		TestGame.LOG.clear();
		game.command("join Sam 1.5 64 -2.5");
		game.command("leave Sam");
		// Both sounds play at the floored block of 1.5, 64, -2.5, which is 1, 64, -3.
		assertIterableEquals(List.of("Sound fenrenor_superlib:superlib.ui.generic.join played at BlockPos[x=1, y=64, z=-3]",
				"Sound fenrenor_superlib:superlib.ui.generic.leave played at BlockPos[x=1, y=64, z=-3]"),
				TestGame.LOG.stream().filter(line -> line.startsWith("Sound ")).toList());
		game.command("/gamerule superLibEnableJoinSound false");
		game.command("/gamerule superLibEnableLeaveSound false");
	}
}
