package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.NetUtil;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.SearchHospitalView;

/**
 * 搜索医院页面的网络变化监听：网络断开时提示，网络恢复时重新加载医院列表。
 * 注册时系统立即补发的那一次（粘性广播）不处理，首次加载由页面自己发起。
 */
class HospitalsConnectivityReceiver extends BroadcastReceiver {

	final JkxSelectHospitalFragments fragment;

	HospitalsConnectivityReceiver(JkxSelectHospitalFragments fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (isInitialStickyBroadcast() || fragment.uiFrame == null) {
			return;
		}
		if (NetUtil.isNetworkAvailable(context)) {
			((SearchHospitalView) fragment.uiFrame).reloadHospitals();
		} else {
			ToastUtil.show(context, context.getResources().getString(R.string.the_current_network),
					Toast.LENGTH_SHORT);
		}
	}
}
