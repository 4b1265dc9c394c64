/*
 * TimerTask that sends what 3 with the fragment's countdown value to its messageHandler on each
 * tick.
 */
package com.app.client.fragment;

import android.os.Message;

import java.util.TimerTask;

class RegistCountdownTask extends TimerTask {

	final JkxRegistFragment fragment;

	RegistCountdownTask(JkxRegistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = Message
				.obtain(fragment.messageHandler);
		msg.what = 3;
		// The post-decrement sends the current value: a countdown of 60 sends 60 and leaves 59,
		// and RegistHandler stops the timer when it sees 0.
		msg.arg1 = fragment.countdown--;
		msg.sendToTarget();
	}

}
