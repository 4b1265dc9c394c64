/*
 * Hosts the home screen built by the app's UI frame (view type 5) and turns the screen's events
 * into page requests on the hosting JkxMainActivity. The UI frame calls HomeActionHandler.onEvent2
 * with an action code. Most codes forward a fixed page number to handleFragmentAction. Several
 * first check isLoginRunning, and when it is false they request page 2 instead, with the intended
 * page stored under "Page" in a Bundle. Auto-scrolling of the home view starts in onStart and when
 * the fragment is shown, and stops in onStop and when it is hidden. The response, error, status
 * and result callbacks have empty bodies.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxHomeView;

public class JkxHomeFragment extends FragmentParent {
	/**
	 * Action codes that the home view sends to onEvent2. Each ACTION_OPEN_PAGE_n constant forwards
	 * page n. For example, code 5 (ACTION_OPEN_PAGE_11) leads to handleFragmentAction(998, 11,
	 * ...).
	 */
	public static final int ACTION_SHOW_TOAST = 1;
	public static final int ACTION_OPEN_PAGE_14 = 2;
	public static final int ACTION_OPEN_PAGE_30 = 3;
	public static final int ACTION_OPEN_PAGE_62 = 4;
	public static final int ACTION_OPEN_PAGE_11 = 5;
	public static final int ACTION_OPEN_PAGE_39 = 6;
	public static final int ACTION_OPEN_PAGE_77 = 7;
	public static final int ACTION_OPEN_PAGE_68 = 8;
	public static final int ACTION_OPEN_PAGE_67 = 9;
	public static final int ACTION_OPEN_PAGE_13 = 10;
	public static final int ACTION_OPEN_PAGE_78 = 11;
	public static final int ACTION_OPEN_PAGE_23 = 12;
	public static final int ACTION_OPEN_PAGE_87 = 13;

	// 未登录时置位的跳转标志
	private boolean pendingRedirect = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// uiFrame is assigned here and read by the lifecycle methods below, so onStart, onStop and
		// onHiddenChanged rely on onCreateView having run first. Their casts to JkxHomeView assume
		// that createUi(5, ...) returns that type.
		uiFrame = ((JkxApp) getActivity().getApplication())
				.getUiFrame()
				.createUi(5, getActivity(), new HomeActionHandler());
		
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int action, JkxResponseBase response) {
	}

	@Override
	protected void onError(int what, String error) {
	}

	@Override
	protected void onStatus(int what) {
	}

	@Override
	protected void onResult(int action, Object result) {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Pausing the scroll while hidden and resuming it when shown covers the case where the
		// fragment is hidden rather than stopped, so onStop and onStart do not run.
		if (hidden) {
			((JkxHomeView) uiFrame).stopAutoScroll();
		} else {
			((JkxHomeView) uiFrame).startAutoScroll();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onStart() {
		super.onStart();
		((JkxHomeView) uiFrame).startAutoScroll();
		// backKeyPressed is a static flag on JkxContentActivity. When it is set, coming back to
		// this screen requests page 2 with Page=44. The flag is cleared only after the request, so
		// one setting causes one redirect.
		if(JkxContentActivity.backKeyPressed){
			Bundle bundle = new Bundle();
			bundle.putInt("Page", 44);
			((JkxMainActivity)getActivity()).handleFragmentAction(998, 2, bundle);
			JkxContentActivity.backKeyPressed = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		((JkxHomeView) uiFrame).stopAutoScroll();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Receives the home view's events. value is read only by the toast case (as a String) and the
	 * page-23 case (as a Bundle). Every other case ignores it.
	 */
	class HomeActionHandler implements EventCallback {
		@Override
		public void onEvent2(int action, Object value) {
			switch (action) {
			case ACTION_SHOW_TOAST:
				String toast = (String) value;
				// Null, empty or whitespace-only text is skipped. So "  " shows nothing, while "
				// Hi " passes the check and is shown untrimmed.
				if (toast != null && toast.trim().length() >= 1) {
					 ToastUtil.show(getActivity(), toast, 0);
				}
				break;
			case ACTION_OPEN_PAGE_14:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 14, null);
				break;
			case ACTION_OPEN_PAGE_30:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 30, null);
				break;
			case ACTION_OPEN_PAGE_62:
				// When logged in, page 62 opens directly. Otherwise page 2 is requested, carrying
				// 62 under Page.
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 62, null);
				} else {
					// 未登录时通过 Page 传递目标页
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 62);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, bundle);
				}
				break;
			case ACTION_OPEN_PAGE_11:
				// The bundle is built before the login check, so type=1 travels on both paths.
				// When logged in it goes with page 11. Otherwise it goes with page 2 and also
				// carries Page=11.
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 11, bundle);
				} else {
					bundle.putInt("Page", 11);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2,
							bundle);
				}
				break;
			case ACTION_OPEN_PAGE_39:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 39, null);
				break;
			case ACTION_OPEN_PAGE_77:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 77, null);
				break;
			case ACTION_OPEN_PAGE_68:
				// pendingRedirect becomes true only on the not-logged-in branch. It is reset to
				// false whenever page 68 opens directly.
				if (isLoginRunning()) {
					pendingRedirect = false;
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 68, null);
				} else {
					pendingRedirect = true;
					Bundle strategyBundle = new Bundle();
					strategyBundle.putInt("Page", 68);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, strategyBundle);
				}
				break;
			case ACTION_OPEN_PAGE_67:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 67, null);
				} else {
					Bundle payBundle = new Bundle();
					payBundle.putInt("Page", 67);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, payBundle);
				}
				break;
			case ACTION_OPEN_PAGE_13 :
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 13, null);
				}else{
					Bundle loginBundle = new Bundle();
					loginBundle.putInt("Page", 13);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, 
							loginBundle);
				}
				break;
			case ACTION_OPEN_PAGE_78 :
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 78,
						null);
				break;
			case ACTION_OPEN_PAGE_23 :
				// The view must pass a Bundle or null here. Any other type makes this cast throw
				// ClassCastException.
				Bundle b_wsjz = (Bundle) value;
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23, b_wsjz);
				break;
			case ACTION_OPEN_PAGE_87 :
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 87, 
						null);
				break;
			// Unknown action codes are ignored.
			default:
				break;
			}
		}
	}
}
