package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.NetUtil;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.SelectHospitalView2;

/**
 * 选择医院页面的网络变化监听：有网络时列表加载医院图片，没有网络时只显示默认图标并提示。
 */
class HospitalConnectivityReceiver extends BroadcastReceiver {

	final JkxSelectHospitalFragment fragment;

	HospitalConnectivityReceiver(JkxSelectHospitalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.uiFrame == null) {
			return;
		}
		boolean available = NetUtil.isNetworkAvailable(context);
		((SelectHospitalView2) fragment.uiFrame).setImageEnabled(available);
		if (!available) {
			ToastUtil.show(context, context.getResources().getString(R.string.the_current_network),
					Toast.LENGTH_SHORT);
		}
	}
}
