/*
 * Routes server replies and error text for JkxCommunityListFragment to the community list view or
 * to another fragment, hiding the loading indicator first. Code 170 fills the hospital list and
 * closes the view, 173 opens fragment 84 with the signed-doctor reply, 279 loads a home template,
 * and 2 toasts an error.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.client.view.JkxCommunityListView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class CommunityListHandler extends Handler {
	final JkxCommunityListFragment fragment;

	CommunityListHandler(JkxCommunityListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 170:
			hospitalResponseList response = (hospitalResponseList) message.obj;
			((JkxCommunityListView) fragment.uiFrame).notifyData(response
					.getPAGE());
			((JkxCommunityListView) fragment.uiFrame).closeView();
			break;

		case 173:
			JkxSignDoctorResponse response1 = (JkxSignDoctorResponse) message.obj;
			// The reply travels in the Bundle under "sign_doctor" through putSerializable. A null
			// reply instead toasts the no_signed_data string resource.
			if (response1 != null) {
				Bundle bundle1 = new Bundle();
				bundle1.putSerializable("sign_doctor", response1);
				((JkxContentActivity) fragment.getActivity()).showFragment(84,
						bundle1);
			} else {
				ToastUtil.show(
						fragment.getActivity(),
						fragment.getActivity().getResources()
								.getString(R.string.no_signed_data), 0);
			}
			break;

		case 279:
			JkxHomeTemplateResponse response2 = (JkxHomeTemplateResponse) message.obj;
			// A null template reply is ignored and no message is shown.
			if (response2 != null) {
				((JkxCommunityListView) fragment.uiFrame)
						.loadTemplate(response2);
			}
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;

		}
	}
}
