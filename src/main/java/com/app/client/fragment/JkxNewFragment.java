/*
 * Runs a news screen that works either as a main-page tab or as a detail page. onActivityCreated
 * picks the mode by whether arguments were supplied and stores it in pageSource, which later
 * decides how closing navigates and whether the bottom menu is synced. NewActionListener stamps
 * page queries with the current user's id and key and sends news requests. Replies of type 117 go
 * to NewFragmentHandler under firstPageCode. lastUserId records whose credentials the last request
 * used, so showing the fragment again can rebind the title handler after a user change, and
 * GlobalState.loading triggers a single extra request.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.GlobalState;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxNewView;

public class JkxNewFragment extends FragmentParent {

	/**
	 * Set only in onActivityCreated and read by onHiddenChanged and ACTION_CLOSE, which cast the
	 * host to JkxMainActivity when it is 0.
	 */
	private int pageSource = 0; //0:mainPage 1:detail page
    
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_LOAD_PAGE = 2;
    public static final int ACTION_SEARCH = 3;
    public static final int ACTION_REFRESH = 4;
    public static final int ACTION_SHOW_DETAIL = 5;
    
	/**
	 * Stays null until a load or search request has gone out, so the user-change check in
	 * onHiddenChanged is skipped until then.
	 */
	private String lastUserId;
	
    /**
     * The what code under which type 117 replies are posted to the handler.
     */
    private final int firstPageCode = 1;
    private final int secondPageCode = 2;
	
	Handler handler = new NewFragmentHandler(this);
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(9, getActivity(), new NewActionListener());
    	return uiFrame.getJkxView();
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	Bundle bundle = getArguments();
	    if (bundle != null) {
	    	pageSource = 1;
	    	String messageId = bundle.getString("currentPAGE");
	    	JkxNewView uiView = (JkxNewView) uiFrame;
	    	// In detail mode the currentPAGE argument must hold a decimal integer, so "2" selects
	    	// tab 2. A missing or non-numeric value makes parseInt throw NumberFormatException.
	    	uiView.selectTab(Integer.parseInt(messageId));
	    }else {
	    	// In main-page mode the title handler is attached at creation, and the host activity
	    	// is cast to JkxMainActivity.
	    	pageSource = 0;
	    	((JkxNewView)uiFrame).setTitleHandler(handler);
	    	((JkxMainActivity)getActivity()).syncBottomMenuState();
	    }
    	
    }
	
	@Override
    public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		 if (!hidden) {
			 // The bottom menu is resynced on each show only in main-page mode, the one case where
			 // the host is cast to JkxMainActivity.
			 if (pageSource == 0) {
		    	((JkxMainActivity)getActivity()).syncBottomMenuState();
			 }
		    	
		    AreaInfo areaInfo = loadArea();
		    // reload when the user changed since the last request
		    if (!TextUtils.isEmpty(lastUserId)) {
		    	// For example, a last request made as user A followed by a show as user B rebinds
		    	// the title handler. A matching id leaves it alone.
		    	if (!lastUserId.equals(areaInfo.getUserId())) {
		    		((JkxNewView)uiFrame).setTitleHandler(handler);
		    	}
		    }
			  // The flag is cleared after one use so later show events don't resend. sendRequest
			  // is passed the action string "3".
			  if (GlobalState.loading) {
		    	String action = "3";
		    	sendRequest(action);
		    	GlobalState.loading = false;
			  }
		 }  
	}
	
	@Override
    public void onDestroy() {
		super.onDestroy();
		JkxNewView uiView = (JkxNewView) uiFrame;
    	uiView.clearCachedLists();
	}
	
	
	@Override
    protected void onResponse(int type, JkxResponseBase result) {
		switch (type) {
		
		// Only type 117 reaches the handler. Every other reply type is dropped.
		case 117:
			Message message1 = new Message();
	    	message1.what = firstPageCode;
	    	message1.obj = result;
	    	handler.sendMessage(message1);
			break;

		default:
			break;
		}
	}
	
	@Override
    protected void onStatus(int type) {
	}
	
	@Override
    protected void onResult(int type, Object result) {
	}
	
	/**
	 * Errors are ignored, so a failed news request posts nothing to the handler.
	 */
	@Override
    protected void onError(int type, String result) {
	}
    
    
    class NewActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			
			case JkxNewFragment.ACTION_CLOSE:
				Bundle bundle = (Bundle)data;
				// Both branches open fragment 23 with the same bundle: main-page mode through
				// handleFragmentAction with 998, detail mode through showFragment.
				if (pageSource == 0) {
					JkxMainActivity activity = (JkxMainActivity)getActivity();
					activity.handleFragmentAction(998, 23, bundle);
				}else {
					JkxContentActivity activity = (JkxContentActivity)(getActivity());
					activity.showFragment(23, bundle);
				}
				break;
				
			case JkxNewFragment.ACTION_LOAD_PAGE:
				PagedQueryAlt rt = (PagedQueryAlt)data;
				AreaInfo areaInfo = new AreaInfo();
				// The freshly built AreaInfo is replaced at once by the result of loadArea.
				areaInfo = loadArea();
				rt.setSlot5(areaInfo.getUserId());
				rt.setSlot6(areaInfo.getUserKey());
				// Recording the id here is what enables the user-change check in onHiddenChanged.
				lastUserId = areaInfo.getUserId();
				BasePacket packet = NetClient.getInstance(getActivity()).requestNews(getCallback(), rt);
				sendNetRequest(packet, false);
				break;
				
			case JkxNewFragment.ACTION_SEARCH:
				// Runs the same code as ACTION_LOAD_PAGE. Only the query that the view built
				// differs.
				PagedQueryAlt rt2 = (PagedQueryAlt)data;
				areaInfo = loadArea();
				rt2.setSlot5(areaInfo.getUserId());
				rt2.setSlot6(areaInfo.getUserKey());
				lastUserId = areaInfo.getUserId();
				BasePacket packet2 = NetClient.getInstance(getActivity()).requestNews(getCallback(), rt2);
				sendNetRequest(packet2, false);
				break;
				
			case JkxNewFragment.ACTION_REFRESH:
				bundle = (Bundle)data;
				((JkxMainActivity)getActivity()).handleFragmentAction(998, 23, bundle);
				break;
				
			case JkxNewFragment.ACTION_SHOW_DETAIL:
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
			    break;

			default:
				break;
			}
		}
	}

}
