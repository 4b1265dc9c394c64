/*
 * Asks the user whether to attach an image from the camera or from a file. The screen uses frame
 * 72 with FileInputImageFileActionHandler as its callback. The camera choice switches the host
 * activity to fragment mode 69. The file choice opens fragment 73 with the bundle given by the
 * view. It makes no network requests, so its response callbacks are empty.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 选择图片方式
 *
 */
public class JkxHealthFileInputImageFileFragment extends FragmentParent {

	public static final int ACTION_ATTACH_CAMERA = 1;
	public static final int ACTION_ATTACH_FILE = 2;

	public JkxHealthFileInputImageFileFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				72, getActivity(), new FileInputImageFileActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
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

	class FileInputImageFileActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object args) {

			Bundle bundle = new Bundle();

			switch (flag) {
			case ACTION_ATTACH_CAMERA:
				((JkxContentActivity) getActivity()).setFragmentMode(69);
				break;
			case ACTION_ATTACH_FILE:
				// args must be a Bundle, which replaces the empty one created above and is passed
				// to fragment 73.
				bundle = (Bundle) args;
				((JkxContentActivity) getActivity()).showFragment(73, bundle);
				break;
			}
		}
	}
}
