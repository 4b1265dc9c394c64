/*
 * Shows the health home page and routes its tile events to the main activity, with most
 * destinations depending on whether a login is running. Content visibility is set when the
 * activity is created. Visibility and the bound user info are then refreshed on every resume and
 * on every hide or show change, so the page follows login changes made elsewhere. Every navigation
 * call passes 998 as the first argument to handleFragmentAction. When no login is running, the
 * handler asks for destination 2 and carries the wanted destination id under the "Page" key.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthPage;

public class JkxHealthFragment extends FragmentParent {
	
	/**
	 * Event codes sent by the page. ACTION_SHOW_TOAST is 5 and ACTION_SHOW_PAGE_FIVE is 6, so the
	 * names do not follow numeric order.
	 */
	public static final int ACTION_SHOW_PAGE_ONE = 1;
	public static final int ACTION_SHOW_PAGE_TWO = 2;
	public static final int ACTION_SHOW_PAGE_THREE = 3;
	public static final int ACTION_SHOW_PAGE_FOUR = 4;
	public static final int ACTION_SHOW_TOAST = 5;
	public static final int ACTION_SHOW_PAGE_FIVE = 6;


	@Override
	protected void onStatus(int what) {
		
	}
	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		
	}
	@Override
	protected void onResult(int what, Object result) {
		
	}
	@Override
	protected void onError(int id, String error) {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
		
		uiFrame = jkxApp.getUiFrame().createPage(
				7, getActivity(),
				new HealthActionHandler());

		return uiFrame.getJkxView();

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		((HealthPage)uiFrame).setContentVisible(this.isLoginRunning());
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// onHiddenChanged fires when the fragment is hidden as well as when it is shown, so this
		// rebinding runs in both directions.
		super.onHiddenChanged(hidden);
		
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
    	UserInfo userinfo = jkxApp.getHelper();
    	
		((HealthPage)uiFrame).setContentVisible(this.isLoginRunning());
		
		((HealthPage)uiFrame).bindUserInfo(userinfo);
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume makes the page reflect the login state and user as they are
		// when it returns to the foreground.
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
    	UserInfo userinfo = jkxApp.getHelper();
    	
		((HealthPage)uiFrame).setContentVisible(this.isLoginRunning());
		
		((HealthPage)uiFrame).bindUserInfo(userinfo);
	}
	
	
	// Without login, page 2 is opened and the target page is passed as "Page"
	class HealthActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object data) {
			switch (code) {
			case ACTION_SHOW_PAGE_ONE:
				Bundle bundle1= new Bundle();
				// Page one and page two both lead to destination 11 and differ only in the "type"
				// value, 1 or 2. When logged out, the same bundle keeps "type" and adds "Page" =
				// 11.
				bundle1.putInt("type", 1);
				if(JkxHealthFragment.this.isLoginRunning()){
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 11,bundle1);
				}else{
					bundle1.putInt("Page", 11);
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 2,bundle1);
				}
				break;
			case ACTION_SHOW_PAGE_TWO:
				Bundle bundle2= new Bundle();
				bundle2.putInt("type", 2);
				if(JkxHealthFragment.this.isLoginRunning()){
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 11,bundle2);
				}else{
					bundle2.putInt("Page", 11);
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 2,bundle2);
				}
				break;
			case ACTION_SHOW_PAGE_THREE:
				// When logged in, destination 13 opens with no bundle. When logged out, a new
				// bundle carries only "Page" = 13.
				if(JkxHealthFragment.this.isLoginRunning()){
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 13,null);
				}else{
					Bundle bundle3= new Bundle();
					bundle3.putInt("Page", 13);
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, 2,bundle3);
				}
				break;
			case ACTION_SHOW_PAGE_FOUR:
				// data must be a non-null Integer, because unboxing null throws
				// NullPointerException.
				int index = (Integer)data;
				// Index 14 opens whatever the login state. Any other index goes through the login
				// check; for example, index 20 while logged out becomes a request for 2 with
				// "Page" = 20.
				if(14 == index){
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998, index,null);
				}else{
					if(JkxHealthFragment.this.isLoginRunning()){
						((JkxMainActivity)getActivity()).handleFragmentAction(
								998, index,null);
					}else{
						Bundle bundle4 = new Bundle();
						bundle4.putInt("Page", index);
						((JkxMainActivity)getActivity()).handleFragmentAction(
								998, 2,bundle4);
					}
				}
				
				break;
				
			case ACTION_SHOW_PAGE_FIVE:
				Bundle bundle6 = new Bundle();
				// When logged in, destination 76 opens directly. When logged out, the request goes
				// to 2 with "Page" = 76.
				if(JkxHealthFragment.this.isLoginRunning()){
					((JkxMainActivity)getActivity()).handleFragmentAction(
							998,  76,null);
				}else{
					
				bundle6.putInt("Page", 76);
				((JkxMainActivity)getActivity()).handleFragmentAction(
						998, 2,bundle6);
				}
				break;
				
			case ACTION_SHOW_TOAST:
				// data must be the toast text, because any non-String value throws
				// ClassCastException at this cast.
				String text = (String)data;
				Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

}
