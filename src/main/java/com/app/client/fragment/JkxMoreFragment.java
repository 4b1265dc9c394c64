/*
 * Shows the "more" menu as view 6 and turns each menu item into a page request on the hosting
 * JkxMainActivity through handleFragmentAction with action 998. Items that need a signed-in user
 * check isLoginRunning. When it returns true they open their page directly; otherwise they open
 * page 2 and pass the target page in the bundle under "Page". onResume and onHiddenChanged keep
 * the message count and the exit-login entry in step with the activity and the login state. The
 * fragment sends no network requests, and its four network callbacks do nothing.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MoreView;

/**
 * 更多界面
 */
public class JkxMoreFragment extends FragmentParent {

	/**
	 * Event numbers sent by the view; each one maps to one case in MoreMenuActionListener.
	 */
	public static final int MENU_ITEM_1 = 1;
	public static final int MENU_ITEM_2 = 2;
	public static final int MENU_ITEM_3 = 3;
	public static final int MENU_ITEM_4 = 4;
	public static final int MENU_ITEM_5 = 5;
	public static final int MENU_ITEM_6 = 6;
	public static final int MENU_ITEM_7 = 7;
	public static final int MENU_ITEM_8 = 8;
	public static final int MENU_ITEM_9 = 9;
	public static final int MENU_ITEM_10 = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp context = (JkxApp) getActivity().getApplication();
		uiFrame = context.getUiFrame().createView(6, getActivity(),
				new MoreMenuActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int packetType, JkxResponseBase packet) {

	}

	@Override
	protected void onError(int packetType, String errorMessage) {

	}

	@Override
	protected void onStatus(int packetType) {

	}

	@Override
	protected void onResult(int type, Object value) {

	}

	class MoreMenuActionListener implements EventCallback {
		@Override
		public void onEvent2(int type, Object params) {
			switch (type) {
			case MENU_ITEM_1:
				((JkxMainActivity) getActivity()).showExitDialog();
				break;

			case MENU_ITEM_2:
				// Example: when not signed in, item 2 calls handleFragmentAction(998, 2, bundle)
				// with Page set to 33; when signed in, it calls handleFragmentAction(998, 33,
				// null). Items 3, 4, 6, 9 and 10 follow the same pattern for pages 34, 45, 44, 29
				// and 81.
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							33, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 33);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case MENU_ITEM_3:

				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							34, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 34);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case MENU_ITEM_4:

				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							45, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 45);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case MENU_ITEM_5:
				// Item 5 skips the login check and opens page 43 with Flag set to false; items 7
				// and 8 likewise open pages 36 and 63 without checking.
				Bundle bundle = new Bundle();
				bundle.putBoolean("Flag", false);
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						43, bundle);
				break;
			case MENU_ITEM_6:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							44, null);
				} else {
					Bundle bundle6 = new Bundle();
					bundle6.putInt("Page", 44);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle6);
				}

				break;

			case MENU_ITEM_7:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						36, null);
				break;
			case MENU_ITEM_8:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						63, null);
				break;

			case MENU_ITEM_9:

				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							29, null);
				} else {
					Bundle bundle9 = new Bundle();
					bundle9.putInt("Page", 29);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle9);
				}

				break;
			case MENU_ITEM_10:

				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							81, null);
				} else {
					Bundle bundle10 = new Bundle();
					bundle10.putInt("Page", 81);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle10);
				}

				break;

			}
		}
	}

	/**
	 * The index is passed straight to showMessageCount, so the view displays it as the message
	 * count.
	 */
	public void selectMenuItem(int index) {
		((MoreView) uiFrame).showMessageCount(index);
	}

	public void refreshMenuState() {
		// The count comes from the activity, and the cast requires the host to be a
		// JkxMainActivity.
		int messageCount = ((JkxMainActivity) getActivity())
				.getMessageCount();
		((MoreView) uiFrame).showMessageCount(messageCount);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMenuState();
		// The exit-login entry is visible only while isLoginRunning returns true, and this is
		// checked again each time the fragment resumes.
		if (isLoginRunning()) {
			((MoreView) uiFrame).setExitLoginVisible(true);
		} else {
			((MoreView) uiFrame).setExitLoginVisible(false);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Showing a hidden fragment does not call onResume, so the count is refreshed here too;
		// the exit-login entry is not updated on this path.
		if (!hidden) {
			refreshMenuState();
		}
	}
}
