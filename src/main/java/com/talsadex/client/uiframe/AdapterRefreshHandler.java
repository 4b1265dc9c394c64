/*
 * Listens for messages from the photo-grid handler and, on code 1, redraws the page's photo grid
 * adapter; other codes are ignored.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;

class AdapterRefreshHandler implements MessageHandlers.MessageListener {
	final ReferApplyPage page;

	AdapterRefreshHandler(ReferApplyPage referapplypage){
		this.page = referapplypage;
	}

	@Override
	public void onMessage(Message msg) {
		switch (msg.what) {
		case 1:
			page.photoAdapter.notifyDataSetChanged();	
			break;
		}
	}
}
