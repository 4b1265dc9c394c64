/*
 * Drives an order confirmation page: a static mode chooses which of two views the factory builds,
 * and ConfirmOrderActions handles back, pay, done and submit. Submitting adds the stored province
 * and city to the order, checks the phone with FormValidator, and either posts the error to the
 * handler or caches the order and sends submitOrder. Only packet type 121 responses and errors
 * reach ConfirmOrderHandler, as what 1 and 2. A friend chosen elsewhere arrives through
 * GlobalState.tempParams, and a phone number arrives through the host activity; each is applied
 * once and then cleared.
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.bramerel.client.tool.FormValidator;
import com.talsadex.client.uiframe.ConfirmOrderView;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ViewFactory;

@SuppressLint("HandlerLeak")
public class JkxConfirmOrderFragment extends FragmentParent {

	public static final int ACTION_SUBMIT = 1;

	public static final int ACTION_BACK = 2;

	public static final int ACTION_PAY = 3;
	public static final int ACTION_DONE = 4;

	private final int stateNew = 1;
	private final int statePending = 2;
	private final int stateDone = 3;

	/**
	 * Static, so it is shared by every instance; it is read only in onCreateView, so it must be
	 * set before the view is created (0 gives view 27, any other value gives 66).
	 */
	public static int mode = 0;

	public JkxConfirmOrderFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewFactory factory = ((JkxApp) this.getActivity().getApplication())
				.getUiFrame();

		if (mode == 0) {
			uiFrame = factory.createView(27, this.getActivity(),
					new ConfirmOrderActions());
		} else {
			uiFrame = factory.createView(66, this.getActivity(),
					new ConfirmOrderActions());
		}

		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// The "data" entry must be a JkxFriendsInfoResponse. tempParams is set to null after use,
		// so the same friend is filled in only once.
		if (GlobalState.tempParams != null) {

			JkxFriendsInfoResponse ffResponse = (JkxFriendsInfoResponse) GlobalState.tempParams
					.get("data");
			((ConfirmOrderView) uiFrame).fillFriendInfo(ffResponse);
			GlobalState.tempParams = null;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		((ConfirmOrderView) uiFrame).stopLocation();

	}

	@Override
	public void onStart() {
		super.onStart();

		String phoneNumber = ((JkxContentActivity) this.getActivity())
				.getPhoneNumber();

		// Empty or whitespace-only numbers are ignored. Clearing the activity's phoneNumber stops
		// a later onStart from applying the same number again.
		if (phoneNumber != null && phoneNumber.trim().length() >= 1) {
			((ConfirmOrderView) uiFrame).updatePhone(phoneNumber);
			((JkxContentActivity) getActivity()).phoneNumber = null;
		}

	}

	Handler handler = new ConfirmOrderHandler(this);

	@Override
	protected void onResponse(int packetType, JkxResponseBase obj) {
		Message message;
		switch (packetType) {

		// Responses of any other packet type are dropped.
		case 121:
			message = new Message();
			message.what = 1;
			message.obj = obj;
			handler.sendMessage(message);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onError(int rspType, String msg) {
		Message message;
		switch (rspType) {

		// Only type-121 errors reach the handler, as what = 2 with the error text.
		case 121:
			message = new Message();
			message.what = 2;
			message.obj = msg;
			handler.sendMessage(message);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResult(int resultType, Object data) {

	}

	@Override
	protected void onStatus(int status) {

	}

	class ConfirmOrderActions implements EventCallback {

		@Override
		public void onAction(int actionType, Object params) {
			BasePacket packet = null;
			Message message = null;
			switch (actionType) {

			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;

			case ACTION_PAY: {
				Bundle bundle = new Bundle();
				bundle.putBoolean("gh", true);
				((JkxContentActivity) getActivity()).showFragment(13,
						bundle);
				break;
			}

			case ACTION_DONE:

				((JkxContentActivity) getActivity()).handleAction(
						1, null);

				break;

			case ACTION_SUBMIT:
				// params must be a RecordFull, or the cast fails.
				RecordFull desyncOrder = (RecordFull) params;

				// The stored province and city overwrite whatever the record held, before
				// validation and submission.
				AreaInfo areaInfo = JkxConfirmOrderFragment.this.loadArea();
				desyncOrder.setProvince(areaInfo.getProvince());
				desyncOrder.setCity(areaInfo.getCity());

				// a non-null result is the validation error to show
				String errMsg = FormValidator.validate(desyncOrder.getPhone());
				if (errMsg != null) {

					message = new Message();
					message.what = 3;
					message.obj = errMsg;
					handler.sendMessage(message);

					break;
				}

				// Unlike the collected-hospital fragment, this put does not create
				// GlobalState.cache, so the cache must already exist. The record stays under
				// "receive" after the request is sent.
				GlobalState.cache.put("receive", desyncOrder);

				packet = NetClient.getInstance(getActivity()).submitOrder(
						getCallback(), desyncOrder, desyncOrder.getOrderId(),
						desyncOrder.getOrderType());

				// Submission passes false to sendNetRequest; the result comes back through
				// onResponse or onError as packet type 121.
				sendNetRequest(packet, false);

				break;

			default:
				break;
			}
		}

	}
}
