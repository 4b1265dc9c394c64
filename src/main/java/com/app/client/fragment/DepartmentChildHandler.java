/*
 * Hides the loading indicator for JkxDepartmentChildFragment, then acts on the message code. Code
 * 1 puts a department list into DepartmentListView and ends its loading, code 9000 reloads the
 * first page, and code 2 toasts the error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxmentResponseList;
import com.talsadex.client.uiframe.DepartmentListView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class DepartmentChildHandler extends Handler {
	final JkxDepartmentChildFragment fragment;

	DepartmentChildHandler(JkxDepartmentChildFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.hideLoading();
		switch (message.what) {
		case 1:
			JkxmentResponseList departmentResponseList = (JkxmentResponseList) message.obj;
			// With a null list, finishLoading is not called, so the view keeps its loading state.
			if (departmentResponseList != null) {
				((DepartmentListView)fragment.uiFrame).setChildItems(departmentResponseList.getmList());
				((DepartmentListView)fragment.uiFrame).finishLoading();
			}
			break;

		case 9000:
			((DepartmentListView)fragment.uiFrame).requestFirstPage();
			break;

		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, 0);
			break;
		}
	}
}
