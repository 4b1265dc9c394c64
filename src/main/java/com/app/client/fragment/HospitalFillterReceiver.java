package com.app.client.fragment;

import com.talsadex.client.uiframe.SelectHospitalView;

/**
 * 医院筛选页面的网络变化监听：有网络时列表加载医院图片，没有网络时只显示默认图标并提示。
 */
class HospitalFillterReceiver extends NetworkNoticeReceiver {

	final JkxHospitalFillterFragment fragment;

	HospitalFillterReceiver(JkxHospitalFillterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	boolean showNetwork(boolean available) {
		if (fragment.uiFrame == null) {
			return false;
		}
		((SelectHospitalView) fragment.uiFrame).setShowImages(available);
		return true;
	}
}
