/*
 * Shows one sign friend for editing in UI frame 91, filled from the "friends" argument, and turns
 * the frame's events into network calls. A submit sends the edited AddFamilyRequest through
 * modifySignFriend, and a refresh reloads the list through querySignFriends. Replies come back
 * through onResponse and onError, which post them as Messages to handler. The frame reads them
 * because bindHandler has connected it to that same handler. The host activity must implement
 * JkxSignAddFriendsFragment.ResultCallback, which is checked when the fragment attaches.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ModifyFriendView;

/**
 * Edit screen for one sign friend. It submits the edited entry or reloads the list, and passes
 * every network result to handler as a Message.
 */
public class JkxSignModifyFriendsFragment extends FragmentParent{
	/**
	 * The host activity under the callback type, stored in onAttach before any view is created.
	 */
	JkxSignAddFriendsFragment.ResultCallback callback30;
	public static final int ACTION_BACK = 1; 
    public static final int ACTION_SUBMIT = 2; 
    public static final int ACTION_REFRESH = 3;
    /**
     * Message code for failures: every error reaches handler with what 2, whatever request failed.
     */
    private final int sourceType=2;
    
	@Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        
        // Frame 91 receives ModifyFriendsActionHandler, so its user events come back through
        // onEvent2 below.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(91, getActivity(),
                		new ModifyFriendsActionHandler()); 
        return uiFrame.getJkxView();
    }
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrowing makes attach fail at once, with the activity named in the message,
            // instead of failing at first use.
            callback30 = (JkxSignAddFriendsFragment.ResultCallback) activity;     
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onOkButtonPressed"); 
        }
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        
        ((ModifyFriendView)uiFrame).bindHandler(handler);
        
        // getArguments must not be null here, since the bundle is read without a check.
        Bundle bundle=getArguments();
        JkxSignFriendsResponse modify=(JkxSignFriendsResponse) bundle.getSerializable("friends");
		// Without a "friends" entry, showFriend is skipped and the form stays as the frame built
		// it.
		if(modify!=null){
			((ModifyFriendView)uiFrame).showFriend(modify);
		}

	}
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		// The request type becomes msg.what, so each kind of reply arrives under its own code;
		// sendToTarget hands it to handler instead of processing it inside the network callback.
		Message msg = Message.obtain(handler);
		msg.what = requestType;
		msg.obj = data;
		msg.sendToTarget();

	} 
	
	@Override
	protected void onError(int requestType, String error) {
		Message msg = Message.obtain(handler);
		msg.what = sourceType;
		msg.obj = error;
		msg.sendToTarget();
	}
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	
	/**
	 * Built when the fragment is constructed, so it already exists when onActivityCreated binds it
	 * to the frame.
	 */
	Handler handler=new ModifyFriendsHandler(this);


	@Override
	protected void onResult(int requestCode, Object returnObj) {
		
	}
	class ModifyFriendsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int event, Object obj) {
			 
			switch (event) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			   case ACTION_SUBMIT:
				   // obj must be an AddFamilyRequest, or this cast throws ClassCastException.
				   AddFamilyRequest modify=(AddFamilyRequest)obj;
			       NetClient netClient = NetClient.getInstance(getActivity());
			       BasePacket netRequest = netClient.modifySignFriend(getCallback(), modify);
			       sendNetRequest(netRequest, false); 
			       break;
			   case ACTION_REFRESH:
						NetClient netClient1 = NetClient.getInstance(getActivity());
						// The reload passes null in place of a request object.
						BasePacket netRequest1 = netClient1.querySignFriends(getCallback(), null);
						sendNetRequest(netRequest1, false);
						break;
			default:
				break;
			}
			
		}
		
	}
}
