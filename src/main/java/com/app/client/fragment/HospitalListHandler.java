/*
 * Handles replies for the hospital list fragment and its HospitalSignPage. A hospital page under
 * 170 updates the list, ends the refresh and chains sendRequest("2"). A signed-doctor reply under
 * 173 either opens fragment 84 with the doctor in a Bundle or shows no_signed_data. Code 9000
 * calls requestHospitals, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.client.uiframe.HospitalSignPage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class HospitalListHandler extends Handler {

	final JkxSignHospitalListFragment fragment;
	
	HospitalListHandler(JkxSignHospitalListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 170:
			{
				hospitalResponseList res = (hospitalResponseList) msg.obj;
				((HospitalSignPage)(fragment.uiFrame)).updateHospitalList(res.getPAGE());
				((HospitalSignPage)(fragment.uiFrame)).completeRefresh();
				// The follow-up request is sent only after the list and the refresh state have
				// been updated, once per 170 reply.
				fragment.sendRequest("2");
			}
			break;
		case 177:
			// the friends list is not shown on this page
			break;
		case 173:
			{
				JkxSignDoctorResponse res = (JkxSignDoctorResponse) msg.obj;
				if(res!=null){
					Bundle bundle = new Bundle();
					// The whole reply travels as a Serializable under the key "sign_doctor", and a
					// reader gets it back only with that same key.
					bundle.putSerializable("sign_doctor", res);
					((JkxContentActivity)fragment.getActivity()).showFragment(84, bundle);
				}else{
					// A null 173 reply shows no_signed_data instead of opening a page.
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_signed_data), Toast.LENGTH_SHORT);
				}
				
			}
			break;

		
		case 9000:
			{
				((HospitalSignPage)(fragment.uiFrame)).requestHospitals();
			}
			break;
			
		case 2:
			{
				
				ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}

	}

}
