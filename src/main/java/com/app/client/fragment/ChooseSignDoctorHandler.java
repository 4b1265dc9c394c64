/*
 * Turns result messages for JkxChooseSignDoctorFragment into ChooseDoctorView updates and toasts,
 * hiding the loading indicator before any case runs. Code 182 shows a doctor list and ends the
 * refresh, 9000 reloads the first page, 234 reports the outcome of a sign request, and 2 toasts an
 * error string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxMySignDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.ChooseDoctorView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ChooseSignDoctorHandler extends Handler {
	final JkxChooseSignDoctorFragment fragment;

	ChooseSignDoctorHandler(JkxChooseSignDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 182:
			JkxMySignDoctorResponseList list = (JkxMySignDoctorResponseList) message.obj;
			((ChooseDoctorView) fragment.uiFrame).showDoctors(list.getmList());
			((ChooseDoctorView) fragment.uiFrame).finishRefresh();
			break;

		case 9000:
			((ChooseDoctorView) fragment.uiFrame).requestFirstPage();
			break;

		case 234:
			JkxSignResultResponse signResultResponse = (JkxSignResultResponse) message.obj;
			// A null response and a RESULT of "0" both toast "send failed". Only "1" closes the
			// screen through finishIfNoFragment and toasts "sent". Any other RESULT shows nothing.
			if(signResultResponse == null){
				ToastUtil.show(fragment.getActivity(), "发送失败!", 0);
			} else if ("0".equals(signResultResponse.getRESULT())) {
				ToastUtil.show(fragment.getActivity(), "发送失败!", 0);
			}else if("1".equals(signResultResponse.getRESULT())) {
				((JkxContentActivity) fragment.getActivity())
						.finishIfNoFragment();
				 ToastUtil.show(fragment.getActivity(), "发送成功", 0);
			}
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;
		}
	}
}
