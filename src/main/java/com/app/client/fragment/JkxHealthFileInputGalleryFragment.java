/*
 * Shows the attached images one page at a time, in frame 71. A caller can give a starting page
 * through setPendingArgs, and onActivityCreated reads it once the frame exists. On ACTION_REFRESH
 * the fragment sends the "data.broadcast.action" broadcast that the album fragment listens for,
 * then closes the screen. It makes no network calls, so its response callbacks are empty.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.GalleryView;

/**
 * 病历图片浏览
 *
 */
public class JkxHealthFileInputGalleryFragment extends FragmentParent {

	public static final int ACTION_REFRESH = 1;
	/**
	 * Arguments given before the view exists. They are read only in onActivityCreated.
	 */
	private Bundle pendingArgs;

	public JkxHealthFileInputGalleryFragment() {

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				71, getActivity(), new FileInputGalleryActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The starting page comes from the "pasition" key, which defaults to 0 when the key is
		// missing.
		if (pendingArgs != null)
			((GalleryView)uiFrame).showPage(pendingArgs.getInt("pasition", 0));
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
	
	/**
	 * This must be called before onActivityCreated to have any effect. A null argument is ignored,
	 * so earlier arguments are kept.
	 */
	public void setPendingArgs(Bundle args) {
		if (args != null)
			this.pendingArgs = args;
	}

	@Override
	protected void onResult(int flag, Object response) {
		
	}

	class FileInputGalleryActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object args) {
			switch (flag) {
			case ACTION_REFRESH:
				// The broadcast is sent before the screen closes. Receivers registered on the
				// activity, such as the album fragment's, are notified.
				Intent intent = new Intent("data.broadcast.action");
				getActivity().sendBroadcast(intent);
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
		}
	}
}
