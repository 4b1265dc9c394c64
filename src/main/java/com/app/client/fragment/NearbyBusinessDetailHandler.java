/*
 * Handles results for the nearby-business detail screen. Every message closes the progress dialog,
 * and only code 2 does more by toasting its error string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 附近商家详情界面--返回信息处理--handler
 *
 */
class NearbyBusinessDetailHandler extends Handler{
	
	/**
	 * fragment
	 */
	final JkxNearbybussinessDetailFragment fragment;
	
	/**
	 * 构造
	 * @param f fragment
	 */
	NearbyBusinessDetailHandler(JkxNearbybussinessDetailFragment f){
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {

		// Closed even for codes that fall to default, so any reply ends the wait indicator.
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 2:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	
}
