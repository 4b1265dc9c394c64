/*
 * Click listener that sends event code 5, with no payload, to the JkxNewView's event callback on
 * any click.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.View.OnClickListener;

class JkxNewViewClickListener implements OnClickListener {

	JkxNewView mjkxNew;

	JkxNewViewClickListener(JkxNewView jkxEvent) {
		mjkxNew = jkxEvent;
	}

	@Override
	public void onClick(View v) {

		mjkxNew.mEventCallBack.onEvent2(5, null);

	}

}
