/*
 * Shows page 68, asks for its data once with sendRequest("6") when the activity is created, and
 * routes the page's two actions to going back or opening page 109. The network callbacks here are
 * empty, and the view is filled through bindData, which passes the object to setUserInfo.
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
import com.talsadex.client.uiframe.HealthBrowserView;

public class JkxHealthBrowserFragment extends FragmentParent {

	public static final int ACTION_BACK = 1;
	public static final int ACTION_HEALTH_ANALYSE = 2;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Runs on every onActivityCreated, so a fragment recreated after a configuration change
		// sends the request again.
		sendRequest("6");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				68, getActivity(),
				new ActionHandler());
		return uiFrame.getJkxView();
	}

	/**
	 * The request argument is ignored; object goes to the page unchanged.
	 */
	public void bindData(Object object, String request) {
		((HealthBrowserView) uiFrame).setUserInfo(object);
	}
	
	@Override
	protected void onResponse(int type, JkxResponseBase response) {
	}

	@Override
	protected void onError(int type, String debugInfo) {

	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int type, Object date) {
	}

	class ActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			// 返回按钮
			case JkxHealthBrowserFragment.ACTION_BACK:
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			// data is cast to Bundle and forwarded to page 109; a null data passes the cast and is
			// forwarded as null.
			case JkxHealthBrowserFragment.ACTION_HEALTH_ANALYSE:
				((JkxContentActivity) getActivity()).showFragment(
						109, (Bundle) data);
				break;
			default:
				break;
			}
		}
	}

}
