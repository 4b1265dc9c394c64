/*
 * Applies doctor query replies to JkxSelectDoctorFragment's DoctorListView2. What 1 sets the
 * doctors and ends the refresh. A failure ends the refresh; if its text is exactly "session已过期!",
 * the fragment's login request is posted through the view instead of a toast. What 104 carries the
 * login reply, whose session id is stored before doctors are requested again; 9000 requests them
 * directly.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorListView2;

class SelectDoctorHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxSelectDoctorFragment fragment;

	SelectDoctorHandler(JkxSelectDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1:// 查询医生成功
			JkxSelectDoctorResponseList result1 = (JkxSelectDoctorResponseList) msg.obj;
			// A null reply leaves both the list and the refresh state unchanged.
			if (result1 != null) {

				((DoctorListView2) fragment.uiFrame)
						.setDoctors(result1.getmList());
				((DoctorListView2) fragment.uiFrame)
						.completeRefresh();
			}
			break;
		case 2: // 请求失败
			((DoctorListView2) fragment.uiFrame)
					.completeRefresh();
			// The match is against a fixed literal, not a string resource, and msg.obj must be
			// non-null for equals.
			if (((String) msg.obj).equals("session已过期!")) {
				((DoctorListView2) fragment.uiFrame)
						.postScreenResult(fragment.buildLoginRequest());
			} else {
				ToastUtil.show(fragment.getActivity(),
						(String) msg.obj, Toast.LENGTH_SHORT);
			}
			break;

		case 104:
			JkxLoginAppResponse result9 = (JkxLoginAppResponse) msg.obj;
			UserInfo userInfo = ((JkxApp) fragment.getActivity().getApplication())
					.getHelper();
			// The cached session is cleared, then the same new id is set in UserInfo and NetClient
			// before the doctors are requested again.
			NetClient.cachedSession = null;
			userInfo.sessionId = result9.getmSessionId();
			NetClient.sessionId = userInfo.sessionId;
			((DoctorListView2) fragment.uiFrame)
					.requestDoctors();
			break;
		case 9000:
			((DoctorListView2) fragment.uiFrame)
					.requestDoctors();
			break;
		}
	}

}
