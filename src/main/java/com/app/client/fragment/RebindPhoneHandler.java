/*
 * Drives the phone-rebinding page from JkxRebindPhoneFragment messages. What 1 toasts a failure,
 * what 2 is a countdown tick from RebindPhoneCountdownTask, and what 3 is a success whose arg1
 * selects the step. The fragment's codeEnabled flag decides which button the countdown and resets
 * use: the checkout button while it is true, and the next button after reply 133 sets it to false.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.RebindPhonePage;

class RebindPhoneHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxRebindPhoneFragment fragment;

	RebindPhoneHandler(JkxRebindPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only cases 1 and 3 dismiss the progress indicator; ticks do not.
		switch (msg.what) {
		case 1:// 接口请求失败
			ViewHandlerUtil.dismissProgress();
			ToastUtil.show(fragment.getActivity(),
					(String) msg.obj, Toast.LENGTH_SHORT);
			break;
		case 2:// 更新倒计时时的显示
			if (fragment.codeEnabled)
				((RebindPhonePage) fragment.uiFrame)
						.setCheckoutCountdown(String.valueOf(msg.arg1));
			else
				((RebindPhonePage) fragment.uiFrame)
						.setNextCountdown(String.valueOf(msg.arg1));
			// The timer is cancelled and the active button reset once the tick reaches 0; the null
			// check covers ticks that arrive with no timer set.
			if (msg.arg1 == 0 && fragment.countdownTimer != null) {
				fragment.countdownTimer.cancel();
				if (fragment.codeEnabled)
					((RebindPhonePage) fragment.uiFrame)
							.resetCheckoutButton();
				else
					((RebindPhonePage) fragment.uiFrame).resetNextButton();
			}
			break;
		case 3:// 请求成功
			ViewHandlerUtil.dismissProgress();
			switch (msg.arg1) {
			case 106:
				// Reply 106 starts the countdown and disables the active button until the count
				// reaches 0.
				fragment.startCountdown();
				if (fragment.codeEnabled)
					((RebindPhonePage) fragment.uiFrame)
							.disableCheckoutButton();
				else
					((RebindPhonePage) fragment.uiFrame).disableNextButton();
				break;
			case 134:
				// For 134 and 133, countdownTimer must already be set, because it is cancelled
				// with no null check.
				fragment.countdownTimer.cancel();
				((RebindPhonePage) fragment.uiFrame).saveNewPhoneAndContinue();
				break;
			case 133: 
					fragment.countdownTimer.cancel();
					fragment.codeEnabled = false;
					((RebindPhonePage) fragment.uiFrame).showChangePhoneView();
				break;
			}
			break;
		}
	}

}
