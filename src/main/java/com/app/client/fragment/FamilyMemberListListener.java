/*
 * Routes result messages to the fragment's FamilyInfoPage2. Code 1 shows the returned member list
 * and ends the refresh, code 2 toasts the error string, and code 9000 asks the page to request
 * members. The progress dialog is closed for every code.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FamilyInfoPage2;

/**
 * Listener class
 */
class FamilyMemberListListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMyFamilyMemberListFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	FamilyMemberListListener(JkxMyFamilyMemberListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch(msg.what){
		
		case 1:
			// Not null-checked, so code 1 must carry a JkxFamilyMemberListResponse or getmList
			// throws.
			JkxFamilyMemberListResponse obj = (JkxFamilyMemberListResponse) msg.obj;
			((FamilyInfoPage2)fragment.uiFrame).showMembers(obj.getmList());
			((FamilyInfoPage2)fragment.uiFrame).finishRefresh();
			break;	
			
		case 2:
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;
			
		case 9000:
			((FamilyInfoPage2)fragment.uiFrame).requestMembers();
			break;
			
		default:
			break;
		}
		
	}

}
