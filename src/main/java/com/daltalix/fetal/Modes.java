/*
 * Mode values for HeartMonitor.setMode: local capture or remote service.
 */
package com.daltalix.fetal;

public final class Modes {

	public static final int MODE_LOCAL = 1;
	public static final int MODE_REMOTE = 2;
}
