/*
 * Handles results of the friend-info update. Code 1 writes the response's FRIEND_ID through
 * setBloodType into the PatientProfile kept under "data" in GlobalState.tempParams, then finishes.
 * Code 2 toasts success and finishes. Code 3 clears tempParams and toasts the error.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.GlobalState;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.rsp.obj.JkxAddFriendResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * Handler message
 */
class ModifyFriendInfoHandler extends Handler{
	
	/**
	 * Fragment
	 */
	final JkxModifyC020007Fragment fragment;
	
	/**
	 * Constructor
	 * @param f The c020007 fragment
	 */
	ModifyFriendInfoHandler(JkxModifyC020007Fragment f){
		this.fragment = f;
	}

	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 1:
			// Requires GlobalState.tempParams to be non-null and to hold a PatientProfile under
			// "data", or the lookup or cast throws.
			JkxAddFriendResponse json = (JkxAddFriendResponse)msg.obj;
			((PatientProfile)GlobalState.tempParams.get("data")).setBloodType(json.getFRIEND_ID());
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), "更新亲友信息成功", 0);
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			break;
			
		case 3:
			// The whole shared map is dropped, so a later code 1 would meet a null tempParams.
			GlobalState.tempParams = null;
			String err = (String)msg.obj;
			ToastUtil.show(fragment.getActivity(), err, 0); 
			break;
		
		default:
			break;
		}
	};
}
