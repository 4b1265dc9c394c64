package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxB020011ResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.PreSettlementPage;

/**
 * 预结算清单页的消息处理：1 为192的回复，交给页面显示；9000 让页面发出查询。
 */
class B020011Handler extends Handler {
	final JkxB020011Fragment fragment;

	B020011Handler(JkxB020011Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			JkxB020011ResponseList rsp = (JkxB020011ResponseList) message.obj;
			((PreSettlementPage) fragment.uiFrame).showBills(rsp == null ? null : rsp.getmList());
			break;
		// 9000 makes the page request the pre-settlement list.
		case 9000:
			((PreSettlementPage) fragment.uiFrame).requestSettlement();
			break;
		}
	}
}
