/*
 * Lists a member's blood sugar records and opens related screens from them. onCreateView builds UI
 * view 127 with BloodSugarRecordsActionHandler, and onActivityCreated passes the view the member
 * id and callbackHandle. Code 2 requests records with a RecordHint, and the reply or error is
 * posted to callbackHandle, whose listener is SignBloodSugarRecordsHandler. Codes 3 to 5 open the
 * add form, a chart and a member screen. A shared-preferences flag written by the add form makes
 * the list reload the next time its visibility changes.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodSugarRecordView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 血糖记录列表
 */
public class JkxSignBloodSugarPressureRecordsFragment extends FragmentParent {

	/**
	 * Codes the view passes to onEvent2; ACTION_SEND_RESULT (2) also marks error messages.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_SEND_RESULT = 2;
	public static final int ACTION_OPEN_RECORD = 3;
	public static final int ACTION_OPEN_CHART = 4;
	public static final int ACTION_OPEN_MEMBER = 5;

	boolean isLoaded = false;
	private final int defaultAction = ACTION_SEND_RESULT;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// This runs on both hide and show. Either ADD, written by the add form after saving, or
		// DELETE triggers a refresh and then clears the flag, so each write causes one reload.
		SharedPreferences sharedPreferences = this.getActivity()
				.getSharedPreferences("zhuanzhenHospital", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String IfBloodSugarListRefresh = sharedPreferences.getString(
				"IfBloodSugarListRefresh", "");
		if (IfBloodSugarListRefresh.equals("ADD")) {
			((BloodSugarRecordView) uiFrame).onRefresh();
			editor.putString("IfBloodSugarListRefresh", "");
			editor.commit();
		}
		if (IfBloodSugarListRefresh.equals("DELETE")) {
			((BloodSugarRecordView) uiFrame).onRefresh();
			editor.putString("IfBloodSugarListRefresh", "");
			editor.commit();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(127,
						getActivity(),
						new BloodSugarRecordsActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isLoaded = true;

		// 获取参数
		Bundle argBundle = this.getArguments();
		if (argBundle != null) {
			// A missing MEMBER_ID sets memberId to null; with no arguments, memberId keeps its
			// empty default.
			memberId = argBundle.getString("MEMBER_ID");
			((BloodSugarRecordView) uiFrame).setMemberId(memberId);
		}

		((BloodSugarRecordView) uiFrame).setHandler(callbackHandle);
	}

	private String memberId = "";// 成员id

	class BloodSugarRecordsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object extra) {
			BasePacket pckt;
			// There is no default branch, so unrecognised codes do nothing.
			switch (code) {
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SEND_RESULT:
				RecordHint recHint = (RecordHint) extra;
				pckt = NetClient.from(getActivity())
						.requestBloodSugarRecords(getCallback(), recHint);
				sendNetRequest(pckt, false);

				break;
			case ACTION_OPEN_RECORD:
				// 108 is the view id the add-record form creates, so this opens that form with the
				// view's Bundle.
				Bundle bundle = (Bundle) extra;
				((JkxContentActivity) getActivity()).showFragment(
						108, bundle);
				break;
			case ACTION_OPEN_CHART:
				// The chart receives the whole query response, stored under the key BloodSugar.
				JkxQueryBloodSugarResponse response = (JkxQueryBloodSugarResponse) extra;
				Bundle bundle1 = new Bundle();
				bundle1.putSerializable("BloodSugar", response);
				((JkxContentActivity) getActivity()).showFragment(
						115, bundle1);
				break;
			case ACTION_OPEN_MEMBER:
				Bundle bundle0 = new Bundle();
				bundle0.putString("MEMBER_ID", memberId);
				((JkxContentActivity) getActivity()).showFragment(
						133, bundle0);
				break;
			}
		}
	}

	/**
	 * 消息处理句柄
	 */
	MessageHandlers.ListenerHandler callbackHandle;
	/**
	 * This field is declared before the initializer block, so actionListener is already set when
	 * the block builds callbackHandle; placing it after the block would pass null.
	 */
	MessageHandlers.MessageListener actionListener = new SignBloodSugarRecordsHandler(this);

	{
		callbackHandle = MessageHandlers.createWithListener(this,
				actionListener);
	}

	@Override
	protected void onResponse(int rspTag, JkxResponseBase response) {
		// The request tag becomes what, with the response as obj.
		Message msg = Message.obtain(callbackHandle);
		msg.what = rspTag;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errCode, String errInfo) {
		Message msg = Message.obtain(callbackHandle);
		// Errors are posted as what 2 with the error text as obj.
		msg.what = ACTION_SEND_RESULT;
		msg.obj = errInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int vCode) {

	}

	@Override
	protected void onResult(int vCode, Object vResult) {

	}
}
