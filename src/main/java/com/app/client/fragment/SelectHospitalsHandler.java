/*
 * Handles hospital search replies for JkxSelectHospitalFragments and its SearchHospitalView. A
 * successful reply updates the list from its PAGE, and refreshing ends for both what 1 and what 2.
 * A failure whose text equals the session_expired resource forwards the fragment's login request;
 * any other failure is toasted. What 104 installs the new session id from the login reply, and
 * both 104 and 9000 reload hospitals.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SearchHospitalView;

class SelectHospitalsHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxSelectHospitalFragments fragments;

	SelectHospitalsHandler(JkxSelectHospitalFragments fragments) {
		this.fragments = fragments;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1: // 查询医院成功
			JkxSelectHospitalResponses result2 = (JkxSelectHospitalResponses) msg.obj;
			// A null reply skips the update but still reaches completeRefreshing below.
			if (result2 != null) {
				((SearchHospitalView) fragments.uiFrame)
						.updateHospitals(result2.getPAGE());
			}
			((SearchHospitalView) fragments.uiFrame)
					.completeRefreshing();
			break;
		case 2: // 请求失败
			((SearchHospitalView) fragments.uiFrame)
					.completeRefreshing();
			String errorMsg = (String) msg.obj;
			String relogin = fragments.getActivity().getResources()
					.getString(R.string.session_expired);
			// msg.obj must be a non-null String, and it is compared against the resource text, not
			// a literal.
			if (errorMsg.equals(relogin)) {
				((SearchHospitalView) fragments.uiFrame)
						.forwardResult(fragments.buildLoginRequest());
			} else {
				ToastUtil.show(fragments.getActivity(),
						(String) msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		case 104:
			JkxLoginAppResponse result11 = (JkxLoginAppResponse) msg.obj;
			UserInfo userInfo = ((JkxApp) fragments.getActivity()
					.getApplication()).getHelper();
			// The cached session is cleared first, then one new id is set on UserInfo and
			// NetClient before hospitals reload.
			NetClient.cachedSession = null;
			userInfo.sessionId = result11.getmSessionId();
			NetClient.sessionId = userInfo.sessionId;
			((SearchHospitalView) fragments.uiFrame)
					.reloadHospitals();
			break;
		case 9000: // 重新登录成功之后
			((SearchHospitalView) fragments.uiFrame)
					.reloadHospitals();
			break;
		}
	}

}
