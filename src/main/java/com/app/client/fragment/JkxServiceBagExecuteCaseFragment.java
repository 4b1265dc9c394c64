/*
 * Shows how one service bag is carried out for a member in the view built with code 160. The
 * member id and bag id from the arguments are stored and used to ask the view for the bag's
 * detail, both on creation and on every hidden-state change. Execute requests expect a
 * JkxServiceBagExecuteResponse. Responses and results are posted to handler under their event
 * type, and errors under MSG_ERROR, for the listener built from ServiceBagExecuteCaseHandler.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordSpan;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ServiceBagExecuteView;

/**
 * 服务包执行 --> 某个病例
 */
public class JkxServiceBagExecuteCaseFragment extends FragmentParent {
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_OPEN_PAGE = 3;

	/**
	 * Set in onActivityCreated and reused by onHiddenChanged, so both calls ask for the same
	 * member and bag.
	 */
	private String memberId;
	private String bagId;

	private final int MSG_EXECUTE = 2;

	// ========发送请求，接收响应========
    FragmentBinder.FragmentListener callback28 = new ServiceBagExecuteCaseHandler(this);
    FragmentBinder.FragmentHandler handler= FragmentBinder.createWithListener(this, callback28);

	@Override
	protected void onResponse(int eventType,JkxResponseBase result) {

		// handler.sendMessage sets the target at send time, which delivers the same as
		// Message.obtain(handler).sendToTarget but with a fresh, unpooled Message.
		Message msg = new Message();
		msg.what = eventType;
		msg.obj = result;
		handler.sendMessage(msg);


	}

	@Override
	protected void onError(int eventType, String error) {

		Message msg = new Message();
		msg.what = MSG_ERROR;
		msg.obj = error;
		handler.sendMessage(msg);

	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int eventType, Object params) {

		// Results use eventType as well, so a result and a response with the same event type reach
		// handler with the same what.
		Message msg = new Message();
		msg.what = eventType;
		msg.obj = params;
		handler.sendMessage(msg);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arg = getArguments();
		// The arguments must be present, because both ids are read from them directly without a
		// null check.
		String memberId = arg.getString("MEMBER_ID");
		String id = arg.getString("ID");
		this.memberId = memberId;
		this.bagId = id;

		((ServiceBagExecuteView) uiFrame).requestServiceBagDetail(memberId, id);
	}

	/**
	 * Runs on both hide and show, so the detail is requested again each time the hidden state
	 * changes.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((ServiceBagExecuteView) uiFrame).requestServiceBagDetail(memberId, bagId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// uiFrame must be created here, before onActivityCreated casts it to
		// ServiceBagExecuteView.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(160,
						getActivity(), new ExecuteCaseActionHandler());

		return uiFrame.getJkxView();
	}

	/**
	 * 1 closes, 2 sends an execute request, 3 opens code 100 with the view's bundle; other types
	 * do nothing.
	 */
	class ExecuteCaseActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventType, Object param) {
			switch (eventType) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				RecordSpan rec = (RecordSpan) param;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestServiceBagExecute(getCallback(), rec);

				// The target class is set after the packet is built and before sending.
				setTargetClass(JkxServiceBagExecuteResponse.class);
				sendNetRequest(packet, false);
				break;
			case 3:
				Bundle bundle = (Bundle) param;
				JkxContentActivity activity = (JkxContentActivity) getActivity();
				activity.showFragment(100,
						bundle);
				break;
			default:
				break;
			}
		}
	}
}
