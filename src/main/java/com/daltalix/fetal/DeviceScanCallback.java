/*
 * Receives scan results for HeartMonitor and routes them: with a listener, a found device is
 * posted to the main-thread handler as a DeviceTask; without one, it goes straight to
 * requestHeadset, and a null result posts NoDeviceTask.
 */
package com.daltalix.fetal;

import android.bluetooth.BluetoothDevice;

import com.daltalix.fetal.scan.DeviceScanListener;

class DeviceScanCallback implements DeviceScanListener {

    final HeartMonitor owner;
    final DeviceScanListener listener;

    DeviceScanCallback(HeartMonitor owner, DeviceScanListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // A null result while a listener is set is dropped.
        if (device == null) {
            if (listener == null)
                owner.handler.post(new NoDeviceTask(this));
        } else {
            if (listener != null)
                owner.handler.post(new DeviceTask(this, device));
            else
                owner.requestHeadset(device);
        }
    }
}
