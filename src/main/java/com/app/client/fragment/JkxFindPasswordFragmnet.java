/*
 * Password recovery page, built by the UI frame as page 4. Page events request a verification code
 * for an Account, submit a PhoneRebindRequest to reset the password, close the page, or start a
 * resend countdown. On completion the event's result map is left in GlobalState.tempParams before
 * the activity is finished. Network responses and errors are posted to handler, with errors sent
 * under MSG_CLOSE. The countdown runs on a java.util.Timer with FindPasswordCountdownTask, and
 * onDestroy cancels it.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Account;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;
import java.util.Timer;

/**
 * 找回密码页面
 */
@SuppressLint("HandlerLeak")
public class JkxFindPasswordFragmnet extends FragmentParent
{
	public static final int MSG_CLOSE = 1;
	public static final int MSG_SEND_CODE = 2;
	public static final int MSG_RESET_PASSWORD = 3;
	public static final int MSG_DONE = 4;
	public static final int MSG_COUNTDOWN = 5;

	private final int initialStep = 1;
	private final int resendStep = 2;

	// 验证码倒计时时间段
	int remainingSeconds = 10;
	// 用于倒计时的计时器
	Timer countdownTimer;

	Handler handler = new FindPasswordHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(4,
				getActivity(), new FindPasswordListener());
		return uiFrame.getJkxView();
	}

	/**
	 * 开始倒计时
	 */
	public void startCountdown()
	{
		// Each countdown starts from 120 seconds, whatever value remainingSeconds held before.
		remainingSeconds = 120;
		countdownTimer = new Timer();
		// The first tick comes after 1000 ms and then one every 1000 ms, running on the Timer's
		// own background thread rather than the main thread.
		countdownTimer.schedule(new FindPasswordCountdownTask(this), 1000, 1000);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// 页面关闭时停止倒计时（发送验证码前计时器为空）
		if (countdownTimer != null)
			countdownTimer.cancel();
	}

	@Override
	protected void onStatus(int status)
	{
	}

	@Override
	protected void onError(int type, String hint)
	{
		// Errors are posted under the MSG_CLOSE code, carrying the hint text as payload.
		Message msg = Message.obtain(handler);
		msg.what = MSG_CLOSE;
		msg.obj = hint;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object result)
	{
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response)
	{
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	class FindPasswordListener implements EventCallback
	{
		@Override
		public void onEvent2(int eventID, Object eventData)
		{
			switch (eventID)
			{
			case MSG_CLOSE:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case MSG_SEND_CODE:
			{
				Account account = (Account) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).requestPasswordCode(getCallback(),
						account);
				sendNetRequest(bp, false);
				break;
			}
			case MSG_RESET_PASSWORD:
			{
				PhoneRebindRequest newPass = (PhoneRebindRequest) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).resetPassword(getCallback(),
						newPass);
				sendNetRequest(bp, false);
				break;
			}
			case MSG_DONE:
			{
				GlobalState.tempParams = null;
				// The result map replaces any earlier shared params and stays in
				// GlobalState.tempParams for whichever fragment reads it next.
				GlobalState.tempParams = (HashMap) eventData;
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case MSG_COUNTDOWN:
			{
				// Each MSG_COUNTDOWN event starts a fresh timer and resets the remaining time to
				// 120.
				startCountdown();
				break;
			}
			}

		}
	}

}
