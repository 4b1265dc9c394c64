/*
 * Relays fetal monitor connection events to the owning home page: readiness fires event 3 with the
 * member id, as onRecordClick does, and any connection change shows a short toast.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.widget.Toast;

import com.bramerel.client.tool.ToastUtil;

class ConnectStateListener implements com.daltalix.fetal.ConnectionListener {
	 ConnectStateListener(FetalCustodyHomePage calledFrom) {
		this.owner = calledFrom;
	}
	
	
	final FetalCustodyHomePage owner;
    @Override
	public void onReady() {
		Bundle data = new Bundle();
		data.putString("member_id", owner.memberId);
        owner.mEventCallBack.onEvent2(3, data);
	}

	@Override
	public void onConnectionChanged(boolean connected) {
		ToastUtil.show(owner.mContext, "连接失败", Toast.LENGTH_SHORT);
	}
}
