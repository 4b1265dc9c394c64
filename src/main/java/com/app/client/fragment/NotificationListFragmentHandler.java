/*
 * Drives the notification list screen, whose uiFrame is a NearbyBusinessView2, from messages
 * posted after network requests. Code 9000 requests the data again, 211 fills the list and ends
 * the pull-to-refresh, and 2 toasts the error string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxNotificationBroadResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.NearbyBusinessView2;

class NotificationListFragmentHandler extends Handler {

	final JkxNotificationListFragment fragment;

	NotificationListFragmentHandler(JkxNotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		//清除等待框
		ViewHandlerUtil.dismissLoading();
		//根据消息类型，处理消息
		switch (msg.what) {
			case 9000://恢复窗口
				((NearbyBusinessView2) fragment.uiFrame).requestData();

				break;
			case 211://查询通知列表成功
				//获取回复对象
				JkxNotificationBroadResponseList resp = (JkxNotificationBroadResponseList) msg.obj;
				//刷新UI
				if(resp!=null) {
					((NearbyBusinessView2) fragment.uiFrame).updateList(resp.getmList());
					((NearbyBusinessView2) fragment.uiFrame).finishRefresh();
				}

				break;
			case 2://请求失败
				//显示错误提示
				Toast.makeText(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();

				break;
		}
	}
}
