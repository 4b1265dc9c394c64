/*
 * Handles main-thread messages for the friends-info fragment and drives its FriendsInfoPage after
 * dismissing loading. A what-3 failure whose text equals the session-expired string makes the page
 * forward a login request built by the fragment. The what-104 login reply stores the new session
 * id in both the app's UserInfo and NetClient, then requests the friends again. What 1 adds
 * friends, 2 removes the selected ones, and 9000 starts the first request.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FriendsInfoPage;

class FriendsInfoHandler extends Handler {
	final JkxFriendsInfoFragment fragment;

	FriendsInfoHandler(JkxFriendsInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();

		switch (msg.what) {
		case 104:
			JkxLoginAppResponse appResponse = (JkxLoginAppResponse) msg.obj;

			UserInfo env = ((JkxApp) this.fragment.getActivity()
					.getApplication()).getHelper();
			// The pending request is cleared and the session id is copied to NetClient before
			// requestFriends, so the new id is already in place when the list is requested again.
			NetClient.pendingRequest = null;
            env.sessionId = appResponse.getmSessionId();
            NetClient.sessionId = env.sessionId;
            ((FriendsInfoPage)this.fragment.uiFrame).requestFriends();

			break;
		case 1:
			JkxFriendsInfoResponseList infoResponse = (JkxFriendsInfoResponseList) msg.obj;

            ((FriendsInfoPage)this.fragment.uiFrame).addFriends(infoResponse.getmList());
            ((FriendsInfoPage)this.fragment.uiFrame).finishRefresh();

			break;
		case 2:
            ((FriendsInfoPage)this.fragment.uiFrame).removeSelected();
			ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity()
					.getResources().getString(R.string.delete_friends_info_success), Toast.LENGTH_SHORT);

			break;
		case 3:
            ((FriendsInfoPage)this.fragment.uiFrame).finishRefresh();
			// Every failure ends the refresh first. The obj must be a non-null String here,
			// because equals is called on it.
			if (((String) msg.obj).equals(this.fragment.getActivity()
					.getResources().getString(R.string.session_expired)))
                ((FriendsInfoPage)this.fragment.uiFrame)
						.forwardRequest(this.fragment.buildLoginRequest());
			else {
				ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
			}
			break;
		case 9000:
            ((FriendsInfoPage)this.fragment.uiFrame).requestFriends();
			break;
		}
	}
}
