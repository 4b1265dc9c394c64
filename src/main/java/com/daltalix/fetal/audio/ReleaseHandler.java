/*
 * Handler that shuts down an AudioWriter on message 1: it waits until the writer has no pending
 * data, drops queued messages, closes the writer and quits this handler's looper.
 */
package com.daltalix.fetal.audio;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ReleaseHandler extends Handler {

    /**
     * Held weakly, so a queued message does not keep the writer reachable.
     */
    WeakReference recorderRef;

    public ReleaseHandler(AudioWriter instance) {
        this.recorderRef = new WeakReference(instance);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            AudioWriter aw = (AudioWriter) recorderRef.get();
            while(aw != null && aw.pending() > 0) {
                // spin!
            }

            this.removeCallbacksAndMessages(null);
            if (aw != null) {
                aw.close();
            }
            this.getLooper().quit();
        }

        super.handleMessage(msg);
    }
}
