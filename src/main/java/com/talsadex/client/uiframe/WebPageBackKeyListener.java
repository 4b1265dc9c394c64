/*
 * Handles Back key presses on the plain web page: on key down it steps the web view back and
 * consumes the event; with no history the event is passed on unhandled.
 */
package com.talsadex.client.uiframe;

import android.view.KeyEvent;
import android.view.View;

class WebPageBackKeyListener implements View.OnKeyListener {
	final WebPage owner;
	WebPageBackKeyListener(WebPage webPage) {
		owner = webPage;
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
