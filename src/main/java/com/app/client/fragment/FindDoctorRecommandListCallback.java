/*
 * Receives messages relayed through MessageHandler for the recommended-doctor fragment and applies
 * them to its RecommendDoctorPage. What 1 toasts the obj string, and what 231 shows the response's
 * page of doctors and ends the refresh.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.RecommendDoctorPage;

class FindDoctorRecommandListCallback implements MessageHandler.MessageListener {
	final JkxFindDoctorRecommandListFragment fragment;

	FindDoctorRecommandListCallback(JkxFindDoctorRecommandListFragment fragment) {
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
		case 231:
			JkxHYListResponseList response = (JkxHYListResponseList) msg.obj;
			// A null 231 response shows a fixed failure toast and does not call finishRefresh, so
			// the page's refresh state is left as it was.
			if (response != null) {
				((RecommendDoctorPage) this.fragment.uiFrame)
						.showDoctors(response.getPAGE());
				((RecommendDoctorPage) this.fragment.uiFrame)
						.finishRefresh();
			} else {
				ToastUtil.show(this.fragment.getActivity(), "获取科室列表失败",
						Toast.LENGTH_SHORT);
			}
			break;
		}
	}
}
