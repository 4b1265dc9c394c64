package com.app.client.fragment;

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
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.client.twodimcode.CaptureActivity;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HospitalSignPage;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 底部菜单“医生”页（87）：附近的签约医院（社区卫生服务中心）列表，可搜索、下拉刷新；
 * 入口有扫一扫、我的医生、我的家人、预防接种、咨询消息（带未读数）、服务包、更多医院、申请购药。
 * 网络结果原样以请求代码交给 HospitalListHandler，错误为 2。
 */
public class JkxSignHospitalListFragment extends FragmentParent {

	/** 视图事件编号（HospitalSignPage） */
	public static final int ACTION_BACK = 1;
	public static final int ACTION_SCAN = 2;
	public static final int ACTION_QUERY_HOSPITALS = 3;
	public static final int ACTION_OPEN_HOSPITAL = 4;
	public static final int ACTION_OPEN_MY_DOCTOR = 5;
	public static final int ACTION_OPEN_MY_FAMILY = 6;
	public static final int ACTION_OPEN_VACCINATION = 7;
	public static final int ACTION_OPEN_CONVERSATION = 8;
	public static final int ACTION_OPEN_SERVICE_BAG = 9;
	public static final int ACTION_MORE_HOSPITALS = 11;
	public static final int ACTION_APPLY_PURCHASE = 12;

	/** 扫一扫的 startActivityForResult 请求码 */
	private static final int REQUEST_SCAN = 5;

	Handler handler = new HospitalListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(87, getActivity(), new HospitalListActions());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		HospitalSignPage page = (HospitalSignPage) uiFrame;
		page.bindHandler(handler);
		LocationInfo location = loadLocation();
		page.setMemberAndLocation(loadArea(), location.getLatitude(), location.getLongitude());
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUnreadBadge();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshUnreadBadge();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 扫到的医生二维码：取最后一个 "/" 之后的部分作为医生 id，打开医生详情(84)
		if (requestCode == REQUEST_SCAN && data != null) {
			String result = data.getStringExtra("result");
			if (result != null) {
				Bundle bundle = new Bundle();
				bundle.putString("DOCTOR_ID", result.substring(result.lastIndexOf("/") + 1));
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 84, bundle);
			}
		}
	}

	/**
	 * 咨询消息的未读数，不算聊天室。
	 */
	public void refreshUnreadBadge() {
		if (uiFrame == null) {
			return;
		}
		int count = EMChatManager.getInstance().getUnreadMsgsCount();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
				count -= conversation.getUnreadMsgCount();
			}
		}
		((HospitalSignPage) uiFrame).setUnreadCount(count);
	}

	/**
	 * 需要登录的页面：已登录时直接打开，否则先打开登录页(2)，登录后继续打开 Page
	 */
	private void openWithLogin(int page, Bundle args) {
		if (isLoginRunning()) {
			((JkxMainActivity) getActivity()).handleFragmentAction(998, page, args);
		} else {
			Bundle bundle = args == null ? new Bundle() : new Bundle(args);
			bundle.putInt("Page", page);
			((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, bundle);
		}
	}

	/**
	 * 预防接种(144)：已登录时先登录聊天服务器，成功后由 HospitalListLoginCallback 打开；未登录时先登录。
	 */
	private void openVaccination() {
		UserInfo userInfo = ((JkxApp) getActivity().getApplication()).getHelper();
		if (isLoginRunning() && userInfo.residentId != null && userInfo.residentId.length() > 0) {
			ViewHandlerUtil.showLoading(getActivity());
			EMChatManager.getInstance().login(userInfo.residentId, "123456",
					new HospitalListLoginCallback(this));
		} else {
			openWithLogin(144, null);
		}
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResponse(int code, JkxResponseBase rsp) {
		Message msg = Message.obtain(handler);
		msg.what = code;
		msg.obj = rsp;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int code, Object obj) {
		Message msg = Message.obtain(handler);
		msg.what = code;
		msg.obj = obj;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int code, String error) {
		// 空的错误信息换成通用的网络异常提示
		if (error == null || error.trim().length() < 1) {
			error = getActivity().getResources().getString(
					R.string.networkException_and_tryAgain);
		}
		Message msg = Message.obtain(handler);
		msg.what = 2;
		msg.obj = error;
		msg.sendToTarget();
	}

	class HospitalListActions implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			case ACTION_BACK:
				// 底部菜单的一页，没有上一页
				break;
			case ACTION_SCAN:
				// 扫一扫需要登录：未登录时登录页在登录后打开扫码(128)
				if (isLoginRunning()) {
					Intent intent = new Intent(getActivity(), CaptureActivity.class);
					startActivityForResult(intent, REQUEST_SCAN);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 128);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, bundle);
				}
				break;
			case ACTION_QUERY_HOSPITALS: {
				HospitalRequest request = (HospitalRequest) data;
				BasePacket packet = NetClient.getInstance(getActivity()).requestHospitals(
						getCallback(), request);
				setTargetClass(hospitalResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			case ACTION_OPEN_HOSPITAL:
				// 签约医院的医生团队(142)，未登录时把医院编号一并交给登录页
				openWithLogin(142, (Bundle) data);
				break;
			case ACTION_OPEN_MY_DOCTOR:
				openWithLogin(93, null);
				break;
			case ACTION_OPEN_MY_FAMILY:
				openWithLogin(129, null);
				break;
			case ACTION_OPEN_VACCINATION:
				openVaccination();
				break;
			case ACTION_OPEN_CONVERSATION:
				openWithLogin(143, null);
				break;
			case ACTION_OPEN_SERVICE_BAG:
				openWithLogin(159, null);
				break;
			case ACTION_MORE_HOSPITALS:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 191, null);
				break;
			case ACTION_APPLY_PURCHASE:
				openWithLogin(206, null);
				break;
			default:
				break;
			}
		}
	}
}
