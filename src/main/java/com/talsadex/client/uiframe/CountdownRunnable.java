/*
 * Thread.sleep blocks the calling thread for about 60 seconds, so run belongs on a worker thread,
 * not the UI thread.
 */
package com.talsadex.client.uiframe;

/**
 * 获取验证码后的60秒倒计时：每秒向 CountdownHandler 发一次剩余秒数（what），从60到0；
 * 发出0后 handler 恢复按钮。
 */
class CountdownRunnable implements Runnable {
	private static final int SECONDS = 60;

	final HealthCardBindPage owner;
	final CountdownHandler handler;

	CountdownRunnable(HealthCardBindPage owner, CountdownHandler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		for (int i = SECONDS; i >= 0; i--) {
			handler.sendEmptyMessage(i);
			// There is no sleep after 0, so the loop sends 61 messages and ends right after the
			// last one.
			if (i > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					handler.sendEmptyMessage(0);
					return;
				}
			}
		}
	}
}
