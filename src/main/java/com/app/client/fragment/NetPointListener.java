/*
 * Routes network-point results to the fragment's NearbyBusinessView. Code 210 updates the list and
 * ends loading, code 2 toasts the error string, and code 9000 asks the view to request data. The
 * progress dialog is closed before the switch.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxNetPointResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.NearbyBusinessView;

/**
 * Listener class
 */
class NetPointListener implements MessageHandlers.MessageListener{
	
	/**
	 * Fragment
	 */
	final JkxNetPointFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	NetPointListener(JkxNetPointFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch(msg.what){
		case 210:
			JkxNetPointResponseList obj = (JkxNetPointResponseList) msg.obj;
			// Both updateList and finishLoading are skipped when the response is null.
			if(obj!=null){
				((NearbyBusinessView)fragment.uiFrame).updateList(obj.getmList());
				((NearbyBusinessView)fragment.uiFrame).finishLoading();
			}
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
			
		case 9000:
			((NearbyBusinessView)fragment.uiFrame).requestData();
			break;
			
		default:
			break;
		}
	}
}
