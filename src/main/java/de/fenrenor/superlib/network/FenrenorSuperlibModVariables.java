/*
 * Holds static state shared by the setup, admin-log and loaded-status procedures: the list
 * address, the prefix that marks mod ids in the list, the offline fallback list, the admin log
 * prefix, and two status flags that the client setup writes and the loaded-status procedures read.
 */
package de.fenrenor.superlib.network;

import java.io.File;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenrenorSuperlibModVariables {

	/**
	 * Address fetched once by each setup procedure; the response body is written verbatim to the
	 * local modlist file. The JVM property fenrenor_superlib.api points it elsewhere.
	 */
	public static String FENRENOR_SUPERLIB_API = System.getProperty("fenrenor_superlib.api", "https://modlist.example/api/1.20.1_modlist.sl_array");
	/**
	 * A list line counts only if it starts with this prefix, and the text after its 15 characters
	 * is taken as the mod id.
	 */
	public static String FENRENOR_SUPERLIB_ARRAY_FORMAT = "VAL:MINECRAFT_:";
	public static String FENRENOR_SUPERLIB_OUTDATED_UPDATELIST = "VAL:MINECRAFT_:mario_kart_item_boxes";
	public static File FENRENOR_SUPERLIB_MODLIST_FILE = new File("");
	public static boolean FENRENOR_SUPERLIB_LOADED_TEXT_OK = false;
	public static boolean FENRENOR_SUPERLIB_LOADED_TEXT_OFFLINE_MODE = false;
	public static String FENRENOR_SUPERLIB_ADMIN_LOG_PREFIX = "[ADMIN LOG] ";
	public static String FENRENOR_SUPERLIB_LOADED_WORLD_UI_TEXT = "\"\"";
	public static double TOAST_ICON_NAMED_Blue_Info = 1;
	public static double TOAST_ICON_NAMED_Green_Ok = 2;
	public static double TOAST_ICON_NAMED_Red_Error = 3;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
	}
}
