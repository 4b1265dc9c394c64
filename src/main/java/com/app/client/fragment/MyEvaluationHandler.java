/*
 * Applies server replies for the JkxQueryMyEvaluationFragments evaluation list to its
 * MyEvaluationView. A successful reply with arg1 155 fills the list and ends loading. When a
 * failure's text equals the session_expired string, the fragment's login request is sent through
 * the view. The what 104 reply carries the new login: its session id is stored, then the first
 * page is reloaded and the fragment is resumed. All other failures are toasted.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationDataResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MyEvaluationView;

class MyEvaluationHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxQueryMyEvaluationFragments fragments;

	MyEvaluationHandler(JkxQueryMyEvaluationFragments fragments) {
		this.fragments = fragments;

	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed before the switch, so every message closes the progress indicator, including
		// ones no case handles.
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1:// 请求返回成功
			// Only arg1 155 is handled; any other successful reply only dismisses the progress.
			switch (msg.arg1) {
			case 155: // 请求评价列表返回
				JkxMyEvaluationDataResponse result = (JkxMyEvaluationDataResponse) msg.obj;
				((MyEvaluationView) fragments.uiFrame).setEvaluations(result
						.getMVALUATION());
				((MyEvaluationView) fragments.uiFrame).finishLoading();
				break;

			}
			break;
		// Loading ends before the session check, so the list stops loading even when a relogin
		// follows.
		case 2: // 请求失败
			((MyEvaluationView) fragments.uiFrame).finishLoading();
			String errorMsg = (String) msg.obj;
			String relogin = fragments.getActivity().getResources()
					.getString(R.string.session_expired);
			// msg.obj must be a non-null String, because equals is called on it.
			if (errorMsg.equals(relogin)) {
				((MyEvaluationView) fragments.uiFrame)
						.submitEvaluation(fragments.buildLoginRequest());
			} else {
				ToastUtil.show(fragments.getActivity(),
						(String) msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		case 104:
			JkxLoginAppResponse result1 = (JkxLoginAppResponse) msg.obj;
			UserInfo userInfo = ((JkxApp) fragments.getActivity()
					.getApplication()).getHelper();
			// The cached session is cleared, then the new id is copied into both UserInfo and
			// NetClient.sessionId, so the two holders agree before the first page reloads.
			NetClient.cachedSession = null;
			userInfo.sessionId = result1.getmSessionId();
			NetClient.sessionId = userInfo.sessionId;
			((MyEvaluationView) fragments.uiFrame).loadFirstPage();
			
			((JkxContentActivity) fragments.getActivity()).resumeFragment();
			break;
		// Reloads the first page without touching the session.
		case 9000:
			((MyEvaluationView) fragments.uiFrame).loadFirstPage();
			break;
		}
	}

}
