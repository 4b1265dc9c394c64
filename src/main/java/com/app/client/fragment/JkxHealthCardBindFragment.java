/*
 * Drives page 135: fills in the user's phone from the application's UserInfo and a card holder
 * area from loadArea(), and sends card-bind or phone-rebind requests when the page asks. Replies
 * and errors arrive in onResponse and onError, which wrap them in Messages for handler and its
 * HealthCardBindCallback listener; onResult and onStatus do nothing. The area is loaded again each
 * time the fragment becomes visible, so the page shows what loadArea returns at that moment.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Invoice;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthCardBindPage;

public class JkxHealthCardBindFragment extends FragmentParent {
	public static final int ACTION_BACK = 1;
	/**
	 * ACTION_BACK + 1 is 2, the same value as ACTION_BIND_CARD, so errors reach the listener under
	 * the bind code with the debug String in obj.
	 */
	private final int errorWhat = ACTION_BACK+1;
	public static final int ACTION_BIND_CARD = 2;
	public static final int ACTION_NO_NETWORK = 3;
	public static final int ACTION_REBIND_PHONE = 4;
	MessageHandlers.MessageListener callback = new HealthCardBindCallback(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this,callback);
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onCreateView has already set uiFrame by this point in the fragment lifecycle, so the
		// casts to HealthCardBindPage act on the page built there.
		super.onActivityCreated(savedInstanceState);
		UserInfo helper = ((JkxApp) getActivity().getApplication()).getHelper();
		((HealthCardBindPage) uiFrame).setPhoneText(helper.phone);
		AreaInfo areaInfo = loadArea();
		((HealthCardBindPage) uiFrame).setCardHolder(areaInfo);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only becoming visible reloads the area; the phone text is set once, in
		// onActivityCreated.
		if (hidden == false) {
			AreaInfo areaInfo = loadArea();
			((HealthCardBindPage) uiFrame).setCardHolder(areaInfo);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				135, getActivity(),
				new ActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response) {
		// A fresh Message is built and handed to handler.sendMessage rather than obtained from the
		// pool, with the same queueing effect and type as what.
		Message message = new Message();
		message.what=type;
		message.obj=response;
		handler.sendMessage(message);
	}

	@Override
	protected void onError(int type, String debugInfo) {
		Message message = new Message();
		message.what=errorWhat;
		message.obj=debugInfo;
		handler.sendMessage(message);
	}

	@Override
	protected void onStatus(int status) {

	}
	
	@Override
	protected void onResult(int type, Object date) {
	}


	class ActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			// 返回按钮
			case JkxHealthCardBindFragment.ACTION_BACK:
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case JkxHealthCardBindFragment.ACTION_NO_NETWORK:
				((JkxContentActivity) getActivity()).showFragment(
						106, null);
				break;
			// data must be an Invoice or the cast throws ClassCastException; a null data passes
			// the cast and reaches requestCardBind as null.
			case JkxHealthCardBindFragment.ACTION_BIND_CARD: {
				Invoice InvoiceRequest = (Invoice) data;
				BasePacket packet = NetClient.getInstance(getActivity()).requestCardBind(
						getCallback(), InvoiceRequest);
				sendNetRequest(packet, false);
				break;
			}
			case JkxHealthCardBindFragment.ACTION_REBIND_PHONE:
				// These locals have no braces, so they are scoped to the whole switch; the
				// ACTION_BIND_CARD case wraps its own packet in braces so the two declarations
				// don't clash. The variable shares its type's name, and later uses here mean the
				// variable.
				PhoneRebindRequest PhoneRebindRequest = (PhoneRebindRequest) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestPhoneRebind(getCallback(),
								PhoneRebindRequest);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}
	}

}
