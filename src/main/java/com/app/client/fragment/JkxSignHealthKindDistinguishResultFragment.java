/*
 * Shows a health-population result page (page 124) built from its argument bundle and routes the
 * page's events. onActivityCreated hands the arguments to the page before binding handler, and
 * other code can later push an evaluation through updateResult. Back and reset switch the activity
 * to fragment mode 125, the page id JkxSignHealthKindDistinguishFragment creates; reset then also
 * opens fragment 126. Queries go out through NetClient.queryHealthKind. Replies are posted to
 * handler with the request type as the message code, and errors with code 2.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.HealthKindQueryRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthKindResultView;

/**
 * 健康人群辨识
 * 
 */
public class JkxSignHealthKindDistinguishResultFragment extends FragmentParent {
	public static final int ACTION_BACK = 1;
	public static final int ACTION_QUERY = 2;
	public static final int ACTION_OPEN_DETAIL = 3;
	public static final int ACTION_OPEN_SIGN = 4;
	public static final int ACTION_OPEN_LIST = 5;
	public static final int ACTION_RESET = 6;
	
	private final int state = 2;
	Handler handler = new HealthKindDistinguishResultHandler(this);
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(124, getActivity(), new HealthKindDistinguishResultActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// With no braces, only setBundle depends on the null check; bindHandler always runs.
		if (bundle != null)
			((HealthKindResultView)uiFrame).setBundle(bundle);
		((HealthKindResultView) uiFrame).bindHandler(handler);
	}
	
	/**
	 * uiFrame is assigned only in onCreateView, so this must be called after the view exists.
	 */
	public void updateResult(Object obj, String status) {
		((HealthKindResultView) uiFrame).markEvaluated(obj, status);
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
		// Every error uses code 2, whatever the request type.
		m.what = state;
		m.obj = error;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object obj) {
		
	}
	 
	class HealthKindDistinguishResultActionHandler implements EventCallback{

		@Override
		public void onEvent2(int action2, Object obj) {
			switch (action2) {
			// Back does not finish the activity; it only sets the fragment mode to 125.
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).setFragmentMode(125);
				break;
			case ACTION_QUERY:{
				HealthKindQueryRequest request = (HealthKindQueryRequest)obj;
				BasePacket packet = NetClient.from(getActivity())
						.queryHealthKind(getCallback(), request);
				sendNetRequest(packet, false);
				}break;
			case ACTION_OPEN_DETAIL:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(171, bundle);
				}break;
			case ACTION_OPEN_SIGN:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(100, bundle);
				}break;
			case ACTION_OPEN_LIST:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(23, bundle);
				}break;
			// Sets mode 125 first, then opens fragment 126 with obj as its arguments; obj must be
			// a Bundle. With no braces, this bundle variable is scoped to the whole switch.
			case ACTION_RESET:
				((JkxContentActivity) getActivity()).setFragmentMode(125);
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(126, bundle);
				break;
			default:
				break;
			}			
		}
		
	}
}
