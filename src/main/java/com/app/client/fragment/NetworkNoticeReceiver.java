/*
 * On each broadcast it checks connectivity and hands the result to the subclass's showNetwork. It
 * shows a short toast only when the subclass accepted the state and the network is down.
 */
package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.NetUtil;
import com.bramerel.client.tool.ToastUtil;

/**
 * 页面网络变化监听的共同部分：把网络是否可用交给页面，页面已建好且网络断开时提示。
 */
abstract class NetworkNoticeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean available = NetUtil.isNetworkAvailable(context);
		// showNetwork runs first even when the network is up, so the page always receives the
		// current state; the toast needs both conditions.
		if (showNetwork(available) && !available) {
			ToastUtil.show(context, context.getResources().getString(R.string.the_current_network),
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 把网络状态交给页面；页面还没建好时返回 false。
	 */
	abstract boolean showNetwork(boolean available);
}
