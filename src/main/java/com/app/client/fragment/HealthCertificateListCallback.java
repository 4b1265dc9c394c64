/*
 * Relays MessageHandler messages to the certificate-list fragment's HealthCertificateListPage
 * after clearing loading. What 1 toasts an error, 275 shows a page of certificates, and 9000
 * starts a list request.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHealthCertificateListResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthCertificateListPage;

class HealthCertificateListCallback implements MessageHandler.MessageListener {
	final JkxHealthCertificateListFragment fragment;

	HealthCertificateListCallback(JkxHealthCertificateListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();// 清除加载效果

		switch (msg.what) {
		case 1:
			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);
			break;
		case 275:
			JkxHealthCertificateListResponse listResponse = (JkxHealthCertificateListResponse) msg.obj;
			// finishLoading runs whether or not the response is null, so loading ends even when
			// nothing is shown; the what-1 error path does not call it.
			if (listResponse != null) {
                ((HealthCertificateListPage) this.fragment.uiFrame)
						.showCertificates(listResponse.getPAGE());
			}
            ((HealthCertificateListPage) this.fragment.uiFrame)
					.finishLoading();
			break;
		case 9000:
            ((HealthCertificateListPage) this.fragment.uiFrame).requestList();
			break;
		}
	}
}
