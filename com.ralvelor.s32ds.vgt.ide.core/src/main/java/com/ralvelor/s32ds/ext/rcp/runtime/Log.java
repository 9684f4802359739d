package com.ralvelor.s32ds.ext.rcp.runtime;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

public class Log {

	/**
	 * Writes the status to the platform log.
	 * 
	 * @param status
	 *            status to log
	 */
	public static void log(IStatus status) {
		Platform.getLog(Log.class).log(status);
	}
}
