/*
 * Handles main-thread messages for the personal health-file fragment's HealthBrowserPage,
 * dismissing loading first. What 1 shows the record list and ends loading, and what 2 toasts the
 * obj string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthBrowserPage;

class HealthPersonalFileHandler extends Handler {
	final JkxHealthPersonalFileFragment fragment;

	HealthPersonalFileHandler(JkxHealthPersonalFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();

		switch (msg.what) {
		case 1:

			JkxSelectHealthResponseList response = (JkxSelectHealthResponseList) msg.obj;
			// A null response skips finishLoading, and the what-2 error path does not call it
			// either.
			if (response != null) {
				((HealthBrowserPage) this.fragment.uiFrame).showRecordList(response.getmList());
				((HealthBrowserPage) this.fragment.uiFrame).finishLoading();
			}

			break;
		case 2:

			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);
			break;
		}
	}

}
