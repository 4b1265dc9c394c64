/*
 * Hosts a UI frame whose actions show a toast, open other pages or finish the screen. It makes no
 * network requests, and its network callbacks are empty. Five action values are handled: finish,
 * toast, and three that open page 107 or 111 with a requestAction string in the Bundle. The
 * lifecycle overrides only call through to the superclass.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;

public class JkxRuralCMSFragment extends FragmentParent {


	/**
	 * Each constant is one more than the previous, giving TOAST 1, OPEN_C020007 3, OPEN_C020015
	 * 14, FINISH 16 and OPEN_B020011 17. Inserting or moving a line renumbers every constant after
	 * it, and the frame must send the same numbers.
	 */
	public static final int ACTION_TOAST = 1;
	public static final int ACTION_2 = ACTION_TOAST+1;
	public static final int ACTION_OPEN_C020007 = ACTION_2+1;
	public static final int ACTION_4 = ACTION_OPEN_C020007+1;
	public static final int ACTION_5 = ACTION_4+1;
	public static final int ACTION_6 = ACTION_5+1;
	public static final int ACTION_7 = ACTION_6+1;
	public static final int ACTION_8 = ACTION_7+1;
	public static final int ACTION_9 = ACTION_8+1;
	public static final int ACTION_10 = ACTION_9+1;
	public static final int ACTION_11 = ACTION_10+1;
	public static final int ACTION_12 = ACTION_11+1;
	public static final int ACTION_13 = ACTION_12+1;
	public static final int ACTION_OPEN_C020015 = ACTION_13+1;
	public static final int ACTION_15 = ACTION_OPEN_C020015+1;
	public static final int ACTION_FINISH = ACTION_15+1;
	public static final int ACTION_OPEN_B020011 = ACTION_FINISH+1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame()
				.createFrame(102, getActivity(), new RuralCMSUiCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStatus(int code) {

	}

	@Override
	protected void onResponse(int code, JkxResponseBase obj) {

	}

	@Override
	protected void onError(int code, String message) {

	}

	@Override
	protected void onResult(int code, Object obj) {

	}

	class RuralCMSUiCallback implements EventCallback {

		@Override
		public void onEvent2(int action, Object param) {
			// Unlisted actions such as ACTION_2 or ACTION_15 match no case and are ignored.
			switch (action) {
				case ACTION_FINISH:{
					((JkxContentActivity) getActivity()).finishIfNoFragment();
					break;
				}
				case ACTION_OPEN_C020007:{
					Bundle data = new Bundle();
					// Both 107 cases open the same page and differ only in the requestAction
					// string; B020011 opens 111 instead.
					data.putString("requestAction", "C020007");
					((JkxContentActivity) getActivity()).showFragment(107, data);
					break;
				}
				case ACTION_OPEN_C020015:{
					Bundle data = new Bundle();
					data.putString("requestAction", "C020015");
					((JkxContentActivity)getActivity()).showFragment(107, data);
					break;
				}
				case ACTION_OPEN_B020011:{
					Bundle data = new Bundle();
					data.putString("requestAction", "B020011");
					((JkxContentActivity)getActivity()).showFragment(111, data);
					break;
				}
				case ACTION_TOAST: {
					String message = (String) param;
					// Null, empty or whitespace-only text shows nothing; for example, "  " trims
					// to length 0. Any other text is shown for Toast.LENGTH_SHORT.
					if(message == null || message.trim().length() < 1)
					{}
					else
					{
						ToastUtil.show(getActivity(), message, Toast.LENGTH_SHORT);
					}
					break;
				}
			}
		}

	}
}
