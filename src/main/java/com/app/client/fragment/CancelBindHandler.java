/*
 * Reports the outcome of an unbind request from the fragment as a toast. What 1 carries a
 * JkxUnbindResponse, and on success the activity, which must be a JkxContentActivity, gets
 * finishIfNoFragment. What 2 carries a message string shown as is. Loading is dismissed first for
 * every message.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxUnbindResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class CancelBindHandler extends Handler {
	final JkxCancelBindDeviceFragment fragment;

	CancelBindHandler(JkxCancelBindDeviceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			// Only RESULT "1" is success; a null rsp or another value shows the failure toast.
			JkxUnbindResponse rsp = (JkxUnbindResponse) message.obj;
			// 返回成功
			if (null != rsp && "1".equals(rsp.getRESULT())) {
				Toast.makeText(fragment.getActivity(),
						fragment.getActivity().getResources().getString(R.string.cancel_bind_success), Toast.LENGTH_SHORT).show();
				//退到上一级
				((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			} else {
				Toast.makeText(fragment.getActivity(),
						fragment.getActivity().getResources().getString(R.string.cancel_bind_fail), Toast.LENGTH_SHORT).show();
			}
			break;
		// message.obj must be a String here; any other type fails the cast.
		case 2:
			Toast.makeText(fragment.getActivity(), (String) message.obj,
					 Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
