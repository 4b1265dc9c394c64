/*
 * Handles main-thread messages for the index-history fragment's HealthIndexHistoryView after
 * dismissing loading. What 1 updates the history and ends loading, and 2 ends loading and toasts
 * the error. What 9000 shows the fragment's selected index and loads its history by index code.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxHealthIndexResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthIndexHistoryView;

class HealthIndexHistoryHandler extends Handler {
	final JkxHealthIndexHistoryFragment fragment;

	HealthIndexHistoryHandler(JkxHealthIndexHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what){
		case 1:
			JkxHealthIndexResponseList response = (JkxHealthIndexResponseList) msg.obj;
			
			((HealthIndexHistoryView) fragment.uiFrame).updateHistory(response.getmList());
			((HealthIndexHistoryView) fragment.uiFrame).finishLoading();
			
			break;
		case 2:
			((HealthIndexHistoryView) fragment.uiFrame).finishLoading();
			
			String msg2 = (String) msg.obj;
			
			// 0 is the value of Toast.LENGTH_SHORT.
			ToastUtil.show(this.fragment.getActivity(), msg2, 0);
			break;
		case 9000:
			((HealthIndexHistoryView) fragment.uiFrame).showIndexInfo(this.fragment.healthIndex);
			((HealthIndexHistoryView) fragment.uiFrame).loadHistory(this.fragment.healthIndex.getmIndexCode());
			// healthIndex is cleared after use, so each 9000 message needs the fragment to have
			// set healthIndex again first; otherwise getmIndexCode is called on null.
			this.fragment.healthIndex = null;
			break;
		}
		
	}
}
