/*
 * Routes results for a single notification's detail screen to its NotificationDetailView, after
 * dismissing the loading dialog. Code 9000 submits the request again when the window is restored,
 * 262 shows the returned notification, and 1 toasts the error text from msg.obj.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxServiceNotificationResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.NotificationDetailView;

class NotificationDetailFragmentHandler extends Handler {

	final JkxNotificationDetailFragment fragment;

	NotificationDetailFragmentHandler(JkxNotificationDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		//清除等待框
		ViewHandlerUtil.dismissLoading();
		//根据消息类型，处理消息
		switch (msg.what) {
		case 9000://恢复窗口
			//提交消息
			((NotificationDetailView) fragment.uiFrame).submitMessage();

			break;
		case 262://获取通知详情成功
			//获取回复对象
			JkxServiceNotificationResponse resp = (JkxServiceNotificationResponse) msg.obj;
			//刷新UI
			if(resp!=null) {
				((NotificationDetailView) fragment.uiFrame).showNotification(resp);
			}

			break;
		case 1://请求失败
			//显示错误提示
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

			break;
		}
	}
}
