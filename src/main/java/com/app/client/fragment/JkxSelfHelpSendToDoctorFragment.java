/*
 * Lets the user send a record to a doctor in the view built with code 171. The record id, member
 * id and record type come from the arguments and are given to the view once. A doctor id and name
 * left in GlobalState.tempParams by another screen are applied when this fragment becomes visible
 * again, then cleared. Doctor info and comment requests start from the view's events, and replies
 * reach handler, built from SelfHelpSendToDoctorHandler: responses under their own event type,
 * errors under MSG_ERROR.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SendToDoctorFragment;

/**
 * 171 is also the code the detail fragment opens through showFragment with the view's bundle.
 */
public class JkxSelfHelpSendToDoctorFragment extends FragmentParent {
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_OPEN_PAGE = 3;
	public final static int MSG_SUBMIT = 4;
	public final static int MSG_OPEN_DOCTOR = 5;

	private JkxSignAddFriendsFragment.ResultCallback friendsHelper;

	private final int MSG_SEND_RECORD = 2;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(171, getActivity(),
						new SendToDoctorActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only on becoming visible is tempParams read; both values are cast to String, so they
		// must be stored under "doctor_id" and "doctor_name" as Strings.
		if (!hidden) {
			if (GlobalState.tempParams != null) {
				String doctor_id = (String) GlobalState.tempParams
						.get("doctor_id");
				String doctor_name = (String) GlobalState.tempParams
						.get("doctor_name");

				((SendToDoctorFragment) uiFrame).setDoctorInfo(doctor_id,
						doctor_name);
				// Cleared after use so the same doctor is not applied again on the next show; the
				// slot is shared, and JkxServiceBagListFragment event 3 writes to it too.
				GlobalState.tempParams = null;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arg = getArguments();
		if (arg != null) {
			// Keys missing from the bundle come back null and are passed to the view as they are.
			String RecordId = arg.getString("RECORD_ID");
			String MemberId = arg.getString("MEMBER_ID");
			String RecordType = arg.getString("RECORD_TYPE");
			((SendToDoctorFragment) uiFrame).setRecordInfo(RecordId, MemberId,
					RecordType);
		}
	}

	
	// ========发送请求，接收响应========
   Handler handler = new SelfHelpSendToDoctorHandler(this);
	
	/**
	 * 1 closes, 2 requests doctor info, 3 shows a toast, 4 sends a comment, 5 opens another
	 * fragment; other types do nothing.
	 */
	class SendToDoctorActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventType, Object param) {
			switch (eventType) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				DoctorInfo doctorInfo = (DoctorInfo) param;
				final BasePacket packet3 = NetClient.getInstance(getActivity())
						.requestDoctorInfo(getCallback(), doctorInfo);
				sendNetRequest(packet3, false);
				break;
			case 3:
				// Event 3 only shows the given string as a short toast; nothing is sent.
				String docId = (String) param;
				ToastUtil.show(getActivity(), docId, Toast.LENGTH_SHORT);
				break;
			case 4:
				CommentRequest comment = (CommentRequest) param;
				// Both requests here are sent without a target class being set.
				final BasePacket packet2 = NetClient.getInstance(getActivity())
						.requestComment(getCallback(), comment);
				sendNetRequest(packet2, false);

				break;
			case 5:
				// The view's bundle is passed on unchanged to code 101.
				Bundle bundle2 = (Bundle) param;
				((JkxContentActivity) getActivity()).showFragment(
						101, bundle2);
				break;
			default:
				break;
			}
		}

	}


	@Override
	protected void onResponse(int eventType,JkxResponseBase result) {
		Message msg = Message.obtain(handler);
		// Responses go out under their request's event type, so handler tells replies apart by
		// msg.what. Errors all use MSG_ERROR instead.
		msg.what = eventType;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int eventType, String error) {
		// Errors use the fixed MSG_ERROR code, so handler does not learn which request failed.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj=error;
		msg.sendToTarget();
	}

	/**
	 * Status updates are not acted on.
	 */
	@Override
	protected void onStatus(int status) {

	}

	/**
	 * Results are ignored; only responses and errors reach handler.
	 */
	@Override
	protected void onResult(int eventType, Object params) {
	
	}
}
