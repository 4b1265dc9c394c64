/*
 * Turns countdown messages into the bind page's send-code button state: the label shows each
 * message's what value with the button disabled, until values below 1 restore the retry label.
 */
package com.talsadex.client.uiframe;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final HealthCardBindPage owner;

    CountdownHandler(HealthCardBindPage owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        owner.sendCodeButton.setText(msg.what + "");
        owner.sendCodeButton.setEnabled(false);
        // A value of 0 or less ends the countdown, so the number just written is replaced and the
        // button can be tapped again.
        if (msg.what < 1) {
            owner.sendCodeButton.setText("重新获取");
            owner.sendCodeButton.setEnabled(true);
        }
        super.handleMessage(msg);
    }
}
