/*
 * Reports whether the client setup fell back to the offline list by returning the shared offline
 * flag.
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

public class SuperLibLoadedOfflineProcedure {
	public static boolean execute() {
		return FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OFFLINE_MODE;
	}
}
