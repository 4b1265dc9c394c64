/*
 * Shows the recommended-doctor list page that the UI frame builds as page 187, and sends its
 * events and network replies on. Page events arrive through RecommandListListener: close ends the
 * activity when no fragment is left, saving an area stores the event map in GlobalState.tempParams
 * and opens fragment 185, and loading the list sends a recommended-doctor query. Network callbacks
 * are posted as Messages to dispatcher, which hands them to FindDoctorRecommandListCallback.
 * GlobalState.tempParams is a shared hand-off map: when the fragment is created or shown again it
 * reads "recommand_request", runs a search and then clears the map.
 */
package com.app.client.fragment;

import android.content.SharedPreferences;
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
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.RecommendDoctorPage;

import java.util.HashMap;

/**
 * 名医推荐列表
 */
public class JkxFindDoctorRecommandListFragment extends FragmentParent
{
	public static final int MSG_CLOSE = 1;
	public static final int MSG_SAVE_AREA = 3;
	public static final int MSG_LOAD_LIST = 7;
	private final int initialIndex = 1;
	// 本地数据缓存
	private SharedPreferences preferences;

	/**
	 * Field initializers run in order, so the listener must exist before dispatcher is built from
	 * it on the next line.
	 */
	MessageHandlers.MessageListener messageListener = new FindDoctorRecommandListCallback(this);
	MessageHandlers.ListenerHandler dispatcher = MessageHandlers.createWithListener(this, messageListener);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(187,
				getActivity(), new RecommandListListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The map is set to null after the search, so the same request is not run again on a later
		// onHiddenChanged.
		if (GlobalState.tempParams != null)
		{
			RecordSerial recommond = (RecordSerial) GlobalState.tempParams.get("recommand_request");
			RecommendDoctorPage page = (RecommendDoctorPage) uiFrame;
			page.searchDoctors(recommond);
			GlobalState.tempParams = null;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Repeats the onActivityCreated hand-off for the case where the fragment is shown again
		// after another page has put a request into tempParams.
		if (!hidden && GlobalState.tempParams != null)
		{
			RecordSerial recommond = (RecordSerial) GlobalState.tempParams.get("recommand_request");
			RecommendDoctorPage page = (RecommendDoctorPage) uiFrame;
			page.searchDoctors(recommond);
			GlobalState.tempParams = null;
		}
	}

	class RecommandListListener implements EventCallback
	{
		@Override
		public void onEvent2(int type, Object event)
		{
			switch (type)
			{
			case MSG_CLOSE:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case MSG_SAVE_AREA:
			{
				GlobalState.tempParams = null;
				// The event map replaces any earlier shared params as a whole, and the cast needs
				// event to be a HashMap or it throws ClassCastException.
				GlobalState.tempParams = (HashMap) event;
				((JkxContentActivity) getActivity()).showFragment(185, null);
				break;
			}
			case MSG_LOAD_LIST:
			{
				RecordSerial recommond = (RecordSerial) event;
				BasePacket packet = NetClient.getClient(getActivity()).queryRecommandDoctors(getCallback(), recommond);
				// The response class is registered after the packet is built but before
				// sendNetRequest sends it.
				setTargetClass(JkxHYListResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			}
		}
	}

	@Override
	protected void onStatus(int status)
	{
	}

	@Override
	protected void onError(int type, String hint)
	{
		// Every error is posted under the MSG_CLOSE code with the hint text as its payload.
		Message msg = Message.obtain(dispatcher);
		msg.what = MSG_CLOSE;
		msg.obj = hint;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object result)
	{
		// The network type is passed on unchanged as the message code, so the callback tells
		// results apart by those type values.
		Message msg = Message.obtain(dispatcher);
		msg.what = type;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response)
	{
		Message msg = Message.obtain(dispatcher);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	private void applyAreaFilter()
	{
		if (GlobalState.tempParams != null)
		{
			String areaId = (String) GlobalState.tempParams.get("AreaID");
			String areaLevel = (String) GlobalState.tempParams.get("AreaLevel");
			String areaName = (String) GlobalState.tempParams.get("Area_Name");
			areaName = (areaName == "") ? "选择位置" : areaName;
			RecommendDoctorPage page = (RecommendDoctorPage) uiFrame;
			page.setAreaInfo(areaId, areaLevel, areaName);

			// Only the value "6" triggers a refresh, and the key is removed first so a later call
			// with the same map does not refresh twice.
			String refresh = (String) GlobalState.tempParams.get("IsRefresh");
			if (refresh != null)
			{
				if (refresh.equals("6"))
				{
					GlobalState.tempParams.remove("IsRefresh");
					page.onRefresh();
				}
			}
			
		}
	}

}
