/*
 * Shows page 212 for one certificate: the id comes from the "ID" argument, the page is given
 * handler through attachHandler, and the ACTION_QUERY_DETAIL action sends requestCertificateDetail
 * with JkxHealthCertificateDetailResponse as target class. Responses, results and errors all
 * return as Messages posted to handler, where HealthCertificateDetailCallback handles them.
 * JkxHealthCertificateListFragment opens this page with showFragment(212, ...).
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxHealthCertificateDetailResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthCertificateDetailPage;

public class JkxHealthCertificateDetailFragment extends FragmentParent {
	/**
	 * Errors are posted under what 1, the ACTION_QUERY_DETAIL code, carrying the debug String in
	 * obj; reading the constant before its declaration compiles because it is static and this
	 * field is not.
	 */
	private final int errorWhat = ACTION_QUERY_DETAIL;
	/**
	 * Action codes here start from 0, with back as 0 and the detail query as 1, unlike the
	 * fragments that use 1 for going back.
	 */
	public static final int ACTION_BACK = 0;
	public static final int ACTION_QUERY_DETAIL = 1;

	MessageHandlers.MessageListener callback = new HealthCertificateDetailCallback(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this,
			callback);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				212, getActivity(),
				new ActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle bundle = getArguments();
		// Without arguments no id is set, though the handler is still attached below.
		if (bundle != null) {
			String id = bundle.getString("ID");
			((HealthCertificateDetailPage) uiFrame).setCertificateId(id);
		}
		((HealthCertificateDetailPage) uiFrame).attachHandler(handler);
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response) {
		// Queues the reply on handler with the request type as what, so the listener runs from
		// handler's queue rather than inside this call.
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String debugInfo) {
		Message msg = Message.obtain(handler);
		msg.what = errorWhat;
		msg.obj = debugInfo;
		msg.sendToTarget();
	}
	
	@Override
	protected void onResult(int type, Object date) {
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = date;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {

	}

	class ActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			// 返回按钮
			case JkxHealthCertificateDetailFragment.ACTION_BACK:
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case JkxHealthCertificateDetailFragment.ACTION_QUERY_DETAIL:
				// The cast is the only check on data: anything other than an ApplyPurchaseRequest
				// throws ClassCastException here, before any packet is built.
				ApplyPurchaseRequest applyPurchaseRequest = (ApplyPurchaseRequest) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestCertificateDetail(getCallback(),
								applyPurchaseRequest);
				setTargetClass(JkxHealthCertificateDetailResponse.class);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}
	}
}
