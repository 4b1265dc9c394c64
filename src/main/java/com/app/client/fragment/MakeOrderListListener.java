/*
 * Feeds appointment-order results into the fragment's MyAppointmentView. Code 247 updates the
 * orders from the response page and ends loading, code 2 toasts the error string, and code 9000
 * makes the view load its first page. The progress dialog is closed first for every code.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MyAppointmentView;

/**
 * Listener class
 */
class MakeOrderListListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMyMakeOrderListFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	MakeOrderListListener(JkxMyMakeOrderListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		
		case 247:
			JkxGetOrderDetailResponseList rspJson = (JkxGetOrderDetailResponseList)msg.obj;
			
			// finishLoading runs even when the response is null, so the loading state ends on an
			// empty result too.
			if(rspJson!=null)
				((MyAppointmentView)fragment.uiFrame).updateOrders(rspJson.getPAGE());
			
			((MyAppointmentView)fragment.uiFrame).finishLoading();
			
			break;
			
		case 2:
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;

		case 9000:
			((MyAppointmentView)fragment.uiFrame).loadFirstPage();
			break;
			
		default:	
			break;
		}
	}
}
