/*
 * Contact (family member) detail page, built by the UI frame as page 13. Page events change friend
 * settings, edit a remark, set a group, open profile fragments 19 or 34, or return the selected
 * friend through GlobalState.tempParams. Network replies are remapped onto handler codes and
 * errors are sent as code 3. When the page is shown again, onHiddenChanged either uses the shared
 * "add" and "data" entries to add or update a friend, or refills the user's own info if fragment
 * 34 was opened before.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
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
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.request.obj.Title;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FriendsInfoPage;

import java.util.HashMap;

// 联系人（家人）详情
@SuppressLint("HandlerLeak")
public class JkxFriendsInfoFragment extends FragmentParent
{

	public static final int MSG_SHOW_PROFILE = 1;
	public static final int MSG_FRIEND_LOADED = 2;
	public static final int MSG_ADD_FRIEND = 3;
	public static final int MSG_ADD_FRIEND_RETRY = 4;
	public static final int MSG_REFRESH = 5;
	public static final int MSG_DELETE_FRIEND = 6;
	public static final int MSG_INFO_UPDATED = 7;
	public static final int MSG_EDIT_REMARK = 8;
	public static final int MSG_CLOSE = 9;
	public static final int MSG_SAVE_DATA = 10;
	public static final int MSG_SET_GROUP = 11;

	/**
	 * Set only in readArguments, so it affects the page only if readArguments runs before
	 * onActivityCreated.
	 */
	private boolean showFlag;

	private final int stateA = 1;
	private final int stateB = 2;
	private final int stateC = 3;

	/**
	 * Set to true when a type "0" friend opens fragment 34, so that returning with no shared
	 * params refills the user's own info; the next detail event resets it to false.
	 */
	private boolean pendingDetail = false;

	Handler handler = new FriendsInfoHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(13, getActivity(),
				new FriendsInfoListener());
		return uiFrame.getJkxView();
	}

	public void readArguments(Bundle b)
	{
		if (b != null)
		{
			showFlag = b.getBoolean("gh");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((FriendsInfoPage) uiFrame).attachHandler(handler);
		((FriendsInfoPage) uiFrame).setSelectMode(showFlag);
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			if (GlobalState.tempParams == null)
			{
				if (pendingDetail)
					((FriendsInfoPage) uiFrame).fillSelfInfo();
			}
			else
			{
				// Boolean.TRUE.equals treats a missing or non-Boolean "add" entry as false, which
				// takes the update path.
				boolean add = Boolean.TRUE.equals(GlobalState.tempParams.get("add"));
				PatientProfile data = (PatientProfile) GlobalState.tempParams.get("data");
				if (add)
				{
					((FriendsInfoPage) uiFrame).addFriend(data);
				}
				else
					((FriendsInfoPage) uiFrame).updateFriend(data);
				// Clearing the map stops the same add or update from being applied the next time
				// the page is shown.
				GlobalState.tempParams = null;
			}
		}
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response)
	{
		// Only the three listed types send the message: 109 is sent as code 1 with the response,
		// 104 keeps its own code, and 110 sends an empty code 2; any other type is dropped.
		Message msg = Message.obtain(handler);
		switch (type)
		{
		case 109:
			msg.what = 1;
			msg.obj = response;
			msg.sendToTarget();
			break;
		case 104:
			msg.what = 104;
			msg.obj = response;
			msg.sendToTarget();
			break;
		case 110:
			handler.sendEmptyMessage(2);
			break;
		}
	}

	@Override
	protected void onStatus(int status)
	{
	}

	@Override
	protected void onError(int type, String hint)
	{
		// Every network error reaches the handler as code 3 with the hint text.
		Message msg = Message.obtain(handler);
		msg.what = 3;
		msg.obj = hint;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object result)
	{
	}

	class FriendsInfoListener implements EventCallback
	{
		@Override
		public void onEvent2(int eventID, Object eventData)
		{
			switch (eventID)
			{
			case MSG_SHOW_PROFILE:
			{
				Bundle data = new Bundle();
				// The profile page always gets a friend_id of 1 on this path.
				data.putInt("friend_id", 1);
				((JkxContentActivity) getActivity()).showFragment(19, data);
				break;
			}
			case MSG_FRIEND_LOADED:
			case MSG_INFO_UPDATED:
			{
				// 详细信息
				JkxFriendsInfoResponse response = (JkxFriendsInfoResponse) eventData;
				String type = response.getmFriendType();
				// A type "0" friend opens fragment 34 with no arguments, and any other type opens
				// fragment 19 with the page's guardian status and the full response.
				pendingDetail = false;
				if (type.equals("0"))
				{
					((JkxContentActivity) getActivity()).showFragment(34, null);
					pendingDetail = true;
				}
				else
				{
					Bundle data = new Bundle();
					data.putInt("friend_id", ((FriendsInfoPage) uiFrame).getGuardianStatus());
					data.putSerializable("friend_data", response);
					((JkxContentActivity) getActivity()).showFragment(19, data);
				}
				break;
			}
			case MSG_ADD_FRIEND:
			{
				RecordTimes times = (RecordTimes) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).updateFriendSettings(
						getCallback(), times);
				sendNetRequest(bp, true);
				break;
			}
			case MSG_ADD_FRIEND_RETRY:
			{
				// Sends the same settings request as MSG_ADD_FRIEND, with the same second
				// argument.
				RecordTimes times = (RecordTimes) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).updateFriendSettings(
						getCallback(), times);
				sendNetRequest(bp, true);
				break;
			}
			case MSG_REFRESH:
			{
				((FriendsInfoPage) uiFrame).onRefresh();
				break;
			}
			case MSG_DELETE_FRIEND:
			{
				RecordTimes times = (RecordTimes) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).updateFriendSettings(
						getCallback(), times);
				sendNetRequest(bp, false);
				break;
			}
			case MSG_EDIT_REMARK:
			{
				Title title = (Title) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).updateFriendTitle(
						getCallback(), title);
				sendNetRequest(bp, false);
				break;
			}
			case MSG_CLOSE:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case MSG_SAVE_DATA:
			{
				JkxFriendsInfoResponse response = ((FriendsInfoPage) uiFrame).getSelectedFriend();
				if (response == null)
				{
					((JkxContentActivity) getActivity()).finishIfNoFragment();
				}
				else
				{
					// The map is created only when absent, so any entries already there are kept
					// next to "data".
					if (GlobalState.tempParams == null)
						GlobalState.tempParams = new HashMap();
					GlobalState.tempParams.put("data", response);
					((JkxContentActivity) getActivity()).finishIfNoFragment();
				}
				break;
			}
			case MSG_SET_GROUP:
			{
				Employee emp = (Employee) eventData;
				BasePacket bp = NetClient.getClient(getActivity()).sendFriendEmployee(
						getCallback(), emp);
				sendNetRequest(bp, false);
				break;
			}
			}
		}
	}

}
