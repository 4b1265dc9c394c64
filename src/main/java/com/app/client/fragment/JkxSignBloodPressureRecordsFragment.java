/*
 * Lists a member's blood pressure records and opens related screens from them. onCreateView builds
 * UI view 96 wired to BloodPressureRecordsActionHandler, and onActivityCreated passes the view the
 * member id from the arguments and messageHandler. The view's code 2 requests records with a
 * RecordText, and codes 3, 4 and 5 open other fragments through the host activity. Replies and
 * errors are reposted to messageHandler, a SignBloodPressureRecordsHandler. The list refreshes
 * each time the fragment becomes visible again.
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
import com.talsadex.client.request.obj.RecordText;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodPressureRecordsView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 血压记录列表
 */
public class JkxSignBloodPressureRecordsFragment extends FragmentParent {

	/**
	 * Codes the view passes to onEvent2. ACTION_ADD_RECORD (2) fetches the records list rather
	 * than adding one, and it is also the what used for errors.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_ADD_RECORD = 2;
	public static final int ACTION_OPEN_CHART = 3;
	public static final int ACTION_OPEN_DETAIL = 4;
	public static final int ACTION_OPEN_MEMBER = 5;
	

	boolean isLoaded = false;
	private final int defaultAction = ACTION_ADD_RECORD;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// The list is refreshed only when the fragment becomes visible, so returning from a screen
		// opened here reloads it.
		if (!hidden) {
			((BloodPressureRecordsView) uiFrame).onRefresh();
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
				.createView(96,
						getActivity(),
						new BloodPressureRecordsActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		isLoaded = true;

		// 获取参数
		Bundle argBundle = this.getArguments();
		if (argBundle != null) {
			// getString yields null when MEMBER_ID is missing, which replaces the empty default;
			// without arguments, memberId stays empty.
			memberId = argBundle.getString("MEMBER_ID");
			((BloodPressureRecordsView) uiFrame).setMemberId(memberId);
		}

		((BloodPressureRecordsView) uiFrame).bindBackHandler(messageHandler);
	}

	private String memberId = "";// 成员id

	Handler messageHandler = new SignBloodPressureRecordsHandler(this);

	@Override
	protected void onResponse(int rspTag, JkxResponseBase response) {
		Message msg = Message.obtain(messageHandler);
		// The request tag becomes what, so the handler can tell replies apart by which request
		// produced them.
		msg.what = rspTag;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errCode, String errInfo) {
		Message msg = Message.obtain(messageHandler);
		// Errors use what 2, the same value as ACTION_ADD_RECORD, with the error text as obj.
		msg.what = ACTION_ADD_RECORD;
		msg.obj = errInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int vCode) {
	}

	@Override
	protected void onResult(int vCode, Object vResult) {
	}

	class BloodPressureRecordsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object extra) {
			BasePacket pckt;
			switch (code) {
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_ADD_RECORD:
				RecordText recText = (RecordText) extra;
				pckt = NetClient.from(getActivity())
						.requestBloodPressureRecords(getCallback(), recText);
				sendNetRequest(pckt, false);
				break;
			// Chart and detail receive the view's Bundle unchanged; 98 is the view id that
			// JkxSignBloodPressureResultFragment creates.
			case ACTION_OPEN_CHART:
				((JkxContentActivity) getActivity()).showFragment(
						97,
						(Bundle) extra);
				break;
			case ACTION_OPEN_DETAIL:
				Bundle bundle = (Bundle) extra;
				((JkxContentActivity) getActivity()).showFragment(
						98,
						bundle);
				break;
			case ACTION_OPEN_MEMBER:
				// The member screen gets a fresh Bundle holding only the current memberId.
				Bundle bundle1 = new Bundle();
				bundle1.putString("MEMBER_ID", memberId);
				((JkxContentActivity) getActivity()).showFragment(
						134, bundle1);
				break;
			default:
				break;
			}
		}

	}
}
