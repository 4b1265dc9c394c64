/*
 * Shows a list of collected hospitals in a view made by the app's ViewFactory, and turns that
 * view's events into navigation or collect/uncollect network requests through
 * CollectHospitalActions. Opening an entry converts it into a JkxSelectHospitalResponse and leaves
 * it in GlobalState.cache under "hospital" before another fragment is shown. Network callbacks
 * from FragmentParent are posted as Messages to a CollectHospitalHandler, which handles them on
 * the handler's thread. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy. When the fragment's visibility changes, the last opened entry is removed from the
 * list if GlobalState.tempParams marks its ID with "0".
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RequestQuery;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.uiframe.CollectHospitalView;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ViewFactory;

import java.util.HashMap;

public class JkxCollectHospitalFragment extends FragmentParent {
	public static final int MSG_LOAD_HOSPITAL = 1;
	
	public static final int ACTION_COLLECT = 2;

	public static final int ACTION_CLOSE = 5;
	public static final int ACTION_UNCOLLECT=6;
	
	/**
	 * ID of the hospital most recently opened through action 1, written by convertToHospital and
	 * read by onHiddenChanged; it stays null until an entry has been opened.
	 */
	private String shopId;

	private final int pageMode = 2;

	public JkxCollectHospitalFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewFactory factory = ((JkxApp) this.getActivity().getApplication())
				.getUiFrame();

		// The actions object passed here is how the view's events reach onAction below; uiFrame is
		// set here, so onActivityCreated and onDestroy can cast it to CollectHospitalView only
		// after this has run.
		uiFrame = factory.createView(67, this.getActivity(),
				new CollectHospitalActions());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The handler field is initialised when the fragment is constructed, so it is already
		// non-null when it is bound to the title here.
		super.onActivityCreated(savedInstanceState);
		((CollectHospitalView) uiFrame).bindTitleHandler(handler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering in onCreate needs getActivity(), which is available because onCreate runs
		// after onAttach; the matching unregister is in onDestroy.
		registerNetworkReceiver();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Both null checks come before the lookup. For example, if shop "S1" was opened last and
		// tempParams maps "S1" to "0", that hospital is removed from the list; any other value, or
		// a missing key, leaves the list unchanged.
		if(GlobalState.tempParams!=null&&shopId!=null&&"0".equals(GlobalState.tempParams.get(shopId))){
			((CollectHospitalView) uiFrame).removeHospital(shopId);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered once in onCreate, so each register/unregister pair
		// stays balanced.
		this.getActivity().unregisterReceiver(networkReceiver);
		((CollectHospitalView) uiFrame).stopLocation();
	}

	Handler handler = new CollectHospitalHandler(this);
	private BroadcastReceiver networkReceiver =new NetworkChangeReceiver(this);

	public void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.getActivity().registerReceiver(networkReceiver, filter);
	}

	@Override
	protected void onResponse(int packetType, JkxResponseBase obj) {
		// Obtaining the message from the handler sets its target, so sendToTarget delivers it to
		// CollectHospitalHandler with the packet type as what and the response as obj.
		Message msg = Message.obtain(handler);
		msg.what = packetType;
		msg.obj = obj;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int rspType, String msg) {
		Message message = handler.obtainMessage();
		// Every error is posted with what = 2 and the error text as obj; rspType is not passed on
		// to the handler.
		message.what = 2;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void onResult(int resultType, Object data) {

	}

	@Override
	protected void onStatus(int status) {

	}

	class CollectHospitalActions implements EventCallback {

		@Override
		public void onAction(int actionType, Object params) {

			// Stays null for the cases that send no request.
			BasePacket packet = null;
			switch (actionType) {

			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;

			case 1:
				
				JkxSelectHospitalResponse hospital = convertToHospital((JkxSelectCollectHospitalResponse) params);
				
				// The shared cache is created on first use, and put replaces any earlier
				// "hospital" entry.
				if(GlobalState.cache==null){
					
					GlobalState.cache=new HashMap<String,Object>();
					
				}
				
				GlobalState.cache.put("hospital", hospital);
				
				((JkxContentActivity) getActivity()).showFragment(22, null);
				
				break;
				
			case ACTION_COLLECT:

				RequestQuery query = (RequestQuery) params;
				
				packet = NetClient.getInstance(getActivity())
						.requestCollect(getCallback(), query);
				
				// Collect passes true to sendNetRequest, while uncollect passes false; apart from
				// this flag, the two requests are built the same way.
				sendNetRequest(packet, true);
				
				break;
				
			case ACTION_UNCOLLECT:
				
				// For uncollect, params must be an Employee; for collect, it must be a
				// RequestQuery. Otherwise the cast fails.
				Employee employ=(Employee)params;

				packet = NetClient.getInstance(getActivity())
						.requestUncollect(getCallback(), employ);
				
				sendNetRequest(packet, false);
				
				break;
				
			default:
				break;
			}
		}

	}
	
	private JkxSelectHospitalResponse convertToHospital(JkxSelectCollectHospitalResponse ch){
		
		// Has a side effect: it records the opened shop's ID for the removal check in
		// onHiddenChanged.
		shopId=ch.getmShop_ID();
		
		JkxSelectHospitalResponse hospital=new JkxSelectHospitalResponse();
		
		hospital.setmHospitalId(ch.getmShop_ID());
		hospital.setmHospitalName(ch.getmTargetName());
		hospital.setmHospitalProvince(ch.getmShop_Province());
		hospital.setmHospitalScore(ch.getmShop_Score());
		hospital.setmHospitalDesc(ch.getmShop_Desc());
		hospital.setmHospitalPic(ch.getmShop_Pic());
		hospital.setmHospitalLong(ch.getmShop_Longitude());
		hospital.setmHospitalLat(ch.getmShop_Latitude());
		hospital.setmHospitalDistance(ch.getmShop_Distance());
		hospital.setmHospitalFeature(ch.getmShop_Professional_Filed());
		hospital.setmHospitalLevel(ch.getmShop_Level());
		// Every converted entry comes from the collected list, so it is always marked with "1"
		// here and not copied from the source.
		hospital.setmIs_Collection("1");
		
		return hospital;
		
	}
}
