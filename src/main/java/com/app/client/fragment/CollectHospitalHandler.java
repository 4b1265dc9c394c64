/*
 * Shows the saved-hospital list for JkxCollectHospitalFragment and recovers from an expired
 * session by logging in again. When code 2 carries the text "session已过期!", it submits the
 * fragment's login request. The login reply, code 104, stores the new session id on both UserInfo
 * and NetClient and restarts the first load, so the list request is made again with the fresh
 * session.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponseList;
import com.talsadex.client.uiframe.CollectHospitalView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class CollectHospitalHandler extends Handler {
	final JkxCollectHospitalFragment fragment;

	CollectHospitalHandler(JkxCollectHospitalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 159:
			JkxSelectCollectHospitalResponseList responseList = (JkxSelectCollectHospitalResponseList) message.obj;
			// A null list leaves the view in its loading state, because completeLoading is called
			// only inside this branch.
			if (responseList != null) {
				((CollectHospitalView) fragment.uiFrame)
						.showHospitals(responseList.getList());
				((CollectHospitalView) fragment.uiFrame).completeLoading();
			}
			break;

		case 9000:
			((CollectHospitalView) fragment.uiFrame).startFirstLoad();
			break;

		case 104:
			JkxLoginAppResponse response = (JkxLoginAppResponse) message.obj;
			JkxApp app = (JkxApp) fragment.getActivity().getApplication();
			UserInfo helper = app.getHelper();
			// The shared NetClient.instance field is cleared before the new session id is written
			// to the static NetClient.sessionId.
			NetClient.instance = null;
			helper.sessionId = response.getmSessionId();
			NetClient.sessionId = helper.sessionId;

			CollectHospitalView uiFrame = (CollectHospitalView) fragment.uiFrame;
			uiFrame.startFirstLoad();
			break;

		case 2:
			((CollectHospitalView) fragment.uiFrame).completeLoading();
			// Any error text other than the expiry string is shown as a toast instead of
			// triggering a login.
			if (((String) message.obj).equals("session已过期!")) {
				((CollectHospitalView) fragment.uiFrame).submitRequest(fragment
						.buildLoginRequest());
			} else {
				ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			}
			break;
		}
	}
}
