/*
 * Updates JkxRegistFragment's RegisterView from request replies and countdown ticks. What 2 is a
 * failed request, 3 is a tick from RegistCountdownTask, 105 is a verified phone number, and 106 is
 * a sent verification code, which starts the countdown.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.RegisterView;

class RegistHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxRegistFragment fragment;
	RegistHandler(JkxRegistFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: // 接口请求失败
			ViewHandlerUtil.dismissProgress(); 
			ToastUtil.show(fragment.getActivity(),
					(String) msg.obj, Toast.LENGTH_SHORT);
			// When the failed request was 106, the verification button is reset so another code
			// can be requested.
			if (msg.arg1 == 106) {
				((RegisterView) fragment.uiFrame)
						.resetVerificationButton();
			}
			break;
		case 3: // 跟新倒计时时的显示
			((RegisterView) fragment.uiFrame).setCodeButtonText(String
					.valueOf(msg.arg1) + "s"); // 修改发送验证码按钮上显示的时间
			// At 0 the timer stops and the button is reset; ticks never touch the progress
			// indicator.
			if (msg.arg1 == 0 && fragment.timer != null) {
				fragment.timer.cancel();
				((RegisterView) fragment.uiFrame).resetVerificationButton();
			}
			break;
		case 105: // 验证手机号成功
			ViewHandlerUtil.dismissProgress();
			((RegisterView) fragment.uiFrame)
					.reportAccountInfo();
			break;
		case 106: // 发送验证码成功
			fragment.startCountdown();
			ViewHandlerUtil.dismissProgress();
			break;
		}
	}

}
