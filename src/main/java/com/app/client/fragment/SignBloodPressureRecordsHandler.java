/*
 * Android Handler for JkxSignBloodPressureRecordsFragment. Message 183 shows the returned records
 * in BloodPressureRecordsView, 9000 requests the first page again, and 2 shows an error string as
 * a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.BloodPressureRecordsView;

class SignBloodPressureRecordsHandler extends Handler {
	final JkxSignBloodPressureRecordsFragment fragment;

	SignBloodPressureRecordsHandler(JkxSignBloodPressureRecordsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 183: {
			JkxSignBloodPressureRecordsResponseList rsp = (JkxSignBloodPressureRecordsResponseList) msg.obj;
			((BloodPressureRecordsView)fragment.uiFrame).setRecords(rsp.getmList());
			((BloodPressureRecordsView)fragment.uiFrame).finishLoading();
			// isLoaded acts as a one-shot flag. The first records reply while it is true calls
			// fragment.sendRequest("7") and clears the flag, so later 183 replies only update the
			// list.
			if(fragment.isLoaded){
				fragment.sendRequest("7");
				fragment.isLoaded = false;
			}
			break;
		}
		case 9000:{
			((BloodPressureRecordsView)fragment.uiFrame).requestFirstPage();
			break;
		}
		case 2:
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
	}
}
