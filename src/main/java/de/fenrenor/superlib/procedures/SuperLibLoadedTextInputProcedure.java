/*
 * Returns the string of a component built from one of two gui keys, chosen by the shared OK flag;
 * while that flag keeps its initial false, the could_only_be key is used.
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

import net.minecraft.network.chat.Component;

public class SuperLibLoadedTextInputProcedure {
	public static String execute() {
		return FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK
				? Component.m_237115_("gui.fenrenor_superlib.super_lib_loaded_ok.label_minimcs_superlib_was_successful").getString()
				: Component.m_237115_("gui.fenrenor_superlib.super_lib_loaded_ok.label_minimcs_superlib_could_only_be").getString();
	}
}
