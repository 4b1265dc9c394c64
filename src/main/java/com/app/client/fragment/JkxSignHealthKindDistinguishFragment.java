/*
 * Runs the health-population check start page (page 125). It passes the member info from its
 * arguments to the page and binds handler. Submitting opens fragment 126 and viewing results opens
 * fragment 124, each with the page's bundle, while a query goes out through
 * NetClient.queryHealthKind. Replies are posted to handler with the request type as the message
 * code, and errors with the fixed code 2. Whenever visibility changes, it applies the item and
 * status left in GlobalState.arguments, then clears that global.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.HealthKindQueryRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthKindStartView;

/**
 * 健康人群辨识
 * 
 */
public class JkxSignHealthKindDistinguishFragment extends FragmentParent {
	boolean loaded = false;
	public static final int ACTION_BACK = 1;
	public static final int ACTION_SUBMIT = 2;
	public static final int ACTION_OPEN_RESULT = 3;
	public static final int ACTION_QUERY = 4;
	
	private final int state = 2;
	Handler handler = new HealthKindDistinguishHandler(this);
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(125, getActivity(), new HealthKindDistinguishActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Marks that page setup has run; nothing in this class resets it.
		loaded = true;
		Bundle bundle = getArguments();
		if (bundle != null) {
			((HealthKindStartView)uiFrame).setMemberInfo(bundle);
		}
		((HealthKindStartView) uiFrame).bindHandler(handler);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs on both hiding and showing: item and status are applied whenever the global is set,
		// and it is cleared either way, so each value is applied once.
		if (GlobalState.arguments != null) {
			((HealthKindStartView) uiFrame).updateButtons(GlobalState.arguments.getInt("item"), GlobalState.arguments.getString("status"));
		}
		GlobalState.arguments = null;
	}
	
	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		Message m = Message.obtain(handler);
		m.what = type;
		m.obj = obj;
		m.sendToTarget();
	}

	@Override
	protected void onStatus(int type) {

	}

	@Override
	protected void onError(int type, String error) {
		Message m = Message.obtain(handler);
		// All errors share code 2, regardless of type.
		m.what = state;
		m.obj = error;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object obj) {
		
	}
	 
	class HealthKindDistinguishActionHandler implements EventCallback{

		@Override
		public void onEvent2(int action2, Object obj) {
			switch (action2) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SUBMIT:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(126, bundle);
				}break;
			case ACTION_OPEN_RESULT:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(124, bundle);
			}break;
			case ACTION_QUERY:{
				// obj must be a HealthKindQueryRequest; any other type throws ClassCastException.
				HealthKindQueryRequest request = (HealthKindQueryRequest)obj;
				BasePacket packet = NetClient.from(getActivity())
						.queryHealthKind(getCallback(), request);
				sendNetRequest(packet, false);
			}break;
			default:
				break;
			}			
		}
		
	}
}
