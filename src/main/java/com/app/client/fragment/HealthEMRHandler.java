/*
 * Handles main-thread messages for the EMR fragment's HealthBrowserView2, dismissing loading
 * first. What 1 replaces the records and ends the refresh, while what 2 carries an error string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthBrowserView2;

import java.util.List;

class HealthEMRHandler extends Handler {
	final JkxHealthEMRFragment fragment;

	HealthEMRHandler(JkxHealthEMRFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what){
		case 1:
			JkxSelectHealthResponseList response = (JkxSelectHealthResponseList) msg.obj;
			
			// A null response neither updates the records nor ends the refresh.
			if (response != null){
                ((HealthBrowserView2) this.fragment.uiFrame).updateRecords(response.getmList());
                ((HealthBrowserView2) this.fragment.uiFrame).finishRefresh();
			}
			
			break;
		case 2:
			String erroMsg = (String) msg.obj;
			// An error equal to the no-health-browser-information string counts as an empty
			// result, so the records are set to null and no toast is shown. Any other error is
			// toasted.
			if (this.fragment.getActivity().getResources().getString(R.string.no_health_browser_information).equals(erroMsg)) {
                ((HealthBrowserView2) this.fragment.uiFrame).updateRecords((List) null);
			} else {
				ToastUtil.show(this.fragment.getActivity(), erroMsg, Toast.LENGTH_SHORT);
			}
			break;
		}
	}
}
