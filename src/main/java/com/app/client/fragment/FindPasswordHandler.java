/*
 * Handles main-thread messages for the password-recovery fragment's FindPasswordPage. What 1
 * toasts an error, 106 starts the code countdown and 107 shows success, each after dismissing
 * loading. What 2 is the per-tick message from FindPasswordCountdownTask and leaves the loading
 * indicator alone.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FindPasswordPage;

class FindPasswordHandler extends Handler {
	final JkxFindPasswordFragmnet fragment;

	FindPasswordHandler(JkxFindPasswordFragmnet fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ViewHandlerUtil.dismissLoading();
			ToastUtil.show(this.fragment.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT);

			break;
		case 106:
			ViewHandlerUtil.dismissLoading();
            ((FindPasswordPage)(this.fragment.uiFrame)).startCountdown();
			break;
		case 107:
			ViewHandlerUtil.dismissLoading();
            ((FindPasswordPage)(this.fragment.uiFrame)).showSuccess();
			break;
		case 2:
            ((FindPasswordPage)(this.fragment.uiFrame)).setCodeCountdownText(String.valueOf(msg.arg1));
			// Ticks above zero only update the countdown text. At arg1 0 with a live timer, the
			// timer is cancelled and the code button is re-enabled with the re-get label. At zero
			// with a null timer, the button is left as it is.
			if ((msg.arg1 != 0) || (this.fragment.countdownTimer == null))
				break;
			this.fragment.countdownTimer.cancel();
            ((FindPasswordPage)(this.fragment.uiFrame)).setCodeText(this.fragment.getActivity().getResources().getString(R.string.re_get));
            ((FindPasswordPage)(this.fragment.uiFrame)).setCodeEnabled(true);
			break;
		}
	}
}
