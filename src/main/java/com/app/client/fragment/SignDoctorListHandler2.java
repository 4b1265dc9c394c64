/*
 * Android Handler for JkxSignDoctorListFragment. Message 1 shows the returned doctor list in
 * SignDoctorPage and ends loading. Message 9000 calls requestDoctors on the page again. Message 2
 * shows an error string as a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSignDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SignDoctorPage;

class SignDoctorListHandler2  extends Handler {

	final  JkxSignDoctorListFragment fragment;

	SignDoctorListHandler2(JkxSignDoctorListFragment fragment) {
		this.fragment = fragment;
	}
	
	

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1: {//签约医生列表
			JkxSignDoctorResponseList list=(JkxSignDoctorResponseList) msg.obj;
			((SignDoctorPage)this.fragment.uiFrame).showDoctors(list.getmList());
			((SignDoctorPage)this.fragment.uiFrame).finishLoading();
			break;
		}
		case 9000:{
			((SignDoctorPage)this.fragment.uiFrame).requestDoctors();
			break;
		}
		case 2:
			// 获取错误信息
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error,
					0);
			break;
		}
	}

}
