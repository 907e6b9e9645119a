// Stand-in for the game's start: loads the mod for a side, starts a server with an overworld (the integrated server on
// the client) and reads typed commands until "stop" or the end of input.
package standin;

import de.fenrenor.superlib.client.screens.SuperLibToastIngameOverlay;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.server.ServerLifecycleHooks;

public class GameStart {
	private final Dist side;
	private final MinecraftServer server = new MinecraftServer();

	public GameStart(Dist side) throws Exception {
		this.side = side;
		ModLoader.load(side);
		ServerLifecycleHooks.handleServerAboutToStart(server);
	}

	public static void main(String[] args) throws Exception {
		GameStart game = new GameStart(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			System.out.println(game.command(line));
	}

	public String command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "/gamerule":
				// Unlike the game's /gamerule, a rule name given without a value does not report
				// the current value but falls to the incorrect-argument reply.
				if (!words[2].matches("true|false"))
					return "Invalid boolean, expected 'true' or 'false' but found '" + words[2] + "'";
				return server.overworld.m_6106_().m_5470_().set(words[1], Boolean.parseBoolean(words[2])) ? "Gamerule " + words[1] + " is now set to: " + words[2]
						: "Unknown game rule: " + words[1];
			case "join":
				// A name already online is simply added again, while the game disconnects the
				// earlier player of that name.
				Player player = new Player(words[1], server.overworld, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				server.players.add(player);
				server.overworld.entities.add(player);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
				return words[1] + " joined the game";
			case "leave":
				for (Player leaving : server.players) {
					if (leaving.m_5446_().getString().equals(words[1])) {
						MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
						server.players.remove(leaving);
						server.overworld.entities.remove(leaving);
						return words[1] + " left the game";
					}
				}
				return "No player named " + words[1];
			}
			if (side == Dist.CLIENT) {
				switch (words[0]) {
				case "title":
					return frames(words[1], graphics -> new ScreenEvent.Render.Post(new TitleScreen(), graphics));
				case "hud":
					return frames(words[1], RenderGuiEvent.Pre::new);
				case "toast":
					SuperLibToastIngameOverlay.showToast(line.trim().split("\\s+", 3)[2], Integer.parseInt(words[1]));
					return "Toast shown";
				}
			}
		} catch (IndexOutOfBoundsException | NumberFormatException exception) {
			return "Incorrect argument for command: " + line.trim();
		}
		return "Unknown command: " + line.trim();
	}

	/**
	 * Draws that many frames and gives the draws of the last one, a line each.
	 */
	private String frames(String count, Function<GuiGraphics, Event> frameEvent) {
		GuiGraphics graphics = new GuiGraphics();
		for (int frame = Integer.parseInt(count); frame > 0; frame--)
			MinecraftForge.EVENT_BUS.post(frameEvent.apply(graphics = new GuiGraphics()));
		return String.join("\n", graphics.draws);
	}
}
