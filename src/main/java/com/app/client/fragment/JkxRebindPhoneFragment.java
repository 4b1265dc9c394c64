/*
 * Shows screen 45 for rebinding the account's phone number. The page's events send either the
 * rebind request or one of two verification requests, and every reply or error is posted to
 * handler. onActivityCreated has the page load the old phone number. startCountdown resets
 * secondsLeft to 120 and starts a Timer that runs RebindPhoneCountdownTask once a second.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.PhoneVerifyRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.RebindPhonePage;

import java.util.Timer;

@SuppressLint("HandlerLeak")
public class JkxRebindPhoneFragment extends FragmentParent {

	public static final int MSG_RESULT = 1;

	public static final int MSG_ERROR = 2;

	public static final int MSG_SUBMIT = 3;

	public static final int MSG_VERIFY = 4;

	/**
	 * Private what codes used by onResponse. Their values overlap the public constants:
	 * MSG_SEND_CODE and MSG_SUBMIT are both 3, and MSG_CODE_SENT and MSG_RESULT are both 1.
	 */
	private final int MSG_SEND_CODE = 3, MSG_CODE_SENT = 1, MSG_CODE_ERROR = 2;

	/**
	 * Starts at 10, but startCountdown overwrites it with 120 before each countdown.
	 */
	int secondsLeft = 10;

	Timer countdownTimer;

	boolean codeEnabled = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(45, getActivity(),
						new RebindPhoneActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((RebindPhonePage) uiFrame).loadOldPhone();
	}

	/**
	 * Each call creates a new Timer. Calling schedule with a delay of 1000 and a period of 1000
	 * runs the task first after one second and then every second, on the Timer's background thread
	 * rather than the UI thread.
	 */
	public void startCountdown() {
		secondsLeft = 120;
		countdownTimer = new Timer();
		countdownTimer
				.schedule(new RebindPhoneCountdownTask(this), 1000, 1000);
	}

	Handler handler = new RebindPhoneHandler(this);

	/**
	 * Every response, whatever its status, is posted as what MSG_SEND_CODE (3), with the status in
	 * arg1 and the response in obj.
	 */
	@Override
	protected void onResponse(int status, JkxResponseBase response) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_SEND_CODE;
		msg.arg1 = status;
		msg.obj = response;
		msg.sendToTarget();
	}

	/**
	 * Errors are posted as what MSG_RESULT (1), carrying only the message text.
	 */
	@Override
	protected void onError(int status, String message) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESULT;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResult(int arg1, Object result) {
	}

	class RebindPhoneActionListener implements EventCallback {

		/**
		 * Event 2 sends the rebind. Events 3 and 4 both take a PhoneVerifyRequest but call
		 * different builders, requestCode104 and requestCode105.
		 */
		@Override
		public void onEvent2(int arg1, Object obj) {
			switch (arg1) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				PhoneRebindRequest rebindRequest = (PhoneRebindRequest) obj;
				BasePacket packet1 = NetClient.getClient(getActivity())
						.requestCode103(getCallback(), rebindRequest);
				sendNetRequest(packet1, false);
				break;
			case 3:
				PhoneVerifyRequest verifyRequest = (PhoneVerifyRequest) obj;
				BasePacket packet2 = NetClient.getClient(getActivity())
						.requestCode104(getCallback(), verifyRequest);
				sendNetRequest(packet2, false);
				break;
			case 4:
				PhoneVerifyRequest verifyRequest2 = (PhoneVerifyRequest) obj;
				BasePacket packet3 = NetClient.getClient(getActivity())
						.requestCode105(getCallback(), verifyRequest2);
				sendNetRequest(packet3, false);
				break;
			}
		}
	}
}
