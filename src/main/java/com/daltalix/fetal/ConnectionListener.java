/*
 * Receives readiness and connection-change callbacks from HeartMonitor, with an unplugged flag.
 */
package com.daltalix.fetal;

public interface ConnectionListener {

	public void onReady();

	public void onConnectionChanged(boolean unplugged);
}
