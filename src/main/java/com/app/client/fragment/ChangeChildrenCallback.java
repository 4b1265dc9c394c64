/*
 * Turns result messages for JkxChangeChildrenListFragment into ChildChangeView updates, hiding the
 * loading indicator before any case runs. Code 9000 cancels the view, code 1 passes the page of a
 * JkxVaccinationPageListResponse to setChildren, and code 2 toasts the error text carried in
 * message.obj.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxVaccinationPageListResponse;
import com.talsadex.client.uiframe.ChildChangeView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ChangeChildrenCallback implements MessageHandlers.MessageListener {
	final JkxChangeChildrenListFragment fragment;

	ChangeChildrenCallback(JkxChangeChildrenListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 9000:
			((ChildChangeView) fragment.uiFrame).onCancel();
			break;

		case 1:
			JkxVaccinationPageListResponse pageListResponse = (JkxVaccinationPageListResponse) message.obj;
			((ChildChangeView) fragment.uiFrame).setChildren(pageListResponse
					.getPAGE());
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;
		}
	}
}
