package com.app.client.fragment;

import com.talsadex.client.uiframe.DoctorScreenView;

/**
 * 医生筛选页面的网络变化监听：网络断开时提示，并停止切换医院/科室标签，网络恢复后再允许切换。
 */
class ConnectivityReceiver extends NetworkNoticeReceiver {

	final JkxDoctorScreenFragment fragment;

	ConnectivityReceiver(JkxDoctorScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	boolean showNetwork(boolean available) {
		if (fragment.uiFrame == null) {
			return false;
		}
		((DoctorScreenView) fragment.uiFrame).setSelectable(available);
		return true;
	}
}
