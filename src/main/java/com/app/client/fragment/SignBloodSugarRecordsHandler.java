/*
 * Listener for JkxSignBloodSugarPressureRecordsFragment that feeds blood sugar records into the
 * BloodSugarRecordView held in uiFrame. Message 201 loads the records and, while fragment.isLoaded
 * is set, sends the follow-up request "8". Message 9000 calls reloadRecords with an empty string
 * and false. Message 2 shows an error string as a toast.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.BloodSugarRecordView;

class SignBloodSugarRecordsHandler implements FragmentHandler.FragmentListener {

	final JkxSignBloodSugarPressureRecordsFragment fragment;

	SignBloodSugarRecordsHandler(JkxSignBloodSugarPressureRecordsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 201: {// 请求成功
			JkxQueryBloodSugarResponseList response = (JkxQueryBloodSugarResponseList) msg.obj;
			// A null body shows the no-data toast, completes refreshing and returns before the
			// isLoaded follow-up.
			if (response == null) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_health_sugar_record_data),
						0);
				((BloodSugarRecordView)fragment.uiFrame).completeRefreshing();
				return;
			}
			((BloodSugarRecordView)fragment.uiFrame).onRecordsLoaded(response.getmList());	
			((BloodSugarRecordView)fragment.uiFrame).completeRefreshing();
			// isLoaded is cleared right after sendRequest("8"), so only the first successful reply
			// while it is set sends that request.
			if(this.fragment.isLoaded){
				this.fragment.sendRequest("8");
				this.fragment.isLoaded = false;
			}
			break;
		}
		case 9000:{
			((BloodSugarRecordView)fragment.uiFrame).reloadRecords("",false);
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
