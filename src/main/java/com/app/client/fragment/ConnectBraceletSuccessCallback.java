/*
 * Hides the loading indicator on every message for JkxConnectBraceletDeviceSuccessFragment and,
 * only for code 2, shows the carried text in a short Toast. Any other code does nothing further.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

class ConnectBraceletSuccessCallback implements MessageHandlers.MessageListener {
	final JkxConnectBraceletDeviceSuccessFragment fragment;

	ConnectBraceletSuccessCallback(JkxConnectBraceletDeviceSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 2:
			Toast.makeText(fragment.getActivity(), (String) message.obj, 0)
					.show();
			break;
		}
	}
}
