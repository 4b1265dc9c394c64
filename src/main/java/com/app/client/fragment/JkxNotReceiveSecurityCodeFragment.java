/*
 * Shows a static screen whose only handled action is closing. The view frame built in onCreateView
 * reports events to SecurityCodeActionListener, which calls finishIfNoFragment on the hosting
 * JkxContentActivity. Every network hook is empty, so nothing is requested or received here.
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

public class JkxNotReceiveSecurityCodeFragment extends FragmentParent {
	
	public static final int ACTION_CLOSE = 1;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(79, getActivity(), new SecurityCodeActionListener());
    	return uiFrame.getJkxView();
    }

	@Override
	protected void onResponse(int type, JkxResponseBase result) {
		
	}
	
	@Override
	protected void onStatus(int type) {
		
	}
	
	@Override
	protected void onResult(int type, Object result) {
		
	}
	
	@Override
	protected void onError(int type, String result) {
		
	}

	class SecurityCodeActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			
			// The host must be a JkxContentActivity. Any other action code falls to default and is
			// ignored.
			case JkxNotReceiveSecurityCodeFragment.ACTION_CLOSE:
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
				break;

			default:
				break;
			}
		}
	}

}
