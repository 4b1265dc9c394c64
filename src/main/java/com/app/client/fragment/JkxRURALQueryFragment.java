/*
 * Shows screen 107 for querying rural card records and routes its events to toasts, a record-times
 * request, or other screens that receive the query fields in a Bundle. onActivityCreated passes
 * the optional "requestAction" argument to the page as its interface code and binds handler to it.
 * Only replies with status 109 are posted to handler, as MSG_RESULT. Other statuses and all errors
 * produce no message. Tearing down the options menu clears GlobalState.lastResult.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FarmersInQueryView;

/**
 * Hosts view 107 for rural record queries. Only status 109 responses reach handler.
 */
public class JkxRURALQueryFragment extends FragmentParent {
	final private int defaultMode = 1, altMode = 3;

	public static final int MSG_RESULT = 1;

	public static final int MSG_ERROR = 2;

	public static final int MSG_CARD = 3;

	public static final int MSG_HOSPITAL = 4;

	public static final int MSG_QUERY = 5;

	public static final int MSG_DETAIL = 6;

	public static final int MSG_EXPORT = 7;

	public static final int MSG_OPEN = 8;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Initialized with the fragment, before onActivityCreated binds it to the page.
	 */
	Handler handler = new RuralQueryHandler(this);

	String requestValue;
	String requestAction;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		int viewCode = 107;
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(viewCode, getActivity(),
						new RuralQueryActionListener());
		return uiFrame.getJkxView();
	}

	/**
	 * Arguments are optional. Without them setInterfaceCode is skipped, but the handler is still
	 * bound.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			String action = bundle.getString("requestAction");
			((FarmersInQueryView) uiFrame).setInterfaceCode(action);
		}
		((FarmersInQueryView) uiFrame).bindTitleHandler(handler);
	}

	/**
	 * For example, status 109 posts what MSG_RESULT with the response in obj, and any other status
	 * posts nothing. arg1 is left unset here.
	 */
	@Override
	protected void onResponse(int statusCode, final JkxResponseBase response) {
		switch (statusCode) {

		case 109:
			// A plain new Message sent through handler reaches the same target as
			// Message.obtain(handler).
			Message msg = new Message();
			msg.what = MSG_RESULT;
			msg.obj = response;
			handler.sendMessage(msg);
			break;
		default:
			break;
		}

	}

	/**
	 * Errors are not relayed, so handler gets no message for anything reported here.
	 */
	@Override
	protected void onError(int status, String message) {
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Clears the shared GlobalState.lastResult after the superclass has run.
	 */
	@Override
	public void onDestroyOptionsMenu() {
		super.onDestroyOptionsMenu();
		GlobalState.lastResult = null;
	}

	/**
	 * Public entry point that makes the page run its record query again. uiFrame must already be
	 * set, so this is only valid after onCreateView.
	 */
	public void refreshQuery() {
		((FarmersInQueryView) uiFrame).queryRecords();

	}

	@Override
	protected void onResult(int arg1, Object result) {
	}

	class RuralQueryActionListener implements EventCallback {

		/**
		 * Cases 6 and 7 copy the same four fields of CardQueryRequest2 under the same keys and
		 * differ only in the target screen, 103 or 110.
		 */
		@Override
		public void onEvent2(int arg1, Object obj) {
			switch (arg1) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				// The cast assumes the page passes a String for event 2.
				String msg = (String) obj;
				ToastUtil.show(getActivity(), msg, 0);
				break;
			case 3:
				JkxC020007Response req2 = (JkxC020007Response) obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("modify_data", req2);
				break;

			case 5:
				RecordTimes req4 = (RecordTimes) obj;
				BasePacket packet4 = NetClient.getClient(getActivity())
						.requestCode110(getCallback(), req4);
				sendNetRequest(packet4, false);
				break;
			case 6:
				CardQueryRequest2 req5 = (CardQueryRequest2) obj;
				Bundle bundle5 = new Bundle();
				bundle5.putString("CardNumber", req5.getCardNumber());
				bundle5.putString("HospitalNo", req5.getHospitalNo());
				bundle5.putString("StartDate", req5.getStartDate());
				bundle5.putString("EndDate", req5.getEndDate());
				((JkxContentActivity) getActivity()).showFragment(103, bundle5);
				break;

			case 7:
				CardQueryRequest2 req6 = (CardQueryRequest2) obj;
				Bundle bundle6 = new Bundle();
				bundle6.putString("CardNumber", req6.getCardNumber());
				bundle6.putString("HospitalNo", req6.getHospitalNo());
				bundle6.putString("StartDate", req6.getStartDate());
				bundle6.putString("EndDate", req6.getEndDate());
				((JkxContentActivity) getActivity()).showFragment(110, bundle6);
				break;
			// Screen 34 receives only the "event" entry naming this fragment.
			case 8:
				Bundle bundle7 = new Bundle();
				bundle7.putString("event", "jkxRURALQueryFragment");
				((JkxContentActivity) getActivity()).showFragment(34, bundle7);
				break;
			}
		}
	}
}
