/*
 * Shows the blood sugar statistics view and relays its actions: close, a statistics query sent
 * over the network, and opening the detail or list screen with a Bundle from the view. After the
 * activity is created, the view's title handler is bound first, and the member filter is then set
 * from the MEMBER_ID argument. Replies reach BloodSugarHandler with their request type as what,
 * and errors arrive with what 2 and the message text as obj.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BloodPressureStatisticRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodSugarStatisticView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxBloodSugarStatisticFragment extends FragmentParent {
	public final static int ACTION_CLOSE = 1;
	public final static int ACTION_REFRESH = 2;
	public final static int ACTION_SHOW_CHART = 3;
	public final static int ACTION_QUERY = 4;
	public final static int ACTION_OPEN_DETAIL = 5;
	public final static int ACTION_OPEN_LIST = 6;
	
	/**
	 * The what value used for every error, whatever errorType the error carries.
	 */
	private final int memberIdType = 2;
	class BloodSugarActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			// ACTION_REFRESH and ACTION_SHOW_CHART have no case here and end in default without
			// any effect.
			switch (action) {
			case ACTION_CLOSE: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case ACTION_QUERY: {
				// The view passes a BloodPressureStatisticRequest, which is sent through
				// requestBloodSugarStatistic.
				BloodPressureStatisticRequest request = (BloodPressureStatisticRequest) object;
				BasePacket basePacket = NetClient.getInstance(getActivity()).requestBloodSugarStatistic(
						getCallback(), request);
				sendNetRequest(basePacket, false);
				break;
			}
			case ACTION_OPEN_DETAIL: {
				Bundle bundle = (Bundle) object;
				((JkxContentActivity) getActivity()).showFragment(
						171, bundle);
				break;
			}
			case ACTION_OPEN_LIST: {
				Bundle bundle = (Bundle) object;
				((JkxContentActivity) getActivity()).showFragment(
						100, bundle);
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
				.createView(133, getActivity(),
						new BloodSugarActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		((BloodSugarStatisticView)uiFrame).bindTitleHandler(handler);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			// When MEMBER_ID is absent, setFilter receives null.
			String member_id = bundle.getString("MEMBER_ID");
			((BloodSugarStatisticView)uiFrame).setFilter(member_id);
		}
	}

	@Override
	protected void onStatus(int statusCode) {			

	}

	@Override
	protected void onResult(int responseType, Object responseData) {			

	}

	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		// Keeping requestType as what lets the handler tell this query's reply apart from other
		// replies.
		Message message = Message.obtain(handler);
		message.what = requestType;
		message.obj = responseData;
		message.sendToTarget();
	}

	@Override
	protected void onError(int errorType, String errorMessage) {
		Message message = Message.obtain(handler);
		message.what = memberIdType;
		message.obj = errorMessage;
		message.sendToTarget();
	}
	/**
	 * Must stay above handler, so createWithListener receives a built listener during field
	 * initialization.
	 */
	MessageHandlers.MessageListener listener = new BloodSugarHandler(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, listener);	
}
