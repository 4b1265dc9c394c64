/*
 * Shows UI-frame page 179, a list of all family members, and connects its events to one network
 * query or to closing the screen. A query event sends the account request through NetClient, and
 * the response is delivered to FamilyMemberListsCallback as a Message on messageHandler. A submit
 * event hands a result map to AppSharedCache.tempParams before closing, so the next screen that
 * reads the map can take it.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FamilyMemberListPage;

import java.util.HashMap;

//所有家庭成员列表
public class JkxFamilyMemberListFragments extends FragmentParent {

	public static final int ACTION_LOAD_LIST = 1;
	public static final int ACTION_SUBMIT_LIST = 2;
	public static final int ACTION_QUERY_LIST = 3;
	private final int initialCode = 1;

	/**
	 * The listener receives every Message posted by onResponse, onResult and onError.
	 */
	FragmentBinder.FragmentListener handlerListener = new FamilyMemberListsCallback(this);
	FragmentBinder.FragmentHandler messageHandler = FragmentBinder.createWithListener(this,
			handlerListener);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				179, getActivity(),
				new FamilyMemberListActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((FamilyMemberListPage) uiFrame).bindTitleHandler(messageHandler);

	}

	@Override
	protected void onResponse(int returnCode, JkxResponseBase response) {
		// The return code is passed through unchanged as msg.what, so the listener tells results
		// apart by the codes the network layer sends.
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int returnCode) {
	}

	@Override
	protected void onResult(int returnCode, Object message) {
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int code, String errorDesc) {
		// Errors are always posted as what 1 with the description string as obj. The error code is
		// dropped.
		Message msg = Message.obtain(messageHandler);
		msg.what = 1;
		msg.obj = errorDesc;
		msg.sendToTarget();
	}

	@SuppressWarnings("unchecked")
	class FamilyMemberListActionHandler implements EventCallback {

		@Override
		public void onEvent2(int event, Object obj) {
			switch (event) {
			// The expected response type is set to JkxFamilyMemberResponseList before
			// sendNetRequest. Every request in these fragments that sets a target class uses this
			// order.
			case ACTION_QUERY_LIST: {
				AccountRequest request = (AccountRequest) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFamilyMemberListFragments.this.getActivity())
						.queryFamilyMembers(JkxFamilyMemberListFragments.this.getCallback(),
								request);
				setTargetClass(JkxFamilyMemberResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			// The whole shared map is replaced with obj before the screen closes, so the reader
			// sees only this result.
			case ACTION_SUBMIT_LIST: {
				AppSharedCache.tempParams = null;
				AppSharedCache.tempParams = (HashMap<String, Object>) obj;
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			// Closes the screen and leaves tempParams unchanged.
			case ACTION_LOAD_LIST: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}

			default:
				break;
			}

		}

	}

}
