/*
 * Passes the new-message broadcast on to the JkxMainActivity it was created with, which then
 * refreshes its unread indicators.
 */
package com.talsadex.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到新消息广播（"com.jkx.message"）后刷新底部菜单和首页的未读提示。
 */
class MessageReceiver extends BroadcastReceiver {

	final JkxMainActivity activity;

	MessageReceiver(JkxMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action that reaches this receiver is ignored.
		if ("com.jkx.message".equals(intent.getAction())) {
			activity.refreshMessageBadge();
		}
	}
}
