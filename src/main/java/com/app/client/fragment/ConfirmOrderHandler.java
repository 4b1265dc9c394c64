/*
 * Shows error text for JkxConfirmOrderFragment as short Toasts on codes 3 and 2, and on code 1
 * carries the order confirmation reply to the next screen. Before fragment 28 opens, the reply is
 * put into GlobalState.cache under "order_create", and the static JkxContentActivity flags
 * isFragmentLocked and finishOnExit are set to true.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.GlobalState;
import com.talsadex.client.rsp.obj.JkxOrderConfirmResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class ConfirmOrderHandler extends Handler {
	final JkxConfirmOrderFragment fragment;

	ConfirmOrderHandler(JkxConfirmOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 3:
			Toast.makeText(fragment.getActivity(), (String) message.obj, 0)
					.show();
			break;

		case 1:
			JkxOrderConfirmResponse response = (JkxOrderConfirmResponse) message.obj;

			JkxContentActivity.isFragmentLocked = true;
			JkxContentActivity.finishOnExit = true;
			GlobalState.cache.put("order_create", response);

			Bundle bundle = new Bundle();
			// The next fragment receives the static JkxConfirmOrderFragment.mode as its
			// INTERFACE_TYPE argument.
			bundle.putInt("INTERFACE_TYPE", JkxConfirmOrderFragment.mode);
			((JkxContentActivity) fragment.getActivity()).showFragment(28,
					bundle);
			break;

		case 2:
			String data = (String) message.obj;
			// Null, empty or whitespace-only error text is replaced with a generic network-failure
			// message before the Toast is shown.
			if (data == null || data.trim().length() < 1) {
				data = "网络通讯异常，请稍后再试!";
			}
			Toast.makeText(fragment.getActivity(), data, 0).show();
			break;

		}
	}
}
