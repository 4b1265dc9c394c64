/*
 * Hosts the pre-settlement page created by the UI frame and turns its actions into three outcomes:
 * closing through the activity, a short toast, or a bind-purchase request. After the activity is
 * created, the page receives any arguments first and is then handed the same handler that receives
 * network replies. Replies to the bind request come back through onResponse and reach that handler
 * as Messages.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BindPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PreSettlementPage;

/**
 * Pre-settlement page. Only replies to request type 192 are forwarded, to handler. Results,
 * status changes and errors are ignored.
 */
public class JkxB020011Fragment extends FragmentParent{
	// ACTION
	public final static int ACTION_SUBMIT = 1;
	public final static int ACTION_SHOW_DIALOG = 2;
	public final static int ACTION_SELECT = 3;
	
	/**
	 * The what value given to forwarded replies; the original request type is not kept in the
	 * message.
	 */
	private final int requestMode = 1;
	private final int resultMode = 3;
	
	class B020011ActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch (action) {
			// Submit only calls finishIfNoFragment; no request is sent for this action.
			case ACTION_SUBMIT:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case ACTION_SHOW_DIALOG:
				// object must be the String to display; a non-String throws ClassCastException.
				ToastUtil.show(getActivity(), (String)object, Toast.LENGTH_SHORT);
				break;
			case ACTION_SELECT:
				// object must be a BindPurchaseRequest built by the page.
				BindPurchaseRequest request = (BindPurchaseRequest) object;
				BasePacket basePacket = NetClient.getInstance(getActivity()).requestBindPurchase(getCallback(), request);
				sendNetRequest(basePacket, false);
				break;
			default:
				break;
			}
		}
	}
	@Override
	protected void onStatus(int statusCode) {
	}
	@Override
	protected void onResult(int responseType, Object responseData) {
	}
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		switch (requestType) {
		case 192: {
			// A reply to request 192 goes out with what 1 and the response as obj. Every other
			// request type is dropped without a message.
			Message message = new Message();
			message.what = requestMode;
			message.obj = responseData;
			handler.sendMessage(message);
			break;
		}
		}
		
	}

	@Override
	protected void onError(int errorType, String errorMessage) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(
				112, getActivity(),new B020011ActionListener());
		return uiFrame.getJkxView();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		
		// Arguments are optional; when they are absent, the page is still bound to the handler
		// below.
		if (bundle != null) {
			((PreSettlementPage)uiFrame).readArguments(bundle);
		}
		
		((PreSettlementPage)uiFrame).bindHandler(handler);
	}

	String pendingText;
	String pendingNote;
	
	/**
	 * Built while the fragment is constructed, so it already exists when onActivityCreated hands
	 * it to the page.
	 */
	Handler handler = new B020011Handler(this);


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
