/*
 * Converts a friends list posted to this handler into rows for the fragment's
 * SettlementRecordPage, stamping each row with a date range for the current calendar year. The
 * range is also written to the fragment's requestName and requestCode fields, so later reads there
 * see the same strings. Every message first calls ViewHandlerUtil.dismissLoading().
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SettlementRecordPage;

import java.util.ArrayList;
import java.util.Calendar;

class C020007Handler extends Handler {
	final JkxC020007Fragment fragment;

	C020007Handler(JkxC020007Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			
			//计算时间段
			Calendar cd = Calendar.getInstance();
			// Fixed range for the current year. For example, 2024 gives "2024-01-01" to
			// "2024-12-31"; the start is January 1.
			int year = cd.get(Calendar.YEAR);
			fragment.requestName = year+"-01-01";
			fragment.requestCode = year+"-12-31";
			
			
			// Each friend yields one row with code, name and the same start and end dates; an
			// empty list still reaches updateRecords and finishRefresh.
			ArrayList<JkxC020007Response> nullList = new ArrayList<JkxC020007Response>();
			JkxFriendsInfoResponseList rsp = (JkxFriendsInfoResponseList) message.obj;
			for (int i = 0; i < rsp.getmList().size(); i++) {
				JkxC020007Response res = new JkxC020007Response();
				res.setD504_02(rsp.getmList().get(i).getmNH_CODE());
				res.setD504_03(rsp.getmList().get(i).getmFriendName());
				res.setStartDate(fragment.requestName);
				res.setEndDate(fragment.requestCode);
				nullList.add(res);
			}
			SettlementRecordPage recordPage = (SettlementRecordPage) fragment.uiFrame;
			recordPage.updateRecords(nullList);
			//利用SettlementRecordPage的 loadingview
			recordPage.finishRefresh();
			break;
		// Asks the page to request its data again.
		case 9000:
			((SettlementRecordPage)fragment.uiFrame).requestPage();
			break;
		}
	}
}
