/*
 * Runs on client setup to refresh the local compatibility list and report it in the log. It
 * fetches the list address over HTTP and keeps the body when it looks usable; otherwise it swaps
 * in the one-line fallback list, then overwrites the modlist file with that text. It then reads
 * the file back line by line and logs each prefixed mod id, tagged [INSTALLED] when ModList has it
 * loaded. It sets the two status flags before the file write, so the loaded-status procedures see
 * them once this method returns.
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
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SuperLibInitClientProcedure {
	/**
	 * Client setup hook: it drops the event and calls the no-argument execute, which passes null
	 * on.
	 */
	@SubscribeEvent
	public static void init(FMLClientSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		File modlist = new File("");
		String request_result = "";
		// The parent "<gamedir>/SuperLib" plus a child that starts with the separator resolves to
		// <gamedir>/SuperLib/1.20.1_modlist.sl_array.
		modlist = new File(FMLPaths.GAMEDIR.get().toString() + "/SuperLib", File.separator + "1.20.1_modlist.sl_array");
		try {
			// Creates the folder and an empty file if they are absent and leaves an existing file
			// as it is. An IOException is only printed, and the method carries on to the write.
			modlist.getParentFile().mkdirs();
			modlist.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Without forge loaded, only the fatal line below runs: no fetch or file write happens,
		// and both flags keep their values.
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
				// A usable body is not null, not empty and not exactly the not-found text. Any
				// other body is taken as the list whatever the HTTP status, since a non-2xx reply
				// does not throw here.
				if (request_result != null && !request_result.equals("") && (!request_result.equals("Error: The requested resource could not be found."))) {
					FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK = true;
					FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OFFLINE_MODE = false;
				} else {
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
					// On the offline path the fallback replaces the result, so the file gets a
					// single prefixed line and the listing below shows one mod id.
					request_result = FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_OUTDATED_UPDATELIST;
					FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OFFLINE_MODE = true;
					FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK = false;
				}
				try {
					// Append false truncates the file, so each start replaces the previous list
					// instead of adding to it.
					FileWriter modlistwriter = new FileWriter(modlist, false);
					BufferedWriter modlistbw = new BufferedWriter(modlistwriter);
					modlistbw.write(request_result);
					modlistbw.close();
					modlistwriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
				FenrenorSuperlibMod.LOGGER.info("############# [CLIENT DETECTED] #############");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("");
				FenrenorSuperlibMod.LOGGER.info("Superlib has been optimized for client!");
				FenrenorSuperlibMod.LOGGER.info("ExampleDev's SuperLib has found the following mods that use SuperLib: ");
				FenrenorSuperlibMod.LOGGER.info("");
				try {
					// The listing reads the file rather than request_result, so if the write
					// failed it shows whatever the file held before, possibly nothing.
					BufferedReader modlistReader = new BufferedReader(new FileReader(modlist));
					String stringiterator = "";
					while ((stringiterator = modlistReader.readLine()) != null) {
						// Unprefixed lines are skipped. For "VAL:MINECRAFT_:abc" the substring
						// from index 15 is "abc", which is looked up in ModList; trailing spaces
						// would stay in the id and keep it from matching.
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
				FenrenorSuperlibMod.LOGGER.info("############# [CLIENT DETECTED] #############");
			}
		} else {
			FenrenorSuperlibMod.LOGGER.fatal("Internal Fatal Error! Forge not found!");
		}
	}
}
