/*
 * Posts a what=3 message to the fragment's handler each time the timer fires, which moves the work
 * onto the handler's thread.
 */
package com.app.client.fragment;

import android.os.Message;

import java.util.TimerTask;

class QRCodeFragmentTimerTask extends TimerTask {

    final JkxQRCodeFragmnet fragment;

    QRCodeFragmentTimerTask(JkxQRCodeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message msg = Message.obtain(fragment.handler);
        msg.what = 3;
        // Post-decrement: arg1 carries the current count (for example 60), and the field then
        // drops to 59.
        msg.arg1 = fragment.countdownSeconds--;
        msg.sendToTarget();
    }
}
