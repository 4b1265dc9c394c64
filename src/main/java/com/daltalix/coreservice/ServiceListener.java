/*
 * Implemented by the client of BluetoothService. The two methods are called on different threads,
 * so an implementation that shares data between them must synchronize it itself.
 */
package com.daltalix.coreservice;

import com.daltalix.data.Frame;

/**
 * Callbacks of BluetoothService. States arrive on the main thread through ServiceHandler (the
 * STATE_ values, or ERROR_CONNECT / ERROR_WRITE); frames arrive on the session's poll thread.
 */
public interface ServiceListener {

	public void onStateChanged(int state);

	public void onFrame(Frame frame);
}
