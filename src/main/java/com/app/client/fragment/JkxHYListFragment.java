/*
 * Runs a list page (page 165): collects query parameters from the activity's intent bundle and
 * from fragment arguments, gives them to the page, and turns the page's actions into network
 * requests or navigation. Each request goes through NetClient with getCallback(), a response class
 * set by setTargetClass, and sendNetRequest; replies and errors come back through onResponse,
 * onResult and onError, which repost them as Messages to handler for HYListCallback. Choosing an
 * entry stores its data in GlobalState.tempParams and shows page 178, the page JkxHYDetailFragment
 * builds and reads that map from.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DeptRequest;
import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.request.obj.Prescription;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxUpdateResponse;
import com.talsadex.client.uiframe.DoctorListView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

public class JkxHYListFragment extends FragmentParent{
	/**
	 * Set in onAttach from the activity's intent bundle; when it is non-null, onActivityCreated
	 * makes a second setQueryParams call with it.
	 */
	private String parentCategoryId = null;
	/**
	 * Comes from the same intent bundle as parentCategoryId; the local of the same name in
	 * onActivityCreated shadows it, so only the second setQueryParams call uses this field.
	 */
	private String contractName = null;
	public static final int ACTION_BACK = 1;
	public static final int ACTION_QUERY_PERIOD = 2;
	public static final int ACTION_DISCOVER_HOSPITAL = 3;
	public static final int ACTION_REQUEST_LIST = 5;
	public static final int ACTION_APPOINTMENT = 4;
	public static final int ACTION_SHOW_DETAIL = 6;
	public static final int ACTION_QUERY_LIST = 7;
	public static final int ACTION_UPDATE = 8;
	/**
	 * Errors are posted under what 1, the ACTION_BACK code, carrying the debug String in obj.
	 */
	private final int errorWhat = ACTION_BACK;
	MessageHandlers.MessageListener callback;
	MessageHandlers.ListenerHandler handler;
	
	/**
	 * Building the listener and handler in the constructor means they exist before any lifecycle
	 * or network callback can post to handler.
	 */
	public JkxHYListFragment() {
		callback = new HYListCallback(this);
		handler = MessageHandlers.createWithListener(this,callback);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				165, getActivity(), new ActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast needs the hosting activity to be a JkxContentActivity. onAttach runs before
		// onActivityCreated, so both fields are ready when they are read there.
		Bundle bundle = ((JkxContentActivity) getActivity()).getIntentBundle();
		if (bundle != null) {
			 parentCategoryId = bundle.getString("pcateID");
			 contractName = bundle.getString("pacteNAME");
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Two sources are applied in order: arguments first, then the intent values with an empty
		// hospital id. Example: arguments with hospitalID "h1" and an intent with pcateID "c2"
		// give setQueryParams("h1", ...) followed by setQueryParams("", "c2", intent name).
		Bundle bundle = getArguments();
		if(bundle != null){
			String id = bundle.getString("hospitalID");
			String pcateId = bundle.getString("pcateID");
			String contractName = bundle.getString("pacteNAME");
			
			((DoctorListView) uiFrame).setQueryParams(id, pcateId, contractName);
		}
		
		if(parentCategoryId != null){
			((DoctorListView) uiFrame).setQueryParams("", parentCategoryId, contractName);
		}
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response) {
		// Queues the reply on handler with the request type as what, so HYListCallback handles it
		// from handler's queue rather than inside this call.
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String debugInfo) {
		Message msg = Message.obtain(handler);
		msg.what = errorWhat;
		msg.obj = debugInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
		
	}

	@Override
	protected void onResult(int type, Object date) {
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = date;
		msg.sendToTarget();
	}
	
	class ActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			case JkxHYListFragment.ACTION_BACK:
				// 返回按钮
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
				
			// Each request pairs with a response class: ACTION_UPDATE with JkxUpdateResponse,
			// ACTION_QUERY_PERIOD with JkxHYPeriodResponse, and both list actions with
			// JkxHYListResponseList; setTargetClass is called after the packet is built and before
			// it is sent.
			case JkxHYListFragment.ACTION_UPDATE: {
				DeptRequest DeptLevelRequest = (DeptRequest) data;
				BasePacket packet = NetClient.getInstance(getActivity()).requestHYUpdate(
						getCallback(), DeptLevelRequest);
				setTargetClass(JkxUpdateResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			case JkxHYListFragment.ACTION_DISCOVER_HOSPITAL:
				((JkxContentActivity) getActivity()).showFragment(
						22, null);
				break;
			// 进入医护人员详情页面
			case JkxHYListFragment.ACTION_SHOW_DETAIL:
				// clear params
				GlobalState.tempParams = null;
				// Unchecked cast: data must be a HashMap<String,Object>. JkxHYDetailFragment reads
				// the "hyArray" and "hospital_dept" entries from it and then sets the map back to
				// null.
				GlobalState.tempParams = (HashMap<String,Object>)data;
				((JkxContentActivity) getActivity()).showFragment(
						178, null);
				break;
			case JkxHYListFragment.ACTION_QUERY_PERIOD: {
				Diagnosis request = (Diagnosis) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestHYPeriod(getCallback(), request);
				setTargetClass(JkxHYPeriodResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			// ACTION_REQUEST_LIST and ACTION_QUERY_LIST both take a Prescription and expect the
			// same response class, but go through different NetClient calls, requestHYList and
			// queryHYList.
			case JkxHYListFragment.ACTION_REQUEST_LIST: {
				Prescription listRequest = (Prescription) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestHYList(getCallback(), listRequest);
				setTargetClass(JkxHYListResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			case JkxHYListFragment.ACTION_QUERY_LIST: {
				Prescription PlistRequest = (Prescription) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.queryHYList(getCallback(), PlistRequest);
				setTargetClass(JkxHYListResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			case JkxHYListFragment.ACTION_APPOINTMENT: {
				// With isLoginRunning() true the Bundle goes straight to page 166; otherwise 166
				// is saved in it under "Page" and page 2 is shown with it, so a null data throws
				// only in that second branch.
				if(isLoginRunning()){
					((JkxContentActivity) getActivity()).showFragment(
							166, (Bundle) data);
				}else{
					Bundle backPage = (Bundle) data;
					backPage.putInt("Page",
							166);
					((JkxContentActivity) getActivity()).showFragment(
							2, backPage);
				}
				break;
			}
				
			default:
				break;
			}
		}
	}
}
