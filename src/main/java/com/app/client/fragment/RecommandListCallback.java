/*
 * Listener to which JkxRecommandListFragment passes messages, updating its RecommendListPage. What
 * 1 toasts msg.obj, 229 opens a period popup from a JkxHYPeriodResponse, and 231 appends a page of
 * hospitals and ends the refresh. The progress indicator is dismissed for every message.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.RecommendListPage;

class RecommandListCallback implements FragmentCallbacks.FragmentListener {

	final JkxRecommandListFragment fragment;
	RecommandListCallback(JkxRecommandListFragment fragment){
		this.fragment = fragment;
	} 
	@Override 
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissProgress(); 
		switch (msg.what) {
		case 1: 
			ToastUtil.show(fragment.getActivity(),
					(String) msg.obj, Toast.LENGTH_SHORT);
			break;
		case 229:
			JkxHYPeriodResponse result3 = (JkxHYPeriodResponse) msg.obj;
			// A null period reply is skipped without any message.
			if (result3 != null) {
				((RecommendListPage) fragment.uiFrame)
						.showPeriodPopup(result3);
			}
			break;
		case 231:
			JkxHYListResponseList page1 = (JkxHYListResponseList) msg.obj;
			if (page1 != null) {
				((RecommendListPage) fragment.uiFrame)
						.appendHospitals(page1.getPAGE());

				((RecommendListPage) fragment.uiFrame).finishRefresh();
			} else {
				// On a null page, a fixed toast is shown instead, and finishRefresh is not called
				// on this path.
				ToastUtil.show(fragment.getActivity(),
						"获取科室列表失败", Toast.LENGTH_SHORT);
			}
			break;
		}
	}

}
