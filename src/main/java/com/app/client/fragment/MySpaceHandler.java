/*
 * Handles results for the personal-space screen and turns them into navigation. Code 2 toasts an
 * error. Code 277 fills the QR response with the user's name and address and shows it in a popup.
 * Code 249 picks action 192 or 196 by bind count and then sends request "5". Code 278 opens the
 * returned URL under the second-account title.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.rsp.obj.JkxQueryBindResponseList;
import com.talsadex.client.rsp.obj.JkxSecondAccountResponse;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MySpacePage;

/**
 * 我的空间的handler
 *
 */
class MySpaceHandler extends Handler{
	
	/**
	 * fragment
	 */
	final JkxMySpaceFragment fragment;
	
	/**
	 * 构造
	 * @param f fragment
	 */
	MySpaceHandler(JkxMySpaceFragment f){
		this.fragment = f;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch(msg.what){
		case 2:
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;
			
		case 277:
			JkxTwoDimenResponse obj = (JkxTwoDimenResponse) msg.obj;
			if(obj!=null){
				// The name and address come from the app's UserInfo, not from the server response.
				UserInfo info = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
				obj.setNAME(info.name);
				obj.setADDRESS(info.address);
				((MySpacePage)fragment.uiFrame).showTwoDimenPopup(obj);
			}
			break;
			
		case 249:
			JkxQueryBindResponseList objBind = (JkxQueryBindResponseList)msg.obj;
			// getmCount is parsed as an int: "2" leads to action 192, while "0" or a negative
			// count leads to 196. A null objBind throws NullPointerException, and a non-numeric
			// count throws NumberFormatException.
			if(Integer.parseInt(objBind.getmCount())>0){
				((JkxMainActivity)fragment.getActivity()).
				 handleFragmentAction(998, 192, null);
			}else{
				((JkxMainActivity)fragment.getActivity()).
				 handleFragmentAction(998, 196, null);
			}
			
			// Runs after either branch, so every bind-query result is followed by request "5".
			fragment.sendRequest("5");
			
			break;
			
		case 278:
			JkxSecondAccountResponse r = (JkxSecondAccountResponse) msg.obj;
			if(r!=null){
				Bundle bundle = new Bundle();
				bundle.putString("title", fragment.getActivity().getResources().getString(R.string.second_account));
				// The URL and the localized title are packed into a bundle for action 998, 213;
				// nothing happens when the response is null.
				bundle.putString("url", r.getURL());
				
				((JkxMainActivity)fragment.getActivity()).
				 handleFragmentAction(998, 213, bundle);
			}
			break;
		default:
			break;
		}
	}
}
