/*
 * Listens for MessageDispatcher messages for the sleep-data fragment; every message dismisses
 * loading, and only what 2 goes on to show message.obj, which must be a String, as a toast.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

class SleepDataHandler implements MessageDispatcher.MessageListener {

	final JkxBraceletDeviceSleepDataFragment fragment;

	SleepDataHandler(JkxBraceletDeviceSleepDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 2:
			Toast.makeText(fragment.getActivity(), (String) message.obj,
					 Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
