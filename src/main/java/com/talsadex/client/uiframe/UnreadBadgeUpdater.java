/*
 * Carries an unread count taken on another thread and applies it to the owner's badge view when
 * posted to the UI thread.
 */
package com.talsadex.client.uiframe;

import android.view.View;

/**
 * 用于 runOnUiThread：家庭医生首页咨询会话的未读数，大于 0 时显示数字，否则隐藏。
 */
class UnreadBadgeUpdater implements Runnable {
	final JkxFamilyDoctorHomeView owner;
	final int count;

	UnreadBadgeUpdater(JkxFamilyDoctorHomeView owner, int count) {
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		// Zero and negative counts both hide the badge.
		if (count > 0) {
			owner.unreadMsgText.setText(String.valueOf(count));
			owner.unreadMsgText.setVisibility(View.VISIBLE);
		} else {
			owner.unreadMsgText.setVisibility(View.GONE);
		}
	}
}
