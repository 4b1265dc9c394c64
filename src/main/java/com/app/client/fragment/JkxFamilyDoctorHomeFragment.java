package com.app.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.holder.IntHolder;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.AvCodeRequest;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.talsadex.client.twodimcode.CaptureActivity;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxFamilyDoctorHomeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭医生模板首页（模板编码 "2"）：定位得到区域后取首页模板，模板里的功能模块、签约医院和广告条。
 * 网络结果原样以请求代码交给 FamilyDoctorHomeHandler，错误为 2。
 */
public class JkxFamilyDoctorHomeFragment extends FragmentParent {

	/** 视图事件编号 */
	public static final int ACTION_SCAN = 2;
	public static final int ACTION_QUERY_HOSPITALS = 3;
	public static final int ACTION_OPEN_HOSPITAL = 4;
	public static final int ACTION_OPEN_MY_DOCTOR = 5;
	public static final int ACTION_OPEN_MY_FAMILY = 6;
	public static final int ACTION_OPEN_PAGE_144 = 7;
	public static final int ACTION_OPEN_CONVERSATION = 8;
	public static final int ACTION_OPEN_SERVICE_BAG = 9;
	public static final int ACTION_MORE_HOSPITALS = 11;
	public static final int ACTION_OPEN_PAGE_206 = 12;
	public static final int ACTION_OPEN_HEALTH_RECORDS = 13;
	public static final int ACTION_LOAD_BANNERS = 14;
	public static final int ACTION_SAVE_LOCATION = 15;
	public static final int ACTION_REQUEST_AREA = 16;
	public static final int ACTION_AREA_RESOLVED = 17;
	public static final int ACTION_SET_LOGO = 18;
	public static final int ACTION_LOAD_HOME_TEMPLATE = 19;
	public static final int ACTION_APPLY_HOME_TEMPLATE = 20;
	public static final int ACTION_OPEN_PAGE_215 = 21;
	public static final int ACTION_OPEN_PAGE_214 = 22;
	public static final int ACTION_OPEN_PAGE_5 = 23;
	public static final int ACTION_OPEN_PAGE_163 = 24;
	public static final int ACTION_OPEN_PAGE_184 = 25;
	public static final int ACTION_OPEN_PAGE_13 = 26;
	public static final int ACTION_OPEN_PAGE_77 = 27;
	public static final int ACTION_OPEN_PAGE_155 = 28;
	public static final int ACTION_OPEN_PAGE_68 = 29;
	public static final int ACTION_OPEN_PAGE_102 = 30;
	public static final int ACTION_OPEN_PAGE_62 = 31;
	public static final int ACTION_SELECT_CITY = 32;
	public static final int ACTION_OPEN_PAGE_211 = 33;
	public static final int ACTION_OPEN_BANNER = 34;
	public static final int ACTION_OPEN_PAGE_188 = 35;

	/** 扫一扫的 startActivityForResult 请求码 */
	private static final int REQUEST_SCAN = 5;

	Handler handler = new FamilyDoctorHomeHandler(this);

	private int displayWidth;

	private boolean needsReload;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 动态功能模块按屏幕宽度均分，宽度在 onActivityCreated 里交给视图
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		displayWidth = wm.getDefaultDisplay().getWidth();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder holder) {
		// 0 表示下次 onResume 时按保存的区域重新加载，其他值取消
		if (holder.getValue() == 0) {
			needsReload = true;
		} else {
			needsReload = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createFrame(216, getActivity(), new HomeActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMainActivity) getActivity()).resetFragment();
		((JkxFamilyDoctorHomeView) uiFrame).setScreenWidth(displayWidth);
		((JkxFamilyDoctorHomeView) uiFrame).bindTitleHandler(handler);
	}

	@Override
	public void onStart() {
		super.onStart();
		((JkxFamilyDoctorHomeView) uiFrame).startBannerScroll();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((JkxFamilyDoctorHomeView) uiFrame).scrollToTop();
		if (hidden) {
			((JkxFamilyDoctorHomeView) uiFrame).stopBannerScroll();
		} else {
			((JkxFamilyDoctorHomeView) uiFrame).startBannerScroll();
			refreshMessageStatus();
			refreshUnreadCount();
			if (GlobalState.loading) {
				sendRequest("1");
				GlobalState.loading = false;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMessageStatus();
		refreshUnreadCount();
		if (needsReload) {
			AreaInfo area = loadArea();
			((JkxFamilyDoctorHomeView) uiFrame).onAreaSelected(area);
			needsReload = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		((JkxFamilyDoctorHomeView) uiFrame).stopBannerScroll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((JkxFamilyDoctorHomeView) uiFrame).stopLocation();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 系统消息提示：由 JkxMainActivity 在消息数变化时调用
	 */
	public void setPageStatus(int messageCount, String isOpen) {
		((JkxFamilyDoctorHomeView) uiFrame).updateUnreadHint(messageCount, isOpen);
	}

	private void refreshMessageStatus() {
		int messageCount = ((JkxMainActivity) getActivity()).getMessageCount();
		String messageText = ((JkxMainActivity) getActivity()).getMessageText();
		((JkxFamilyDoctorHomeView) uiFrame).updateUnreadHint(messageCount, messageText);
	}

	/**
	 * 咨询会话的未读消息数
	 */
	private void refreshUnreadCount() {
		int unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
		((JkxFamilyDoctorHomeView) uiFrame).showUnreadCount(unreadCount);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 扫到的医生二维码：取最后一个 "/" 之后的部分作为医生 id，打开医生详情(84)
		if (requestCode == REQUEST_SCAN && data != null) {
			String result = data.getStringExtra("result");
			if (result != null) {
				String doctorId = result.substring(result.lastIndexOf("/") + 1);
				Bundle bundle = new Bundle();
				bundle.putString("DOCTOR_ID", doctorId);
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 84, bundle);
			}
		}
	}

	/**
	 * 保存的区域优先；没有保存的区域时用定位匹配到的区域，匹配不到时用默认区域邯郸。
	 */
	private void resolveArea(AreaInfo info) {
		AreaInfo saved = loadArea();
		if (saved.getAreaId() != null && saved.getAreaId().length() > 0) {
			((JkxFamilyDoctorHomeView) uiFrame).onAreaSelected(saved);
			return;
		}
		if (info.getAreaId() == null || info.getAreaId().length() <= 0) {
			info.setAreaId("130400"); // 默认区域：邯郸
			info.setAreaName(getActivity().getResources().getString(R.string.handan_city));
			info.setAreaLevel("2");
			info.setXnh("1");
			info.setYygh("1");
			info.setRecord("1");
		}
		saveArea(info);
		((JkxFamilyDoctorHomeView) uiFrame).onAreaSelected(info);
		saveAreaPrefs(info);
	}

	/**
	 * 区域编号和保存的不同时才写入
	 */
	private void saveAreaPrefs(AreaInfo info) {
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"tempProvinceName", 0);
		if (info != null && !info.getAreaId().equals(prefs.getString("area_id", ""))) {
			prefs.edit().putString("area_id", info.getAreaId()).commit();
			prefs.edit().putString("area_name", info.getAreaName()).commit();
			prefs.edit().putString("area_level", info.getAreaLevel()).commit();
			prefs.edit().putString("XNH", info.getXnh()).commit();
			prefs.edit().putString("YYGH", info.getYygh()).commit();
			prefs.edit().putString("DRUG", info.getDrug()).commit();
			prefs.edit().putString("RECORD", info.getRecord()).commit();
			prefs.edit().putString("isshow", info.getIsShow()).commit();
		}
	}

	/**
	 * 需要登录的页面：已登录时直接打开，否则先打开登录页(2)，登录后继续打开 Page
	 */
	private void openWithLogin(int page, Bundle args) {
		if (isLoginRunning()) {
			((JkxMainActivity) getActivity()).handleFragmentAction(998, page, args);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("Page", page);
			((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, bundle);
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

	class HomeActionListener implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			BasePacket packet;
			switch (action) {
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
			case ACTION_QUERY_HOSPITALS:
				HospitalRequest hospitalRequest = (HospitalRequest) data;
				packet = NetClient.getInstance(getActivity()).queryHospitals(
						getCallback(), hospitalRequest);
				setTargetClass(hospitalResponseList.class);
				sendNetRequest(packet, false);
				break;
			case ACTION_OPEN_HOSPITAL: {
				// 签约医院的医生团队(142)，未登录时把医院编号一并交给登录页
				Bundle args = (Bundle) data;
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 142, args);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 142);
					bundle.putString("BASEAGENCY_ID", args.getString("BASEAGENCY_ID"));
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2, bundle);
				}
				break;
			}
			case ACTION_OPEN_MY_DOCTOR:
				openWithLogin(93, null);
				break;
			case ACTION_OPEN_MY_FAMILY:
				openWithLogin(129, null);
				break;
			case ACTION_OPEN_PAGE_144:
				openWithLogin(144, null);
				break;
			case ACTION_OPEN_CONVERSATION:
				sendRequest("10");
				openWithLogin(143, null);
				break;
			case ACTION_OPEN_SERVICE_BAG:
				openWithLogin(159, null);
				break;
			case ACTION_MORE_HOSPITALS:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 191, null);
				break;
			case ACTION_OPEN_PAGE_206:
				openWithLogin(206, null);
				break;
			case ACTION_OPEN_HEALTH_RECORDS:
				openWithLogin(95, null);
				break;
			case ACTION_LOAD_BANNERS: {
				AvCodeRequest bannerRequest = new AvCodeRequest();
				bannerRequest.setAreaId(loadArea().getAreaId());
				bannerRequest.setType("7");
				bannerRequest.setVersionCode(getAppVersionCode() + "");
				packet = NetClient.getInstance(getActivity()).requestBanners(
						getCallback(), bannerRequest);
				setTargetClass(JkxBannerResponseList.class);
				sendNetRequest(packet, true);
				break;
			}
			case ACTION_SAVE_LOCATION:
				saveLocation((LocationInfo) data);
				break;
			case ACTION_REQUEST_AREA:
				packet = NetClient.getInstance(getActivity()).requestArea(
						getCallback(), null);
				sendNetRequest(packet, false);
				break;
			case ACTION_AREA_RESOLVED:
				resolveArea((AreaInfo) data);
				break;
			case ACTION_SET_LOGO: {
				Bundle logo = (Bundle) data;
				((JkxMainActivity) getActivity()).setLogoVisible(
						"visible".equals(logo.getString("logo_value")));
				break;
			}
			case ACTION_LOAD_HOME_TEMPLATE:
				packet = NetClient.getInstance(getActivity()).requestHomeTemplate(
						getCallback(), (Nickname) data);
				setTargetClass(JkxHomeTemplateResponse.class);
				sendNetRequest(packet, false);
				break;
			case ACTION_APPLY_HOME_TEMPLATE:
				((JkxMainActivity) getActivity()).applyHomeTemplate(
						(JkxHomeTemplateResponse) data);
				break;
			case ACTION_OPEN_PAGE_215:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 215, null);
				break;
			case ACTION_OPEN_PAGE_214:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 214, null);
				break;
			case ACTION_OPEN_PAGE_5:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 5, null);
				break;
			case ACTION_OPEN_PAGE_163:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 163, null);
				break;
			case ACTION_OPEN_PAGE_184:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 184, null);
				break;
			case ACTION_OPEN_PAGE_13:
				openWithLogin(13, null);
				break;
			case ACTION_OPEN_PAGE_77:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 77, null);
				break;
			case ACTION_OPEN_PAGE_155:
				openWithLogin(155, null);
				break;
			case ACTION_OPEN_PAGE_68:
				if (isLoginRunning()) {
					UserInfo user = ((JkxApp) getActivity().getApplication()).getHelper();
					// 没有公共卫生服务地时先去填写(34)
					if ("".equals(user.districtId)) {
						SharedPreferences sp = getActivity().getSharedPreferences(
								"zhuanzhenHospital", 0);
						sp.edit().putString("IfHealthDoc", "YES").commit();
						Toast.makeText(getActivity(), "请填写公共卫生服务地以获取健康档案记录",
								Toast.LENGTH_LONG).show();
						((JkxMainActivity) getActivity()).handleFragmentAction(998, 34, null);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("DistrictID", user.districtId);
						((JkxMainActivity) getActivity()).handleFragmentAction(998, 68, bundle);
					}
				} else {
					openWithLogin(68, null);
				}
				break;
			case ACTION_OPEN_PAGE_102:
				openWithLogin(102, null);
				break;
			case ACTION_OPEN_PAGE_62:
				openWithLogin(62, null);
				break;
			case ACTION_SELECT_CITY:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 106, null);
				break;
			case ACTION_OPEN_PAGE_211:
				openWithLogin(211, null);
				break;
			case ACTION_OPEN_BANNER:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23, (Bundle) data);
				break;
			case ACTION_OPEN_PAGE_188:
				openWithLogin(188, null);
				break;
			default:
				break;
			}
		}
	}
}
