/*
 * Runs a department selection step for registration, using frame 25 when childMenu is true and
 * frame 24 otherwise. childMenu comes from readArguments, so that call has to happen before
 * onCreateView for the right frame to be built. Event 1 completes a RecordInfo with the saved area
 * and requests the department list. Event 2 stores the chosen department in GlobalState.sharedData
 * and opens either page 26 or another instance of page 25 flagged as a child menu. Only command
 * 119 replies and errors are reposted to handler.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.GlobalState;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.RecordInfo;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DepartmentSelectView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 功能说明：科挂号页面
 */
public class JkxDepartmentGhFragment extends FragmentParent {
	/**
	 * Defaults to false; decides both the frame id in onCreateView and the mode passed to
	 * setByDepartment.
	 */
	private boolean childMenu;
	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EXTRA = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// For example, arguments {"child_menu": true} give frame 25, and no arguments give frame
		// 24.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				childMenu ? 25
						: 24,
				getActivity(), new DepartmentGhActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((DepartmentSelectView) uiFrame).setByDepartment(childMenu);
	}

	/**
	 * A null Bundle leaves childMenu unchanged; a Bundle without the key sets it to false.
	 */
	public void readArguments(Bundle args) {
		if (args != null) {
			childMenu = args.getBoolean("child_menu",
					false);
		}
	}

	class DepartmentGhActionListener implements EventCallback {

		public DepartmentGhActionListener() {

		}

		public void onEvent2(int code, Object object) {
			switch (code) {
			case firstCode:
				RecordInfo rInfo = (RecordInfo) object;
				// The area from loadArea fills slots 3 and 4 before sending, so the request always
				// carries the stored area id and name.
				AreaInfo area = loadArea();
				rInfo.setSlot3(area.getAreaId());
				rInfo.setSlot4(area.getAreaName());
				BasePacket requestPacket = NetClient
						.getInstance(getActivity()).requestDepartmentList(getCallback(),
								rInfo);
				sendNetRequest(requestPacket, false);
				break;
			case secondCode:
				JkxDepartmentResponse department = (JkxDepartmentResponse) object;
				// PCATE_SUB must be non-null here. Any value other than "0" is treated as having
				// sub-departments.
				String pcate_sub = department.getPCATE_SUB();
				// Stored before either page is opened, so the next page can read "department" from
				// the shared map.
				GlobalState.sharedData.put("department", department);
				if (pcate_sub.equals("0")) {
					// 没有下级科室
					((JkxContentActivity) getActivity()).showFragment(
							26, null);
				} else {
					// 有下级科室
					childMenu = true;
					// The new page reads child_menu true and therefore builds frame 25.
					Bundle bundle = new Bundle();
					bundle.putBoolean("child_menu",
							childMenu);
					((JkxContentActivity) getActivity()).showFragment(
							25, bundle);
				}
				break;
			case MSG_EXTRA:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			default:
				break;
			}
		}
	};

	Handler handler = new DepartmentGhFragmentHandler(this);

	@Override
	protected void onResponse(int cmdId, JkxResponseBase response) {
		// Replies for any command other than 119 are dropped without reaching the handler.
		switch (cmdId) {
		case 119:
			Message m = new Message();
			m.what = MSG_RESPONSE;
			m.obj = response;
			handler.sendMessage(m);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onError(int cmdId, String msg) {
		// Errors are filtered on the same command id as replies.
		switch (cmdId) {
		case 119:
			Message m = new Message();
			m.what = MSG_ERROR;
			m.obj = msg;
			handler.sendMessage(m);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResult(int errorno, Object obj) {
	}

	@Override
	protected void onStatus(int cmdId) {
	}
}
