/*
 * Builds a settings-help screen from frame id 198 through the app's frame factory and turns the
 * frame's numbered actions into navigation: closing, opening other fragments in the host
 * JkxContentActivity, or launching ShareMenuActivity. onCreateView creates the frame and hands it
 * SetHelpActionListener, which then receives each action through onEvent2, while the response
 * callbacks are left empty.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.ShareMenuActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

public class JkxMySpaceSetHelpFragment extends FragmentParent {
	
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Casting to JkxApp here, and getActivity() to JkxContentActivity below, throws
		// ClassCastException if the host is of any other type.
		JkxApp app = (JkxApp)this.getActivity().getApplication();	
		
		this.uiFrame = app.getUiFrame().create(198, this.getActivity(), new SetHelpActionListener());
			
		return this.uiFrame.getJkxView();
	}
	
	class SetHelpActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
				case ACTION_1:
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					break;
				// Opens fragment 43 with "Flag" set to false in its arguments.
				case ACTION_2: {
					Bundle bundle = new Bundle();
					bundle.putBoolean("Flag", false);
					((JkxContentActivity)getActivity()).showFragment(43, bundle);
					break;
				}
				case ACTION_3: {
					((JkxContentActivity)getActivity()).showFragment(36, null);
					break;
				}
				case ACTION_4: {
					// When isLoginRunning() is false, page 29 is not shown directly; fragment 2 is
					// opened instead and carries 29 under "Page".
					if (JkxMySpaceSetHelpFragment.this.isLoginRunning()) {
						((JkxContentActivity)getActivity()).showFragment(29, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 29);
						((JkxContentActivity)getActivity()).showFragment(2, bundle);
					}
					break;
				}
				case ACTION_5: {
					((JkxContentActivity)getActivity()).showFragment(204, null);
					break;
				}
				case ACTION_6: {
					// Unlike the other actions this starts a separate activity, not a fragment
					// inside the host.
					Intent shareintent = new Intent(getActivity(), ShareMenuActivity.class);
					startActivity(shareintent);
					break;
				}
					
				// Unknown action codes are ignored.
				default:
					break;
			}
		}
	}

	@Override
	protected void onResponse(int id, JkxResponseBase object) {
		
	}

	@Override
	protected void onStatus(int id) {
		
	}

	@Override
	protected void onError(int id, String object) {
		
	}

	@Override
	protected void onResult(int id, Object object) {
		
	}
}
