/*
 * TimerTask that posts the fragment's remaining seconds to its handler as what 2 on each tick.
 */
package com.app.client.fragment;

import android.os.Message;

import java.util.TimerTask;

class RebindPhoneCountdownTask extends TimerTask {

	final JkxRebindPhoneFragment fragment;

	RebindPhoneCountdownTask(JkxRebindPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = Message.obtain(fragment.handler);
		msg.what = 2;
		// The post-decrement sends the current value first: with secondsLeft 60, the message
		// carries 60 and the field becomes 59, so the last useful tick carries 0.
		msg.arg1 = fragment.secondsLeft--;
		msg.sendToTarget();
	}

}
