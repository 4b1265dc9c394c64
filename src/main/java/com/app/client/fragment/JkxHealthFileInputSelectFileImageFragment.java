/*
 * Builds a photo-selection page from the app's UI frame and turns the page's events into
 * navigation calls on the hosting content activity. Before the view is built, it copies the folder
 * name from a bundle into a static title. The bundle must be supplied through setFolderArgs before
 * onCreateView runs, because the title is read from it there. A broadcast receiver for
 * "data.broadcast.action" is registered with the activity in onCreate and unregistered in
 * onDestroy, so it stays active for the fragment's whole life.
 */
package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.AllPhotosView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxHealthFileInputSelectFileImageFragment extends FragmentParent {

	/**
	 * Set only by setFolderArgs, and held by reference. onCreateView reads it without a null
	 * check, so it must be set first.
	 */
	private Bundle arguments;
	
	/**
	 * Registration and unregistration both go through getActivity(), so the same activity must be
	 * attached at onCreate and at onDestroy.
	 */
	BroadcastReceiver dataReceiver = new HealthFileInputSelectReceiver(this);
	
	/**
	 * Event codes that the page passes to FileSelectActionHandler.onEvent2.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_OPEN_IMAGE = 2;
	public static final int ACTION_CONFIRM = 3;
	public static final int ACTION_OPEN_FOLDER = 4;

	@Override
	protected void onStatus(int what) {
	}

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
	}

	@Override
	protected void onError(int id, String error) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerDataReceiver();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
			// AllPhotosView.title is static, so this value is shared by every AllPhotosView rather
			// than kept per page. A missing "folderName" key gives an empty title.
			AllPhotosView.title = arguments.getString("folderName", "");
			
			JkxApp jkxApp = (JkxApp) getActivity().getApplication();
			
			uiFrame = jkxApp.getUiFrame().createPage(73, getActivity(),
					new FileSelectActionHandler());
			return uiFrame.getJkxView();
	}
	
	private void registerDataReceiver() {
		IntentFilter filter = new IntentFilter(
				"data.broadcast.action");
		getActivity().registerReceiver(dataReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerDataReceiver in onCreate. Android throws IllegalArgumentException
		// when asked to unregister a receiver that is not registered.
		getActivity().unregisterReceiver(dataReceiver);
	}
	


	class FileSelectActionHandler implements EventCallback{

		@Override
		public void onEvent2(int code, Object data) {
			
			switch(code){
			
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity())
				.finishIfNoFragment();
				break;
				
			case ACTION_OPEN_IMAGE:
				
				
				((JkxContentActivity) getActivity()).setFragmentMode(
						69);
				break;
				
			// The fragment mode is switched first and the close request comes second, so the mode
			// is already set when the activity decides whether to finish.
			case ACTION_CONFIRM:
				
				((JkxContentActivity) getActivity()).setFragmentMode(
						70);
				
				((JkxContentActivity) getActivity())
				.finishIfNoFragment();
				break;
				
			case ACTION_OPEN_FOLDER:
				
				((JkxContentActivity) getActivity()).showFragment(
						71, null);
				
				break;
				
			}
		}
		
	}
	
	/**
	 * Must be called before onCreateView, which reads the folder name from this bundle.
	 */
	public void setFolderArgs(Bundle bundle){
		this.arguments = bundle;
	}

	@Override
	protected void onResult(int what, Object result) {
		
	}
}
