/*
 * Shows a list screen built from frame 136 whose view asks for data and reports picks back through
 * numbered actions. For ACTION_2 the listener fills the view's RequestStatus with stored area and
 * location values and sends it through NetClient; the reply arrives in onResponse or onError,
 * which wrap it in a Message for the handler the view attached in onActivityCreated. ACTION_3
 * opens fragment 139 with the picked item stored under "CheapBusinessDetail".
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.CheapBusinessPage;
import com.talsadex.client.uiframe.EventCallback;

public class JkxNearbyBussinesserFragment extends FragmentParent{

	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2; //请求对象 = RequestStatus
	public static final int ACTION_3 = 3; //事件对象 = JkxCheapBusinessResponse
	
	private final int FIRST_ID = 1;
	private final int SECOND_ID = 2;
	
	/**
	 * handler is attached in onActivityCreated. That runs after onCreateView, so uiFrame already
	 * exists there.
	 */
	Handler handler = new NearbyBusinessHandler(this);

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((CheapBusinessPage)this.uiFrame).attachHandler(handler);
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JkxApp app = (JkxApp)this.getActivity().getApplication();
		this.uiFrame = app.getUiFrame().create(136, this.getActivity(), new NearbyBussinesserActionListener());
					
			
		return this.uiFrame.getJkxView();
	}
	
	class NearbyBussinesserActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
				case ACTION_1:
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					break;
				case ACTION_2: {
					// The view supplies the RequestStatus object and it is filled in place, so the
					// same instance is the one that gets sent.
					RequestStatus requestStatus = (RequestStatus)object;
					AreaInfo areaInfo = loadArea();
					LocationInfo locationInfo = loadLocation();
					requestStatus.setKind(areaInfo.getKind());
					requestStatus.setSource(areaInfo.getSource());
					// Target is always sent empty, and flag and mode are turned into strings by
					// concatenating with an empty string.
					requestStatus.setTarget("");
					requestStatus.setFlag("" + locationInfo.getFlag());
					requestStatus.setMode("" + locationInfo.getMode());
					BasePacket packet = NetClient.getInstance(getActivity()).requestCheapBusinessList(getCallback(), requestStatus);
					sendNetRequest(packet, false);
					break;
				}
				case ACTION_3: {
					JkxCheapBusinessResponse businessResponse = (JkxCheapBusinessResponse)object;
					Bundle bundle = new Bundle();
					// The response goes into the bundle as a Serializable, so
					// JkxNearbybussinessDetailFragment reads it back with getSerializable under
					// the same key.
					bundle.putSerializable("CheapBusinessDetail", businessResponse);
					((JkxContentActivity)getActivity()).showFragment(139, bundle);
					break;
				}
				default :
					break;
			}
		}
	}

	@Override
	protected void onResponse(int id, JkxResponseBase object) {					
		// Responses go to handler with their own id. Errors below always use what 2 and carry
		// the error text.
		Message message = new Message();
		message.what = id;
		message.obj = object;
		handler.sendMessage(message);

	}

	@Override
	protected void onStatus(int id) {
		
	}

	@Override
	protected void onError(int id, String object) {					
		// The error id is dropped; only the text reaches the handler.
		Message message = new Message();
		message.what = 2;
		message.obj = object;
		handler.sendMessage(message);
				
	}


	/**
	 * onResult is ignored; only onResponse and onError reach handler.
	 */
	@Override
	protected void onResult(int id, Object object) {				
	}
}
