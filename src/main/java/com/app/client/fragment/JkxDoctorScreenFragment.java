/*
 * Hosts a doctor filter screen: it creates its view through the application's UI frame factory,
 * gives that view the "Position" text passed in from the previous page, and wires the view's title
 * events to this fragment's handler. View events become one of four actions: a paged list request
 * carrying the user's province and city, an options request, closing the page, or saving the
 * chosen filter into GlobalState before closing. Network replies and errors are posted as messages
 * to the handler built in the constructor. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, so it lives as long as the fragment.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DoctorScreenView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

@SuppressLint("HandlerLeak") public class JkxDoctorScreenFragment extends FragmentParent {

	public static final int MSG_LOAD = 0x01;
	public static final int MSG_REFRESH = 0x02;
	public static final int MSG_CLOSE = 0x03;
	public static final int MSG_SAVE_FILTER = 0x04;
	
	/** handler，处理页面请求*/
	Handler handler;
	/**接收上一个页面传过来的数据*/
	private Bundle positionArgs;
	private final int requestType = 2;
	/**广播接收者*/
	private BroadcastReceiver connectivityReceiver;
	
	public JkxDoctorScreenFragment()
	{
		super();
		// Both helpers are built once per instance with a reference back to this fragment; every
		// response and error below is delivered through this handler.
		handler = new DoctorScreenHandler(this);
		connectivityReceiver = new ConnectivityReceiver(this);
	}
	
	/**
	 * Must be called before onActivityCreated, the only place the bundle is read; if it is never
	 * set, no positions are parsed.
	 */
	public void setPositionArgs(Bundle positionArgs)
	{
		this.positionArgs = positionArgs;
	}
	
	@Override public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2)
	{
		// onActivityCreated casts the frame made for id 32 to DoctorScreenView, so this factory
		// call must return that type.
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(32,getActivity(),new DoctorScreenActionHandler());
		return uiFrame.getJkxView();
	}

	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if (positionArgs != null)
		{
			String position = positionArgs.getString("Position");
			((DoctorScreenView)uiFrame).parsePositions(position);
		}
		((DoctorScreenView)uiFrame).bindTitleHandler(handler);
	}
	
	@Override public void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		// Pairs with the unregister in onDestroy; both use getActivity(), so the fragment must be
		// attached at each point.
		registerConnectivityReceiver();
	}
	
	public void registerConnectivityReceiver()
	{
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(connectivityReceiver, localIntentFilter);
	}
	
	@Override public void onDestroy()
	{
		super.onDestroy();
		getActivity().unregisterReceiver(connectivityReceiver);
	}
	
	@Override protected void onResponse(int reqType, JkxResponseBase rsp)
	{
		// The pooled message is already targeted at the handler, and what carries the request type
		// so the handler can tell replies apart.
		Message message = Message.obtain(handler);
		message.what = reqType;
		message.obj = rsp;
		message.sendToTarget();
	}


	@Override protected void onError(int reqType, String msg)
	{
		Message message = Message.obtain(handler);
		// The request type is not forwarded: every error arrives as what 2 with the error text in
		// obj.
		message.what = 2;
		message.obj = msg;
		message.sendToTarget();
	}


	@Override protected void onStatus(int arg0)
	{
		
	}

	@Override protected void onResult(int arg0, Object arg1)
	{
		
	}

	class DoctorScreenActionHandler implements EventCallback
	{
		
		@Override public void onEvent2(int action, Object obj)
		{
			switch (action)
			{
				case MSG_LOAD:
				{
					// obj must be a RecordPage; slots 8 and 9 are overwritten with the province
					// and city from loadArea, and the page's refresh-or-load-more flag is passed
					// straight to sendNetRequest.
					RecordPage recordPage = (RecordPage)obj;
					AreaInfo areaInfo = loadArea();
					recordPage.setSlot8(areaInfo.getProvince());
					recordPage.setSlot9(areaInfo.getCity());
					//网络请求
					BasePacket packet = NetClient.getInstance(getActivity()).getDoctorScreenList(getCallback(),recordPage);
					sendNetRequest(packet,recordPage.ismRefreshOrLoadMore());
				}
					break;
				case MSG_REFRESH:
				{
					//网络请求
					BasePacket packet = NetClient.getInstance(getActivity()).getDoctorScreenOptions(getCallback(),null);
					sendNetRequest(packet,false);
				}
					break;
				case MSG_CLOSE:
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					break;
				// obj must be a HashMap<String,Object> (unchecked cast); it replaces
				// GlobalState.tempParams so a later reader sees this filter after the page closes.
				case MSG_SAVE_FILTER:
					GlobalState.tempParams = null;
					GlobalState.tempParams = (HashMap<String,Object>)obj;
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					break;
			}
			
		}
	}
}
