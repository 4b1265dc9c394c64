/*
 * Lets the user choose how to add images to a medical record. onCreateView builds frame 70 with
 * FileInputAlbumActionHandler as its callback. Its events either close the screen or open fragment
 * 71 or 72. From onCreate to onDestroy the fragment listens for the "data.broadcast.action"
 * broadcast, which the gallery fragment sends when it refreshes. It makes no network requests, so
 * its response callbacks are empty.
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
import com.talsadex.client.uiframe.EventCallback;

/**
 * 病历相册选择
 * 
 */
public class JkxHealthFileInputAlbumFragment extends FragmentParent {

	public static final int ACTION_DISMISS = 1;
	public static final int ACTION_SELECT_ALBUM = 2;
	public static final int ACTION_PICK_IMAGE = 3;
	public static final int ACTION_TAKE_PHOTO = 4;

	/**
	 * Listens for the refresh broadcast. It is registered on the host activity, not on the view,
	 * so it keeps receiving while the view is gone.
	 */
	BroadcastReceiver refreshReceiver = new HealthFileInputAlbumReceiver(this);

	public JkxHealthFileInputAlbumFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered in onCreate, when getActivity() is already non-null, and
		// stays registered until onDestroy.
		registerRefreshReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				70, getActivity(), new FileInputAlbumActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
	}

	private void registerRefreshReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("data.broadcast.action");
		getActivity().registerReceiver(refreshReceiver, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// This must match the registration in onCreate. unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		getActivity().unregisterReceiver(refreshReceiver);
	}

	@Override
	protected void onResponse(int flag, JkxResponseBase response) {

	}

	@Override
	protected void onError(int flag, String response) {

	}

	@Override
	protected void onStatus(int flag) {

	}

	@Override
	protected void onResult(int flag, Object response) {
		
	}

	class FileInputAlbumActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object args) {

			Bundle bundle = new Bundle();

			switch (flag) {
			case ACTION_DISMISS:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_PICK_IMAGE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_TAKE_PHOTO:
				((JkxContentActivity) getActivity()).showFragment(71, null);
				break;
			case ACTION_SELECT_ALBUM:
				((JkxContentActivity) getActivity()).showFragment(72, null);
				break;
			}
		}
	}
}
