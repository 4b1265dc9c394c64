/*
 * Hosts UI-frame page 129 (a FamilyInfoPage) for adding, editing and choosing family members, and
 * connects its events to navigation, network requests and results exchanged with other screens.
 * Page events arrive in FamilyMemberActionHandler.onEvent2, which either opens fragment 90, builds
 * a packet through NetClient and passes it to sendNetRequest, or closes the screen through
 * finishIfNoFragment. Network callbacks are turned into Messages on messageHandler, and
 * FamilyMemberListCallback handles them. The static AppSharedCache.tempParams map carries data
 * between screens: onHiddenChanged reads and clears it when the page is shown again, and the
 * selection and restore actions write to it before closing.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.request.obj.Title;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FamilyInfoPage;

import java.util.HashMap;

//添加家庭成员
public class JkxFamilyMemberListFragment extends FragmentParent {

	/**
	 * Event codes the page passes to onEvent2; each is a case label there, so the values must stay
	 * distinct.
	 */
	public static final int ACTION_ADD_MEMBER = 1;
	public static final int ACTION_EDIT_MEMBER = 2;
	public static final int ACTION_ADD_REQUEST = 3;
	public static final int ACTION_UPDATE_STATUS = 4;
	public static final int ACTION_ADD_CONDITION = 5;
	public static final int ACTION_SUBMIT_REQUEST = 6;
	public static final int ACTION_VIEW_MEMBER = 7;
	public static final int ACTION_DELETE_MEMBER = 8;
	public static final int ACTION_FINISH = 9;
	public static final int ACTION_SAVE_SELECTION = 10;
	public static final int ACTION_SEND_BG = 11;

	public static final int ACTION_RESTORE_STATE = 12;
	private final int initialCode = 1;
	private final int secondCode = 2;
	private final int thirdCode = 3;
	private boolean pendingRefresh = false;
	private boolean restoredFlag;

	/**
	 * Created together with the fragment, so onResponse and onError can post to messageHandler
	 * before any view exists.
	 */
	FragmentBinder.FragmentListener handlerListener = new FamilyMemberListCallback(this);
	FragmentBinder.FragmentHandler messageHandler = FragmentBinder.createWithListener(this,
			handlerListener);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// onActivityCreated and onHiddenChanged cast uiFrame to FamilyInfoPage, so page 129 must
		// produce that type or those casts throw ClassCastException.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				129, getActivity(),
				new FamilyMemberActionHandler());

		return uiFrame.getJkxView();
	}

	/**
	 * A null bundle leaves restoredFlag at its current value, which starts as false.
	 */
	public void restoreState(Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			restoredFlag = savedInstanceState.getBoolean("gh");
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are optional. If the bundle has no "inletType" key, getString returns null and
		// setMode receives null.
		Bundle args = getArguments();
		if (args != null) {
			String type = args.getString("inletType");
			((FamilyInfoPage) uiFrame).setMode(type);
		}
		((FamilyInfoPage) uiFrame).bindTitleHandler(messageHandler);

	}

	@Override
	public void onHiddenChanged(boolean hide) {
		super.onHiddenChanged(hide);
		// Runs only when the fragment becomes visible again. The title handler is bound again on
		// every reshow.
		if (!hide) {
			((FamilyInfoPage) uiFrame).bindTitleHandler(messageHandler);

			// A null map means no other screen left a result. The page is then refilled from the
			// user only if pendingRefresh is set.
			if (AppSharedCache.tempParams == null) {
				if (pendingRefresh) {
					((FamilyInfoPage) uiFrame).fillMemberFromUser();
				}
			} else {
				// The map must hold a Boolean under "add" and a PatientProfile under "data". A
				// missing "add" throws NullPointerException when it is unboxed. true adds a new
				// member and false replaces the selected one.
				boolean add = (Boolean) AppSharedCache.tempParams.get("add");
				PatientProfile member = (PatientProfile) AppSharedCache.tempParams
						.get("data");
				if (add) {
					((FamilyInfoPage) uiFrame).addMember(member);

				} else {
					((FamilyInfoPage) uiFrame).updateSelectedMember(member);
				}
				// Cleared after use so the same result is not applied again on a later reshow.
				AppSharedCache.tempParams = null;
			}
		}
	}

	@Override
	protected void onResponse(int returnCode, JkxResponseBase response) {
		// Only three return codes reach the listener. 110 becomes an empty message with what 2.
		// 195 carries the response as what 1. 104 keeps 104 as what. Any other code posts nothing.
		Message msg = Message.obtain(messageHandler);
		switch (returnCode) {
		case 110:
			messageHandler.sendEmptyMessage(2);
			break;
		case 195:
			msg.what = 1;
			msg.obj = response;
			msg.sendToTarget();
			break;
		case 104:
			msg.what = 104;
			msg.obj = response;
			msg.sendToTarget();
			break;
		}
	}

	@Override
	protected void onStatus(int returnCode) {
	}

	@Override
	protected void onResult(int returnCode, Object message) {
	}

	@Override
	protected void onError(int code, String errorDesc) {
		// Every error becomes what 3 with the description as obj. The numeric code is not
		// forwarded.
		Message msg = Message.obtain(messageHandler);
		msg.what = 3;
		msg.obj = errorDesc;
		msg.sendToTarget();
	}

	class FamilyMemberActionHandler implements EventCallback {

		@Override
		public void onEvent2(int event, Object obj) {
			switch (event) {
			// Opens fragment 90 in add mode by passing friend_id 1 with no member data.
			case ACTION_ADD_MEMBER: {
				Bundle bundle = new Bundle();
				bundle.putInt("friend_id", 1);
				((JkxContentActivity) getActivity()).showFragment(
						90, bundle);
				break;
			}
			// Viewing and editing share one path. obj must be a JkxFamilyMemberResponse, and it is
			// serialized into the bundle under "familyinfo_edit" for fragment 90.
			case ACTION_VIEW_MEMBER:
			case ACTION_EDIT_MEMBER: {
				JkxFamilyMemberResponse mInfo = (JkxFamilyMemberResponse) obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("familyinfo_edit", mInfo);
				((JkxContentActivity) getActivity()).showFragment(
						90, bundle);
				break;
			}
			// Add and submit requests build the same packet. obj must be an AccountRequest.
			case ACTION_ADD_REQUEST: {
				AccountRequest AddFriends = (AccountRequest) obj;
				BasePacket packet = NetClient.getInstance(JkxFamilyMemberListFragment.this
						.getActivity()).sendAccountRequest(
						JkxFamilyMemberListFragment.this.getCallback(),
						AddFriends);
				sendNetRequest(packet, false);
				break;
			}
			case ACTION_DELETE_MEMBER: {
				Title fri = (Title) obj;
				BasePacket packet = NetClient.getInstance(JkxFamilyMemberListFragment.this
						.getActivity()).deleteMember(
						JkxFamilyMemberListFragment.this.getCallback(), fri);
				sendNetRequest(packet, false);
				break;
			}
			case ACTION_SUBMIT_REQUEST: {
				AccountRequest AddFriends = (AccountRequest) obj;
				BasePacket packet = NetClient.getInstance(JkxFamilyMemberListFragment.this
						.getActivity()).sendAccountRequest(
						JkxFamilyMemberListFragment.this.getCallback(),
						AddFriends);
				sendNetRequest(packet, false);
				break;
			}
			// This is the only request here that passes true to sendNetRequest. Every other
			// request passes false.
			case ACTION_UPDATE_STATUS: {
				RecordTimes status = (RecordTimes) obj;
				BasePacket packet = NetClient.getInstance(JkxFamilyMemberListFragment.this
						.getActivity()).updateStatus(
						JkxFamilyMemberListFragment.this.getCallback(), status);
				sendNetRequest(packet, true);
				break;
			}
			case ACTION_FINISH: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			// With no selection, the screen closes without touching tempParams. Otherwise "data"
			// is added to the existing map, or to a new one, so other entries are kept.
			case ACTION_SAVE_SELECTION: {
				JkxFriendsInfoResponse selected = ((FamilyInfoPage) uiFrame)
						.getSelectedMember();
				if (selected == null) {
					((JkxContentActivity) getActivity()).finishIfNoFragment();
					break;
				}
				if (AppSharedCache.tempParams == null)
					AppSharedCache.tempParams = new HashMap<String, Object>();
				AppSharedCache.tempParams.put("data", selected);
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case ACTION_SEND_BG: {
				Employee impers = (Employee) obj;
				BasePacket packet = NetClient.getInstance(JkxFamilyMemberListFragment.this
						.getActivity()).sendEmployee(
						JkxFamilyMemberListFragment.this.getCallback(), impers);
				sendNetRequest(packet, false);
				break;
			}
			// Replaces the whole shared map with obj, an unchecked cast to HashMap, and then
			// closes the screen.
			case ACTION_RESTORE_STATE: {
				AppSharedCache.tempParams = null;
				AppSharedCache.tempParams = (HashMap<String, Object>) obj;
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}

			default:
				break;
			}

		}

	}

}
