/*
 * Runnable posted by HospitalSignPage.setUnreadCount onto the UI thread: a positive count is
 * written to the unread badge and shown, while zero or less hides it.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class UnreadBadgeUpdater2 implements Runnable {
	final HospitalSignPage owner;
	final int count;

	UnreadBadgeUpdater2(HospitalSignPage owner, int count) {
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		if (count > 0) {
			owner.unreadCountView.setText(String.valueOf(count));
			owner.unreadCountView.setVisibility(View.VISIBLE);
		} else

			owner.unreadCountView.setVisibility(View.GONE);
	}
}
