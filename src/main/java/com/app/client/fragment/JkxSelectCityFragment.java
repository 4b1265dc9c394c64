/*
 * Builds a city-selection screen from a view made by the app's UI frame, then turns that view's
 * numbered events into actions in CityActionHandler: closing, showing a toast, requesting the
 * current area over the network, or saving a chosen area or location. When the activity is
 * created, the area returned by loadArea is pushed into the CitySelectView along with the handler
 * that network replies are posted to. The type field decides where a picked area goes. For "GW" or
 * "NH" it is written into GlobalState.personInfoFragment, and otherwise it is saved and an
 * IntHolder(0) is posted on the default EventBus. readArguments must run before onActivityCreated
 * for the location layout to be hidden.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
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
import com.talsadex.client.holder.IntHolder;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.CitySelectView;
import com.talsadex.client.uiframe.EventCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * City picker. Network results are not handled inline: onResponse and onError wrap them in
 * messages for handler, and SelectCityHandler processes them in the order they arrive.
 */
@SuppressLint("HandlerLeak")
public class JkxSelectCityFragment extends FragmentParent {
	
	/**
	 * Set only by readArguments, and stays null if no arguments were read, which sends event 4
	 * down the save branch.
	 */
	private String type;
	
	// Message
	private final int cityCode = 1;
	private final int regionCode = 2;
	
	/**
	 * Created with the fragment and bound to the view in onActivityCreated; onResponse and onError
	 * post to it.
	 */
	Handler handler = new SelectCityHandler(this);
	
	/**
	 * Values for Message.what on messages sent to handler; onResponse uses MSG_RESPONSE and
	 * onError uses MSG_ERROR.
	 */
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_REQUEST = 3;
	public final static int MSG_SAVE = 4;
	public final static int MSG_SELECT = 5;
	public final static int MSG_FILTER = 6;	
	
	public JkxSelectCityFragment() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is created with CityActionHandler as its event callback, so every user action
		// in it arrives at onEvent2.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createView(106, getActivity(),
						new CityActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Gives the view the area currently held by loadArea, so the picker opens on the previous
		// choice.
		AreaInfo selectedArea = loadArea();
		((CitySelectView) uiFrame).setSelectedArea(selectedArea);
		((CitySelectView) uiFrame).bindBackHandler(handler);
		
		// Putting the literal first keeps this false rather than throwing when type is still null.
		if ("GW".equals(type) || "NH".equals(type)) {
			((CitySelectView) uiFrame).hideLocationLayout();
		}
		
	}
	
	public void readArguments(Bundle args){
		if(args != null){
			type = args.getString("type");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((CitySelectView) uiFrame).stopLocating();
	}

	@Override
	protected void onResponse(int fromView, JkxResponseBase response) {
		// Replies are only wrapped here and queued, so all UI work on them runs on the handler's
		// thread, not in the network callback.
		Message msg = new Message();
		msg.what = MSG_RESPONSE;
		msg.obj = response;
		handler.sendMessage(msg);
	}

	@Override
	protected void onError(int fromView, String errorInfo) {
		Message msg = new Message();
		msg.what = MSG_ERROR;
		msg.obj = errorInfo;
		handler.sendMessage(msg);
	}
	
	@Override
	protected void onStatus(int fromView) {
	}
	
	@Override
	protected void onResult(int fromView, Object result) {
	}

	class CityActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventCode, Object obj) {
			
			// Codes 4 and 5 both save an area, but only 4 closes the screen afterwards.
			switch (eventCode) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				ToastUtil.show(getActivity(), (String) obj, Toast.LENGTH_SHORT);
				break;
			case 3:
				// The packet carries this fragment's callback, which ties the reply to onResponse
				// and so to MSG_RESPONSE on handler.
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestCurrentArea(getCallback(), null);
				sendNetRequest(packet, false);
				break;
			case 5:
				// Saves the area and announces the change on the EventBus while the picker stays
				// open.
				saveArea((AreaInfo) obj);
				IntHolder holder = new IntHolder(0);
				EventBus.getDefault().post(holder);
				break;
			case 4:
				// Null or empty type means the pick belongs to the app's own area setting. A
				// non-empty type means it is handed to the profile screen instead.
				if(type!= null && !type.isEmpty()){
					AreaInfo select_area = (AreaInfo)obj;
					// Any other non-empty type, for example "XX", stores nothing but still reaches
					// the close call below.
					if(type.equals("GW")){
						GlobalState.personInfoFragment.setInfoField(select_area.getAreaId(), select_area.getAreaName());
					} else if(type.equals("NH")){
						GlobalState.personInfoFragment.setInfoHint(select_area.getAreaId(), select_area.getAreaName());
					}
				} else {
					saveArea((AreaInfo) obj);
					
					EventBus.getDefault().post(new IntHolder(0));
				}
				
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
				
			case 6:
				// The object is cast to LocationInfo and only stored; the screen is not closed.
				LocationInfo filter_info = (LocationInfo) obj;
				
				saveLocation(filter_info);
				break;
			}
		}
	}
	
}
