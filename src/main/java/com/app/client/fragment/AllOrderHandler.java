/*
 * Runs as an Android Handler for JkxAllOrderFragment and turns each posted Message into calls on
 * the fragment's uiFrame, cast to AllOrderView. Every message first dismisses the shared loading
 * indicator. When message 2 carries one specific error text, the fragment's login request is
 * submitted. Its reply, message 104, resets the NetClient session fields and then calls
 * requestOrders(4) again, so the order request is repeated under the new session.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxAllOrderResponseList;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.AllOrderView;

class AllOrderHandler extends Handler {
	final JkxAllOrderFragment fragment;

	AllOrderHandler(JkxAllOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 9000:{
			((AllOrderView)fragment.uiFrame).requestOrders(4);
			break;
		}
		case 104: {
			JkxLoginAppResponse rsp = (JkxLoginAppResponse) msg.obj;

			// 重新登录后更新会话
			UserInfo userInfo = ((JkxApp) fragment.getActivity()
					.getApplication()).getHelper();
			// The cached session is cleared, and the new id is written to both UserInfo and the
			// static NetClient.sessionId, before requestOrders(4) runs below.
			NetClient.cachedSession = null;
			userInfo.sessionId = rsp.getmSessionId();
			NetClient.sessionId = userInfo.sessionId;

			((AllOrderView)fragment.uiFrame).requestOrders(4);
			break;
		}

		case 1: {
			JkxAllOrderResponseList rsp = (JkxAllOrderResponseList) msg.obj;
			// With a null list, neither updateOrders nor finishRefreshOrLoad is called.
			if (rsp != null) {
				((AllOrderView)fragment.uiFrame).updateOrders(rsp.getmList());
				((AllOrderView)fragment.uiFrame).finishRefreshOrLoad();
			}
			break;
		}
		case 2:

			// 获取错误信息
			((AllOrderView)fragment.uiFrame).finishRefreshOrLoad();
			String error = (String) msg.obj;
			// Only this exact text leads to a new login instead of a toast. Any other error text
			// is shown to the user as it is.
			if(error.equals("session已过期!")){
				((AllOrderView)fragment.uiFrame).submitRequest(fragment.buildLoginRequest());
			}else{
				ToastUtil.show(fragment.getActivity(), error, 0);
			}
			break;
		}
	}
}
