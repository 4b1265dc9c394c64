/*
 * Dismisses loading on every message and, for what 1, passes the obj as a JkxQueryBrChildResponse
 * to the fragment's HealthDetailsView; other codes are ignored.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthDetailsView;

class HealthDetailsHandler extends Handler {
	final JkxHealthDetailsFragment fragment;

	HealthDetailsHandler(JkxHealthDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what){
		case 1:
			// No null check here: a null response goes to showDetails as is.
			JkxQueryBrChildResponse response = (JkxQueryBrChildResponse) msg.obj;
			
			((HealthDetailsView) this.fragment.uiFrame).showDetails(response);
			
			break;
		}
	}
}
