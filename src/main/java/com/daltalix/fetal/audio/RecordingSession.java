/*
 * Between start() and stop(), keeps one HeadsetReceiver registered for wired plug,
 * audio-becoming-noisy and Bluetooth ACL connect, disconnect and disconnect-request broadcasts;
 * the receiver forwards them to the SessionListener kept in recorder.
 */
package com.daltalix.fetal.audio;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.daltalix.fetal.SessionListener;

/**
 * Watches the headset (the doppler's jack or Bluetooth link) while a local recording runs;
 * HeadsetReceiver passes the events to recorder.
 */
public class RecordingSession {

    private final Context context;
    /**
     * Package-visible for HeadsetReceiver; null until setListener is called.
     */
    SessionListener recorder;
    private HeadsetReceiver receiver;

    public RecordingSession(Context context) {
        this.context = context;
    }

    public void setListener(SessionListener listener) {
        this.recorder = listener;
    }

    public void start() {
        // A second start() while registered is ignored, so the receiver is never registered twice.
        if (receiver != null)
            return;
        receiver = new HeadsetReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.content.Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        context.registerReceiver(receiver, filter);
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so that start() can register a fresh receiver and a second stop() does not
            // unregister again.
            receiver = null;
        }
    }
}
