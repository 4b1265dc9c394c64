/*
 * Handles the order detail screen's network results after dismissing the loading dialog. Code 113
 * (order cancelled) shows a toast, sets a flag in the shared GlobalState.tempParams map and closes
 * the screen. Code 164 passes third-party app entries to OrderDetailsView, and 2 toasts the error
 * text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.OrderDetailsView;

import java.util.HashMap;

/**
 * 订单详情Handler类
 */
class OrderDetailsFragmentHandler extends Handler {
	
	final JkxOrderDetailsFragment fragment;
	
	OrderDetailsFragmentHandler(JkxOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {

		//关闭等待框
		ViewHandlerUtil.dismissLoading();
		
		JkxThirdPartyAppsInfoResponseList jtpair = null;
		
		//根据消息类型，处理消息
		switch (msg.what) {
			case 113://取消当前订单成功
				//提示成功
				ToastUtil.showToast(fragment.getActivity(), "订单已取消", Toast.LENGTH_SHORT);
				//更新缓存
                if(GlobalState.tempParams==null) {
                	GlobalState.tempParams = new HashMap<>();
                }
                GlobalState.tempParams.put("delect", true);
				//跳转上一个界面
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
				
				break;
			case 164://请求三方应用信息成功
				//获取放回对象
				jtpair = (JkxThirdPartyAppsInfoResponseList) msg.obj;
				//更新列表
				if(jtpair!=null) {
					//更新UI
					((OrderDetailsView) fragment.uiFrame).setWindowManager(
							fragment.getActivity().getWindowManager());
					((OrderDetailsView) fragment.uiFrame).showThirdPartyApps(
							jtpair.getmList());
				}
				
				break;
			case 2://请求失败
				//提示错误
				ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
				
				break;
		}
	}

}
