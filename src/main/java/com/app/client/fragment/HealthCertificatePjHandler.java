/*
 * Handles main-thread messages for the certificate evaluation fragment's EvaluationView,
 * dismissing loading first. What 280 shows the loaded evaluation, 281 reports the submit result, 2
 * toasts an error, and 1 opens fragment 62 in the host JkxContentActivity before toasting the obj
 * text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxHealthCertificatePjResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.EvaluationView;

class HealthCertificatePjHandler extends Handler {
	final JkxHealthCertificatePjFragment fragment;

	HealthCertificatePjHandler(JkxHealthCertificatePjFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();

		switch (msg.what) {
		case 281:// 签名请求结果
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			// Success requires both a non-null response and a RESULT equal to the string "1", and
			// only success closes the screen. A null response or any other RESULT gets the failure
			// toast.
			if (response != null
					&& "1".equals(response.getRESULT())) {
				ToastUtil.show(this.fragment.getActivity(), "评价成功",
						Toast.LENGTH_SHORT);
				((JkxContentActivity)this.fragment.getActivity()).finishIfNoFragment();
			} else {
				ToastUtil.show(this.fragment.getActivity(), "评价失败",
						Toast.LENGTH_SHORT);
			}
			break;
		case 280:
			// The 280 response is not null-checked, so a null obj is passed straight to
			// showEvaluation.
			JkxHealthCertificatePjResponse refreshResponse = (JkxHealthCertificatePjResponse) msg.obj;
            ((EvaluationView) this.fragment.uiFrame)
					.showEvaluation(refreshResponse);
			break;
		case 2:
			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);
			break;
		case 1:
			((JkxContentActivity)this.fragment.getActivity()).showFragment(62, null);
			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);
			break;
		}
	}
}
