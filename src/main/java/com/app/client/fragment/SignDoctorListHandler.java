/*
 * Handles results for the signed-doctor team list. Code 182 shows the signed doctors, passes null
 * as the near-doctor list and completes loading. Code 2 toasts the error string, and code 9000
 * asks the page to request signed doctors. The progress dialog is closed first.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxMySignDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MySignDoctorPage;

import java.util.ArrayList;

/**
 * 已签约团队的handler
 *
 */
class SignDoctorListHandler extends Handler{

	/**
	 * Fragment
	 */
	final JkxMySignDoctorListFragment fragment;
	
	/**
	 * Constructor
	 * @param f Fragment
	 */
	SignDoctorListHandler(JkxMySignDoctorListFragment f){
		// The fragment is kept so each message can reach its uiFrame and activity.
		this.fragment = f;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 182:
			// Used without a null check, so code 182 must carry a JkxMySignDoctorResponseList or
			// getmList throws.
			JkxMySignDoctorResponseList rspJson = (JkxMySignDoctorResponseList)msg.obj;
			
			((MySignDoctorPage)fragment.uiFrame).showSignDoctors(rspJson.getmList());
			((MySignDoctorPage)fragment.uiFrame).showNearDoctors((ArrayList)null);
			((MySignDoctorPage)fragment.uiFrame).completeLoading();
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;
			
		case 9000:
			((MySignDoctorPage)fragment.uiFrame).requestSignDoctors();
			break;
			
		default:
			break;
		}
		
	}
}
