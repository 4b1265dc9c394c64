/*
 * Broadcast receiver for a RecordingSession that turns wired headset plug, audio-becoming-noisy
 * and Bluetooth ACL disconnect events into calls on the session's recorder.
 */
package com.daltalix.fetal.audio;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class HeadsetReceiver extends BroadcastReceiver {

    final RecordingSession owner;

    HeadsetReceiver(RecordingSession session) {
        owner = session;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Events that arrive while the session has no recorder are ignored.
        if (owner.recorder == null) return;

        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A missing "state" extra defaults to 0 and counts as unplugged.
            int state = intent.getIntExtra("state", 0);
            owner.recorder.onHeadsetPlug(state == 1);
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            owner.recorder.onBecomingNoisy();
        } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                || action.equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)) {
            // Both an ACL disconnect and a disconnect request end in onDisconnect, while an ACL
            // connect does nothing.
            owner.recorder.onDisconnect();
        }
    }
}
