/*
 * Callback that DeviceScanner.run calls for each result.
 */
package com.daltalix.fetal.scan;

import android.bluetooth.BluetoothDevice;

public interface DeviceScanListener {

    /**
     * device is null when the scan found nothing.
     */
    public void onDeviceFound(BluetoothDevice device);
}
