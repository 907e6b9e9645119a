/*
 * Returns the shared flag that the client setup sets after fetching a usable list.
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

public class SuperLibLoadedOkConditionProcedure {
	public static boolean execute() {
		return FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK;
	}
}
