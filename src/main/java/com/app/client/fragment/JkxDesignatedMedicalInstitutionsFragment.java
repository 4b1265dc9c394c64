/*
 * Shows designated hospitals in frame 141, seeded with the saved area and the current latitude and
 * longitude before the shared handler is bound to the view. The frame drives the rest through
 * DesignatedInstitutionsActionListener. Event 1 closes the page. Event 2 sends an OrderDetail
 * search through NetClient. Event 3 forwards a shop location map to the activity as action 4.
 * Replies and errors are reposted to handler without their command id.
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
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.OrderDetail;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DesignatedHospitalView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

/**
 * 指定医疗机构
 */
public class JkxDesignatedMedicalInstitutionsFragment extends FragmentParent {
	/**
	 * Event codes reach onEvent2, and MSG_* values go to handler. They share the values 1 to 3
	 * but travel on separate paths.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EXTRA = 3;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The listener is handed to the frame here, so every later event from the view reaches
		// onEvent2.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				141, getActivity(),
				new DesignatedInstitutionsActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadArea and loadLocation come from the base class; their values feed the first search
		// the view makes.
		AreaInfo area = loadArea();
		LocationInfo locationInfo = loadLocation();
		((DesignatedHospitalView) uiFrame).setSearchParams(area,
				locationInfo.getLatitude(), locationInfo.getLongitude());
		((DesignatedHospitalView) uiFrame).bindHandler(handler);
	}

	class DesignatedInstitutionsActionListener implements EventCallback {

		public DesignatedInstitutionsActionListener() {

		}

		public void onEvent2(int code, Object object) {
			switch (code) {
			case firstCode:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case secondCode:
				// The view supplies the filled OrderDetail; this code only wraps it in a packet
				// and sends it.
				OrderDetail orderDetail = (OrderDetail) object;
				BasePacket orderPacket = NetClient
						.getInstance(getActivity()).requestDesignatedInstitutions(getCallback(),
								orderDetail);
				sendNetRequest(orderPacket, false);
				break;
			case MSG_EXTRA:
				// The cast is unchecked; HashMap is Serializable, which is what lets
				// putSerializable carry it to action 4 under "Shop_LatLng".
				HashMap< String, Double> shopLocation = (HashMap<String, Double>) object;
				Bundle bundle = new Bundle();
				bundle.putSerializable("Shop_LatLng", shopLocation);
				((JkxContentActivity) getActivity()).handleAction(
						4, bundle);

				break;
			default:
				break;
			}
		}

	};

	/**
	 * Receives the MSG_RESPONSE and MSG_ERROR messages posted below.
	 */
	Handler handler = new DesignatedInstitutionsHandler(this);

	@Override
	protected void onResponse(int cmdId, JkxResponseBase response) {
		// No arg1 is set, so the handler cannot tell which command a reply belongs to.
		Message m = Message.obtain(handler);
		m.what = MSG_RESPONSE;
		m.obj = response;
		m.sendToTarget();
	}

	@Override
	protected void onError(int cmdId, String msg) {
		Message m = Message.obtain(handler);
		m.what = MSG_ERROR;
		m.obj = msg;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int errorno, Object obj) {
	}

	@Override
	protected void onStatus(int cmdId) {
	}
}
