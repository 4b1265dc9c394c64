/*
 * Shows a hospital detail list (UI type 183) for the shop whose ID, LONGITUDE and LATITUDE arrive
 * in the fragment arguments. It forwards the view's actions either to NetClient requests or to
 * JkxContentActivity. Responses and results are posted to messageHandler with their action code
 * used directly as the message's what, so HospitalGhXqFragmentsHandler receives request action
 * codes. Errors are posted as CODE_B with the error text.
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
import com.talsadex.client.request.obj.Attachment;
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.rsp.obj.JkxHospitalDetailResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HospitalDetailView;

import java.util.HashMap;

public class JkxHospitalGhXqFragments extends FragmentParent {

	public static final int ACTION_QUERY_DETAIL = 1;
	public static final int ACTION_SHOW_MAP = 2;
	public static final int ACTION_BACK = 5;
	public static final int ACTION_SHOW_DETAIL = 4;
	public static final int ACTION_OPEN_PAGE = 6;

	/**
	 * CODE_B (2) is the what used by onError.
	 */
	private final int CODE_A = 1;
	private final int CODE_B = 2;

	Handler messageHandler = new HospitalGhXqFragmentsHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication())
				.getUiFrame().createUi(183,
						getActivity(), new HospitalDetailListActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are optional. Without them setShopInfo is never called. With them, a missing
		// key passes null, since Bundle.getString returns null for absent keys.
		Bundle args = getArguments();
		if(args != null){
			((HospitalDetailView) uiFrame).setShopInfo(args.getString("ID"), args.getString("LONGITUDE"), args.getString("LATITUDE"));
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	protected void onResponse(int action, JkxResponseBase response) {
		// The raw action code becomes what, so a response for action 7 would reach the handler
		// with what == 7.
		Message message = Message.obtain(messageHandler);
		message.what = action;
		message.obj = response;
		message.sendToTarget();
	}

	@Override
	protected void onResult(int action, Object result) {
		// Results use the same scheme, so a result and a response with the same action code arrive
		// with the same what.
		Message message = Message.obtain(messageHandler);
		message.what = action;
		message.obj = result;
		message.sendToTarget();
	}
	
	@Override
	protected void onError(int what, String error) {
		Message message = Message.obtain(messageHandler);
		message.what = CODE_B;
		message.obj = error;
		message.sendToTarget();
	}

	@Override
	protected void onStatus(int action) {
	}

	class HospitalDetailListActionHandler implements EventCallback {
		@Override
		public void onEvent2(int action, Object value) {
			switch (action) {
			case ACTION_QUERY_DETAIL:
				RecordOwner owner = (RecordOwner) value;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestHospitalInfo(getCallback(), owner);
				sendNetRequest(packet, false);
				break;
			case ACTION_SHOW_MAP:
				HashMap<String, String> latLng = (HashMap<String, String>) value;
				Bundle bundle = new Bundle();
				bundle.putSerializable("Shop_LatLng", latLng);
				((JkxContentActivity) getActivity()).handleAction(
						4, bundle);
				break;
			case ACTION_SHOW_DETAIL:
				Attachment item = (Attachment) value;
				BasePacket packet2 = NetClient.getInstance(getActivity())
						.requestHospitalDetail(getCallback(), item);
				// The target class is set to JkxHospitalDetailResponse just before this request is
				// sent. The detail query above does not set it.
				setTargetClass(JkxHospitalDetailResponse.class);
				sendNetRequest(packet2, false);
				break;
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_OPEN_PAGE:
				// The view supplies the whole Bundle for fragment 23. The registration page
				// instead builds title and url itself.
				Bundle args = (Bundle) value;
				((JkxContentActivity) getActivity()).showFragment(
						23, args);
				break;
			default:
				break;
			}
		}
	}
	
}
