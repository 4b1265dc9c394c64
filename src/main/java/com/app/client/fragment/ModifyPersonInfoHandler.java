/*
 * Handles results of editing personal info. Code 1 saves the info locally, may refresh a previous
 * query fragment, and may navigate onward based on a stored flag. Code 2 either re-logs in on
 * session expiry or toasts the error. Code 3 toasts. Code 104 installs a new session id and
 * resubmits. Every message closes the progress dialog first.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ChangePersonInfoView;

/**
 * The handler for modify person info.
 */
class ModifyPersonInfoHandler extends Handler{
	
	/**
	 * Fragment
	 */
	final JkxModifyPersonInfoFragment fragment;
	
	/**
	 * Constructor
	 * @param fr Fragment
	 */
	ModifyPersonInfoHandler(JkxModifyPersonInfoFragment fr){
		this.fragment = fr;
	}

	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 1:
			((ChangePersonInfoView)fragment.uiFrame).saveUserInfoLocally();
			// A refresh happens only when a previous result exists and the fragment's eventType is
			// "jkxRURALQueryFragment".
			if(GlobalState.lastResult != null && fragment.eventType != null && fragment.eventType.equals("jkxRURALQueryFragment")){
				// This local shadows the field inside the if block, so fragment here is the query
				// fragment stored in GlobalState.lastResult.
				JkxRURALQueryFragment fragment = (JkxRURALQueryFragment) GlobalState.lastResult;
				fragment.refreshQuery();
			}
			
			SharedPreferences preferences = fragment.getActivity().getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The "" default means a missing key never equals "YES", so no navigation happens.
			String result = preferences.getString("IfHealthDoc", "");
			if(result .equals("YES")){
				editor.putString("IfHealthDoc", "");
				// The flag is reset and committed before navigating, so the follow-up action runs
				// once for each time the flag is set to YES.
				editor.commit();
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
				Bundle bundle = new Bundle();
				// The bundle's DistrictID is taken from personInfo.getEmergencyContact() and
				// passed with action 998, 68.
				bundle.putString("DistrictID", fragment.personInfo.getEmergencyContact());
				((JkxContentActivity)fragment.getActivity()).dispatchAction(998, 68, bundle);
			}
			
			
			break;
			
		case 2:
			String err = (String)msg.obj;
			if(err==null||err.trim().length()<1){
				err = fragment.getActivity().getResources().getString(R.string.networkException_and_tryAgain);
			}
			//session失效
			if(msg.obj != null && ((String)msg.obj).equals(fragment.getActivity().getResources().getString(R.string.session_expired))){
				((ChangePersonInfoView)fragment.uiFrame).forwardResult(fragment.buildLoginRequest());
			}else{
				Toast.makeText(fragment.getActivity(), err,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		case 104: //登录服务器，获取sessionid
			JkxLoginAppResponse rspLoginApp = (JkxLoginAppResponse)msg.obj;
			UserInfo info = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
			// The cached session is cleared and the new id is copied to UserInfo and NetClient
			// before submitPersonInfo retries with it.
			NetClient.cachedSession = null;
			info.sessionId = rspLoginApp.getmSessionId();
			NetClient.sessionId = info.sessionId;
			
			((ChangePersonInfoView)fragment.uiFrame).submitPersonInfo();
			break;
		default:
			break;
		}
	};
}
