/*
 * Reads the owner's listener only when it runs, and sends nothing if none is set. The flag here is
 * true, unlike the false DelayedConnect sends when no headset is found.
 */
package com.daltalix.fetal;

/**
 * Main-thread report that the scan found no device (or Bluetooth is off): onConnectionChanged(true),
 * as for an adapter that is off at selection.
 */
class NoDeviceTask implements Runnable {

    final DeviceScanCallback callback;

    NoDeviceTask(DeviceScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.connectionListener != null)
            callback.owner.connectionListener.onConnectionChanged(true);
    }
}
