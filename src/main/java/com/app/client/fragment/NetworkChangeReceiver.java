/*
 * Passes the network state to the favourite-hospital page's view and reports whether the page
 * could take it.
 */
package com.app.client.fragment;

import com.talsadex.client.uiframe.CollectHospitalView;

/**
 * 收藏医院页面的网络变化监听：有网络时列表加载医院图片，没有网络时只显示默认图标并提示。
 */
class NetworkChangeReceiver extends NetworkNoticeReceiver {

	final JkxCollectHospitalFragment fragment;

	NetworkChangeReceiver(JkxCollectHospitalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	boolean showNetwork(boolean available) {
		// uiFrame is null until the page has built its view; returning false then also suppresses
		// the parent's offline toast.
		if (fragment.uiFrame == null) {
			return false;
		}
		((CollectHospitalView) fragment.uiFrame).setShowImages(available);
		return true;
	}
}
