/*
 * Handles main-thread messages for the health-file upload fragment after dismissing loading. What
 * 1 toasts an error. What 2 carries the upload result and sets Browser to 1 in the shared
 * AppSharedCache.tempParams. On success it also clears the hospital preferences, closes the screen
 * and notifies the fragment's listener with ACTION_START.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.AppSharedCache;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.HashMap;

class HealthFileInputHandler extends Handler {
	final JkxHealthFileInputFragment fragment;

	HealthFileInputHandler(JkxHealthFileInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		
		switch (msg.what) {
		case 1:
			ToastUtil.show(this.fragment.getActivity(),
					(String) msg.obj, Toast.LENGTH_SHORT);
			
			break;
		case 2:
			JkxSignResultResponse rsp = (JkxSignResultResponse) msg.obj;

			// tempParams is created on first use, and the Browser flag is set before the result is
			// checked, so it is set even for null or failed responses.
			if (AppSharedCache.tempParams == null) {
				AppSharedCache.tempParams = new HashMap<>();
			}
			
			AppSharedCache.tempParams.put("Browser", "1");
			
			// A null response, or a RESULT other than "1" or "0", produces no toast at all.
			if (rsp != null) {

				if ("1".equals(rsp.getRESULT())) {// 成功
					ToastUtil.show(this.fragment.getActivity(),
							this.fragment.getActivity().getResources().getString(R.string.upload_success),
							Toast.LENGTH_SHORT);// 弹出上传成功提示信息
					this.fragment.clearHospitalPrefs();

					((JkxContentActivity) this.fragment.getActivity()).finishIfNoFragment();// 关闭
					// The listener runs after finishIfNoFragment, with null as its second
					// argument.
					this.fragment.listener.onResult(
							JkxHealthFileInputFragment.ACTION_START, null);

				} else if ("0".equals(rsp.getRESULT())) {// 失败
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity()
							.getResources().getString(R.string.upload_fail),
							Toast.LENGTH_SHORT);// 弹出上传失败提示信息
				}
			}
		}
	}
}
