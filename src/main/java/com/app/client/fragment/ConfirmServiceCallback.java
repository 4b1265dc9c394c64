/*
 * Hides the loading indicator for JkxConfirmServiceFragment. On code 222 with a RESULT of "1", it
 * toasts "sent" and closes through finishIfNoFragment. On code 2, it toasts the error text.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxConfirmServiceResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ConfirmServiceCallback implements MessageHandlers.MessageListener {
	final JkxConfirmServiceFragment fragment;

	ConfirmServiceCallback(JkxConfirmServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 222:
			JkxConfirmServiceResponse response = (JkxConfirmServiceResponse) message.obj;
			// A null reply, or any RESULT other than "1", does nothing, so the screen stays open
			// and no message is shown.
			if (response != null && "1".equals(response.getRESULT())) {
				Toast.makeText(fragment.getActivity(), "发送成功", 0).show();
				((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			}
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;
		}
	}
}
