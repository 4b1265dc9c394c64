/*
 * Receives MessageHandler messages for the doctor-detail fragment and forwards them to its
 * DoctorDetailView after clearing loading. What 1 toasts the obj string, 229 opens a popup of
 * periods from the response, and 231 shows the recommended doctors page.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorDetailView;

class HYDetailCallback implements MessageHandler.MessageListener {
	final JkxHYDetailFragment fragment;

	HYDetailCallback(JkxHYDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();// 清除加载效果

		switch (msg.what) {
		case 1:
			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);
			break;
		case 229:
			JkxHYPeriodResponse periodResponse = (JkxHYPeriodResponse) msg.obj;

			// A null period response is ignored, with no message to the user.
			if (periodResponse != null) {
				((DoctorDetailView) this.fragment.uiFrame)
						.showPeriodPopup(periodResponse);
			}
			break;
		case 231:
			JkxHYListResponseList doctorsResponse = (JkxHYListResponseList) msg.obj;

			// A null 231 response switches the view to its empty-recommendation state instead of
			// showing a toast.
			if (doctorsResponse != null) {
				((DoctorDetailView) this.fragment.uiFrame)
						.showRecommend(doctorsResponse.getPAGE());
			} else {
                ((DoctorDetailView) this.fragment.uiFrame)
						.showEmptyRecommend();
			}
			break;
		}
	}
}
