/*
 * Receives MessageHandler messages for the doctor-list fragment and applies them to its
 * DoctorListView, clearing loading first. What 1 toasts an error, 228 replaces the listed doctors
 * and ends the refresh, 230 reloads the list after a collection update, and 229 opens the period
 * popup. Any other what code only dismisses loading.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxUpdateResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorListView;

class HYListCallback implements MessageHandler.MessageListener {
	final JkxHYListFragment fragment;

	HYListCallback(JkxHYListFragment fragment) {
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
		case 228:
			JkxHYListResponseList response = (JkxHYListResponseList) msg.obj;
			// On a null 228 response the refresh is not completed; the user sees the
			// department-failure string resource instead.
			if (response != null) {
                ((DoctorListView) this.fragment.uiFrame)
						.updateDoctorList(response.getPAGE());
                ((DoctorListView) this.fragment.uiFrame).completeRefresh();
			} else {
				ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity()
						.getResources().getString(R.string.obtain_department_failed),
						Toast.LENGTH_SHORT);
			}
			break;
		case 230:
			JkxUpdateResponse collectionResponse = (JkxUpdateResponse) msg.obj;
			// For 230 only non-null matters: the update response's content is never read, and the
			// view simply reloads.
			if (null != collectionResponse) {
				((DoctorListView) this.fragment.uiFrame).reloadData();
			}
			break;
		case 229:
			JkxHYPeriodResponse periodResponse = (JkxHYPeriodResponse) msg.obj;
			if (periodResponse != null) {
				((DoctorListView) this.fragment.uiFrame)
						.showPeriodPopup(periodResponse);
			}
			break;
		}
	}
}
