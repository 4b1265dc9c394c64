/*
 * Shows a hospital registration page (UI type 22) for the hospital stored in GlobalState.cache
 * under "hospital", and routes the page's actions to network requests or to other fragments of
 * JkxContentActivity. Requests go out through NetClient with getCallback(). Replies for actions
 * 118, 158 and 160 are posted to messageHandler as CODE_DETAIL, CODE_MENU and CODE_MAP, and errors
 * for those same three actions are all posted as CODE_SHOW. One action requires login. Without it,
 * the fragment sets pendingLoginRedirect and shows fragment 2 with Page=22. A later visibility
 * change while logged in replays the page's add-layout click.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.request.obj.Signature;
import com.talsadex.client.rsp.obj.HospitalXq;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.uiframe.AppointmentRegisterPage;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

public class JkxHospitalGhXqFragment extends FragmentParent {
	public static final int ACTION_QUERY_DETAIL = 1;
	public static final int ACTION_SHOW_DETAIL = 2;
	public static final int ACTION_SHOW_MAP = 3;
	public static final int ACTION_SHOW_MENU = 4;
	public static final int ACTION_BACK = 5;
	public static final int ACTION_LOGIN_REDIRECT = 6;
	public static final int ACTION_QUERY_DOCTOR = 7;
	
	/**
	 * These codes share numbers with the ACTION_ constants but belong to a separate space. They
	 * select handler branches, not view events.
	 */
	private final int CODE_DETAIL = 1;
	private final int CODE_SHOW = 2;
	private final int CODE_MAP = 3;
	private final int CODE_MENU = 4;

	Handler messageHandler = new HospitalGhXqHandler(this);
	
	// 未登录时置位，登录后返回再次触发
	private boolean pendingLoginRedirect = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication())
				.getUiFrame().createUi(22,
						getActivity(), new HospitalDetailActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The flag is not cleared here. It stays true until the login-redirect action runs again
		// while logged in, so each hide or show while logged in replays the click until then.
		if (pendingLoginRedirect && isLoginRunning()) {
			((AppointmentRegisterPage) uiFrame).onAddLayoutClick();
		}
	}

	@Override
	protected void onResponse(int action, JkxResponseBase response) {
		switch (action) {
		// Each response action maps to its own code: 118 goes to CODE_DETAIL (1), 158 to CODE_MENU
		// (4), and 160 to CODE_MAP (3).
		case 118:
			Message message = new Message();
			message.what = CODE_DETAIL;
			message.obj = response;
			messageHandler.sendMessage(message);
			break;
		case 158:
			Message message4 = new Message();
			message4.what = CODE_MENU;
			message4.obj = response;
			messageHandler.sendMessage(message4);
			break;
		case 160:
			Message message2 = new Message();
			message2.what = CODE_MAP;
			message2.obj = response;
			messageHandler.sendMessage(message2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onError(int what, String error) {
		// All three request actions report errors the same way, as CODE_SHOW with the text. Errors
		// for any other action are dropped.
		switch (what) {
		case 118:
			Message message = new Message();
			message.what = CODE_SHOW;
			message.obj = error;
			messageHandler.sendMessage(message);
			break;
		case 158:
			Message message4 = new Message();
			message4.what = CODE_SHOW;
			message4.obj = error;
			messageHandler.sendMessage(message4);
			break;
		case 160:
			Message message2 = new Message();
			message2.what = CODE_SHOW;
			message2.obj = error;
			messageHandler.sendMessage(message2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onStatus(int what) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the hospital stored by JkxHospitalFillterFragment's selection. If cache or its
		// "hospital" entry is missing, the page is left without a hospital.
		if (GlobalState.cache != null) {
			JkxSelectHospitalResponse response = (JkxSelectHospitalResponse) GlobalState.cache
					.get("hospital");
			if (response != null) {
				((AppointmentRegisterPage) uiFrame).showHospital(response);
			}
		}
	}

	@Override
	protected void onResult(int action, Object result) {
	}

	class HospitalDetailActionHandler implements EventCallback {
		@Override
		public void onEvent2(int action, Object value) {
			switch (action) {
			case ACTION_QUERY_DETAIL:
				RecordOwner owner = (RecordOwner) value;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestHospitalInfo(getCallback(), owner);
				
				sendNetRequest(packet, false);
				break;
			case ACTION_SHOW_DETAIL:
				HospitalXq item = (HospitalXq) value;
				Bundle args = new Bundle();
				// The title and url of the clicked HospitalXq are passed to fragment 23.
				args.putString("title", item.getTITLE());
				args.putString("url", item.getURL());
				((JkxContentActivity) getActivity()).showFragment(
						23,
						args);
				break;
			case ACTION_SHOW_MAP:
				// This is an unchecked cast, so the view must send a HashMap of String to String.
				// The map goes into the bundle as a Serializable under "Shop_LatLng" for activity
				// action 2.
				HashMap<String, String> latLng = (HashMap<String, String>) value;
				Bundle bundle = new Bundle();
				bundle.putSerializable("Shop_LatLng", latLng);
				((JkxContentActivity) getActivity()).handleAction(
						2, bundle);
				break;
			case ACTION_SHOW_MENU :
				Bundle menuBundle = new Bundle();
				menuBundle.putBoolean("child_menu", false);
				((JkxContentActivity) getActivity()).showFragment(
						24, menuBundle);
				break;
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_LOGIN_REDIRECT :
				if (isLoginRunning()) {
					// When logged in, the flag is reset first, so later visibility changes stop
					// replaying the click. The Signature from the view is then sent with
					// querySignature.
					pendingLoginRedirect = false;
					Signature signature = (Signature) value;
					// 加入收藏（160），回复由 CODE_MAP 显示“收藏成功”
					BasePacket packet2 = NetClient.getInstance(getActivity()).querySignature(getCallback(), signature);
					sendNetRequest(packet2, false);
				}else{
					// The flag is set before fragment 2 is shown, so onHiddenChanged can replay
					// the click once isLoginRunning becomes true.
					pendingLoginRedirect = true;
					Bundle loginBundle = new Bundle();
					loginBundle.putInt("Page", 22);
					((JkxContentActivity) getActivity()).showFragment(
							2, loginBundle);
				}
				break;
			case ACTION_QUERY_DOCTOR :
				// Unlike the case above, this request is sent without any login check.
				Signature doctorSignature = (Signature) value;
				// 取消收藏（158），回复由 CODE_MENU 显示“取消成功”
				BasePacket packet3 = NetClient.getInstance(getActivity()).submitSignature(getCallback(), doctorSignature);
				sendNetRequest(packet3, false);
				break;
			default:
				break;
			}
		}
	};
}
