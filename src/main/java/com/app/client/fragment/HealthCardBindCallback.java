/*
 * Handles MessageHandler messages for the health-card binding fragment. A what-208 reply saves the
 * card's status name and expiry date into the HealthCardBind preferences, toasts a fixed success
 * text and closes the host JkxContentActivity if it has no fragment left. What 2 toasts the obj
 * string.
 */
package com.app.client.fragment;

import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxHealthCardBindResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

class HealthCardBindCallback implements MessageHandler.MessageListener {
	final JkxHealthCardBindFragment fragment;

	HealthCardBindCallback(JkxHealthCardBindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();// 清除加载效果
		switch (msg.what) {
		case 208:
			JkxHealthCardBindResponse bindResponse = (JkxHealthCardBindResponse) msg.obj;
			// A null 208 response does nothing beyond dismissing loading: no toast and no close.
			if (bindResponse != null) {
				// 保存健康卡信息
				SharedPreferences sp = this.fragment.getActivity().getApplicationContext()
						.getSharedPreferences("HealthCardBind",
								0);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("status_name", bindResponse.getC_STATUS_NAME());
				edit.putString("exptime", bindResponse.getC_EXPDATE());

				// commit writes synchronously on the main thread, and its boolean result is not
				// checked.
				edit.commit();

				Toast.makeText(this.fragment.getActivity(), "绑定成功", Toast.LENGTH_SHORT)
						.show();

				((JkxContentActivity) this.fragment.getActivity()).finishIfNoFragment();// 关闭

			}
			break;
		case 2:
			Toast.makeText(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
