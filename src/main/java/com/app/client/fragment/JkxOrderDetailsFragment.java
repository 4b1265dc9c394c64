/*
 * Shows one order and turns the actions of its view into network requests or screen changes.
 * onCreateView builds the view through the application's UI frame with OrderDetailsActionListener
 * as its callback, so every user action comes back through onEvent2. onActivityCreated then shows
 * the order and binds the handler to the view, which means readArguments must store the order
 * before that point or the view stays empty. Network answers and errors are not handled here
 * directly: onResponse and onError wrap them in Messages and post them to the same handler the
 * view holds.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.AppIdRequest;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.OrderDetailsView;
import com.bramerel.client.tool.ToastUtil;

import java.util.HashMap;

public class JkxOrderDetailsFragment extends FragmentParent{
	private final int initialCode=1;
	/**
	 * Message code for every error posted to the handler, whereas successful responses use the
	 * server's reason code as the message code.
	 */
	private final int secondaryCode=2;
	private JkxAllOrderResponse order;
	
	/**
	 * Codes the view passes to onEvent2. Each value here is distinct and must match what the view
	 * sends.
	 */
	public static final int ACTION_SHOW_SHOP_MAP = 1;
	public static final int ACTION_SUBMIT_ORDER = 2;
	public static final int ACTION_UNHANDLED = 3;
	public static final int ACTION_CLOSE_PAGE = 4;
	public static final int ACTION_OPEN_ORDER_DETAIL = 5;
	public static final int ACTION_REFRESH = 6;
	public static final int ACTION_QUERY_ORDER = 7;
	public static final int ACTION_LAUNCH_APP = 8;//打开app
	
	/**
	 * Keeps the order stored under "order_detail". A null bundle leaves order unchanged, and a
	 * missing key gives null, so onActivityCreated then skips showing it.
	 */
	public void readArguments(Bundle bundle) {
		if(bundle!=null) {
			order=(JkxAllOrderResponse)bundle.getSerializable("order_detail");
		}
	}
	
	//接收消息
	Handler handler=new OrderDetailsFragmentHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// uiFrame is kept so later code can cast it to OrderDetailsView. This only works because
		// the frame built here is that view type.
		uiFrame =((JkxApp)getActivity().getApplication()).getUiFrame().createView(17,getActivity(),new OrderDetailsActionListener());
		return uiFrame.getJkxView();
	}
	
	
	//接收界面消息
	class OrderDetailsActionListener implements EventCallback{
		@Override
		public void onEvent2(int code, Object obj) {
			switch (code) {
			case ACTION_SUBMIT_ORDER:
				// The area's code and name are written into slots 3 and 4 before sending, so the
				// request carries the area loadArea returns. loadArea must return an area, since
				// its fields are read without a check.
				RecordMeta meta = (RecordMeta) obj;
				AreaInfo info = loadArea();
				meta.setSlot3(info.getAreaCode());
				meta.setSlot4(info.getAreaName());
				BasePacket packet = NetClient.getInstance(getActivity()).requestWithMeta(getCallback(), meta);
				sendNetRequest(packet, false);
				break;
			case ACTION_REFRESH:
				((OrderDetailsView) uiFrame).confirmCancel();
				break;
			case ACTION_SHOW_SHOP_MAP:
				// The coordinate map goes to the activity under "Shop_LatLng"; the view must send
				// a HashMap of Doubles for this cast to hold.
				HashMap<String, Double> map = (HashMap<String, Double>) obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("Shop_LatLng", map);
				((JkxContentActivity) getActivity()).handleAction(2, bundle);
				break;
			case ACTION_OPEN_ORDER_DETAIL:
				Bundle bundle1=new Bundle();
				// Passes on the order that readArguments stored, under the same "order_detail"
				// key, so the next screen can read it the same way.
				bundle1.putSerializable("order_detail", order);
				((JkxContentActivity) getActivity()).showFragment(46, bundle1);  //跳到相应的界面
				break;
			case ACTION_CLOSE_PAGE: 
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_LAUNCH_APP:
				Bundle params = (Bundle) obj;
				// "name" must be a package name: getLaunchIntentForPackage returns null when no
				// launchable package of that name is installed.
				String appName = params.getString("name");
				String id = params.getString("id");
				PackageManager manager = getActivity().getPackageManager();
				Intent intent = manager.getLaunchIntentForPackage(appName);
				// Only when the app can be launched is its id reported to the server and the app
				// started. Otherwise the user gets a toast and no request is sent.
				if (intent != null) {
					AppIdRequest req = new AppIdRequest();
					req.setAppId(id);
					BasePacket packet2 = NetClient.getInstance(getActivity()).requestAppId(getCallback(), req);
					sendNetRequest(packet2, false);
					startActivity(intent);
				} else {
					ToastUtil.show(getActivity(), "\u8bf7\u5148\u4e0b\u8f7d\u5b89\u88c5\u8fd9\u4e2aApp\uff01", 2000);
				}
				break;
			case ACTION_QUERY_ORDER:
				AppTypeRequest request = (AppTypeRequest) obj;
				BasePacket packet3 = NetClient.getInstance(getActivity()).requestAppType(getCallback(), request);
				sendNetRequest(packet3, false);
				break;
			
			default:
				break;
			}
		}
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(order!=null) {
			((OrderDetailsView)uiFrame).showOrder(order);  //展示相应的order数据
			((OrderDetailsView)uiFrame).bindHandler(handler);
		}
	}
	
	@Override
	protected void onResponse(int reason, JkxResponseBase data) {
		// The reason becomes msg.what so the handler can tell which request answered, and the
		// parsed response rides in msg.obj.
		Message msg= Message.obtain(handler);
		msg.what=reason;
		msg.obj=data;
		msg.sendToTarget();
	
	}

	@Override
	protected void onError(int status, String error) {
		Message msg=Message.obtain(handler);
		// The status is dropped; only the error text reaches the handler.
		msg.what=secondaryCode;
		msg.obj=error;
		msg.sendToTarget();
		
	}

	/**
	 * Status and result callbacks are ignored by this screen.
	 */
	@Override
	protected void onStatus(int reason) {
		
	}

	@Override
	protected void onResult(int what, Object reason) {

	}
}
