/*
 * Feeds area query results to JkxSelectCityFragment's CitySelectView: what 1 sets the province
 * list, what 2 shows an error toast, and what 9000 cancels the current selection.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CitySelectView;

class SelectCityHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxSelectCityFragment fragment;

	SelectCityHandler(JkxSelectCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1:// 获取省、市、地区成功
			JkxQueryAreaResponseList result1 = (JkxQueryAreaResponseList) msg.obj;
			((CitySelectView) fragment.uiFrame).setProvinces(result1
					.getmList());
			break;
		case 2: // 请求失败
			String message = (String) msg.obj;
			// An error text that is null, empty or only whitespace, such as "  ", falls back to
			// the networkException_and_tryAgain string, so the toast is never blank.
			if (message == null || message.trim().length() < 1) {
				message = fragment.getActivity().getResources()
						.getString(R.string.networkException_and_tryAgain);
			}
			Toast.makeText(fragment.getActivity(), message,
					Toast.LENGTH_SHORT).show();
			break;
		case 9000:
			((CitySelectView) fragment.uiFrame).cancelSelection();
			break;
		}
	}

}
