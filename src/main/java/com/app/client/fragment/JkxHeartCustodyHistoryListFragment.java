/*
 * Hosts the heart detection history page for one member and loads history over the network. From
 * the page's events it also opens detail, blood sugar, chart and settings pages. Results reach the
 * page through historyController, which MessageHandlers builds around actionListener. The page is
 * bound to historyController in onActivityCreated and again on every hide or show change. Unlike
 * the other fragments in this package, onResult also forwards messages, using the caller's id as
 * what.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordTitle;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HeartDetectHistoryPage;

public class JkxHeartCustodyHistoryListFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1;
	public static final int ACTION_LOAD_LIST = 2;
	public static final int ACTION_OPEN_DETAIL = 3;
	public static final int ACTION_OPEN_BLOOD_SUGAR = 4;
	public static final int ACTION_SHOW_CHART = 5;
	public static final int ACTION_OPEN_SETTINGS = 6;
	
	// 本Handler对应的消息标识
	private final int resultWhat = 1;
	private final int errorWhat = 2;

	/**
	 * Stays empty until onActivityCreated reads "MEMBER_ID" from the arguments. getString returns
	 * null for a missing key, so the field can become null.
	 */
	private String memberId = "";
	
	/**
	 * UI消息响应Handler
	 */
	MessageHandlers.MessageListener actionListener = new HeartCustodyHistoryHandler(this);
	/**
	 * Java runs field initializers in declaration order, so actionListener is already set when it
	 * is passed to createWithListener. Placing this line above it would pass null.
	 */
	MessageHandlers.ListenerHandler historyController = MessageHandlers.createWithListener(this,actionListener);
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
		
		uiFrame = jkxApp.getUiFrame().createPage(
				172, getActivity(),
				new HeartCustodyActionHandler());

		return uiFrame.getJkxView();

	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		((HeartDetectHistoryPage) uiFrame).bindTitleHandler(historyController);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle myBundle = this.getArguments();
		// Without arguments, the page's member id is left unchanged and only the handler is bound.
		if(myBundle!=null){
			this.memberId = myBundle.getString("MEMBER_ID");
			
			((HeartDetectHistoryPage)uiFrame).setMemberId(this.memberId);
		}
		
		((HeartDetectHistoryPage) uiFrame).bindTitleHandler(historyController);
	}

	class HeartCustodyActionHandler implements EventCallback {
		@Override
		public void onEvent2(int code, Object data) {
			switch(code){
			case ACTION_BACK:
				((JkxContentActivity) getActivity())
				.finishIfNoFragment();
			break;
		
		case ACTION_LOAD_LIST:
			
			RecordTitle rt = (RecordTitle) data;
			BasePacket packet3 = NetClient.getInstance(getActivity())
					.queryHeartDetectHistory(getCallback(), rt);
			// The target class is set before the request is sent, so it is already in place when
			// this request is handled.
			setTargetClass(JkxQueryHeartDetectResponseList.class);
			sendNetRequest(packet3, false);
			
			break;
		case ACTION_OPEN_DETAIL:
			Bundle bundle = (Bundle)data;
			((JkxContentActivity) getActivity()).showFragment(
					108, bundle);
			break;
		case ACTION_OPEN_BLOOD_SUGAR:
			// data must be a JkxQueryBloodSugarResponse. It is wrapped under "BloodSugar" for
			// fragment 115.
			JkxQueryBloodSugarResponse blood = (JkxQueryBloodSugarResponse)data;
			Bundle blood_bundle = new Bundle();
			blood_bundle.putSerializable("BloodSugar", blood);
			
			
			((JkxContentActivity) getActivity()).showFragment(
					115, blood_bundle);

			break;
		
		case ACTION_SHOW_CHART:
			// Chart and settings both pass the page's own bundle unchanged, to 173 and 168
			// respectively.
			Bundle chartBundle = (Bundle)data;
			((JkxContentActivity) getActivity()).showFragment(
					173, chartBundle);
			break;
		case ACTION_OPEN_SETTINGS:
			Bundle settingsBundle = (Bundle)data;
			
			((JkxContentActivity) getActivity()).showFragment(
					168, settingsBundle);
			
			break;
			}
		}
	}
	
	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResponse(int id, JkxResponseBase result) {
		// A response is posted with what = resultWhat and the result as obj; the request id is
		// dropped.
		Message msg = Message.obtain(historyController);
		msg.what = resultWhat;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int id, String error) {
		Message msg = Message.obtain(historyController);
		msg.what = errorWhat;
		msg.obj = error;
		msg.sendToTarget();
	}
	
	@Override
	protected void onResult(int id, Object result) {
		// The id is used directly as what, sharing values with resultWhat (1) and errorWhat (2).
		// An id of 1 or 2 therefore reaches the handler looking like a response or an error.
		Message msg = Message.obtain(historyController);
		msg.what = id;
		msg.obj = result;
		msg.sendToTarget();
	}
}
