// Stand-in for Minecraft 1.20.1: a text, translated from the en_us.json lang files of the loaded mods.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

public class Component {
	private static Map<String, String> language;
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	/**
	 * Translates at once, from en_us only; Minecraft keeps the key and translates it in the chosen
	 * language.
	 */
	public static Component m_237115_(String key) {
		if (language == null) {
			language = new HashMap<>();
			for (String id : ModList.get().ids) {
				InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json");
				if (in != null)
					language.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			}
		}
		return new Component(language.getOrDefault(key, key));
	}

	public String getString() {
		return text;
	}
}
