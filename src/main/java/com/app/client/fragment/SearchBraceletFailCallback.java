/*
 * Listener for JkxSearchBraceletDeviceFailFragment. Each message dismisses the progress indicator,
 * only what 2 shows msg.obj as a toast, and all other codes do nothing more.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

class SearchBraceletFailCallback implements FragmentCallbacks.FragmentListener {

	final JkxSearchBraceletDeviceFailFragment fragment;
	SearchBraceletFailCallback(JkxSearchBraceletDeviceFailFragment fragment){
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
