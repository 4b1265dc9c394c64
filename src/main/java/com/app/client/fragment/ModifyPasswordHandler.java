/*
 * Drives the password change with automatic re-login. Code 1 tells the view the password changed.
 * Code 2 with the session-expired text has the view log in again using the fragment's login
 * request; any other error is toasted. Code 104 installs the new session id and resubmits the
 * password.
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
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ModifyPasswordView;

/**
 * 修改个人密码--handler
 */
class ModifyPasswordHandler extends Handler{
	
	/**
	 * fragment
	 */
	final JkxModifyPasswordFragment fragment;
	
	/**
	 * 构造
	 * @param f fragment
	 */
	ModifyPasswordHandler(JkxModifyPasswordFragment f){
		this.fragment = f;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 1:
			((ModifyPasswordView)fragment.uiFrame).onPasswordModified();
			break;
		
		case 104: //登录服务器，获取sessionid
			JkxLoginAppResponse rspLoginApp = (JkxLoginAppResponse)msg.obj;
			UserInfo info = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
			// The cached session is dropped and the new id is written to both UserInfo and
			// NetClient before resubmitting, so the retried request carries the fresh session.
			NetClient.cachedSession = null;
			info.sessionId = rspLoginApp.getmSessionId();
			NetClient.sessionId = info.sessionId;
			
			((ModifyPasswordView)fragment.uiFrame).submitPassword();
			
			break;

		case 2:
			String err = (String)msg.obj;
			// A null or blank error becomes the network-exception text; the session check below
			// still compares the raw msg.obj.
			if(err==null||err.trim().length()<1){
				err = fragment.getActivity().getResources().getString(R.string.networkException_and_tryAgain);
			}
			//session失效
			if(msg.obj != null && ((String)msg.obj).equals(fragment.getActivity().getResources().getString(R.string.session_expired))){
				((ModifyPasswordView)fragment.uiFrame).relogin(fragment.buildLoginRequest());
			}else{
				// Reached for any error other than session expiry, including the fallback text.
				Toast.makeText(fragment.getActivity(), err,
						Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;
		}
	}
}
