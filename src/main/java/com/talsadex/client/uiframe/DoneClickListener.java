/*
 * Done-button handler for AllPhotosView: it makes the button unclickable against repeat taps, then
 * sends event code 3 to the host.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
	
	final AllPhotosView owner;
	
	DoneClickListener(AllPhotosView parent) {
		owner = parent;
	}
	@Override
	public void onClick(View v) {
		owner.okButton.setClickable(false);
		owner.mEventCallBack.onEvent2(3, null);
	}
}
