/*
 * Runs a news list that works either as a main-page tab or as a detail page, chosen by whether
 * arguments are present. NewsActionListener turns view actions into news requests stamped with the
 * user's id and key, and tells a first load from a load-more only by the flag passed to
 * sendNetRequest. It also handles closing and navigation to fragment 23. Replies of type 117 reach
 * NewsFragmentHandler under firstPageCode, while errors, statuses and results are ignored.
 * onDestroy clears the view's cache.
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
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.NewsView;

public class JkxNewsFragment extends FragmentParent {
	
	public static final int ACTION_CLOSE = 1;
    public static final int ACTION_LOAD_PAGE = 2;
    public static final int ACTION_LOAD_MORE = 3;
    public static final int ACTION_CLOSE_PAGE = 4;
    
    /**
     * Set once in onActivityCreated. When it is 0, onHiddenChanged and ACTION_CLOSE cast the host
     * to JkxMainActivity.
     */
    private int pageSource = 0; //0:mainPage 1:detail page
    
    private final int firstPageCode = 1;
    private final int secondPageCode = 2;
	
	Handler handler = new NewsFragmentHandler(this);

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(9, getActivity(), new NewsActionListener());
    	return uiFrame.getJkxView();
    }
	
	@Override
    public void onDestroy() {
		super.onDestroy();
		NewsView uiView = (NewsView) uiFrame;
    	uiView.clearCache();
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	Bundle bundle = getArguments();
	    if (bundle != null) {
	    	pageSource = 1;
	    	String messageId = bundle.getString("currentPAGE");
	    	NewsView uiView = (NewsView) uiFrame;
	    	// currentPAGE must be a decimal integer string such as "1". A null or non-numeric
	    	// value makes parseInt throw.
	    	uiView.selectTab(Integer.parseInt(messageId));
	    }else {
	    	// The view receives the handler only in main-page mode.
	    	pageSource = 0;
	    	((NewsView)uiFrame).setHandler(handler);
	    	((JkxMainActivity)getActivity()).syncBottomMenuState();
	    }
    	
    }
	
	@Override
    public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		 if (!hidden) {
			    // Detail pages skip the bottom-menu sync when shown.
			    if (pageSource == 0) {
		    	((JkxMainActivity)getActivity()).syncBottomMenuState();
			    }
			  }  
	}
	
	@Override
    protected void onResponse(int type, JkxResponseBase result) {
		switch (type) {
		// Only 117 replies are forwarded, posted under firstPageCode with the response as obj.
		case 117:
			Message message = new Message();
	    	message.what = firstPageCode;
	    	message.obj = result;
	    	handler.sendMessage(message);
			break;

		default:
			break;
		}
	}
	
	@Override
    protected void onStatus(int type) {
	}
	
	@Override
    protected void onError(int type, String result) {
	}
	
	@Override
    protected void onResult(int type, Object result) {
	}
	
	
	class NewsActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			
			case JkxNewsFragment.ACTION_CLOSE:
				Bundle bundle = (Bundle)data;
				if (pageSource == 0) {
					JkxMainActivity activity = (JkxMainActivity)getActivity();
					activity.handleFragmentAction(998, 23, bundle);
				}else {
					JkxContentActivity activity = (JkxContentActivity)(getActivity());
					activity.showFragment(23, bundle);
				}
				break;
				
			case JkxNewsFragment.ACTION_LOAD_PAGE:
				// Page load and load-more fill the same slots, user id in slot5 and key in slot6.
				// They differ only in the sendNetRequest flag, false here and true for load-more.
				PagedQueryAlt rt = (PagedQueryAlt)data;
				AreaInfo areaInfo = new AreaInfo();
				areaInfo = loadArea();
				rt.setSlot5(areaInfo.getUserId());
				rt.setSlot6(areaInfo.getUserKey());
				BasePacket packet = NetClient.getInstance(getActivity()).requestNews(getCallback(), rt);
				sendNetRequest(packet, false);
				break;
				
			case JkxNewsFragment.ACTION_LOAD_MORE:
				// Reuses the locals declared in the previous case. That compiles because the whole
				// switch is one scope, and each is assigned here before use.
				rt = (PagedQueryAlt)data;
				areaInfo = loadArea();
				rt.setSlot5(areaInfo.getUserId());
				rt.setSlot6(areaInfo.getUserKey());
				packet = NetClient.getInstance(getActivity()).requestNews(getCallback(), rt);
				sendNetRequest(packet, true);
				break;
				
			case JkxNewsFragment.ACTION_CLOSE_PAGE:
				// Closes through the content activity, so this action assumes that host.
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
			    break;

			default:
				break;
			}
		}
	}


}
