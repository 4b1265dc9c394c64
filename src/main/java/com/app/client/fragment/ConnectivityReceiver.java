package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.NetUtil;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.DoctorScreenView;

/**
 * 医生筛选页面的网络变化监听：网络断开时提示，并停止切换医院/科室标签，网络恢复后再允许切换。
 */
class ConnectivityReceiver extends BroadcastReceiver {

	final JkxDoctorScreenFragment fragment;

	ConnectivityReceiver(JkxDoctorScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.uiFrame == null) {
			return;
		}
		boolean available = NetUtil.isNetworkAvailable(context);
		((DoctorScreenView) fragment.uiFrame).setSelectable(available);
		if (!available) {
			ToastUtil.show(context, context.getResources().getString(R.string.the_current_network),
					Toast.LENGTH_SHORT);
		}
	}
}
