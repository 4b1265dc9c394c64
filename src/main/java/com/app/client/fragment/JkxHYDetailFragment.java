/*
 * Fills a detail page (page 178) from data handed over in the static map GlobalState.tempParams,
 * and turns the page's actions into navigation or network requests. JkxHYListFragment fills that
 * map before showing page 178; this fragment reads its "hyArray" and "hospital_dept" entries when
 * first created or when shown again, then sets the map to null so each hand-over is used once.
 * Replies are not handled inline: onResponse, onResult and onError repost them as Messages to
 * handler, whose HYDetailCallback listener acts on them.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DoctorDetailView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

public class JkxHYDetailFragment extends FragmentParent {
	/**
	 * Errors are posted under what 1, the same code as ACTION_BACK, with the debug String in obj
	 * instead of a response object.
	 */
	private final int errorWhat = ACTION_BACK;
	public static final int ACTION_BACK = 1;
	public static final int ACTION_QUERY_PERIOD = 2;
	public static final int ACTION_QUERY_LIST = 5;
	public static final int ACTION_SHOW_DETAIL = 4;
	public static final int ACTION_APPOINTMENT = 3;
	/**
	 * Both are field initializers, so handler and its listener exist before any lifecycle or
	 * network callback can post to handler.
	 */
	MessageHandlers.MessageListener callback = new HYDetailCallback(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callback);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		// uiFrame is set here, and the fragment lifecycle runs onCreateView before
		// onActivityCreated, so the cast to DoctorDetailView there acts on this page.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				178, getActivity(), new ActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Without a hand-over map the method returns before showDoctor, so nothing is drawn from
		// stale entries.
		if(GlobalState.tempParams == null)
			return;
		
		HYDataList hyerEntity = (HYDataList) GlobalState.tempParams.get("hyArray");
		JkxHYListResponse hospitalList = (JkxHYListResponse) GlobalState.tempParams.get("hospital_dept");
		((DoctorDetailView) uiFrame).showDoctor(hyerEntity, hospitalList);
		
		// Clearing the map makes the hand-over one-shot: a later onHiddenChanged(false) with no
		// new map returns early instead of redrawing the same entries.
		GlobalState.tempParams = null;
	}
	
	/**
	 * fragmentManager show fragment后，此时fragment切换并展现
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the change to visible reloads, repeating the read, show and clear steps of
		// onActivityCreated for a fragment that was hidden rather than recreated.
		if (hidden == false) {
			if(GlobalState.tempParams == null){
				return;
			}
			HYDataList hyerEntity = (HYDataList) GlobalState.tempParams.get("hyArray");
			JkxHYListResponse hospitalList = (JkxHYListResponse) GlobalState.tempParams.get("hospital_dept");
			((DoctorDetailView) uiFrame).showDoctor(hyerEntity, hospitalList);
			
			GlobalState.tempParams = null;
		}
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response) {
		// Message.obtain(handler) takes a pooled Message aimed at handler and sendToTarget queues
		// it, so the listener runs later from handler's queue, not inside this call; type is
		// passed through unchanged as what.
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
	
	/**
	 * Posted the same way as onResponse, but obj may be any object, not only a JkxResponseBase.
	 */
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
			// 返回按钮
			case JkxHYDetailFragment.ACTION_BACK:
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
				
			// The request packet is built first, then setTargetClass names JkxHYPeriodResponse for
			// it, and only then is it sent.
			case JkxHYDetailFragment.ACTION_QUERY_PERIOD: {
				Diagnosis request = (Diagnosis) data;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestHYPeriod(getCallback(), request);
				setTargetClass(JkxHYPeriodResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			
			// When isLoginRunning() is true the Bundle in data goes straight to page 166;
			// otherwise 166 is written into it under "Page" and page 2 is shown with it. A null
			// data throws NullPointerException at putInt in that second branch.
			case JkxHYDetailFragment.ACTION_APPOINTMENT:
				if(isLoginRunning()){
					Bundle backPage = (Bundle) data;
					((JkxContentActivity) getActivity()).showFragment(166, backPage);
				}else{
					Bundle backPage = (Bundle) data;
					backPage.putInt("Page", 166);
					((JkxContentActivity) getActivity()).showFragment(2, backPage);
				}
				break;
				
			case JkxHYDetailFragment.ACTION_SHOW_DETAIL:
				// clear params
				GlobalState.tempParams = null;
				// Unchecked cast: data must be a HashMap<String,Object> or a ClassCastException is
				// thrown; the map then stays in GlobalState.tempParams until something sets it
				// back to null.
				GlobalState.tempParams = (HashMap<String,Object>)data;
				((JkxContentActivity) getActivity()).showFragment(182, null);
				break;
				
			case JkxHYDetailFragment.ACTION_QUERY_LIST:
				RecordSerial PpRequest = (RecordSerial) data;
				BasePacket packet = NetClient.getInstance(getActivity()).requestHYListBySerial(
						getCallback(), PpRequest);
				setTargetClass(JkxHYListResponseList.class);
				sendNetRequest(packet, false);
				break;

			default:
				break;
			}
		}

	}

}
