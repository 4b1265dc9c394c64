/*
 * Hospital search-results screen. The area from loadArea is pushed into SearchHospitalView when
 * the activity is created, and again with the handler each time the fragment is shown. Event 2
 * sends the view's HospitalSearchRequest through searchHospitals. Every reply is posted as
 * MSG_RESPONSE and every error as MSG_ERROR. When type is "1", picking a hospital stores its name
 * and id in the "zhuanzhenHospital" preferences and closes the screen. Otherwise the Hospital
 * object goes in a bundle to screen 164. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.app.client.fragment;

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
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.HospitalSearchRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SearchHospitalView;

/**
 * Hospital search list. Replies and errors are posted to handler.
 */
public class JkxSelectHospitalFragments extends FragmentParent {
	
	/**
	 * Defaults to "" so equals("1") is safe from null.
	 */
	private String type = "";
	
	private final int statusFirst = 1;
	private final int statusSecond = 2;
	
	/**
	 * Bound to the view in onActivityCreated only when there are no arguments, and otherwise the
	 * first time onHiddenChanged runs with hidden false.
	 */
	Handler handler = new SelectHospitalsHandler(this);
	
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_CLOSE = 5;
	public final static int MSG_DETAIL = 7;	
	public final static int MSG_SEARCH = 8;
	public final static int MSG_TOAST = 10;
	public final static int MSG_BATCH = 11;
	
	/**
	 * Built with this fragment at field initialisation and registered in onCreate.
	 */
	private BroadcastReceiver connectivityReceiver = new HospitalsConnectivityReceiver(this);
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerConnectivityReceiver();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only when the screen becomes visible again: the area is reloaded and the handler
		// rebound, so an area changed elsewhere shows up here.
		if (!hidden) {
			AreaInfo info = loadArea();
			((SearchHospitalView) uiFrame).setRegion(info.getAreaId(), info.getAreaLevel(),
					info.getAreaName());
			((SearchHospitalView) uiFrame).bindHandler(handler);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createView(163, getActivity(),
						new HospitalListActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(connectivityReceiver);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		AreaInfo info = loadArea();
		((SearchHospitalView) uiFrame).setRegion(info.getAreaId(), info.getAreaLevel(),
		info.getAreaName());
		
		Bundle bundle = getArguments();
		// With arguments, only the search text is set and the handler is not bound here. For
		// example, opening with SearchKey "clinic" leaves the view unbound until the fragment is
		// next shown.
		if (bundle != null) {
			// Null when the bundle has no "SearchKey" entry.
			String search_key = bundle.getString("SearchKey");
			((SearchHospitalView) uiFrame).setSearchText(search_key);
		} else {
			((SearchHospitalView) uiFrame).bindHandler(handler);
		}
		
		Bundle bundle2 = getArguments();
		if (bundle2 != null) {
			// A missing "type" key gives "", so the city view stays visible.
			type = bundle2.getString("type", "");
			// 隐藏地址;
			if(type.equals("1")){
				((SearchHospitalView) uiFrame).hideCityView();
			}
		}
		
	}
	
	public void registerConnectivityReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(connectivityReceiver, intentFilter);
	}
	
	/**
	 * Replies are posted as MSG_RESPONSE whatever fromView raised them.
	 */
	@Override
	protected void onResponse(int fromView, JkxResponseBase response) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESPONSE;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int fromView) {
	}
	
	@Override
	protected void onResult(int fromView, Object result) {
	}
	
	@Override
	protected void onError(int fromView, String errorInfo) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj = errorInfo;
		msg.sendToTarget();
	}
	
	/**
	 * Applies area values left in GlobalState.tempParams by another screen. An empty name is
	 * replaced by the select_position string; a null name is passed on unchanged.
	 */
	private void applyAreaFilter() {
		if (GlobalState.tempParams != null) {
			String selectId = (String) GlobalState.tempParams.get("AreaID");
			String AreaLevel = (String) GlobalState.tempParams.get("AreaLevel");
			String AreaName = (String) GlobalState.tempParams.get("Area_Name");
			if ("".equals(AreaName)) {
				AreaName = getActivity().getResources().getString(
						R.string.select_position);
			}
			
			((SearchHospitalView) uiFrame).setRegion(selectId, AreaLevel,
					AreaName);

			String isRefresh = (String) GlobalState.tempParams.get("IsRefresh");
			// Refreshes only for "6", then removes the key so a repeat call applies the area
			// without refreshing again; the rest of tempParams is left in place.
			if (isRefresh != null && isRefresh.equals("6")) { 
				GlobalState.tempParams.remove("IsRefresh");
				((SearchHospitalView) uiFrame).onRefresh();
			}
		}
	}
	
	class HospitalListActionHandler implements EventCallback {

		@Override
		public void onEvent2(int eventCode, Object obj) {
			switch (eventCode) {
			case 5:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 1:
				
				JkxSelectHospitalResponses.Hospital hp = (JkxSelectHospitalResponses.Hospital) obj;
				
				if(type.equals("1")){
					
					SharedPreferences zhuanzhen = getActivity().getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = zhuanzhen.edit();
					// commit() writes synchronously, so the name and id are stored before
					// finishIfNoFragment runs.
					editor.putString("hospitalName", hp.getNAME());
					editor.putString("hospitalID", hp.getID());
					editor.commit();
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					
				} else {
					Bundle bundle = new Bundle();
					// The Hospital object itself travels to screen 164, so that class must be
					// Serializable for this call to compile.
					bundle.putSerializable("hospital_detail", hp);
					
					((JkxContentActivity) getActivity()).showFragment(164,
							bundle);
				}

				
				break;
			case 8:
				((JkxContentActivity) getActivity()).showFragment(106, null);
				break;
			case 2:
				HospitalSearchRequest request = (HospitalSearchRequest) obj;
				
				// The request from the view is sent unchanged; the reply returns as MSG_RESPONSE.
				BasePacket packet = NetClient.getInstance(getActivity()).searchHospitals(
						getCallback(), request);
				sendNetRequest(packet, false);
				
				break;
				
			case 11:
				
				// The Employee from the view is sent unchanged as a phone-book request.
				Employee dept_info = (Employee) obj;
				BasePacket dept_packet = NetClient.getInstance(getActivity()).requestPhoneBook(getCallback(),
						dept_info);
				sendNetRequest(dept_packet, false);
				break;
				
			case 10:
				// The view supplies the toast text as the event object.
				ToastUtil.show(getActivity(), (String) obj,
						Toast.LENGTH_SHORT);
				break;
			}
		}
	}
}
