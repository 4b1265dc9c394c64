/*
 * Shows the results of cheap-business requests on the fragment's CheapBusinessPage, dismissing the
 * loading indicator on every message. What 209 fills the page with the business list and ends the
 * refresh, what 2 toasts the obj string, and what 9000 makes the page request its data.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxCheapBusinessResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CheapBusinessPage;

class CheapBusinessHandler extends Handler {
	final JkxFragmentTemplate fragment;

	CheapBusinessHandler(JkxFragmentTemplate fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();

		switch (msg.what) {
		case 209:
			JkxCheapBusinessResponseList lstResponse = (JkxCheapBusinessResponseList) msg.obj;
			// A null 209 response leaves the page unchanged and does not end the refresh.
			if (null != lstResponse) {
				((CheapBusinessPage) this.fragment.uiFrame)
						.setBusinesses(lstResponse.getmList());
				((CheapBusinessPage) this.fragment.uiFrame).completeRefresh();
			}
			
			break;
		case 2:
			Toast.makeText(this.fragment.getActivity(), (String) msg.obj, 0)
					.show();

			break;
		case 9000:
			((CheapBusinessPage) this.fragment.uiFrame).requestPage();
			break;
		}
	}
}
