/*
 * Listener for JkxServiceBagListFragment that handles two replies. Message 263 fills the
 * ServiceBagListView with the returned page, and message 220 reports whether an add request
 * succeeded. Message 2 shows the error string in a short Toast. The loading indicator is dismissed
 * first in every case.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxAddServiceBagResponse;
import com.talsadex.client.rsp.obj.JkxServiceBagResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ServiceBagListView;

class ServiceBagListHandler implements FragmentHandler.FragmentListener {

	final JkxServiceBagListFragment fragment;

	ServiceBagListHandler(JkxServiceBagListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 263: {
			JkxServiceBagResponseList response = (JkxServiceBagResponseList) msg.obj;
			((ServiceBagListView)fragment.uiFrame).updateServiceBagList(response.getPAGE());
			break;
		}
		case 220: {// 请求成功
			JkxAddServiceBagResponse response = (JkxAddServiceBagResponse) msg.obj;
			// Only RESULT "1" counts as success, and only then is the screen left through
			// finishIfNoFragment. Any other value, including null, shows the failure toast.
			if("1".equals(response.getRESULT())){//添加成功
				Toast.makeText(fragment.getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			} else{
				Toast.makeText(fragment.getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case 2:

			// 获取错误信息
			String error = (String) msg.obj;
			Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
