/*
 * Shows a notification list in a NearbyBusinessView2 frame. Optional arguments supply a broadcast
 * type string and make the view show its title, and the handler is bound in both cases.
 * NotificationListActionListener sends list requests built from a PagedQuery, closes the screen,
 * or opens fragment 23 with a bundle. Replies are posted to NotificationListFragmentHandler with
 * their type as what, and errors are posted with firstPageCode, which is 2 here, and the error
 * text.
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.PagedQuery;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.NearbyBusinessView2;

public class JkxNotificationListFragment extends FragmentParent {

	public static final int ACTION_CLOSE = 1;
    public static final int ACTION_SHOW_DETAIL = 2;
    public static final int ACTION_REQUEST_LIST = 3;
    
    /**
     * Errors reach the handler with what = 2.
     */
    private final int firstPageCode = 2;
	
	Handler handler = new NotificationListFragmentHandler(this);
	
	public JkxNotificationListFragment() {
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	Bundle bundle = getArguments();
    	if(bundle != null){
    		// Only when arguments exist does the view get a type and show its title.
    		// Bundle.getString returns null when the "type" key is absent.
    		String broadType = bundle.getString("type");
    		((NearbyBusinessView2)uiFrame).setBroadType(broadType);
    		((NearbyBusinessView2)uiFrame).showTitle();
    	}
    	((NearbyBusinessView2)uiFrame).bindHandler(handler);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(137, getActivity(), new NotificationListActionListener());
    	return uiFrame.getJkxView();
    }

	
	@Override
	protected void onResponse(int type, JkxResponseBase result) {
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
    	message.what = firstPageCode;
    	message.obj = result;
    	handler.sendMessage(message);
	}


	
	class NotificationListActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			case ACTION_CLOSE:
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
				break;
			case ACTION_SHOW_DETAIL:
				// This action sends a notification list request built from the view's PagedQuery.
				PagedQuery pageQuery = (PagedQuery)data;
				AreaInfo areaInfo = loadArea();
				// When slot6 is not "1", slot1 and slot2 get the user id and key and slot5 is
				// cleared. When it is "1", the query goes out as the view built it. getSlot6 must
				// not return null.
				if(!pageQuery.getSlot6().equals("1")){
					pageQuery.setSlot1(areaInfo.getUserId());
					pageQuery.setSlot2(areaInfo.getUserKey());
					pageQuery.setSlot5("");
				}	
				
				BasePacket packet = NetClient.getInstance(getActivity()).requestNotificationList(getCallback(), pageQuery);
				sendNetRequest(packet, false);
				break;
				
			case ACTION_REQUEST_LIST:
				// This action sends no request. It opens fragment 23 with the view's bundle.
				Bundle bundle = (Bundle)data;
				((JkxContentActivity) getActivity()).showFragment(23, bundle);
				break;
			default:
				break;
			}
		}	
	}

	
}
