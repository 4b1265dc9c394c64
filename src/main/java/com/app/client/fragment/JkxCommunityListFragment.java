/*
 * Runs the community hospital list page: once the activity is created, it fills the list view with
 * the stored area and location and asks it for the sign-hospital request. An IntHolder event on
 * the EventBus with value 0 sets pendingRefresh; the next time the fragment is shown, it re-sends
 * the area values and requests the home template for the province, then clears the flag. User
 * actions from CommunityListActions either send hospital or template requests, or navigate,
 * sending users through a login dispatch with a "Page" bundle when isLoginRunning() is false.
 * Network responses, errors and results are forwarded as Messages to CommunityListHandler, and the
 * unread badge counts chat messages outside chat rooms.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.holder.IntHolder;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HospitalSignPage;
import com.talsadex.client.uiframe.ViewFactory;
import com.talsadex.client.view.JkxCommunityListView;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JkxCommunityListFragment extends FragmentParent {

	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_EXTRA = 2;
	public static final int ACTION_QUERY_HOSPITALS = 3;
	public static final int ACTION_OPEN_DOCTOR = 4;
	public static final int ACTION_OPEN_HOME = 5;
	public static final int ACTION_OPEN_SERVICE = 6;
	public static final int ACTION_OPEN_ORDERS = 7;
	public static final int ACTION_OPEN_MENU = 8;
	public static final int ACTION_OPEN_PAGE_106 = 9;
	public static final int ACTION_REQUEST_TEMPLATE = 10;
	public static final int ACTION_FINISH = 11;

	/**
	 * Set or cleared by onEvent, and consumed by onHiddenChanged, so one value-0 event causes at
	 * most one refresh.
	 */
	private boolean pendingRefresh;

	private final int pageMode = 2;

	public JkxCommunityListFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The greenrobot EventBus throws if a subscriber registers twice, so the check prevents a
		// second register when onCreate runs again on the same instance; onDestroy unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder event) {
		// Only the latest event counts: a 0 followed by any nonzero value before the fragment is
		// shown cancels the refresh.
		if (event.getValue() == 0) {
			pendingRefresh = true;
		} else {
			pendingRefresh = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewFactory factory = ((JkxApp) this.getActivity().getApplication())
				.getUiFrame();

		uiFrame = factory.createView(191, this.getActivity(),
				new CommunityListActions());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The view is given the province, city, district and coordinates before it is asked for
		// the sign-hospital request; latitude and longitude become strings by concatenation with
		// an empty string.
		super.onActivityCreated(savedInstanceState);

		// 初次发送请求参数
		AreaInfo areaInfo = this.loadArea();

		((JkxCommunityListView) uiFrame).setRequestValue(areaInfo.getProvince(),
				areaInfo.getCity(), areaInfo.getDistrict(), "" + this.loadLocation().getLatitude(), ""
						+ this.loadLocation().getLongitude());

		((JkxCommunityListView) uiFrame).getSignHospitalRequest();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	
		// Hiding the fragment never triggers anything; only becoming visible while a refresh is
		// pending does.
		if (!hidden && pendingRefresh) {
			AreaInfo areaInfo = this.loadArea();
			((JkxCommunityListView) uiFrame).setRequestValue(areaInfo.getProvince(),
					areaInfo.getCity(), areaInfo.getDistrict(),
					"" + this.loadLocation().getLatitude(), ""
							+ this.loadLocation().getLongitude());
			// The template request carries the province as its nickname, the same request type
			// that ACTION_REQUEST_TEMPLATE sends with the caller's Nickname.
			Nickname nickname = new Nickname();
			nickname.setNickname(areaInfo.getProvince());
			BasePacket packet = NetClient.getInstance(getActivity()).requestHomeTemplate(
					getCallback(), nickname);
			// The target class is set before every send in this fragment, because the same
			// fragment sends both hospital-list and template requests.
			this.setTargetClass(JkxHomeTemplateResponse.class);
			this.sendNetRequest(packet, true);
			// Cleared after sending, so showing the fragment again without a new 0 event sends
			// nothing.
			pendingRefresh = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// For request code 5, the "result" extra is cut after its last "/": "a/b/123" gives doctor
		// ID "123", and a string with no "/" is used whole because lastIndexOf returns -1. A null
		// intent or missing extra shows nothing.
		case 5:

			if (data != null) {
				Bundle bundle = null;
				String QRId = data.getStringExtra("result");
				if (QRId != null) {
					String doctorId = QRId.substring(
							QRId.lastIndexOf("/") + 1, QRId.length());
					bundle = new Bundle();
					bundle.putString("DOCTOR_ID", doctorId);
					((JkxContentActivity) getActivity()).showFragment(84,
							bundle);
				}
			}
			break;
		default:
			break;
		}

	}

	Handler handler = new CommunityListHandler(this);

	@Override
	protected void onResponse(int packetType, JkxResponseBase obj) {
		Message msg = Message.obtain(handler);
		msg.what = packetType;
		msg.obj = obj;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int rspType, String msg) {
		Message message = handler.obtainMessage();
		// Errors are posted with what = 2 whatever rspType is, with the message text as obj.
		message.what = 2;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void onResult(int resultType, Object data) {
		// Unlike onStatus, results are forwarded, with the result type as what and the data as
		// obj.
		Message message = handler.obtainMessage();
		message.what = resultType;
		message.obj = data;
		message.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {

	}

	class CommunityListActions implements EventCallback {

		@Override
		public void onAction(int actionType, Object params) {

			BasePacket packet = null;
			switch (actionType) {
			case ACTION_QUERY_HOSPITALS:
				HospitalRequest request = (HospitalRequest) params;
				packet = NetClient.getInstance(getActivity()).requestHospitals(
						getCallback(), request);
				// Hospital queries pass false to sendNetRequest, while both template paths pass
				// true.
				setTargetClass(hospitalResponseList.class);
				sendNetRequest(packet, false);
				break;
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_FINISH:
				((JkxContentActivity) getActivity()).finish();
				break;

			case ACTION_OPEN_PAGE_106:

				((JkxContentActivity) getActivity()).showFragment(106, null);

				break;

			case ACTION_OPEN_DOCTOR: {
				Bundle bundle = (Bundle) params;
				// When isLoginRunning() is true, the doctor page opens directly with the caller's
				// bundle; otherwise that same bundle is changed to carry "Page" 142 and is handed
				// to dispatchAction.
				if (isLoginRunning()) {
					((JkxContentActivity) getActivity()).showFragment(142,
							bundle);
				} else {
					bundle = (Bundle) params;
					bundle.putInt("Page", 142);
					// BASEAGENCY_ID is read from params and written back into the same bundle, so
					// its value is unchanged.
					String agency = ((Bundle) params).getString("BASEAGENCY_ID");
					bundle.putString("BASEAGENCY_ID", agency);
					((JkxContentActivity) getActivity()).dispatchAction(
							999, 2, bundle);
				}
			}

				break;

			// Home, service and orders follow one pattern: with login running, the page number
			// goes straight to handleFragmentAction(998, page, null); otherwise a new bundle
			// carries it as "Page" with action 2. These three cases require the host to be a
			// JkxMainActivity, or the cast throws.
			case ACTION_OPEN_HOME:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity())
							.handleFragmentAction(998, 93,
									null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 93);
					((JkxMainActivity) getActivity()).handleFragmentAction(
							998, 2, bundle);
				}

				break;
			case ACTION_OPEN_SERVICE:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity())
							.handleFragmentAction(998, 129,
									null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 129);

					((JkxMainActivity) getActivity()).handleFragmentAction(
							998, 2, bundle);
				}
				break;

			case ACTION_OPEN_ORDERS:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity())
							.handleFragmentAction(998, 144,
									null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 144);

					((JkxMainActivity) getActivity()).handleFragmentAction(
							998, 2, bundle);
				}
				break;

			case ACTION_REQUEST_TEMPLATE:

				packet = NetClient.getInstance(getActivity()).requestHomeTemplate(
						getCallback(), (Nickname) params);

				setTargetClass(JkxHomeTemplateResponse.class);

				sendNetRequest(packet, true);

				break;

			default:
				break;
			}
		}

	}

	/**
	 * Requires uiFrame to be a HospitalSignPage.
	 */
	public void refreshUnreadBadge() {
		int unreadCount = countNonChatRoomUnread();
		((HospitalSignPage) uiFrame).setUnreadCount(unreadCount);
	}

	/**
	 * Subtracts chat-room unread counts from the chat manager's total. For example, a total of 10
	 * with two chat rooms holding 3 and 2 unread gives 5.
	 */
	private int countNonChatRoomUnread() {
		int totalCount = EMChatManager.getInstance().getUnreadMsgsCount();
		int chatRoomCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
				chatRoomCount += conversation.getUnreadMsgCount();
			}
		}
		return totalCount - chatRoomCount;
	}

}
