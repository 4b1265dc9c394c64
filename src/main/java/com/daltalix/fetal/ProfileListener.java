/*
 * Stores the headset proxy in owner.headset on connect and clears it on disconnect, ignoring other
 * profiles. DelayedConnect reads that field.
 */
package com.daltalix.fetal;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * Keeps the headset profile proxy on the monitor while it is available.
 */
class ProfileListener implements BluetoothProfile.ServiceListener {

    final HeartMonitor owner;

    ProfileListener(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // The profile check means the cast only ever sees a headset proxy.
        if (profile == BluetoothProfile.HEADSET)
            owner.headset = (BluetoothHeadset) proxy;
    }

    @Override
    public void onServiceDisconnected(int profile) {
        // Once cleared, DelayedConnect reports no connection.
        if (profile == BluetoothProfile.HEADSET)
            owner.headset = null;
    }
}
