/*
 * Hides the loading indicator for JkxConfirmServiceListFragment before every case. It then sends
 * ServiceConfirmListView back on code 9000, fills it with the page of services from a code 221
 * reply, or toasts the error text of code 2.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxGetConfirmServiceResponseList;
import com.talsadex.client.uiframe.ServiceConfirmListView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ConfirmServiceListCallback implements MessageHandlers.MessageListener {
	final JkxConfirmServiceListFragment fragment;

	ConfirmServiceListCallback(JkxConfirmServiceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 9000:
			((ServiceConfirmListView) fragment.uiFrame).goBack();
			break;

		case 221:
			JkxGetConfirmServiceResponseList list = (JkxGetConfirmServiceResponseList) message.obj;
			// A null list reply leaves the view unchanged.
			if (list != null) {
				((ServiceConfirmListView) fragment.uiFrame).setServices(list
						.getPAGE());
			}
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;
		}
	}
}
