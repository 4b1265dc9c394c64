/*
 * Reacts to the end of a bracelet scan for JkxSearchingBraceletFragment. On what 1, which
 * ScanFoundRunnable sends, it reads the deviceList that BraceletScanListener filled. A non-empty
 * list is passed under "deviceLIST" to fragment 149. What 2 toasts msg.obj.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ViewHandlerUtil;

class SearchingBraceletCallback implements FragmentCallbacks.FragmentListener {
	final JkxSearchingBraceletFragment fragment;
	SearchingBraceletCallback(JkxSearchingBraceletFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1: // 搜索蓝牙手环成功
			// Both a null list and an empty one lead to fragment 150 with no arguments.
			if (fragment.deviceList.getmList() != null
					&& fragment.deviceList.getmList().size() > 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("deviceLIST", fragment.deviceList);
				((JkxContentActivity) fragment.getActivity()).showFragment(
						149, bundle);
			} else { 
				((JkxContentActivity) fragment.getActivity()).showFragment(
						150, null);
			}
			break;
		case 2: // 请求失败
			Toast.makeText(fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}

	} 

}
