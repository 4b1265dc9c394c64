/*
 * Shows the user's QR code view and runs a repeating Timer alongside it. Once the activity exists,
 * the view gets the user's id and UserInfo, and the countdown starts. Timer ticks run
 * QRCodeFragmentTimerTask, and replies go to QRCodeFragmentHandler as Messages: responses use
 * their status as the what code, and errors use 1. requestQrCode is the only network call here.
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
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MyQrCodeView;

import java.util.Timer;

/**
 * QR Code Fragment
 * 
 */
@SuppressLint("HandlerLeak")
public class JkxQRCodeFragmnet extends FragmentParent {

	private final int firstType = 1;
	public static final int MSG_CODE = 1;
	public static final int MSG_EXPIRED = 2;
	public static final int MSG_REFRESH = 3;

	Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		UserInfo userInfo = ((JkxApp) getActivity().getApplication()).getHelper();
		((MyQrCodeView) uiFrame).showInfo(userInfo.userId, userInfo);
		startCountdown();
	}

	/**
	 * Each call resets countdownSeconds to 120, replacing the field's initial 10, and creates a
	 * new Timer. The task first runs 1000 ms after scheduling and then every 3000 ms, so at 1 s, 4
	 * s, 7 s and so on.
	 */
	public void startCountdown() {
		countdownSeconds = 120;
		timer = new Timer();
		timer.schedule(new QRCodeFragmentTimerTask(this), 1000, 3 * 1000);
	}

	public void requestQrCode() {
		// The request object is created empty. This is the only request in these fragments sent
		// with true as the second argument of sendNetRequest.
		DoctorDetailRequest2 request = new DoctorDetailRequest2();
		BasePacket basePacket = NetClient.getInstance(getActivity()).queryQrCode(getCallback(),
				request);
		sendNetRequest(basePacket, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication())
				.getUiFrame().createFrame(85, getActivity(),
				new QrCodeCallback());
		return uiFrame.getJkxView();
	}

	class QrCodeCallback implements EventCallback {
		@Override
		public void onEvent2(int type, Object object) {
			// Type 1 closes the screen and type 3 opens fragment 83 with no arguments; type 2 and
			// any other type are ignored.
			switch (type) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 3:
				((JkxContentActivity) getActivity()).showFragment(
						83, null);
				break;
			}

		}
	}

	@Override
	protected void onResponse(int status, JkxResponseBase resContentBase) {
		Message msg = Message.obtain(this.handler);
		msg.what = status;
		msg.obj = resContentBase;
		msg.sendToTarget();

	}

	@Override
	protected void onError(int type, String error) {
		Message msg = Message.obtain(this.handler);
		msg.what = firstType;
		msg.obj = error;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int type, Object result) {

	}

	/**
	 * Starts at 10, but startCountdown sets it to 120 before the timer begins. refreshInterval
	 * holds 3, the same number of seconds as the timer period.
	 */
	int countdownSeconds = 10;
	private final int refreshInterval = 3;

	/**
	 * Created at construction, so it exists before the timer or a network callback can post to it.
	 */
	Handler handler = new QRCodeFragmentHandler(this);
}
