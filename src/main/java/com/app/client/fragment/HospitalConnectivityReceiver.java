package com.app.client.fragment;

import com.talsadex.client.uiframe.SelectHospitalView2;

/**
 * 选择医院页面的网络变化监听：有网络时列表加载医院图片，没有网络时只显示默认图标并提示。
 */
class HospitalConnectivityReceiver extends NetworkNoticeReceiver {

	final JkxSelectHospitalFragment fragment;

	HospitalConnectivityReceiver(JkxSelectHospitalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	boolean showNetwork(boolean available) {
		if (fragment.uiFrame == null) {
			return false;
		}
		((SelectHospitalView2) fragment.uiFrame).setImageEnabled(available);
		return true;
	}
}
