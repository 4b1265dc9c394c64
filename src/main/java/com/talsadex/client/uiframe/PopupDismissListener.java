package com.talsadex.client.uiframe;

import android.widget.PopupWindow;

/**
 * Releases the page's popup window once it is dismissed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MySpacePage owner;

	PopupDismissListener(MySpacePage owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		// Clearing the field makes the next popup call build a new window instead of reusing this
		// one.
		owner.popupWindow = null;
	}
}
