/*
 * Runs a nearby-points screen. The view frame made in onCreateView reports user actions to
 * NetPointActionListener. That listener either sends a points request stamped with the user id and
 * current coordinates, closes the screen, places a phone call, or passes shop coordinates to the
 * hosting activity. Replies and errors are posted as Messages to a handler built around
 * NetPointListener, and onActivityCreated gives the view that handler. uiFrame must exist before
 * onActivityCreated casts it to NearbyBusinessView, and location updates are stopped in onDestroy.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RecordExtra;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.NearbyBusinessView;

import java.util.HashMap;

public class JkxNetPointFragment extends FragmentParent {

	/**
	 * Action codes that the view passes to onEvent2. The switch matches on these values, so each
	 * must stay distinct.
	 */
	public static final int ACTION_CLOSE = 1;
    public static final int ACTION_REQUEST_POINTS = 2;
    public static final int ACTION_CALL_PHONE = 3;
    public static final int ACTION_SHOW_SHOP_MAP = 4;
    
    private final int defaultAction = ACTION_REQUEST_POINTS;
    
    
    /**
     * Field initialisers run in source order, so actionListener already exists when the handler
     * that wraps it is created on the next line.
     */
    MessageHandlers.MessageListener actionListener = new NetPointListener(this);
    MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, actionListener);
    
	public JkxNetPointFragment() {
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	((NearbyBusinessView)uiFrame).setHandler(handler);
    	
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		((NearbyBusinessView)uiFrame).stopLocation();
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(138, getActivity(), new NetPointActionListener());
    	return uiFrame.getJkxView();
	}
	
	
	@Override
	protected void onResponse(int type, JkxResponseBase result) {
		// The reply goes to the handler instead of being handled here, with what set to the
		// request type so the listener can dispatch on it.
		Message message = new Message();
    	message.what = type;
    	message.obj = result;
    	handler.sendMessage(message);
	}
	
	@Override
	protected void onStatus(int type) {
		
	}
	
	@Override
	protected void onResult(int type, Object result) {
		
	}
	
	@Override
	protected void onError(int type, String result) {
		Message message = new Message();
    	// Every error is posted under ACTION_REQUEST_POINTS, whatever type failed, and carries the
    	// error text as obj instead of a JkxResponseBase.
    	message.what = JkxNetPointFragment.ACTION_REQUEST_POINTS;
    	message.obj = result;
    	handler.sendMessage(message);
	}
	
	
	class NetPointActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			
			case JkxNetPointFragment.ACTION_REQUEST_POINTS:
				RecordExtra rt = (RecordExtra)data;
				AreaInfo areaInfo = loadArea();
				LocationInfo locationInfo = loadLocation();
				// Slot1 gets the user id and slot2 is cleared. Longitude goes into slot4 and
				// latitude into slot3, each turned into a string by concatenation, so a latitude
				// of 31.2 becomes "31.2".
				rt.setSlot1(areaInfo.getUserId());
				rt.setSlot2("");
				rt.setSlot4("" + locationInfo.getLongitude());
				rt.setSlot3("" + locationInfo.getLatitude());
				
				BasePacket packet = NetClient.getInstance(getActivity()).requestNetPoints(getCallback(), rt);
				sendNetRequest(packet, false);
				break;

			case JkxNetPointFragment.ACTION_CLOSE:
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
				break;
				
			case JkxNetPointFragment.ACTION_CALL_PHONE:
			    Bundle bundle = (Bundle)data;
			    // The number is read from the "phoneNO" key. ACTION_CALL dials at once rather than
			    // opening the dialer, and Android requires the CALL_PHONE permission for it.
			    String phoneNO = bundle.getString("phoneNO");
			    Intent intent = new Intent();
			    intent.setAction(Intent.ACTION_CALL);
			    intent.setData(Uri.parse("tel:" + phoneNO));
			    startActivity(intent);
		        break;
			   
			case ACTION_SHOW_SHOP_MAP:
				HashMap map = (HashMap)data;
		        Bundle shopLatLng = new Bundle();
		        // The raw HashMap is wrapped under "Shop_LatLng" and forwarded with action code 4,
		        // the same value as ACTION_SHOW_SHOP_MAP.
		        shopLatLng.putSerializable("Shop_LatLng", map);
		        
				((JkxContentActivity)(getActivity())).handleAction(4, shopLatLng);
			    break;

			default:
				break;
			}
		}
	}
	

}
