/*
 * Shows a form for adding one blood sugar record and submits it. onCreateView measures the screen
 * width and builds UI view 108 wired to AddRecordActionHandler. onActivityCreated gives that view
 * callbackHandle and the member id from the arguments, and onResume draws its ruler at the stored
 * width. When the view reports ACTION_SAVE, the handler sends the request and flags the records
 * list for refresh through shared preferences. The reply comes back through onResponse or onError
 * and is posted as a message to callbackHandle, whose listener is SignAddBloodSugarRecordHandler.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BloodSugarAddRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodSugarAddView;
import com.talsadex.client.uiframe.EventCallback;

/*
 * 添加血糖记录
 */
public class JkxSignAddBloodSugarPressureRecordFragment extends FragmentParent {

	/**
	 * Event codes the view passes to AddRecordActionHandler.onEvent2: 1 closes the screen and 2
	 * saves the record.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_SAVE = 2;

	private final int defaultAction = ACTION_CLOSE;
	private final int secondaryAction = ACTION_SAVE;

	MessageHandlers.MessageListener actionListener;
	MessageHandlers.ListenerHandler callbackHandle;

	/**
	 * Display width in pixels, set in onCreateView and read in onResume, which runs after the view
	 * has been created.
	 */
	private int screenWidth;

	public JkxSignAddBloodSugarPressureRecordFragment() {
		super();
		// The listener and handler are built in the constructor, so callbackHandle exists before
		// onActivityCreated gives it to the view and before any reply is posted to it.
		actionListener = new SignAddBloodSugarRecordHandler(this);
		callbackHandle = MessageHandlers.createWithListener(this,
				actionListener);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Display display = ((WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(108,
						getActivity(), new AddRecordActionHandler());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((BloodSugarAddView) uiFrame).setTitleHandler(callbackHandle);

		// 获取参数
		Bundle argBundle = getArguments();
		if (argBundle != null) {
			// getString returns null when MEMBER_ID is absent; with no arguments at all, setUserId
			// is not called.
			String userId = argBundle.getString("MEMBER_ID");
			((BloodSugarAddView) uiFrame).setUserId(userId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		((BloodSugarAddView) uiFrame).showRuler(screenWidth);

	}

	// 响应的结果
	@Override
	protected void onResponse(int rspTag, JkxResponseBase response) {
		Message msg = Message.obtain(callbackHandle);
		// Success is posted as what 1 with a fixed confirmation text, and the response object
		// itself is not passed on.
		msg.what = 1;
		msg.obj = "血糖记录添加成功";
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errCode, String errInfo) {
		Message msg = Message.obtain(callbackHandle);
		// Failures use what 2 and carry errInfo, so the listener can tell the two outcomes apart
		// only by what.
		msg.what = 2;
		msg.obj = errInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int vCode) {

	}

	@Override
	protected void onResult(int vCode, Object vResult) {

	}

	class AddRecordActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object extra) {
			BasePacket pckt;
			switch (code) {
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SAVE:
				NetClient.cachedInstance = null;
				pckt = NetClient
						.from(getActivity())
						.addBloodSugar(
								getCallback(),
								(BloodSugarAddRequest) extra);
				// The refresh flag is committed before the request is sent, so the blood sugar
				// records list reloads when next shown whether or not this save succeeds.
				SharedPreferences.Editor editor = getActivity().getSharedPreferences(
						"zhuanzhenHospital", 0).edit();
				editor.putString("IfBloodSugarListRefresh", "ADD");
				editor.commit();
				sendNetRequest(pckt, false);
				break;

			default:
				break;
			}

		}
	}
}
