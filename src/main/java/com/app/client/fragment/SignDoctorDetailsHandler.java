/*
 * Listener for JkxSignDoctorDetailsFragment that fills DoctorDetailView2 in two steps: first the
 * doctor, then the evaluations. Message 173 binds the doctor and starts the evaluations request,
 * and message 172 sets the evaluation list. Message 9000 requests the doctor detail again. Message
 * 2 shows an error string as a toast.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorDetailView2;

class SignDoctorDetailsHandler  implements FragmentHandler.FragmentListener {

	final  JkxSignDoctorDetailsFragment fragment;

	SignDoctorDetailsHandler(JkxSignDoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
	

		case 172: {
			JkxSignDoctorEvaluationResponseList response = (JkxSignDoctorEvaluationResponseList) msg.obj;
			// A null evaluation list is skipped, so setEvaluations is not called.
			if(response != null){
				((DoctorDetailView2)this.fragment.uiFrame).setEvaluations(response.getmList());
			}
			
			break;
		}
		
		
		case  173: {
			JkxSignDoctorResponse response = (JkxSignDoctorResponse) msg.obj;
			// Evaluations are requested only after a non-null doctor reply has been bound, so a
			// null 173 reply ends the sequence.
			if (response != null) {
				((DoctorDetailView2)this.fragment.uiFrame).bindDoctor(response,"1");
				// 请求评论
				((DoctorDetailView2)this.fragment.uiFrame).requestEvaluations();
			}
			break;
		}
		
		case 9000:{
			((DoctorDetailView2)this.fragment.uiFrame).requestDoctorDetail();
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
