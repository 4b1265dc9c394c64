/*
 * Relays MessageHandler messages to the health-certificate detail fragment's
 * HealthCertificateDetailPage after clearing loading. What 1 toasts the obj string, 276 shows the
 * detail response, and 9000 makes the page request the detail.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxHealthCertificateDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthCertificateDetailPage;

class HealthCertificateDetailCallback implements MessageHandler.MessageListener {
	final JkxHealthCertificateDetailFragment fragment;

	HealthCertificateDetailCallback(JkxHealthCertificateDetailFragment fragment) {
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
		case 276:
			JkxHealthCertificateDetailResponse detailResponse = (JkxHealthCertificateDetailResponse) msg.obj;

			// A null detail response leaves the page unchanged and shows the user nothing.
			if (detailResponse != null) {
                ((HealthCertificateDetailPage) this.fragment.uiFrame)
						.showDetail(detailResponse);
			}
			break;
		case 9000:
            ((HealthCertificateDetailPage) this.fragment.uiFrame)
					.requestCertificateDetail();
			break;
		}
	}
}
