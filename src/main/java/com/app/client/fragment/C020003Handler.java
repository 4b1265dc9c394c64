/*
 * Turns results posted to this handler into updates of the fragment's InpatientRecordView, running
 * on the thread of the Looper the handler was created on. Every message first calls
 * ViewHandlerUtil.dismissLoading(), then what 1, 2 or 9000 picks the view update.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxC020003ResponseList;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.InpatientRecordView;

import java.util.ArrayList;

class C020003Handler extends Handler {
	final JkxC020003QueryFragment fragment;

	C020003Handler(JkxC020003QueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			// One JkxC020007Response per friend, copying getmNH_CODE into D504_02 and
			// getmFriendName into D504_03; an empty friends list hands addDetails an empty list.
			ArrayList<JkxC020007Response> nullList = new ArrayList<JkxC020007Response>();
			JkxFriendsInfoResponseList rsp = (JkxFriendsInfoResponseList) message.obj;
			for (int i = 0; i < rsp.getmList().size(); i++) {
				JkxC020007Response res = new JkxC020007Response();
				res.setD504_02(rsp.getmList().get(i).getmNH_CODE());
				res.setD504_03(rsp.getmList().get(i).getmFriendName());
				nullList.add(res);
			}
			InpatientRecordView recordPage = (InpatientRecordView) fragment.uiFrame;
			recordPage.addDetails(nullList);
			break;
		case 9000:
			((InpatientRecordView)fragment.uiFrame).requestRecords();
			break;
		case 2:
			JkxC020003ResponseList recordList = (JkxC020003ResponseList) message.obj;
			// This is the recordPage declared in case 1; all switch cases share one scope, so here
			// it is only assigned.
			recordPage = (InpatientRecordView) fragment.uiFrame;
			recordPage.addRecords(recordList.getmList());
			recordPage.refreshView();
			//隐藏loadingview
			 recordPage.finishLoading();
			break;
		}
	}
}
