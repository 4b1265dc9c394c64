/*
 * Hands a JkxC020015ResponseList posted with what 1 to the fragment's MajorIllnessQueryPage and
 * marks the refresh done; what 9000 makes the page request detail again, and any other value only
 * dismisses loading.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxC020015ResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MajorIllnessQueryPage;

class C020015QueryHandler extends Handler {
	final JkxC020015QueryFragment fragment;

	C020015QueryHandler(JkxC020015QueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 1:
			JkxC020015ResponseList rsp = (JkxC020015ResponseList) message.obj;
			MajorIllnessQueryPage recordPage = (MajorIllnessQueryPage) fragment.uiFrame;recordPage.updateRecords(rsp.getmList());
			  recordPage.refreshDone();
			break;
		case 9000:
			((MajorIllnessQueryPage)fragment.uiFrame).requestDetail();
			break;
		}
	}
}
