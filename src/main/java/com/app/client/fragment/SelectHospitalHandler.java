/*
 * Updates JkxSelectHospitalFragment's SelectHospitalView2 from hospital query replies. A success
 * fills the list, or toasts a notice when the reply is null, and ends refreshing either way. A
 * failure ends refreshing, then forwards the fragment's login request if the text is exactly
 * "session已过期!", or else toasts it. What 104 stores the new session id and reloads hospitals.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SelectHospitalView2;

class SelectHospitalHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxSelectHospitalFragment fragment;

	SelectHospitalHandler(JkxSelectHospitalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1: // 查询返回成功
			JkxSelectHospitalResponseList result1 = (JkxSelectHospitalResponseList) msg.obj;
			// refreshing is completed after either branch, so a null reply still stops the
			// refresh.
			if (result1 == null) {
				ToastUtil.show(fragment.getActivity(),
						"返回值为空，详情参见日志。", Toast.LENGTH_SHORT);
			} else {
				((SelectHospitalView2) fragment.uiFrame)
						.updateHospitals(result1.getmList());
			}
			((SelectHospitalView2) fragment.uiFrame)
					.completeRefreshing();
			break;
		case 2: // 请求失败
			((SelectHospitalView2) fragment.uiFrame)
					.completeRefreshing(); 
			// This is a fixed literal match; msg.obj must be a non-null String.
			if (((String) msg.obj).equals("session已过期!")) {
				((SelectHospitalView2) fragment.uiFrame)
						.forwardResult(fragment.buildLoginRequest());
			} else {
				ToastUtil.show(fragment.getActivity(),
						(String) msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		case 104:
			JkxLoginAppResponse result10 = (JkxLoginAppResponse) msg.obj;
			UserInfo userInfo = ((JkxApp) fragment.getActivity().getApplication())
					.getHelper();
			// The cached session is cleared, and then UserInfo and NetClient get the same new
			// session id before the reload.
			NetClient.cachedSession = null;
			userInfo.sessionId = result10.getmSessionId();
			NetClient.sessionId = userInfo.sessionId;
			((SelectHospitalView2) fragment.uiFrame)
					.reloadHospitals();
			break;
		case 9000: // 重新登录成功之后
			// Unlike 104, this path calls the fragment's loadHospitalList before the view reloads,
			// so both requests run.
			fragment.loadHospitalList();
			((SelectHospitalView2) fragment.uiFrame)
					.reloadHospitals();
			break;
		}
	}

}
