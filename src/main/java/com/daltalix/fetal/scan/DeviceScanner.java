/*
 * Runs once per start(): reads the bonded set from the default adapter and calls the listener for
 * each device, or once with null when the set is unavailable or empty.
 */
package com.daltalix.fetal.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * Looks through the paired devices on its own thread and reports each one; reports null once
 * when Bluetooth is missing or off or nothing is paired. New devices come from the discovery the
 * caller runs itself (FetalCustodyHomePage listens for ACTION_FOUND).
 */
public class DeviceScanner extends Thread {

    private final DeviceScanListener listener;

    public DeviceScanner(DeviceScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = null;
        try {
            if (adapter != null && adapter.isEnabled())
                devices = adapter.getBondedDevices();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (devices == null || devices.isEmpty()) {
            listener.onDeviceFound(null);
            return;
        }
        // No filtering: every paired device is reported, whatever its type.
        for (BluetoothDevice device : devices) {
            listener.onDeviceFound(device);
        }
    }
}
