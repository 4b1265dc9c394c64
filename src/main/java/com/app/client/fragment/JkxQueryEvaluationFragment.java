/*
 * Shows screen 61 for querying evaluations, turns its UI events into closing the screen or sending
 * evaluation requests, and relays every network reply or error to handler as a Message.
 * onCreateView builds the page with an EvaluationActionListener, and onActivityCreated then asks
 * the page to load doctor information. Events 2, 3 and 4 each cast the event object to
 * MyEvaluationRequest, so the page must pass that type for them.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EvaluationQueryPage;
import com.talsadex.client.uiframe.EventCallback;

/**
 * Hosts view 61 and turns its events into network requests. Responses and errors are posted as
 * messages to handler, so they are handled on that handler's thread.
 */
public class JkxQueryEvaluationFragment extends FragmentParent {
	final private int defaultMode = 1;
	final private int altMode = 2;

	public static final int MSG_RESULT = 1;

	public static final int MSG_ERROR = 2;

	public static final int MSG_PAGE = 3;

	public static final int MSG_FILTER = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The view code picks which page the app's UI frame builds; uiFrame is stored here and later
	 * cast to EvaluationQueryPage, so code 61 must produce that type.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		int viewCode = 61;
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(viewCode, getActivity(),
						new EvaluationActionListener());
		return uiFrame.getJkxView();
	}

	/**
	 * Runs after onCreateView in the fragment lifecycle, so uiFrame is already set when
	 * loadDoctorInfo is called on it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((EvaluationQueryPage) uiFrame).loadDoctorInfo();
	}

	/**
	 * Built when the fragment is constructed, so it exists before any network callback posts to
	 * it.
	 */
	Handler handler = new QueryEvaluationFragmentHandler(this);

	@Override
	protected void onResponse(int status, final JkxResponseBase response) {
		// obtain(handler) sets the target, so sendToTarget delivers to handler. arg1 carries
		// the status.
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESULT;
		msg.obj = response;
		msg.arg1 = status;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int status, String message) {
		// Only the message text travels in obj; the status argument is not forwarded.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResult(int arg1, Object result) {
	}

	class EvaluationActionListener implements EventCallback {

		/**
		 * Event 1 closes the screen, events 2 to 4 send requests, and any other code falls through
		 * the switch with no effect.
		 */
		@Override
		public void onEvent2(int arg1, Object obj) {
			switch (arg1) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				MyEvaluationRequest req2 = (MyEvaluationRequest) obj;
				BasePacket packet2 = NetClient.getClient(getActivity())
						.requestCode188(getCallback(), req2);
				sendNetRequest(packet2, false);
				break;
			case 3:
				MyEvaluationRequest req3 = (MyEvaluationRequest) obj;
				BasePacket packet3 = NetClient.getClient(getActivity())
						.requestCode203(getCallback(), req3);
				sendNetRequest(packet3, false);
				break;
			// Same builder and request type as event 3; the only difference is true as
			// sendNetRequest's second argument.
			case 4:
				MyEvaluationRequest req4 = (MyEvaluationRequest) obj;
				BasePacket packet4 = NetClient.getClient(getActivity())
						.requestCode203(getCallback(), req4);
				sendNetRequest(packet4, true);
				break;
			}
		}
	}

}
