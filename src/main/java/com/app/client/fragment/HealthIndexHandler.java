/*
 * Handles main-thread messages for the health-index fragment's HealthIndexPage, dismissing loading
 * first. What 1 shows the index list, 2 ends loading and toasts the error, and 9000 requests all
 * indices.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHealthIndexResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthIndexPage;

class HealthIndexHandler extends Handler {
	final JkxHealthIndexFragment fragment;

	HealthIndexHandler(JkxHealthIndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what){
		case 1:
			// The response is not null-checked here; finishLoading runs after the list update.
			JkxHealthIndexResponseList response = (JkxHealthIndexResponseList) msg.obj;
			
			((HealthIndexPage)this.fragment.uiFrame).showIndexList(response.getmList());
            ((HealthIndexPage)this.fragment.uiFrame).finishLoading();
			break;
		case 2:
            ((HealthIndexPage)this.fragment.uiFrame).finishLoading();
			
			String msg2 = (String) msg.obj;
			
			ToastUtil.show(this.fragment.getActivity(), msg2, Toast.LENGTH_SHORT);
			break;
		case 9000:
            ((HealthIndexPage)this.fragment.uiFrame).requestAllIndices();
			break;
		}
	}
}
