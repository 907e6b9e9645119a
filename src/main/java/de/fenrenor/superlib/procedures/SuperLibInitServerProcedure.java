/*
 * Does the same refresh as the client setup, but on dedicated-server setup: it fetches the list,
 * falls back to the one-line list when the reply is unusable, overwrites the modlist file, then
 * reads it back and logs each prefixed mod id, with an [INSTALLED] tag for loaded ones. Unlike the
 * client version it never sets the two status flags, so during a dedicated-server run they keep
 * their initial false unless other code sets them.
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.FenrenorSuperlibMod;
import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
public class SuperLibInitServerProcedure {
	/**
	 * Dedicated-server setup hook: the event is not passed on, so execute runs with a null event.
	 */
	@SubscribeEvent
	public static void init(FMLDedicatedServerSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		File modlist = new File("");
		String request_result = "";
		// This is the same path the client procedure writes, so both sides use one file name under
		// their own game directory.
		modlist = new File(FMLPaths.GAMEDIR.get().toString() + "/SuperLib", File.separator + "1.20.1_modlist.sl_array");
		try {
			// Makes the SuperLib folder and an empty file when they are missing. A failure is only
			// printed, and the write below is still tried.
			modlist.getParentFile().mkdirs();
			modlist.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// When forge is not reported loaded, only the fatal line runs and the file is left
		// untouched.
		if (ModList.get().isLoaded("forge")) {
			{
				FenrenorSuperlibMod.LOGGER.info("## Updating Compatibility List ##");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("Loading ExampleDev's SuperLib Compability list from " + FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_API);
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("## Updating Compatibility List ##");
				// Any IOException from the request, a 5 s connect or read timeout included, becomes
				// null, which the check below treats as offline.
				request_result = new Object() {
					public String getResponse(HttpUriRequest request) {
						try (CloseableHttpClient httpclient = HttpClients.custom().setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(5000).setSocketTimeout(5000).build()).build();
								CloseableHttpResponse httpresponse = httpclient.execute(request)) {
							return EntityUtils.toString(httpresponse.getEntity(), "UTF-8");
						} catch (IOException e) {
							System.out.println("Error fetching URL");
							return null;
						}
					}
				}.getResponse(new HttpGet(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_API));
				// This is the negated form of the client check: null, empty, or the exact
				// not-found text triggers the fallback. Any other body, an error page included, is
				// written as the list.
				if (request_result == null || request_result.equals("") || (request_result.equals("Error: The requested resource could not be found."))) {
					FenrenorSuperlibMod.LOGGER.warn("############# [OFFLINE MODE] #############");
					FenrenorSuperlibMod.LOGGER.warn("");
					FenrenorSuperlibMod.LOGGER.warn("");
					FenrenorSuperlibMod.LOGGER.warn("[Warn Report]");
					FenrenorSuperlibMod.LOGGER.warn("[Warn Type] READ TIMEOUT");
					FenrenorSuperlibMod.LOGGER.warn("[Reason] Our server is not available! Are you online?");
					FenrenorSuperlibMod.LOGGER.warn("[Explanation]\\nYou are offline! SuperLib could not automatically check for updates\\n\\nYou may be using an old version of the mod! This can lead to problems with supported mods. Some mods may not be able to be loaded!");
					FenrenorSuperlibMod.LOGGER.warn("");
					FenrenorSuperlibMod.LOGGER.warn("");
					FenrenorSuperlibMod.LOGGER.warn("############# [OFFLINE MODE] #############");
					// Swapping in the fallback before the write means that, after this branch, the
					// file holds at least one prefixed line whenever the write succeeds.
					request_result = FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_OUTDATED_UPDATELIST;
				}
				try {
					// Opening with append false truncates first. If opening fails, nothing is
					// written and the old file content remains.
					FileWriter modlistwriter = new FileWriter(modlist, false);
					BufferedWriter modlistbw = new BufferedWriter(modlistwriter);
					modlistbw.write(request_result);
					modlistbw.close();
					modlistwriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
				FenrenorSuperlibMod.LOGGER.info("############# [SERVER DETECTED] #############");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("Superlib has been optimized for server!");
				FenrenorSuperlibMod.LOGGER.info("ExampleDev's SuperLib has found the following mods that use SuperLib: ");
				FenrenorSuperlibMod.LOGGER.info("");
				try {
					// Reading the file back rather than the string ties the listing to what is on
					// disk.
					BufferedReader modlistReader = new BufferedReader(new FileReader(modlist));
					String stringiterator = "";
					while ((stringiterator = modlistReader.readLine()) != null) {
						// For "VAL:MINECRAFT_:abc" this logs "# - abc", plus " [INSTALLED]" when a
						// mod with id abc is loaded.
						if (stringiterator.startsWith(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_ARRAY_FORMAT)) {
							if (ModList.get().isLoaded(stringiterator.substring(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_ARRAY_FORMAT.length(), stringiterator.length()))) {
								FenrenorSuperlibMod.LOGGER.info("# - " + stringiterator.substring(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_ARRAY_FORMAT.length(), stringiterator.length()) + " [INSTALLED]");
							} else {
								FenrenorSuperlibMod.LOGGER.info("# - " + stringiterator.substring(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_ARRAY_FORMAT.length(), stringiterator.length()));
							}
						}
					}
					modlistReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("############# [SERVER DETECTED] #############");
			}
		} else {
			FenrenorSuperlibMod.LOGGER.fatal("Internal Fatal Error! Forge not found!");
		}
	}
}
