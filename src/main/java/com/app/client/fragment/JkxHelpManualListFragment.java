/*
 * Shows the help manual list from page number 204, either closing on event 0 or opening fragment
 * 23 with the Bundle the page sends for an item. The class sends no network requests, so its
 * network callbacks are empty, and the page's items are cleared on destroy.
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
import com.talsadex.client.uiframe.HelpManualView;

public class JkxHelpManualListFragment extends FragmentParent{

	/**
	 * Here back is 0, unlike the heart fragments, where back is 1; the values must match what page
	 * 204 sends.
	 */
	public static final int EVENT_BACK = 0, EVENT_OPEN_ITEM = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(204, getActivity(), new HelpManualListCallback());

		return uiFrame.getJkxView();
	}
	
	class HelpManualListCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case EVENT_OPEN_ITEM:
				((JkxContentActivity)getActivity()).showFragment(23, (Bundle)obj);
				break;
			default:
				break;
			}
		}
	}
	
	
	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
	}

	@Override
	protected void onError(int action, String errorMsg) {
	}

	@Override
	protected void onStatus(int action) {
		
	}

	@Override
	protected void onResult(int what, Object obj) {
	}
	
	@Override
	public void onActivityCreated ( @android.support.annotation.Nullable Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		((HelpManualView) uiFrame).clearItems();
	}
}
