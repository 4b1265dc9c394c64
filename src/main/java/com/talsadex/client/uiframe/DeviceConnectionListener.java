/*
 * Writes straight into the owning page's connectionStateView and uses its mContext, so those must
 * be set before callbacks arrive; the unplugged flag alone picks the toast.
 */
package com.talsadex.client.uiframe;

import android.widget.Toast;

import com.bramerel.client.tool.ToastUtil;
import com.daltalix.fetal.ConnectionListener;

/**
 * 胎心监护记录页的连接回调：设备就绪时心率从0开始显示，连接断开或蓝牙关闭时提示用户。
 */
class DeviceConnectionListener implements ConnectionListener {
	final FetalRecordPage owner;

	DeviceConnectionListener(FetalRecordPage owner) {
		this.owner = owner;
	}

	@Override
	public void onReady() {
		owner.connectionStateView.setText("0");
	}

	@Override
	public void onConnectionChanged(boolean unplugged) {
		if (unplugged) {
			ToastUtil.show(owner.mContext, "蓝牙未打开", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(owner.mContext, "连接断开", Toast.LENGTH_SHORT);
		}
	}
}
