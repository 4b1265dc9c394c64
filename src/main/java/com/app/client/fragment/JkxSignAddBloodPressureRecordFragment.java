/*
 * Adds a blood pressure record for a member using the view built with code 97. The screen width
 * taken in onCreateView draws the view's ruler each time the fragment resumes. Once the view
 * exists, it receives the location from loadLocation, the member id from the arguments and
 * handler. The view submits through event 2, and replies reach handler, built from
 * SignAddBloodPressureRecordHandler, as MSG_RESPONSE or MSG_ERROR.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RecordRoute;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodPressureAddView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSignAddBloodPressureRecordFragment extends FragmentParent {
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	
	/**
	 * Read in onCreateView; the fragment lifecycle calls onCreateView before onResume, so it is
	 * set before the ruler is drawn.
	 */
	private int screenWidth;

	private final int MSG_LOAD = 1;
	private final int MSG_SUBMIT = 2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The width is in pixels, from the default display at the moment the view is created.
		screenWidth = ((WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(); // 屏幕宽度

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(97, getActivity(),
						new BloodPressureActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// handler is a field initializer, so it already exists when passed to setTitleHandler.
		super.onActivityCreated(savedInstanceState);
		// Runs after super and after onCreateView, so uiFrame already exists for the casts; the
		// location is set even without arguments.
		LocationInfo info = loadLocation();
		((BloodPressureAddView) uiFrame).setLocation(info);

		Bundle arg = getArguments();
		if (arg != null) {
			String MEMBER_ID = arg.getString("MEMBER_ID");
			((BloodPressureAddView) uiFrame).setUserId(MEMBER_ID);
		}
		((BloodPressureAddView) uiFrame).setTitleHandler(handler);
	}

	/**
	 * Runs on every resume, so the ruler is drawn again each time the fragment returns to the
	 * foreground, using the width taken at creation.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((BloodPressureAddView) uiFrame).showRuler(screenWidth);
	}
	
	
	// ========发送请求，接收响应========
    Handler handler = new SignAddBloodPressureRecordHandler(this);
   
		@Override
		protected void onResponse(int eventType,JkxResponseBase result) {
			// Every response is posted as MSG_RESPONSE regardless of eventType.
			Message msg = Message.obtain(handler);
			msg.what = MSG_RESPONSE;
			msg.obj = result;
			msg.sendToTarget();
		}
		@Override
		protected void onError(int eventType, String error) {

			// Errors are posted as MSG_ERROR with the message string as obj.
			Message msg = Message.obtain(handler);
			msg.what = MSG_ERROR;
			msg.obj=error;
			msg.sendToTarget();
		}
		@Override
		protected void onStatus(int status) {
		}
		/**
		 * Results are ignored; only responses and errors reach handler.
		 */
		@Override
		protected void onResult(int eventType, Object params) {
		
		}

	/**
	 * 1 closes, 2 submits the record; any other type matches no case and does nothing.
	 */
	class BloodPressureActionHandler implements EventCallback {

		@Override
		public void onEvent2(int eventType, Object param) {
			switch (eventType) {
			case 1:
				JkxContentActivity activity = (JkxContentActivity) getActivity();
				activity.finishIfNoFragment();
				break;
			case 2:
				RecordRoute recordRoute = (RecordRoute) param;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestAddBloodPressure(getCallback(), recordRoute);
				// Sent without a target class being set first.
				sendNetRequest(packet, false);
				
				break;
			}
		}
	}

}
