/*
 * Routes service-package results to the fragment's ServiceBagView. Code 177 passes the page, sign
 * status and team id to updateMembers, code 2 toasts the error string, and code 9000 asks the view
 * to request service packages. The progress dialog is closed for every code.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ServiceBagView;

/**
 * 我的服务包列表监听
 *
 */
class ServiceBagListListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMyServiceBagListFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	ServiceBagListListener(JkxMyServiceBagListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 177:
			JkxSignFriendsList obj = (JkxSignFriendsList) msg.obj;
			
			// All three values come from the same response and are passed only when it is
			// non-null.
			if(obj!=null)
				((ServiceBagView)fragment.uiFrame).updateMembers(obj.getPAGE(), obj.getSIGN_STATUS(), obj.getTEAM_ID());
			
			break;
		case 2:
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;
			
		case 9000:
			((ServiceBagView)fragment.uiFrame).requestServiceBags();
			break;
			
		default:
			break;
		}
		
	}

}
