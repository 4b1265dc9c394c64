/*
 * Listener for JkxSearchBraceletDeviceSuccessFragment. The progress indicator is dismissed on each
 * message, msg.obj is toasted for what 2, and every other code falls through to default with no
 * further action.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

class SearchBraceletSuccessCallback implements FragmentCallbacks.FragmentListener {

	final JkxSearchBraceletDeviceSuccessFragment fragment;
	SearchBraceletSuccessCallback(JkxSearchBraceletDeviceSuccessFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 2: // 请求失败
			Toast.makeText(fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}

}
