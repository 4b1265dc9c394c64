/*
 * Runs the medical-care home screen. The view frame built in onCreateView raises numbered events
 * through NavigationCallback, which either asks JkxMainActivity to switch pages or builds network
 * requests. Network responses, errors and results come back through onResponse, onError and
 * onResult and are posted as Message objects to uiHandler. Events that need a login check
 * isLoginRunning; when it is false they call handleFragmentAction with second argument 2 and put
 * the wanted page number in a "Page" extra. The health-card binding preferences are cleared on
 * create and on destroy, and an EventBus subscription decides whether the next onResume reapplies
 * the stored area.
 */
package com.app.client.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxMedicalCareView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 就医服务
 */
public class JkxMedicalCareFragment extends FragmentParent {

	/** 界面回调事件编号 */
	public static final int EVENT_LOAD_LIST = 21;
	public static final int EVENT_REFRESH_LIST = 22;
	public static final int EVENT_OPEN_PAGE_9 = 23;
	public static final int EVENT_OPEN_PAGE_188 = 24;
	public static final int EVENT_OPEN_PAGE_93 = 25;
	public static final int EVENT_OPEN_PAGE_135 = 26;
	public static final int EVENT_OPEN_PAGE_141 = 27;
	public static final int EVENT_OPEN_PAGE_136 = 28;
	public static final int EVENT_OPEN_PAGE_138 = 29;
	public static final int EVENT_OPEN_PAGE_137 = 30;
	public static final int EVENT_OPEN_PAGE_155 = 31;
	public static final int EVENT_LOAD_BANNERS = 32;
	public static final int EVENT_OPEN_PAGE_211 = 33;
	public static final int EVENT_SET_LOGO_VISIBILITY = 34;
	public static final int EVENT_LOAD_HOME_TEMPLATE = 35;
	public static final int EVENT_OPEN_PAGE_214 = 36;
	public static final int EVENT_OPEN_PAGE_216 = 37;
	public static final int EVENT_OPEN_PAGE_215 = 38;
	public static final int EVENT_APPLY_HOME_TEMPLATE = 39;
	/**
	 * Codes 1 to 39 share one space with the view frame, and NavigationCallback switches on them.
	 * Each value must stay unique, because a duplicate case label would not compile.
	 */
	public static final int EVENT_SHOW_MESSAGE = 1;
	public static final int EVENT_OPEN_PAGE_163 = 2;
	public static final int EVENT_OPEN_PAGE_184 = 3;
	public static final int EVENT_OPEN_PAGE_62 = 4;
	/**
	 * EVENT_IGNORED_5, 6, 9 and 11 have no case in NavigationCallback, so raising them does
	 * nothing.
	 */
	public static final int EVENT_IGNORED_5 = 5;
	public static final int EVENT_IGNORED_6 = 6;
	public static final int EVENT_OPEN_PAGE_77 = 7;
	public static final int EVENT_OPEN_HEALTH_ARCHIVE = 8;
	public static final int EVENT_IGNORED_9 = 9;
	public static final int EVENT_OPEN_PAGE_13 = 10;
	public static final int EVENT_IGNORED_11 = 11;
	public static final int EVENT_OPEN_PAGE_23 = 12;
	public static final int EVENT_OPEN_PAGE_106 = 13;
	public static final int EVENT_REQUEST_MEDICAL_CARE_INFO = 14;
	public static final int EVENT_AREA_RESOLVED = 15;
	public static final int EVENT_LOCATION_RESOLVED = 16;
	public static final int EVENT_OPEN_PAGE_44 = 17;
	public static final int EVENT_OPEN_PAGE_102 = 18;
	public static final int EVENT_OPEN_PAGE_95 = 19;
	public static final int EVENT_OPEN_PAGE_23_ALTERNATE = 20;

	/**
	 * Set by the IntHolder event and read by onResume, which reapplies the stored area once and
	 * then clears the flag.
	 */
	private boolean needsAreaRefresh;
	private final int STATE_IDLE = 1, STATE_LOADING = 2, STATE_DONE = 3;
	FragmentHandlers.HandlerListener handlerListener;
	FragmentHandlers.ListenerHandler uiHandler;
	/**
	 * True after the health-archive or page-93 event had to go through the "Page" redirect, and
	 * false after either one opened its page directly.
	 */
	private boolean pendingReturn;

	public JkxMedicalCareFragment() {
		// The listener has to exist before FragmentHandlers.create is called with it.
		handlerListener = new MedicalCareHandlerListener(this);
		uiHandler = FragmentHandlers.create(this, handlerListener);
		pendingReturn = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clearing the card binding here means the first onResume finds empty status_name and
		// exptime values and shows the login state instead of a card validity.
		clearHealthCardBinding();
		// EventBus rejects registering the same subscriber twice, so the isRegistered check keeps
		// a repeated onCreate on this instance from failing.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder holder) {
		// A value of 0 asks for an area reapply on the next onResume, and any other value cancels
		// a pending one. The event is delivered on the main thread, the same thread onResume runs
		// on.
		if (holder.getValue() == 0) {
			needsAreaRefresh = true;
		} else {
			needsAreaRefresh = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every other method casts uiFrame to JkxMedicalCareView, so createFrame with 5 must
		// return that type or those casts throw ClassCastException.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createFrame(5, getActivity(), new NavigationCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((JkxMedicalCareView) uiFrame).scrollToTop();
		// Banner scrolling runs only while the fragment is visible. Showing the fragment again
		// also refreshes the unread count.
		if (hidden) {
			((JkxMedicalCareView) uiFrame).stopBannerScroll();
		} else {
			((JkxMedicalCareView) uiFrame).startBannerScroll();
			refreshHospitalInfo();
			// GlobalState.loading works as a one-shot flag: it triggers sendRequest("1") once and
			// is then reset, so later show events skip the request.
			if (GlobalState.loading) {
				sendRequest("1");
				GlobalState.loading = false;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		((JkxMedicalCareView) uiFrame).startBannerScroll();
	}

	public void updateStatus(int slot1, String slot2) {
		((JkxMedicalCareView) uiFrame).updateUnread(slot1, slot2);
	}

	public void refreshHospitalInfo() {
		// The count and text come from the hosting JkxMainActivity, so this fragment works only
		// inside that activity.
		int slot1 = ((JkxMainActivity) getActivity()).getMessageCount();
		String slot2 = ((JkxMainActivity) getActivity()).getMessageText();
		((JkxMedicalCareView) uiFrame).updateUnread(slot1, slot2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMainActivity) getActivity()).resetFragment();
		((JkxMedicalCareView) uiFrame).setTitleHandler(uiHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshHospitalInfo();
		// This step runs only after an IntHolder event with value 0. Clearing the flag keeps later
		// resumes from reapplying the area.
		if (needsAreaRefresh) {
			AreaInfo localInfo = loadArea();
			((JkxMedicalCareView) uiFrame).applyRegion(localInfo);
			needsAreaRefresh = false;
		}
		SharedPreferences bindPrefs = getActivity().getApplicationContext()
				.getSharedPreferences("HealthCardBind", 0);
		bindPrefs.edit();
		// The binding counts as missing when either value is empty. In that case the view shows
		// the login state, with the id number and name only when the user is logged in.
		String statusName = bindPrefs.getString("status_name", "");
		String expTime = bindPrefs.getString("exptime", "");
		if (statusName.equals("") || expTime.equals("")) {
			if (isLoginRunning()) {
				UserInfo user = ((JkxApp) getActivity().getApplication())
						.getHelper();
				Bundle bundle = new Bundle();
				bundle.putString("SFCODE", user.idNumber);// 身份证号
				bundle.putString("NAME", user.name);// 用户姓名
				((JkxMedicalCareView) uiFrame).updateLoginState(true, bundle);
			} else {
				((JkxMedicalCareView) uiFrame).updateLoginState(false, null);
			}
		} else {
			((JkxMedicalCareView) uiFrame).showCardValidity(statusName, expTime);
		}
	}

	/**
	 * A null info is ignored, and nothing is written when the area id equals the stored area_id,
	 * so reapplying the same area costs no disk writes. Each key is committed in its own edit.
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

	@Override
	public void onStop() {
		super.onStop();
		((JkxMedicalCareView) uiFrame).stopBannerScroll();
	}

	/**
	 * Both keys are set to empty strings rather than removed. onResume reads them with an empty
	 * default, so the two forms look the same to it.
	 */
	private void clearHealthCardBinding() {
		SharedPreferences sharedPreferences = getActivity()
				.getApplicationContext().getSharedPreferences("HealthCardBind",
						0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("status_name", "");
		editor.putString("exptime", "");
		editor.commit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the binding again on destroy keeps a later instance from showing a card
		// validity left over from this one.
		clearHealthCardBinding();
		((JkxMedicalCareView) uiFrame).stopLocation();
		// Unregistering stops EventBus from delivering IntHolder events to the destroyed fragment.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResponse(int localInt1, JkxResponseBase paramObject) {
		Message localMessage;
		switch (localInt1) {
		case 117:
			localMessage = new Message();
			localMessage.what = 3;
			localMessage.obj = paramObject;
			uiHandler.sendMessage(localMessage);
			break;
		case 186:
			localMessage = new Message();
			localMessage.what = 1;
			localMessage.obj = paramObject;
			uiHandler.sendMessage(localMessage);
			break;
		default:
			localMessage = new Message();
			localMessage.what = localInt1;
			localMessage.obj = paramObject;
			uiHandler.sendMessage(localMessage);
		}
	}

	@Override
	protected void onStatus(int localInt) {
	}

	@Override
	protected void onError(int localInt, String paramString) {
		// Every error is sent as what 2 whatever the request code, with the message string as obj.
		Message localMessage = new Message();
		localMessage.what = 2;
		localMessage.obj = paramString;
		uiHandler.sendMessage(localMessage);
	}

	/**
	 * A saved area always wins: if loadArea returns a non-empty id, that area is applied and the
	 * located info is ignored. Otherwise the located info is saved through saveArea, applied to
	 * the view and written to the tempProvinceName preferences.
	 */
	private void ensureDefaultArea(AreaInfo info) {
		AreaInfo areaInfo = loadArea();
		if ((areaInfo.getAreaId() != null) && (areaInfo.getAreaId().length() > 0)) {
			((JkxMedicalCareView) uiFrame).applyRegion(areaInfo);
			return;
		}
		// Example: with no saved area and a located info whose id is null or empty, the info is
		// filled with the fixed default id, the city-name string and level 2, and the
		// location-failure popup is shown before the save.
		if ((info.getAreaId() == null) || (info.getAreaId().length() <= 0)) {
			info.setAreaId("130400"); // 默认区域：邯郸
			info.setAreaName(getActivity().getResources().getString(R.string.handan_city));
			info.setAreaLevel("2");
			info.setXnh("1");
			info.setYygh("1");
			info.setRecord("1");
			((JkxMedicalCareView) this.uiFrame)
					.showLocationFailPopup();
		}
		saveArea(info);
		((JkxMedicalCareView) this.uiFrame).applyRegion(info);
		saveAreaPrefs(info);
	}

	@Override
	protected void onResult(int paramInt, Object paramObject) {
		// Unlike onResponse, onResult passes the result code to the handler unchanged as what.
		Message localMessage = new Message();
		localMessage.what = paramInt;
		localMessage.obj = paramObject;
		uiHandler.sendMessage(localMessage);
	}

	/** 操作回调 */
	class NavigationCallback implements EventCallback {
		@Override
		public void onEvent2(int id, Object obj) {
			switch (id) {
			case EVENT_SHOW_MESSAGE: // 显示信息
				String txtInfo = ((String) obj);
				// Null, empty or whitespace-only text is not shown.
				if ((txtInfo != null) && (txtInfo.trim().length() >= 1)) {
					ToastUtil.show(getActivity(), txtInfo, 0);
				}
				return;
			case EVENT_OPEN_PAGE_163:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						163, null);
				return;
			case EVENT_OPEN_PAGE_184:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						184, null);
				return;
			// This shows the gated pattern that several cases repeat. When logged in, it calls
			// handleFragmentAction(998, page, null). Otherwise it calls handleFragmentAction(998,
			// 2, bundle), with the page number in "Page".
			case EVENT_OPEN_PAGE_62:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							62, null);
				} else {
					Bundle bunReq5 = new Bundle();
					bunReq5.putInt("Page", 62);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bunReq5);
				}
				return;
			case EVENT_OPEN_PAGE_77:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 77,
						null);
				return;
			case EVENT_OPEN_HEALTH_ARCHIVE:
				// A logged-in user with an empty districtId gets a toast, an IfHealthDoc value of
				// YES in the zhuanzhenHospital preferences, and page 34. Otherwise page 68 opens
				// with the DistrictID extra.
				if (isLoginRunning()) {
					pendingReturn = false;
					UserInfo user = ((JkxApp) getActivity().getApplication())
							.getHelper();
					Bundle bundle8 = new Bundle();
					bundle8.putString("DistrictID", user.districtId);
					// The literal is compared on the left, so a null districtId does not count as
					// empty and opens page 68 with a null DistrictID.
					if ("".equals(user.districtId)) {
						SharedPreferences shref = getActivity()
								.getSharedPreferences("zhuanzhenHospital", 0);
						SharedPreferences.Editor mEditor = shref.edit();
						mEditor.putString("IfHealthDoc", "YES");
						mEditor.commit();
						Toast.makeText(getActivity(),
								"请填写公共卫生服务地以获取健康档案记录", Toast.LENGTH_LONG)
								.show();
						((JkxMainActivity) getActivity()).handleFragmentAction(
								998, 34, null);
					} else {
						((JkxMainActivity) getActivity()).handleFragmentAction(
								998, 68, bundle8);
					}
				} else {
					pendingReturn = true;
					Bundle bunReq8 = new Bundle();
					bunReq8.putInt("Page", 68);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bunReq8);
				}
				return;
			case EVENT_OPEN_PAGE_13:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							13, null);
				} else {
					Bundle bun = new Bundle();
					bun.putInt("Page", 13);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bun);
				}
				return;
			case EVENT_OPEN_PAGE_23:
				// The caller's Bundle goes to page 23 unchanged. EVENT_OPEN_PAGE_23_ALTERNATE does
				// the same thing.
				Bundle localBundle1 = (Bundle) obj;
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23,
						localBundle1);
				return;
			case EVENT_OPEN_PAGE_106:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						106, null);
				return;
			case EVENT_REQUEST_MEDICAL_CARE_INFO:
				// This request sends no request object. Its reply comes back through onResponse.
				BasePacket localBasePacket = NetClient
						.getInstance(getActivity())
						.requestMedicalCareInfo(getCallback(), null);
				sendNetRequest(localBasePacket, false);
				return;
			case EVENT_AREA_RESOLVED:
				AreaInfo localInfo = (AreaInfo) obj;
				ensureDefaultArea(localInfo);
				return;
			case EVENT_LOCATION_RESOLVED:
				LocationInfo locationInfo = (LocationInfo) obj;
				saveLocation(locationInfo);
				return;
			case EVENT_OPEN_PAGE_44:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							44, null);
				} else {
					Bundle bundle17 = new Bundle();
					bundle17.putInt("Page", 44);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle17);
				}
				return;
				
			case EVENT_OPEN_PAGE_102:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							102, null);
				} else {
					Bundle bundle18 = new Bundle();
					bundle18.putInt("Page", 102);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle18);
				}
				return;
			case EVENT_OPEN_PAGE_95:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							95, null);
				} else {
					Bundle bundle19 = new Bundle();
					bundle19.putInt("Page", 95);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle19);
				}
				return;
			case EVENT_OPEN_PAGE_23_ALTERNATE:
				Bundle bundle20 = (Bundle) obj;
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23,
						bundle20);
				return;

			case EVENT_LOAD_LIST:
				// The stored area id and level overwrite slots 5 and 6 of the view's query before
				// it is sent.
				PagedQueryAlt req21 = (PagedQueryAlt) obj;
				AreaInfo areaInfo21 = new AreaInfo();
				areaInfo21 = loadArea();
				req21.setSlot5(areaInfo21.getAreaId());
				req21.setSlot6(areaInfo21.getAreaLevel());
				BasePacket packet21 = NetClient.getInstance(getActivity())
						.queryPagedList(getCallback(), req21);
				sendNetRequest(packet21, false);
				return;
			case EVENT_REFRESH_LIST:
				PagedQueryAlt req22 = (PagedQueryAlt) obj;
				AreaInfo area22 = loadArea();
				req22.setSlot5(area22.getAreaId());
				req22.setSlot6(area22.getAreaLevel());
				BasePacket packet22 = NetClient.getInstance(getActivity())
						.queryPagedList(getCallback(), req22);
				// The only difference from EVENT_LOAD_LIST is this second sendNetRequest argument,
				// which is true here.
				sendNetRequest(packet22, true);
				return;
			// This case uses action 999 instead of 998, as do pages 214, 215 and 216.
			case EVENT_OPEN_PAGE_9:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 9,
						null);
				return;
			case EVENT_OPEN_PAGE_188:
				Bundle bundle24 = new Bundle();
				if(isLoginRunning()){
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							188, null);
				}else{
					bundle24.putInt("Page", 188);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle24);
				}
				return;

			case EVENT_OPEN_PAGE_93:
				if (isLoginRunning()) {
					pendingReturn = false;
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							93, null);
				} else {
					pendingReturn = true;
					Bundle bunReq25 = new Bundle();
					bunReq25.putInt("Page", 93);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bunReq25);
				}
				return;
			// Unlike the other gated cases, this one passes no "Page" extra when the user is not
			// logged in.
			case EVENT_OPEN_PAGE_135:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							135, null);
				} else {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, null);
				}
				return;
			case EVENT_OPEN_PAGE_141:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 141,
						null);
				return;
			case EVENT_OPEN_PAGE_136:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 136,
						null);
				return;
			case EVENT_OPEN_PAGE_138:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 138,
						null);
				return;
			case EVENT_OPEN_PAGE_137:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 137,
						null);
				return;
			case EVENT_OPEN_PAGE_155:
				if(isLoginRunning()){
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							155, null);
				}else{
					Bundle bunReq31 = new Bundle();
					bunReq31.putInt("Page", 155);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bunReq31);
				}
				return;
			case EVENT_LOAD_BANNERS: // banner资源
				// The banner request carries the stored area id, channel 7 and the app version
				// code as a string. setTargetClass is called before sendNetRequest, so the class
				// is set when the request goes out.
				AvCodeRequest bannerReq = new AvCodeRequest();
				AreaInfo avInfo = loadArea();
				bannerReq.setAreaId(avInfo.getAreaId());
				bannerReq.setChannel("7");
				bannerReq.setVersionCode(""+getAppVersionCode());
				BasePacket packetBanner = NetClient.getInstance(getActivity())
						.requestBanners(getCallback(), bannerReq);
				setTargetClass(JkxBannerResponseList.class);
				sendNetRequest(packetBanner, true);
				return;
			case EVENT_OPEN_PAGE_211:
				if(isLoginRunning()){
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							211, null);
				} else {
					Bundle bunReq33 = new Bundle();
					bunReq33.putInt("Page", 211);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bunReq33);
				}
				return;
			case EVENT_SET_LOGO_VISIBILITY:
				Bundle logo_visibility = (Bundle) obj;
				// Only the exact value "visible" shows the logo. A missing key or any other value
				// hides it, but obj itself must not be null.
				if ("visible".equals(logo_visibility.getString("logo_value"))) {
					((JkxMainActivity) getActivity()).setLogoVisible(true);
				} else {
					((JkxMainActivity) getActivity()).setLogoVisible(false);
				}
				return;
			case EVENT_LOAD_HOME_TEMPLATE:
				// obj must be a Nickname. The target class is set to JkxHomeTemplateResponse
				// before this request is sent.
				Nickname nickName = (Nickname) obj;
				BasePacket packet1 = NetClient.getInstance(getActivity()).requestHomeTemplate(getCallback(), nickName);
				setTargetClass(JkxHomeTemplateResponse.class);
				sendNetRequest(packet1, false);
				return;
				
			case EVENT_OPEN_PAGE_214:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 214, null);
				return;
				
			case EVENT_OPEN_PAGE_216:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 216, null);
				return;
			case EVENT_OPEN_PAGE_215:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 215, null);
				return;
				
			case EVENT_APPLY_HOME_TEMPLATE:
				((JkxMainActivity) getActivity()).applyHomeTemplate((JkxHomeTemplateResponse)obj);
				return;
				
			}
		}
	}
}
