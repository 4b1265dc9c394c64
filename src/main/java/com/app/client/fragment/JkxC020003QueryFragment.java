/*
 * Runs the inpatient record query page, 111. The arguments may carry "requestAction", which sets
 * the page's query type, and the page always gets handler. Card queries (event 5) and record-time
 * requests (event 7) are sent over the network. Responses with request code 109 become what 1 on
 * handler, and those with code 191 become what 2. Other events show a toast, close the screen, or
 * open the record screen, 112.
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
import com.talsadex.client.request.obj.CardQueryRequest;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.InpatientRecordView;

public class JkxC020003QueryFragment extends FragmentParent {

	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;
	public static final int ACTION_7 = 7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		JkxApp app = (JkxApp) activity.getApplication();
		uiFrame = app.getUiFrame().createPage(111, activity,
				new QueryActionCallback());
		return uiFrame.getJkxView();
	}

	/**
	 * Request code 109 maps to firstCode and request code 191 maps to secondCode.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	private final int thirdCode = 3;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle extras = getArguments();
		// Without arguments no query type is set, but the handler is still passed to the view
		// below.
		if (extras != null) {
			String requestAction = extras.getString("requestAction");
			((InpatientRecordView) uiFrame).setQueryType(requestAction);
		}
		((InpatientRecordView) uiFrame).setHandler(handler);
	}

	/**
	 * This is a field initializer, so handler exists before onActivityCreated hands it to the
	 * view.
	 */
	Handler handler = new C020003Handler(this);

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		// A response with code 109 reaches handler as what 1 and one with code 191 as what 2. Any
		// other code, for example 110, is dropped and never reaches handler.
		switch (what) {
		case 109:
			Message message = new Message();
			message.what = firstCode;
			message.obj = result;
			handler.sendMessage(message);
			break;
		case 191:
			Message message2 = new Message();
			message2.what = secondCode;
			message2.obj = result;
			handler.sendMessage(message2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onError(int code, String errorMessage) {
	}

	class QueryActionCallback implements EventCallback {
		@Override
		public void onEvent2(int eventCode, Object eventSource) {
			int action = eventCode;
			// Codes are matched by their literal values. With no default branch, codes 3 and 4
			// fall through and nothing happens.
			switch (action) {
			case 5:
				CardQueryRequest request5 = (CardQueryRequest) eventSource;
				BasePacket sendCardQuery = NetClient.from(getActivity())
						.sendCardQuery(getCallback(), request5);
				sendNetRequest(sendCardQuery, true);
				break;
			case 2:
				// For event 2, eventSource is the message text, which is shown as a toast with
				// duration argument 0.
				String errorMsg = (String) eventSource;
				ToastUtil.showToast(getActivity(), errorMsg, 0);
				break;
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 6:
				CardQueryRequest request6 = (CardQueryRequest) eventSource;
				// The card number and patient id go under the keys "D504_02" and "D504_09" to
				// fragment 112.
				Bundle eventVitalSignList = new Bundle();
				eventVitalSignList.putString("D504_02", request6.getCardNo());
				eventVitalSignList.putString("D504_09", request6.getPatientId());
				((JkxContentActivity) getActivity()).showFragment(112,
						eventVitalSignList);
				break;
			case 7:
				// eventSource must be a RecordTimes object. The request is sent with false as the
				// second argument, while the card query above uses true.
				RecordTimes request7 = (RecordTimes) eventSource;
				BasePacket sendRecordTimes = NetClient.from(getActivity())
						.sendRecordTimes(getCallback(), request7);
				sendNetRequest(sendRecordTimes, false);
				break;
			}
		}
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResult(int code, Object obj) {

	}

}
