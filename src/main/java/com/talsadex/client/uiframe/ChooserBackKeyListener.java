/*
 * Consumes a Back key press on the chooser page's web view by stepping back in its history; with
 * no history the event is returned unhandled, so it goes on to the host.
 */
package com.talsadex.client.uiframe;

import android.view.KeyEvent;
import android.view.View;

class ChooserBackKeyListener implements View.OnKeyListener {
	final ChooserPage owner;
	ChooserBackKeyListener(ChooserPage chooserPage) {
		owner = chooserPage;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean b = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if (owner.webView.canGoBack()) {
				owner.webView.goBack();
				b = true;
			}
		}
		return b;
	}
}
