/*
 * Handles replies for JkxSearchBraceletDeviceFragment. A device reply (what 1) is put into a
 * Bundle under "deviceObject", and the host activity shows fragment 151 with it. What 2 shows the
 * error text as a toast.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class SearchBraceletCallback implements FragmentCallbacks.FragmentListener {
	final JkxSearchBraceletDeviceFragment fragment;
	
	SearchBraceletCallback(JkxSearchBraceletDeviceFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		// Dismissed first, so the indicator closes for every message code.
		ViewHandlerUtil.dismissProgress();

		switch (msg.what) {
		case 1: // 获取设备号成功
			JkxBraceletDeviceResponse device = (JkxBraceletDeviceResponse) msg.obj;
			Bundle bundle = new Bundle();
			bundle.putSerializable("deviceObject", device);
			((JkxContentActivity) fragment.getActivity()).showFragment(
					151, bundle);
			break;

		case 2: // 请求失败
			Toast.makeText(fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
