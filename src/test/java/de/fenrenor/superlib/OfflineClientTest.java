package de.fenrenor.superlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenrenor.superlib.procedures.SuperLibLoadedOfflineProcedure;
import de.fenrenor.superlib.procedures.SuperLibLoadedOkConditionProcedure;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.GameStart;

class OfflineClientTest {
	static GameStart game;

	@BeforeAll
	static void startWithAnUnreachableList() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		game = TestGame.start(Dist.CLIENT, "http://127.0.0.1:" + closedPort + "/1.20.1_modlist.sl_array");
	}

	@Test
	void unreachableListFallsBackToTheOfflineList() throws Exception {
		assertEquals("VAL:MINECRAFT_:mario_kart_item_boxes", Files.readString(Path.of("SuperLib", "1.20.1_modlist.sl_array")));
		assertTrue(SuperLibLoadedOfflineProcedure.execute());
		assertFalse(SuperLibLoadedOkConditionProcedure.execute());
		assertTrue(TestGame.LOG.contains("############# [OFFLINE MODE] #############"));
		assertTrue(TestGame.LOG.contains("# - mario_kart_item_boxes"));
	}
}
