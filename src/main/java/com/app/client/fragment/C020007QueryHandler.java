/*
 * Hands a JkxC020007ResponseList posted with what 1 to the fragment's SettlementRecordView and
 * ends its loading state; what 9000 makes the view request settlements again, and any other value
 * only dismisses loading.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxC020007ResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SettlementRecordView;

class C020007QueryHandler extends Handler {
	final JkxC020007QueryFragment fragment;

	C020007QueryHandler(JkxC020007QueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			JkxC020007ResponseList rsp = (JkxC020007ResponseList) message.obj;
			SettlementRecordView recordPage = (SettlementRecordView) fragment.uiFrame;recordPage.setRecords(rsp.getmList());
			  recordPage.finishLoading();
			break;
		case 9000:
			((SettlementRecordView)fragment.uiFrame).requestSettlements();
			break;
		}
	}
}
