/*
 * Forwards every click to the owning NewsView's event callback as event 4, with no payload.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {

	final NewsView owner;

	BackClickListener(NewsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.mEventCallBack.onEvent2(4, null);
	}
}
