/*
 * Handles replies for the system message fragment and its SystemMessagePage. Code 1 delivers
 * messages, and 104 a login reply whose session id is stored before messages are requested anew.
 * Code 113 shows order_already_cancel, 9000 requests messages, and 2 handles errors, treating the
 * session_expired text apart from the rest.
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
import com.talsadex.client.rsp.obj.JkxSystemMessageResponseList;
import com.talsadex.client.uiframe.SystemMessagePage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SystemMessageHandler extends Handler {

	final JkxSystemMessageFragment fragment;
	
	SystemMessageHandler(JkxSystemMessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 1:
			{
				JkxSystemMessageResponseList messageList = (JkxSystemMessageResponseList) msg.obj;
				// A null list leaves the page unchanged, refresh state included.
				if (messageList != null) {
					((SystemMessagePage)fragment.uiFrame).showMessages(messageList.getmList());
					((SystemMessagePage)fragment.uiFrame).finishRefresh();
				}
			}
			break;
		case 104:
			{
				JkxLoginAppResponse resLogin = (JkxLoginAppResponse) msg.obj;
				UserInfo userInfo = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
				// The cached session is cleared, and the new id is written to userInfo and then
				// NetClient.sessionId. Both therefore hold the same value before
				// requestMessages("", false) runs.
				NetClient.cachedSession = null;
				userInfo.sessionId = resLogin.getmSessionId();
				NetClient.sessionId = userInfo.sessionId;
				
				((SystemMessagePage)fragment.uiFrame).requestMessages("", false);
			}
			break;

		
		case 113:
			// msg.obj is ignored here; the text comes from resources.
			ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.order_already_cancel), Toast.LENGTH_SHORT);
			break;
		case 9000:
			{
				((SystemMessagePage)fragment.uiFrame).requestMessages("", false);
			}
			break;
			
		case 2:
			{
				((SystemMessagePage)fragment.uiFrame).finishRefresh();
				// When the error text equals the session_expired string, no toast is shown;
				// instead the page is given fragment.handler through bindHandler.
				if (((String)msg.obj).equals(fragment.getActivity().getResources().getString(R.string.session_expired))) {
					((SystemMessagePage)fragment.uiFrame).bindHandler(fragment.handler);
				} else {
					ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
				}
			}
			break;
		default:
			break;
		}

	}

}
