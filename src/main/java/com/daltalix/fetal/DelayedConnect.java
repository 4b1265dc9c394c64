/*
 * Reads HeartMonitor's shared fields headset and connectionListener only when it runs. A proxy
 * delivered by ProfileListener counts only if it has arrived by then.
 */
package com.daltalix.fetal;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Runs a second after the headset proxy was requested: a connected headset (the doppler) counts as
 * status 1 and onReady; no proxy or no connected headset reports onConnectionChanged(false).
 */
class DelayedConnect implements Runnable {

    final HeartMonitor owner;

    DelayedConnect(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean connected = false;
        if (owner.headset != null) {
            try {
                List<BluetoothDevice> devices = owner.headset.getConnectedDevices();
                connected = devices != null && !devices.isEmpty();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (connected) {
            // The state is updated before onReady, so the listener already sees state 1.
            owner.onConnectionState(1);
            if (owner.connectionListener != null)
                owner.connectionListener.onReady();
        } else if (owner.connectionListener != null) {
            owner.connectionListener.onConnectionChanged(false);
        }
    }
}
