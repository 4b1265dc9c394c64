/*
 * Shows the service bag list page and connects it to navigation and to the sign-friends request.
 * Events 2 and 5 open fragments with the Bundle the page supplies, event 6 opens one with no
 * arguments, and event 1 closes. Event 4 sends requestSignFriends with JkxSignFriendsList as the
 * target class, and id 3 has no case, so it is ignored. The page gets handler in onActivityCreated
 * and re-requests its bags each time the fragment is unhidden.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.SignFriendsRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ServiceBagView;

public class JkxMyServiceBagListFragment extends FragmentParent {
    FragmentBinder.FragmentListener callback25;
    FragmentBinder.FragmentHandler handler;

    /**
     * handler is created here, before any lifecycle callback, so the page can be given it in
     * onActivityCreated.
     */
    public JkxMyServiceBagListFragment() {
    	callback25 = new ServiceBagListListener(this);
    	this.handler = FragmentBinder.createWithListener(this, callback25);
    }
    
    public static final int MSG_CLOSE = 1;
    public static final int MSG_REQUEST_LIST = 4;
    public static final int MSG_SHOW_ITEM = 2;
    public static final int MSG_SHOW_ITEM_PAGE = 5;
    public static final int MSG_SHOW_EXTRA_PAGE = 6;
    
    private final int MSG_ERROR = 2;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	if (!hidden) {
    		((ServiceBagView)uiFrame).requestServiceBags();
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createPage(159, getActivity(), new ServiceBagActionCallback());
        
        return uiFrame.getJkxView();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	((ServiceBagView)uiFrame).bindTitleHandler(handler);
    }
    
    @Override
	protected void onResponse(int type, JkxResponseBase content) {
    	Message msg = Message.obtain(handler);
    	msg.what = type;
    	msg.obj = content;
    	msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String errorText) {
		// Errors carry what = MSG_ERROR regardless of the request type, with the text in obj.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj = errorText;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
		
	}

	@Override
	protected void onResult(int type, Object content) {
		// Results use the same what/obj layout as responses, so handler cannot tell the two apart
		// by message shape alone.
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = content;
		msg.sendToTarget();
	}
	
	class ServiceBagActionCallback implements EventCallback {

		@Override
		public void onEvent2(int widgetId, Object callback) {
			Bundle param;
			
			switch (widgetId) {
			case 1:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 2:
				param = (Bundle)callback;
				((JkxContentActivity)getActivity()).showFragment(158, param);
				break;
			case 4:
				// For event 4 the page must supply a SignFriendsRequest. The packet is built, the
				// target class set, and the request sent, in that order.
				SignFriendsRequest listReq = (SignFriendsRequest)callback;
	    		BasePacket httpPacket = NetClient.getInstance(getActivity()).requestSignFriends(getCallback(), listReq);
	    		setTargetClass(JkxSignFriendsList.class);
	    		sendNetRequest(httpPacket, false);
				break;
			case 5:
				param = (Bundle)callback;
				((JkxContentActivity)getActivity()).showFragment(160, param);
				break;
			case 6:
				((JkxContentActivity)getActivity()).showFragment(162, null);
				break;
			}
		}
		
	}
}
