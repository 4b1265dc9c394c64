/*
 * Shows the family member page and turns its widget events into navigation or network requests.
 * Event 1 stores the page's parameter map in GlobalState.tempParams before closing. Events 2 and 4
 * both send requestFamilyMembers, and event 3 sends deleteFamilyMember. The page receives handler
 * in onActivityCreated. Every network response is posted to it as MSG_UPDATE_CACHE and every error
 * as MSG_ADD_MEMBER, with the payload in obj.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FamilyInfoPage2;

import java.util.HashMap;

public class JkxMyFamilyMemberListFragment extends FragmentParent {
    FragmentBinder.FragmentListener callback23;
    FragmentBinder.FragmentHandler handler;

    /**
     * Built at construction, so handler is ready before onActivityCreated hands it to the page.
     */
    public JkxMyFamilyMemberListFragment() {
    	callback23 = new FamilyMemberListListener(this);
    	this.handler = FragmentBinder.createWithListener(this, callback23);
    }
    
    public static final int MSG_REFRESH = 0;
    public static final int MSG_UPDATE_CACHE = 1;
    public static final int MSG_ADD_MEMBER = 2;
    public static final int MSG_DELETE_MEMBER = 3;
    public static final int MSG_EDIT_MEMBER = 4;
    
    private final int MSG_DATA = 1;
	private final int MSG_TEXT = 2;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createPage(197, getActivity(), new FamilyMemberActionCallback());

        return uiFrame.getJkxView();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	((FamilyInfoPage2)uiFrame).attachHandler(handler);
    }
    
    @Override
	protected void onResponse(int type, JkxResponseBase content) {
		// Message.obtain(handler) takes a pooled message already targeted at handler, so
		// sendToTarget delivers it there. The request type is not passed on.
		Message msg = Message.obtain(handler);
		msg.what = MSG_UPDATE_CACHE;
		msg.obj = content;
		msg.sendToTarget();
	}
    
    @Override
    protected void onResult(int type, Object content) {
    	
    }

	@Override
	protected void onError(int type, String errorText) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_ADD_MEMBER;
		msg.obj = errorText;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
		
	}
	
	class FamilyMemberActionCallback implements EventCallback {

		@Override
		public void onEvent2(int widgetId, Object callback) {
			BasePacket httpPacket;
			
			switch (widgetId) {
			case 0:
                ((JkxContentActivity)getActivity()).finishIfNoFragment();
                break;
            case 1:
            	// The map goes into the static GlobalState.tempParams before the screen closes, so
            	// it stays reachable after this fragment is gone. For this event, callback must be
            	// a HashMap<String, Object>.
            	GlobalState.tempParams = null;
            	GlobalState.tempParams = (HashMap<String, Object>) callback;
            	((JkxContentActivity)getActivity()).finishIfNoFragment();
            	break;
            case 2:
            	// Add (case 2) and edit (case 4) make the same requestFamilyMembers call and
            	// differ only in the AccountRequest the page supplies. Both pass false to
            	// sendNetRequest, while delete passes true.
            	AccountRequest addNew = (AccountRequest)callback;
	    		httpPacket = NetClient.getInstance(getActivity()).requestFamilyMembers(getCallback(), addNew);
	    		sendNetRequest(httpPacket, false);
            	break;
            case 3:
            	RecordTimes delMember = (RecordTimes)callback;
	    		httpPacket = NetClient.getInstance(getActivity()).deleteFamilyMember(getCallback(), delMember);
	    		sendNetRequest(httpPacket, true);
	    		break;
            case 4:
            	AccountRequest modifyNew = (AccountRequest)callback;
	    		httpPacket = NetClient.getInstance(getActivity()).requestFamilyMembers(getCallback(), modifyNew);
	    		sendNetRequest(httpPacket, false);
	    		break;
			}
		}
		
	}
}
