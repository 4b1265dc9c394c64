/*
 * Shows a hospital selection list (UI type 74) inside JkxContentActivity and drives its nearby
 * query, selection and removal. The view reports actions to HospitalFilterActionHandler. A nearby
 * query fills a RecordPage with coordinates from loadLocation() and a type flag, then sends it
 * through NetClient. The reply for action 162, or any error, is posted to messageHandler with code
 * 1 or 2 for HospitalFilterHandler to process. Selecting a hospital stores it in GlobalState.cache
 * under "hospital" and asks the activity to show fragment 22. A connectivity receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SelectHospitalView;

import java.util.HashMap;

@SuppressLint("HandlerLeak")
public class JkxHospitalFillterFragment extends FragmentParent {

	public static final int ACTION_SELECT_HOSPITAL = 1;
	public static final int ACTION_REFRESH_LIST = 5;
	public static final int ACTION_SHOW_TOAST = 6;
	public static final int ACTION_QUERY_NEARBY = 9;
	
	/**
	 * These are the what codes posted to messageHandler. RESULT_CODE_A carries the response object
	 * for action 162, and RESULT_CODE_B carries an error String.
	 */
	private final int RESULT_CODE_A = 1;
	private final int RESULT_CODE_B = 2;
	private String selectedHospitalId;
	/**
	 * Read from the host activity in onAttach. A value of 14 makes nearby queries put "1" in slot
	 * 12, and any other value puts "2".
	 */
	private int contentType;

	/**
	 * Registered in onCreate and unregistered in onDestroy, both through getActivity().
	 */
	private BroadcastReceiver networkReceiver = new HospitalFillterReceiver(this);

	Handler messageHandler = new HospitalFilterHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		contentType = ((JkxContentActivity)activity).getFragmentAction(); 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerNetworkReceiver();
	}

	/**
	 * 9000 到达时是否加载第一页：只有登录状态下才加载。
	 */
	boolean shouldLoad() {
		return isLoginRunning();
	}

	public void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// This is the platform's connectivity-change broadcast action.
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(networkReceiver, intentFilter);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This runs on both hide and show, once a hospital has been selected and tempParams
		// exists. A value of "0" for that id removes the hospital from the list. tempParams is set
		// to null either way, so each map is checked only once.
		if (GlobalState.tempParams != null && selectedHospitalId != null) {
			if ("0".equals(GlobalState.tempParams.get(selectedHospitalId))) {
				((SelectHospitalView) uiFrame)
						.removeHospital(selectedHospitalId);
			}
			GlobalState.tempParams = null;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication())
				.getUiFrame()
				.createUi(74, getActivity(),
						new HospitalFilterActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(networkReceiver);
		((SelectHospitalView) uiFrame).stopLocation();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only a logged-in user gets the loading state turned on and messageHandler bound as the
		// search handler. Otherwise loading is switched off and the view never receives the
		// handler.
		if (isLoginRunning()) {
			((SelectHospitalView) uiFrame).setLoadingState(true);
			((SelectHospitalView) uiFrame).bindSearchHandler(messageHandler);
		} else {
			((SelectHospitalView) uiFrame).setLoadingState(false);
		}
	}

	@Override
	protected void onResponse(int action, JkxResponseBase response) {
		switch (action) {
		case 162:
			// Message.obtain(messageHandler) makes the handler the target, so sendToTarget queues
			// the response for HospitalFilterHandler on that handler's thread instead of touching
			// the view here.
			Message message = Message.obtain(messageHandler);
			message.what = RESULT_CODE_A;
			message.obj = response;
			message.sendToTarget();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onError(int what, String error) {
		// Every error, whatever its code, is forwarded as RESULT_CODE_B with its text.
		Message message = Message.obtain(messageHandler);
		message.what = RESULT_CODE_B;
		message.obj = error;
		message.sendToTarget();
	}

	@Override
	protected void onStatus(int action) {
	}

	@Override
	protected void onResult(int action, Object result) {
	}

	class HospitalFilterActionHandler implements EventCallback {
		@Override
		public void onEvent2(int action, Object value) {
			switch (action) {
			case ACTION_SELECT_HOSPITAL:
				JkxSelectHospitalResponse hospital = (JkxSelectHospitalResponse) value;
				// If the chosen hospital has a non-null entry in tempParams, the hospital is
				// removed from both the list and the map before the selection is stored. The cast
				// means that entry must be a String.
				if (GlobalState.tempParams != null) {
					String str = (String) GlobalState.tempParams.get(hospital
							.getmHospitalId());
					if (str != null) {
						((SelectHospitalView) uiFrame).removeHospital(hospital
								.getmHospitalId());
						GlobalState.tempParams.remove(hospital.getmHospitalId());
					}
				}
				// cache is created on first use. The stored hospital is what
				// JkxHospitalGhXqFragment reads back in onActivityCreated.
				if (GlobalState.cache == null) {
					GlobalState.cache = new HashMap<String, Object>();
				}
				GlobalState.cache.put("hospital", hospital);
				// Remembered so that onHiddenChanged can look up this id in tempParams when the
				// fragment is shown or hidden again.
				selectedHospitalId = hospital.getmHospitalId();
				((JkxContentActivity) getActivity()).showFragment(
						22,
						null);
				break;
			case ACTION_REFRESH_LIST:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SHOW_TOAST:
				ToastUtil.show(getActivity(), (String) value,
						0);
				break;
			case ACTION_QUERY_NEARBY:
				RecordPage recordPage = (RecordPage) value;
				// loadLocation() is called once for each coordinate. Each value is written with
				// Double.toString, so a longitude of 116.4 becomes "116.4".
				recordPage.setSlot10(Double
						.toString(loadLocation().getLongitude()));
				recordPage.setSlot11(Double
						.toString(loadLocation().getLatitude()));
				recordPage.setSlot12(contentType == 14 ? "1" : "2");
				BasePacket packet = NetClient.getInstance(getActivity()).requestHospitals(
						getCallback(), recordPage);
				sendNetRequest(packet, true);
				break;
			default:
				break;
			}
		}
	}
}
