/*
 * Reports a doppler as attached when the wired headset is on, or else when Bluetooth is enabled
 * and the headset profile is connected; a SecurityException from the adapter counts as not
 * plugged.
 */
package com.daltalix.fetal.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

/**
 * Whether a doppler is attached for local recording: a wired headset (the jack) or a connected
 * Bluetooth headset.
 */
public final class HeadsetState {

    private HeadsetState() {
    }

    public static boolean isPlugged(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The wired check comes first and needs no Bluetooth access.
        if (am != null && am.isWiredHeadsetOn())
            return true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }
}
