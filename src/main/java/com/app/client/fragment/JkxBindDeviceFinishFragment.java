/*
 * Shows the outcome of a device binding and, on close or submit, calls finishIfNoFragment twice
 * and may then open another screen. The arguments carry the bound record's fields, which are shown
 * once. They also carry a type string that decides whether submit opens the follow-up screen.
 * Replies and errors are posted to a BindDeviceFinishHandler with fixed what codes: 1 for any
 * reply and 2 for any error.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BindFinishView;
import com.talsadex.client.uiframe.EventCallback;

@SuppressLint("NewApi")
@TargetApi(12)
public class JkxBindDeviceFinishFragment extends FragmentParent{
	public final static int ACTION_CLOSE = 1;
	public final static int ACTION_SUBMIT = 2;
	
	private final int RESULT_SUCCESS = 1;	
	private final int RESULT_FAILURE = 2;	
	
	/**
	 * Starts as "" and is replaced by the "type" argument. The argument may be null when the key
	 * is missing.
	 */
	private String selectType = "";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			bundle.getString("SFCODE");
			((BindFinishView)uiFrame).showBindInfo(bundle.getString("SFCODE"),
					bundle.getString("MOBILE"),bundle.getString("RECEIVER"),
					bundle.getString("DEVICE_ID"),bundle.getString("CREATE_TIME"));
			selectType = bundle.getString("type");
		}
	}

	class BindFinishActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch (action) {
			// Close runs finishIfNoFragment twice and then always calls showFragment(192). Submit
			// does the same two calls but opens that screen only conditionally.
			case ACTION_CLOSE: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				((JkxContentActivity) getActivity())
						.showFragment(192,
								null);
				break;
			}
			case ACTION_SUBMIT:{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				// The literal comes first, so a null selectType is allowed here. For example, a
				// missing type argument still opens the screen, while "1" skips it.
				if (!"1".equals(selectType)) {
					((JkxContentActivity) getActivity())
					.showFragment(192,
							null);
				}
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(194, getActivity(),
						new BindFinishActionListener());
		return uiFrame.getJkxView();
	}
	@Override
	protected void onStatus(int statusCode) {
	}
	@Override
	protected void onResult(int responseType, Object responseData) {
	}

	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		// Every reply uses what 1, whatever its request type, with the response as obj.
		Message msg = Message.obtain(handler);
		msg.what = RESULT_SUCCESS;
		msg.obj = responseData;
		msg.sendToTarget();			
	}

	@Override
	protected void onError(int errorType, String errorMessage) {

		Message msg = Message.obtain(handler);
		msg.what = RESULT_FAILURE;
		msg.obj = errorMessage;
		msg.sendToTarget();					
	}
	/**
	 * Built while the fragment is constructed, so onResponse and onError always have a target.
	 */
	Handler handler = new BindDeviceFinishHandler(this);
}
