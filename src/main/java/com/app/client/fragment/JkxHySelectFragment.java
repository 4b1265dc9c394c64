/*
 * Lets the user pick an appointment day or time: each pick request stamps the area from loadArea
 * into slots 5 and 6 of the RecordDates before sending. Only the replies to requests 120 and 157
 * go on to handler. The chosen reply is stored in AppSharedCache. The next page then opens
 * directly, or through login page 2 with the target page in its bundle.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.RecordDates;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;

/**
 * Screen built by frame 26. The listener turns view events into requests and page changes. Network
 * callbacks are passed to handler as Messages.
 */
public class JkxHySelectFragment extends FragmentParent{
	/**
	 * Event codes for HySelectListener.onEvent2; they are numbered apart from the what values that
	 * onError and onResponse give handler.
	 */
	public static final int STATUS_REQUEST_SAVE_SELECT_DOCTOR = 1;
	public static final int STATUS_REQUEST_SAVE = 2;
	public static final int STATUS_BACK = 3;
	public static final int STATUS_REQUEST_SAVE_TIME = 4;
	public static final int STATUS_REQUEST_SAVE_TIME_DOCTOR = 5;
	public static final int STATUS_FAILED = 6;

	String selectValue;

	//上下文中Handler的对象
	Handler handler;
	/**
	 * Static, so every instance shares this one flag; onDestroy resets it.
	 */
	public static boolean isRunning = false;

	/**
	 * Messages built in onError and onResponse are posted to this handler, so it must exist before
	 * any request is sent or those callbacks throw NullPointerException.
	 */
	public JkxHySelectFragment(){
		//-------------初始化handler23
		handler = new HySelectHandler(this);
	}

	//-------------常量定义
	private final int optionOne = 1;
	private final int optionTwo = 2;
	private final int optionThree = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Frame 26 supplies the view, and the new HySelectListener is how that view reports user
		// events back to this fragment.
		uiFrame=((JkxApp)getActivity().getApplication())
				.getUiFrame().createFrame(26, getActivity(), new HySelectListener());

		return uiFrame.getJkxView();
	}

	class HySelectListener implements EventCallback{
		@Override
		public void onEvent2(int what, Object msg) {
			BasePacket packet = null;
			// msg is a RecordDates for the two request cases, a JkxHyResponse for the two save
			// cases and a String for STATUS_FAILED; any other type throws ClassCastException at
			// the cast.
			switch(what){
				//选择日期
				case STATUS_REQUEST_SAVE_SELECT_DOCTOR:
					RecordDates recordDates = (RecordDates) msg;
					// The area code and name overwrite slots 5 and 6 of the caller's own
					// RecordDates object before it is handed to hySelectDay.
					AreaInfo area = loadArea();
					recordDates.setSlot5(area.getAreaCode());
					recordDates.setSlot6(area.getAreaName());
					packet = NetClient.getInstance(getActivity()).hySelectDay(getCallback(), recordDates);
					sendNetRequest(packet, false);
					break;
				//选择时间
				case STATUS_REQUEST_SAVE_TIME:
					RecordDates recordDates1 = (RecordDates) msg;
					AreaInfo area1 = loadArea();
					recordDates1.setSlot5(area1.getAreaCode());
					recordDates1.setSlot6(area1.getAreaName());
					// Same steps as the day case, except that hySelectTime builds the packet.
					packet = NetClient.getInstance(getActivity()).hySelectTime(getCallback(), recordDates1);
					sendNetRequest(packet, false);
					break;

				case STATUS_REQUEST_SAVE:

					// The response is cached under "hy_select". A logged-in user gets page 27;
					// otherwise login page 2 opens with Page=27 in its bundle.
					if(isLoginRunning()){
						JkxHyResponse hyResponse = (JkxHyResponse)msg;
						AppSharedCache.cache.put("hy_select", hyResponse);
						((JkxContentActivity)getActivity()).showFragment(27, null);
					}else{
						AppSharedCache.cache.put("hy_select", (JkxHyResponse)msg);
						Bundle bundle = new Bundle();
						bundle.putInt("Page", 27);
						((JkxContentActivity)getActivity()).showFragment(2, bundle);
					}
					break;
				// Mirrors STATUS_REQUEST_SAVE, but with cache key hy_select_time and target page
				// 66.
				case STATUS_REQUEST_SAVE_TIME_DOCTOR:
					if(isLoginRunning()){
						JkxHyResponse hyResponse = (JkxHyResponse)msg;
						AppSharedCache.cache.put("hy_select_time", hyResponse);
						((JkxContentActivity)getActivity()).showFragment(66, null);
					}else{
						AppSharedCache.cache.put("hy_select_time", (JkxHyResponse)msg);
						Bundle bundle = new Bundle();
						// Not logged in: login page 2 with Page=66, the page the logged-in
						// branch opens.
						bundle.putInt("Page", 66);
						((JkxContentActivity)getActivity()).showFragment(2, bundle);
					}
					break;
				case STATUS_BACK:
					((JkxContentActivity)getActivity()).finishIfNoFragment();
					break;
				case STATUS_FAILED:
					// msg is cast to String, so the view must send the error text itself.
					ToastUtil.show(getActivity(),(String)msg, 0);
					break;
			}
		}

	}

	@Override
	protected void onError(int what, String error) {
		Message msg=new Message();
		// handler has its own codes: errors arrive as 2, request 120 as 1, request 157 as 3.
		msg.what=2;
		msg.obj=error;
		handler.sendMessage(msg);
	}

	@Override
	protected void onResult(int what, Object result) {

	}

	@Override
	protected void onStatus(int what) {

	}

	@Override
	protected void onResponse(int what, JkxResponseBase results) {
		// Replies to any request id other than 120 or 157 are dropped here.
		switch (what) {
			case 120:
				Message msg=new Message();
				msg.what=1;
				msg.obj=results;
				handler.sendMessage(msg);
				break;
			case 157:
				Message msg2=new Message();
				msg2.what=3;
				msg2.obj=results;
				handler.sendMessage(msg2);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The field is static, so this resets it for every instance of the class, not just this
		// one.
		isRunning = false;
	}

}
