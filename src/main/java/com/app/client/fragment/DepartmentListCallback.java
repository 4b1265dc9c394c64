/*
 * Drives HospitalDepartmentView's department list and follow state for JkxDepartMentListFragment.
 * Code 224 fills the list, and 225 sets the favorite state from the reply's COUNT. Codes 226 and
 * 227 confirm a follow or unfollow with a toast, then ask the view to request the favorite status
 * again instead of changing the state directly. Code 2 toasts the error text.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxCillectResponse;
import com.talsadex.client.rsp.obj.JkxDepartMentResponseList;
import com.talsadex.client.uiframe.HospitalDepartmentView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class DepartmentListCallback implements MessageHandlers.MessageListener {
	final JkxDepartMentListFragment fragment;

	DepartmentListCallback(JkxDepartMentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 224:
			JkxDepartMentResponseList list = (JkxDepartMentResponseList) message.obj;
			// A null list toasts the obtain_department_failed string and leaves the view as it
			// was.
			if (list != null) {
				((HospitalDepartmentView)fragment.uiFrame).setDepartments(list.getmList());
			}else {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.obtain_department_failed), 0);
			}
			break;

		case 226:
			ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.focus_on_success), 0);
			((HospitalDepartmentView) fragment. uiFrame).requestFavoriteStatus();
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;

		case 225:
			JkxCillectResponse response1 = (JkxCillectResponse) message.obj;
			((HospitalDepartmentView)fragment.uiFrame).setFavoriteState(response1.getCOUNT());
			break;
			
			
		case 227:
			ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.cancel_focus_on_success), 0);
			((HospitalDepartmentView)fragment.uiFrame).requestFavoriteStatus();
			break;
		}
	}
}
