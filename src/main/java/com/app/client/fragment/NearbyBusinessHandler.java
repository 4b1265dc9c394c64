/*
 * Handles results for the nearby-business list. Code 209 sets the business list and completes the
 * refresh, code 2 toasts the error string, and code 9000 makes the page request a page of data.
 * The progress dialog is closed first for every code.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxCheapBusinessResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CheapBusinessPage;

/**
 * 附近商家界面--返回信息处理--handler
 * 
 */
class NearbyBusinessHandler extends Handler{
	
	/**
	 * fragment
	 */
	final JkxNearbyBussinesserFragment fragment;
	
	/**
	 * 构造
	 * @param f fragment
	 */
	NearbyBusinessHandler(JkxNearbyBussinesserFragment f){
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {

		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 2:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		case 209:
			
			JkxCheapBusinessResponseList obj = (JkxCheapBusinessResponseList)msg.obj;
			// Both the list update and completeRefresh run only for a non-null response.
			if(obj!=null){
				((CheapBusinessPage)fragment.uiFrame).setBusinesses(obj.getmList());
				((CheapBusinessPage)fragment.uiFrame).completeRefresh();
			}
			break;
			
		case 9000:
			((CheapBusinessPage)fragment.uiFrame).requestPage();
			break;			
		default:
			break;
		}
	}
	
}
