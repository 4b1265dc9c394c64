/*
 * Each timer run posts a what-2 message to the fragment's handler carrying remainingSeconds before
 * the decrement; for example, 60 is sent and the field drops to 59.
 */
package com.app.client.fragment;

import android.os.Message;

import java.util.TimerTask;

class FindPasswordCountdownTask extends TimerTask {
	final JkxFindPasswordFragmnet fragment;

	FindPasswordCountdownTask(JkxFindPasswordFragmnet fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = Message.obtain(this.fragment.handler);
		msg.what = 2;
		msg.arg1 = this.fragment.remainingSeconds--;
		msg.sendToTarget();
	}
}
