/*
 * Shows terms text in a TermsPage frame, chosen by termsType and the area code from loadArea.
 * applyArguments must run before onActivityCreated, because only that method sets termsType;
 * otherwise it stays 0. The network callbacks do nothing.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.TermsPage;

public class JkxRegistTermsFragment extends FragmentParent {
	
	/**
	 * Bundle.getInt returns 0 when type is missing, so a Bundle without that key also leaves this
	 * at 0.
	 */
	private int termsType;

	private String termsTitle;

	public final static int ACTION_FINISH = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createFrame(10, getActivity(), new RegistTermsUiCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadArea's result is dereferenced directly, so it must not be null here.
		AreaInfo area = loadArea();
		((TermsPage) uiFrame).showTerms(termsType, area.getAreaCode());
	}

	@Override
	protected void onResponse(int code, JkxResponseBase obj) {

	}

	@Override
	protected void onStatus(int code) {

	}

	public void applyArguments(Bundle arg) {
		if (arg != null) {
			termsType = arg.getInt("type");
		}
	}

	@Override
	protected void onError(int code, String message) {

	}

	@Override
	protected void onResult(int code, Object obj) {

	}

	class RegistTermsUiCallback implements EventCallback {

		@Override
		public void onEvent2(int action, Object param) {
			switch (action) {
			case ACTION_FINISH: {
				// Only types 1 to 3 close the screen; any other type, including the default 0,
				// ignores the finish action.
				switch (termsType) {
				case 1:
				case 2:
				case 3:
					((JkxContentActivity) getActivity()).finishIfNoFragment();
					break;
				}
				break;
			}
			}
		}

	}
}
