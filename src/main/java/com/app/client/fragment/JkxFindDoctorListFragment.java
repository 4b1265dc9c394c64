/*
 * Shows UI-frame page 184, a FindDoctorPage, which lists doctors filtered by area and search text.
 * At startup the area from loadArea is applied, and then either a search key from the arguments is
 * set or the handler is bound. Page events trigger a doctor search through NetClient, open
 * fragment 106 or 185, or close the screen. Results come back as Messages on messageHandler. An
 * area chosen elsewhere arrives in AppSharedCache.tempParams, and onDestroy saves it to the "area"
 * SharedPreferences file before clearing the map.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Contact;
import com.talsadex.client.rsp.obj.JkxFindDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FindDoctorPage;

import java.util.HashMap;

//医生列表界面
public class JkxFindDoctorListFragment extends FragmentParent {

	public static final int ACTION_SHOW_LIST = 1;
	public static final int ACTION_SET_AREA = 3;
	public static final int ACTION_SEARCH = 5;
	public static final int ACTION_OPEN_MAP = 8;

	private final int initialCode = 1;
	/**
	 * Assigned only in onDestroy, where it opens the private "area" preferences file.
	 */
	private SharedPreferences areaPrefs;

	FragmentBinder.FragmentListener handlerListener = new FindDoctorListCallback(this);
	FragmentBinder.FragmentHandler messageHandler = FragmentBinder.createWithListener(this,
			handlerListener);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				184, getActivity(),
				new FindDoctorListActionHandler());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadArea must return a non-null AreaInfo, because its three fields are read right away.
		AreaInfo area = loadArea();
		((FindDoctorPage) uiFrame).setAreaInfo(area.getAreaId(), area.getAreaLevel(), area.getAreaName());
		Bundle args = getArguments();
		// When arguments exist, only the search text is set and bindHandler is not called on this
		// path.
		if (args != null) {
			String key = args.getString("SearchKey");
			((FindDoctorPage) uiFrame).setSearchText(key);
		} else {
			((FindDoctorPage) uiFrame).bindHandler(messageHandler);
		}

	}

	@Override
	public void onHiddenChanged(boolean hide) {
		super.onHiddenChanged(hide);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Saves AreaID, AreaLevel and Area_Name from the shared map, each with its own synchronous
		// commit, and then clears the map. If the map is null, nothing is saved.
		if (AppSharedCache.tempParams != null) {
			areaPrefs = getActivity().getSharedPreferences("area",
					Context.MODE_PRIVATE);
			String AreaID = (String) AppSharedCache.tempParams.get("AreaID");
			areaPrefs.edit().putString("AreaID", AreaID).commit();

			String AreaLevel = (String) AppSharedCache.tempParams
					.get("AreaLevel");
			areaPrefs.edit().putString("AreaLevel", AreaLevel).commit();

			String AreaName = (String) AppSharedCache.tempParams.get("Area_Name");
			areaPrefs.edit().putString("Area_Name", AreaName).commit();

			AppSharedCache.tempParams = null;
		}
	}

	/**
	 * Applies the area from tempParams to the page, if present, without clearing the map.
	 */
	private void applyArea() {
		if (AppSharedCache.tempParams != null) {
			String AreaID = (String) AppSharedCache.tempParams.get("AreaID");
			String AreaLevel = (String) AppSharedCache.tempParams
					.get("AreaLevel");
			String AreaName = (String) AppSharedCache.tempParams.get("Area_Name");
			String name = AreaName;
			if (AreaName == "")
				name = getActivity().getResources().getString(
						R.string.select_position);
			((FindDoctorPage) uiFrame).setAreaInfo(AreaID, AreaLevel, name);
			// "IsRefresh" equal to "6" triggers one refresh. Only that key is removed, so a later
			// call keeps the area but does not refresh again.
			String refresh = (String) AppSharedCache.tempParams
					.get("IsRefresh");
			if (refresh != null) {
				if (refresh.equals("6")) {
					AppSharedCache.tempParams.remove("IsRefresh");
					((FindDoctorPage) uiFrame).onRefresh();
				}
			}
		}

	}

	@Override
	protected void onResponse(int returnCode, JkxResponseBase response) {
		// Return codes pass through unchanged as msg.what.
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int returnCode) {
	}

	@Override
	protected void onResult(int returnCode, Object message) {
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int code, String errorDesc) {
		// Errors are always posted as what 1 with the description.
		Message msg = Message.obtain(messageHandler);
		msg.what = 1;
		msg.obj = errorDesc;
		msg.sendToTarget();
	}

	class FindDoctorListActionHandler implements EventCallback {
		@Override
		public void onEvent2(int event, Object obj) {
			switch (event) {
			// Opens fragment 106 with no arguments.
			case ACTION_OPEN_MAP: {
				((JkxContentActivity) getActivity()).showFragment(
						106, null);
				break;
			}
			case ACTION_SHOW_LIST: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			// Replaces tempParams with the caller's map and then opens fragment 185.
			case ACTION_SET_AREA: {
				AppSharedCache.tempParams = null;
				HashMap<String, Object> area = (HashMap<String, Object>) obj;
				AppSharedCache.tempParams = area;
				((JkxContentActivity) getActivity()).showFragment(
						185, null);
				break;
			}
			// A Contact obj is sent as the search, and the response is read into
			// JkxFindDoctorResponseList. Event codes without a case are ignored.
			case ACTION_SEARCH: {
				Contact request = (Contact) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFindDoctorListFragment.this.getActivity())
						.searchDoctors(JkxFindDoctorListFragment.this.getCallback(),
								request);
				setTargetClass(JkxFindDoctorResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			}

		}

	}

}
