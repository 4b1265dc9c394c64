/*
 * Carries one found device to the listener held by the scan callback. It reads callback.listener
 * when it runs, not when it is created.
 */
package com.daltalix.fetal;

import android.bluetooth.BluetoothDevice;

/**
 * Hands a found device to the caller's scan listener on the main thread.
 */
class DeviceTask implements Runnable {

    final DeviceScanCallback callback;
    final BluetoothDevice device;

    DeviceTask(DeviceScanCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        callback.listener.onDeviceFound(device);
    }
}
