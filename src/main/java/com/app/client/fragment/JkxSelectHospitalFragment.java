/*
 * Hospital-selection screen whose requests are shaped by two values. hospitalType comes from the
 * activity's getFragmentAction in onAttach, and type comes from the arguments, defaulting to "".
 * When type is "1", a picked hospital's name and id go to the "zhuanzhenHospital" preferences and
 * the screen closes. Otherwise the response is cached under "hospital" in GlobalState.cache and
 * screen 22 is shown. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy. Network replies are posted to handler: fromView 104 keeps what 104, every other reply
 * becomes MSG_RESPONSE, and errors use what 2.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SelectHospitalView2;

import java.util.HashMap;

@SuppressLint("HandlerLeak")
public class JkxSelectHospitalFragment extends FragmentParent {
	
	/**
	 * Starts as "" and is read with a "" default, so the type.equals checks below never see null.
	 */
	private String type = "";
	/**
	 * Compared with 14 to choose "1" or "2" for slot 12 in list and location requests.
	 */
	private int hospitalType;
	private final int statusRequest = 1;
	private final int statusSearch = 2;
	
	/**
	 * Bound to the view in onActivityCreated and the target of every message posted from
	 * onResponse and onError.
	 */
	Handler handler = new SelectHospitalHandler(this);
	
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_HOSPITAL_LIST = 3;
	public final static int MSG_CLOSE = 5;
	public final static int MSG_DEPARTMENT = 6;	
	public final static int MSG_SEARCH = 7;
	public final static int MSG_LOCATION = 8;
	public final static int MSG_SAVE = 9;
	public final static int MSG_BATCH = 10;	
	
	/**
	 * Built with this fragment at field initialisation, before onCreate registers it.
	 */
	private BroadcastReceiver connectivityReceiver = new HospitalConnectivityReceiver(this);
	
	/**
	 * Pushes the area held by loadArea into the view as id, level and name.
	 */
	final void loadHospitalList() {
		AreaInfo info = loadArea();
		((SelectHospitalView2) uiFrame).setRegion(info.getAreaId(), info.getAreaLevel(),
				info.getAreaName());
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Assumes the host activity is a JkxContentActivity; any other host makes this cast throw.
		hospitalType = ((JkxContentActivity) activity).getFragmentAction();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is usable here because onAttach has already run.
		registerConnectivityReceiver();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createView(14, getActivity(),
						new HospitalActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; after that the view's location updates are
		// stopped.
		getActivity().unregisterReceiver(connectivityReceiver);
		((SelectHospitalView2) uiFrame).stopLocation();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((SelectHospitalView2) uiFrame).bindHandler(handler);		
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing key leaves type as "", the non-"1" path everywhere below.
			type = bundle.getString("type", "");
		}
	}
	
	public void registerConnectivityReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// The system broadcast sent when network connectivity changes.
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(connectivityReceiver, intentFilter);
	}
	
	@Override
	protected void onResponse(int fromView, JkxResponseBase response) {
		Message msg = Message.obtain(handler);
		switch (fromView) {
		// 104 stays distinct from the MSG_ codes, so the handler can branch on it; every other
		// fromView is posted as MSG_RESPONSE.
		case 104:
			msg.what = 104;
			msg.obj = response;
			msg.sendToTarget();
			break;
		default:
			msg.what = MSG_RESPONSE;
			msg.obj = response;
			msg.sendToTarget();
			break;
		}
	}

	@Override
	protected void onStatus(int fromView) {
	}
	
	@Override
	protected void onError(int fromView, String errorInfo) {
		Message msg = Message.obtain(handler);
		// Errors are posted with what 2, a value not among this class's MSG_ constants.
		msg.what = 2;
		msg.obj = errorInfo;
		msg.sendToTarget();
	}
	
	@Override
	protected void onResult(int fromView, Object result) {
	}
	
	class HospitalActionHandler implements EventCallback {
		
		@Override
		public void onEvent2(int eventCode, Object obj) {
			switch (eventCode) {
			case 1:
				
				JkxSelectHospitalResponse response = (JkxSelectHospitalResponse) obj;
				
				if(type.equals("1")){
					
					// commit() writes synchronously before the screen closes, so the next screen
					// can read the stored name and id.
					SharedPreferences zhuanzhen = getActivity().getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = zhuanzhen.edit();
					editor.putString("hospitalName", response.getmHospitalName());
					editor.putString("hospitalID", response.getmHospitalId());
					editor.commit();
					
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					
				} else {
					
					if (GlobalState.cache == null) {
						GlobalState.cache = new HashMap<>();
					}
					// No bundle goes to screen 22, so the response is handed over through the
					// shared cache under "hospital".
					GlobalState.cache.put("hospital", response);
					((JkxContentActivity) getActivity()).showFragment(22, null);
				}
				
				break;
			case 3:
				
				if(type.equals("1")){
					RecordPage recordInfo = (RecordPage) obj;
					
					// type "1" always asks with slot 12 set to "1", whatever hospitalType is.
					recordInfo.setSlot12("1");
					
					
					BasePacket packet = NetClient.getInstance(getActivity()).requestHospitals(getCallback(), recordInfo);
					sendNetRequest(packet, false);
					
				} else {
					RecordPage recordInfo = (RecordPage) obj;
					
					// For example, hospitalType 14 gives "1" and any other value, say 15, gives
					// "2".
					recordInfo.setSlot12(hospitalType == 14 ? "1" : "2");
					
					
					BasePacket packet = NetClient.getInstance(getActivity()).requestHospitals(getCallback(), recordInfo);
					sendNetRequest(packet, false);
					
				}

				break;
			case 5:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 6:
					((JkxContentActivity) getActivity()).showFragment(67,
							null);
				break;
			case 7:
				((JkxContentActivity) getActivity())
						.showFragment(74, null);
				break;
			case 8:
				if(type.equals("1")){
					RecordPage location_info = (RecordPage) obj;
					
					// Slot 12 is cleared and no coordinates are added, so the request carries only
					// what the view set.
					location_info.setSlot12("");
					
					BasePacket packet1 = NetClient.getInstance(getActivity()).requestHospitalsByLocation(getCallback(),
							location_info);
					sendNetRequest(packet1, false);
				} else {
					RecordPage location_info = (RecordPage) obj;
					// Longitude goes to slot 10 and latitude to slot 11 as text, e.g. 116.4
					// becomes "116.4"; loadLocation is called once for each.
					location_info.setSlot10(Double.toString(loadLocation().getLongitude()));
					location_info.setSlot11(Double.toString(loadLocation().getLatitude()));
					location_info.setSlot12(hospitalType == 14 ? "1" : "2");
					
					BasePacket packet1 = NetClient.getInstance(getActivity()).requestHospitalsByLocation(getCallback(),
							location_info);
					sendNetRequest(packet1, false);
				}
				
				
				break;
			case 9:
				// The view supplies the toast text as the event object.
				ToastUtil.show(getActivity(), (String) obj,
						Toast.LENGTH_SHORT);
				break;
			case 10:
				// The Employee from the view is sent unchanged as a phone-book request.
				Employee dept_info = (Employee) obj;
				BasePacket dept_packet = NetClient.getInstance(getActivity()).requestPhoneBook(getCallback(),
						dept_info);
				sendNetRequest(dept_packet, false);
				break;
			}
		}
	}
}
