/*
 * Shows a screen whose view comes from the app's view factory and turns the view's integer event
 * codes into either navigation calls on JkxMainActivity or NetClient requests. Each request is
 * built with getCallback() and handed to sendNetRequest, both inherited. Results come back through
 * onResult, onResponse and onError, which wrap them in Message objects and post them to
 * messageHandler, which relays them to callback19. The chosen area is read with loadArea and
 * stored with saveArea and the "tempProvinceName" preferences. The lifecycle methods cast uiFrame
 * to JkxMedicalCareConsultationView, so onCreateView must run before any of them touches the view.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.talsadex.client.uiframe.JkxMedicalCareConsultationView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JkxMedicalCareConsultationFragment extends FragmentParent {

	private final int MODE_ONE = 1;

	private final int MODE_TWO = 2;

	private final int MODE_THREE = 3;

	/**
	 * These codes, together with the lower ones declared further down, fill 1 to 35 with no
	 * repeats; ActionCallback switches on all of them, and Java rejects duplicate case labels, so
	 * a new code needs an unused value.
	 */
	public static final int LOAD_QUERY_DATA = 21;

	public static final int LOAD_QUERY_DATA_REFRESH = 22;

	public static final int SHOW_PAGE_23_MESSAGE = 23;

	public static final int OPEN_PAGE_188 = 24;

	public static final int OPEN_PAGE_93 = 25;

	public static final int OPEN_PAGE_155 = 26;

	/**
	 * 加载banner信息
	 */
	public static final int LOAD_BANNERS = 27;

	public static final int OPEN_PAGE_211 = 28;

	public static final int SET_LOGO_VISIBILITY = 29;
	
	public static final int LOAD_HOME_TEMPLATE=30;

	public static final int OPEN_PAGE_5 = 31;
	public static final int OPEN_PAGE_216 = 32;
	public static final int OPEN_PAGE_215 = 33;
	public static final int OPEN_PAGE_206 = 34;
	public static final int SHOW_HOME_TEMPLATE=35;

	/**
	 * Read once in onCreate and handed to the view as its item width in onActivityCreated, which
	 * runs later.
	 */
	private int displayWidth;

	/**
	 * Set by the IntHolder event and consumed and cleared by onResume, so one event causes at most
	 * one area reload.
	 */
	private boolean needsReload;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		displayWidth = wm.getDefaultDisplay().getWidth();
		// The isRegistered check skips a second registration, which EventBus rejects with an
		// exception. The matching unregister happens in onDestroy.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}

	// 定义处理接收方法
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder holder) {
		// Only the value 0 requests a reload. For example, holder 0 makes the next onResume push
		// loadArea() into the view, while 1 or any other value cancels a pending reload.
		if (holder.getValue() == 0) {
			needsReload = true;
		} else {
			needsReload = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// View id 214 must produce a JkxMedicalCareConsultationView, because the other methods
		// cast uiFrame to that type. ActionCallback receives the view's events.
		uiFrame = ((JkxApp) getActivity().getApplication()).getViewFactory()
				.createView(214, getActivity(), new ActionCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		com.talsadex.client.uiframe.JkxMedicalCareConsultationView view=(com.talsadex.client.uiframe.JkxMedicalCareConsultationView)uiFrame;
		// The view scrolls to the top on every change, both when hidden and when shown.
		view.scrollToTop();
		if (hidden) {
			view.stopBannerAutoScroll();
		} else {
			view.startBannerAutoScroll();
			refreshFromActivity();
			// GlobalState.loading works as a one-shot flag: the first time the fragment is shown
			// after it is set, sendRequest("1") runs and the flag is cleared.
			if (GlobalState.loading) {
				sendRequest("1");
				GlobalState.loading = false;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		com.talsadex.client.uiframe.JkxMedicalCareConsultationView view=(com.talsadex.client.uiframe.JkxMedicalCareConsultationView)uiFrame;
		view.startBannerAutoScroll();

	}

	/**
	 * Receives the view's events. onEvent2 chooses a branch by type and casts data to whatever
	 * that branch expects. A type with no matching case is ignored.
	 */
	class ActionCallback implements EventCallback {

		@Override
		public void onEvent2(int type, Object data) {
			switch (type) {
			case JkxMedicalCareConsultationFragment.SHOW_TOAST:
				String toast = (String) data;
				// A null toast text, or one made only of whitespace, shows nothing.
				if (toast != null && toast.trim().length() >= 1) {
					ToastUtil.show(getActivity(), toast,
							Toast.LENGTH_SHORT);
				}
				break;
			case JkxMedicalCareConsultationFragment.LOAD_QUERY_DATA:
				PagedQueryAlt query = (PagedQueryAlt) data;
				// The stored area's id and level are written into slot 5 and slot 6 before the
				// query goes out, so each page request follows the current area.
				AreaInfo info=loadArea();
				query.setSlot5(info.getAreaId());
				query.setSlot6(info.getAreaLevel());
				BasePacket packet71 = NetClient.getInstance(
						getActivity()).requestPagedQuery(getCallback(), query);
				sendNetRequest(packet71, false);
				break;
			case JkxMedicalCareConsultationFragment.LOAD_QUERY_DATA_REFRESH:
				// Differs from LOAD_QUERY_DATA only in passing true to sendNetRequest.
				PagedQueryAlt queryRefresh = (PagedQueryAlt) data;
				AreaInfo infoRefresh=loadArea();
				queryRefresh.setSlot5(infoRefresh.getAreaId());
				queryRefresh.setSlot6(infoRefresh.getAreaLevel());
				BasePacket packet711 = NetClient.getInstance(
						getActivity()).requestPagedQuery(getCallback(), queryRefresh);
				sendNetRequest(packet711, true);
				break;
			case JkxMedicalCareConsultationFragment.UPDATE_AREA:
				AreaInfo areaInfo = (AreaInfo) data;
				loadAreaParams(areaInfo);
				break;
			case JkxMedicalCareConsultationFragment.HANDLE_LOCATION:
				LocationInfo info2 = (LocationInfo) data;
				saveLocation(info2);
				break;
			case JkxMedicalCareConsultationFragment.LOAD_REQUEST:
				BasePacket packetInitial = NetClient.getInstance(
						getActivity()).requestInitialData(getCallback(), null);
				sendNetRequest(packetInitial, false);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_102:
				// This is the login gate used by most OPEN_PAGE cases. When isLoginRunning() is
				// true, the page opens directly with code 998. Otherwise page 2 opens with a
				// "Page" argument naming the target, e.g. handleFragmentAction(998, 2,
				// {Page=102}).
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity())
							.handleFragmentAction(998, 102, null);
				} else {
					Bundle args = new Bundle();
					args.putInt("Page", 102);
					((JkxMainActivity) getActivity())
							.handleFragmentAction(998, 2, args);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_23:
				// The Bundle from the view is forwarded unchanged. OPEN_PAGE_23_WITH_ARGS does the
				// same thing.
				Bundle bundle5 = (Bundle) data;
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23,
						bundle5);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_188:

				// bundle5 is still in scope from the previous case, but Java does not treat it as
				// assigned here, so it must be given a new Bundle before use.
				bundle5 = new Bundle();
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							188, null);
				} else {
					bundle5.putInt("Page", 188);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle5);
				}
				break;

			case JkxMedicalCareConsultationFragment.OPEN_PAGE_106:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						106, null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_143:

				// sendRequest("10") runs before the login gate, so it fires whether or not the
				// user is logged in.
				sendRequest("10");
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							143, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 143);
					((JkxMainActivity) getActivity()).handleFragmentAction(998, 2,
							bundle);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_62:


				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							62, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 62);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_159:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							159, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 159);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_155:
				// Same gate as the other OPEN_PAGE cases. The local key5 only holds the page
				// number 155.
				int key5 = 155;
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							key5, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", key5);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;

			case JkxMedicalCareConsultationFragment.OPEN_PAGE_77:
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 77,
						null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_129:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							129, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 129);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_68:
				if (isLoginRunning()) {
					// waitingLogin records which branch was taken: false when the page opened
					// directly, true when the request went through page 2.
					waitingLogin = false;
					UserInfo userInfo = ((JkxApp) getActivity().getApplication()).getHelper();
					Bundle bundle = new Bundle();
					bundle.putString(
							"DistrictID",
							userInfo.districtId);
					// Only an empty string counts as missing here. In that case "IfHealthDoc" is
					// set to "YES", a long toast asks the user to fill in their public health
					// service location to get health records, and page 34 opens instead of 68. A
					// null districtId does not match, so it goes on to page 68.
					if ("".equals(userInfo.districtId)) {
						SharedPreferences sharedPreferences = getActivity()
								.getSharedPreferences("zhuanzhenHospital", 0);
						sharedPreferences.edit()
								.putString("IfHealthDoc", "YES").commit();
						Toast.makeText(getActivity(), "请填写公共卫生服务地以获取健康档案记录",
								Toast.LENGTH_LONG).show();
						((JkxMainActivity) getActivity()).handleFragmentAction(
								998, 34, null);
					} else {
						((JkxMainActivity) getActivity())
								.handleFragmentAction(998, 68, bundle);
					}

				} else {
					waitingLogin = true;
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 68);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_93:
				if (isLoginRunning()) {
					waitingLogin = false;
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							93, null);
				} else {
					waitingLogin = true;
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 93);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case JkxMedicalCareConsultationFragment.SHOW_PAGE_184:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						184, null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_144:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							144, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 144);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_211:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							211, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 211);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;

			case JkxMedicalCareConsultationFragment.OPEN_PAGE_13:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							13, null);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 13);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle);
				}

				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_23_WITH_ARGS:
				Bundle bundle = (Bundle) data;
				((JkxMainActivity) getActivity()).handleFragmentAction(998, 23,
						bundle);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_44:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							44, null);
				} else {
					Bundle bundlee = new Bundle();
					bundlee.putInt("Page", 44);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundlee);
				}

				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_95:
				if (isLoginRunning()) {
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							95, null);
				} else {
					Bundle bundle95 = new Bundle();
					bundle95.putInt("Page", 95);
					((JkxMainActivity) getActivity()).handleFragmentAction(998,
							2, bundle95);
				}
				break;
			case JkxMedicalCareConsultationFragment.SET_LOGO_VISIBILITY:
				Bundle bundlee = (Bundle) data;
				String logovisibility = bundlee.getString("logo_value");
				// Only the exact value "visible" shows the logo. Any other value, or a missing
				// "logo_value" key, hides it.
				if ("visible".equals(logovisibility))
					((JkxMainActivity) getActivity()).setLogoVisible(true);
				else
					((JkxMainActivity) getActivity()).setLogoVisible(false);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_163:
				((JkxMainActivity) getActivity()).handleFragmentAction(998,
						163, null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_5:
				((JkxMainActivity) getActivity()).handleFragmentAction(999, 5,
						null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_216:
				((JkxMainActivity) getActivity()).handleFragmentAction(999,
						216, null);
				break;
			case JkxMedicalCareConsultationFragment.OPEN_PAGE_215:
				((JkxMainActivity) getActivity()).handleFragmentAction(999,
						215, null);
				break;
			// Despite its name, this opens page 9 with code 999 and does not use data.
			case JkxMedicalCareConsultationFragment.SHOW_PAGE_23_MESSAGE:
				((JkxMainActivity) getActivity()).handleFragmentAction(999,
						9, null);
				break;
				case JkxMedicalCareConsultationFragment.OPEN_PAGE_206:
					if (isLoginRunning()) {
						((JkxMainActivity) getActivity()).handleFragmentAction(998,
								206, null);
					} else {
						Bundle bundl = new Bundle();
						bundl.putInt("Page", 206);
						((JkxMainActivity) getActivity()).handleFragmentAction(998,
								2, bundl);
					}

				break;
			case JkxMedicalCareConsultationFragment.LOAD_BANNERS:
				// The banner request carries the current area id, type code "7" and the app
				// version code as a string.
				AvCodeRequest avrequest = new AvCodeRequest();
				AreaInfo areInfo=loadArea();
				avrequest.setAreaId(areInfo.getAreaId());
				avrequest.setTypeCode("7");
				avrequest.setVersionCode(getAppVersionCode() + "");
				BasePacket apacket1 = NetClient.getInstance(getActivity())
						.requestBanners(getCallback(), avrequest);
				// The target class is set before sendNetRequest, so it is already in place when
				// the request is sent.
				JkxMedicalCareConsultationFragment.this.setTargetClass(JkxBannerResponseList.class);
				sendNetRequest(apacket1, false);
				break;
			case JkxMedicalCareConsultationFragment.LOAD_HOME_TEMPLATE:
				// data must be a Nickname, which is passed to requestHomeTemplate as given.
				Nickname name = (Nickname) data;
				
				BasePacket hpacket = NetClient
						.getInstance(getActivity())
						.requestHomeTemplate(getCallback(),
								name);
				JkxMedicalCareConsultationFragment.this.setTargetClass(JkxHomeTemplateResponse.class);
				sendNetRequest(hpacket, false);
				break;
			case JkxMedicalCareConsultationFragment.SHOW_HOME_TEMPLATE:
				((JkxMainActivity) getActivity()).applyHomeTemplate((JkxHomeTemplateResponse)data);
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The badge is refreshed on every resume. The area reload happens only when an IntHolder
		// value of 0 has arrived since the last reload.
		refreshFromActivity();
		if (needsReload) {
			AreaInfo info = loadArea();
			((JkxMedicalCareConsultationView) uiFrame).setCurrentArea(info);
			needsReload = false;
		}
	}

	/**
	 * Writes only when info is non-null and its area id differs from the stored "area_id" (default
	 * ""). For example, if "130400" is stored and info has "130400", nothing is written, even if
	 * its other fields differ. Each key is committed in its own edit.
	 */
	private void saveAreaPreferences(AreaInfo info) {
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("tempProvinceName", 0);
		if (null != info) {
			if (!info.getAreaId().equals(
					sharedPreferences.getString("area_id", ""))) {
				sharedPreferences.edit().putString("area_id", info.getAreaId())
						.commit();
				sharedPreferences.edit()
						.putString("area_name", info.getAreaName()).commit();
				sharedPreferences.edit()
						.putString("area_level", info.getAreaLevel())
						.commit();
				sharedPreferences.edit().putString("XNH", info.getXnh())
						.commit();
				sharedPreferences.edit().putString("YYGH", info.getYygh())
						.commit();
				sharedPreferences.edit()
						.putString("DRUG", info.getDrug()).commit();
				sharedPreferences.edit()
						.putString("RECORD", info.getRecord()).commit();
				sharedPreferences.edit()
						.putString("isshow", info.getIsShow()).commit();

			}
		}
	}

	/**
	 * Forwards a type and text straight to the view's badge update, the same call
	 * refreshFromActivity makes with the activity's count.
	 */
	public void sendViewMessage(int type, String data) {
		((JkxMedicalCareConsultationView) uiFrame).updateMessageBadge(
				type, data);
	}

	/**
	 * Copies the activity's message count and text into the view's badge. The fragment keeps no
	 * copy of these values.
	 */
	public void refreshFromActivity() {
		int messageCount = ((JkxMainActivity) getActivity())
				.getMessageCount();
		String messageText = ((JkxMainActivity) getActivity())
				.getMessageText();
		((JkxMedicalCareConsultationView) uiFrame).updateMessageBadge(
				messageCount, messageText);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMainActivity) getActivity()).resetFragment();
		com.talsadex.client.uiframe.JkxMedicalCareConsultationView view=(com.talsadex.client.uiframe.JkxMedicalCareConsultationView)uiFrame;
		view.setItemWidth(displayWidth);
		// Attaching the handler lets the view post Messages that reach callback19, the same path
		// that network results take.
		view
				.attachHandler(messageHandler);
	}

	public static final int SHOW_TOAST = 1;

	public static final int OPEN_PAGE_95 = 19;

	public static final int OPEN_PAGE_13 = 10;

	public static final int OPEN_PAGE_23 = 12;

	public static final int OPEN_PAGE_102 = 18;

	public static final int OPEN_PAGE_144 = 11;

	public static final int OPEN_PAGE_62 = 4;

	public static final int OPEN_PAGE_159 = 6;

	public static final int OPEN_PAGE_77 = 7;

	public static final int OPEN_PAGE_68 = 8;

	public static final int OPEN_PAGE_129 = 5;

	public static final int OPEN_PAGE_143 = 9;

	public static final int OPEN_PAGE_163 = 2;

	public static final int OPEN_PAGE_106 = 13;

	public static final int SHOW_PAGE_184 = 3;

	/**
	 * 覆盖搜索区域信息
	 */
	public static final int UPDATE_AREA = 15;

	/**
	 * 处理位置信息
	 */
	public static final int HANDLE_LOCATION = 16;

	public static final int OPEN_PAGE_44 = 17;

	public static final int OPEN_PAGE_23_WITH_ARGS = 20;

	public static final int LOAD_REQUEST = 14;

	/**
	 * Created in the constructor. Every result, response and error is posted here.
	 */
	MessageHandlers.ListenerHandler messageHandler;

	/**
	 * Field initializers run before the constructor body, so callback19 already exists when the
	 * constructor passes it to createWithListener.
	 */
	MessageHandlers.MessageListener callback19 = new MedicalCareConsultationHandler(this);

	private boolean waitingLogin;

	public JkxMedicalCareConsultationFragment() {
		messageHandler = MessageHandlers.createWithListener(this,
				callback19);
		waitingLogin = false;
	}

	/**
	 * Status notifications are ignored.
	 */
	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int key, Object obj) {
		// The result key becomes the message code without any mapping.
		Message message = new Message();
		message.what = key;
		message.obj = obj;
		messageHandler.sendMessage(message);
	}

	@Override
	protected void onResponse(int key, JkxResponseBase data) {
		Message message = new Message();
		// 117 和 186 的响应转为处理器的消息码 3 和 1，其余原样转发
		switch (key) {
		case 117:
			message.what = 3;
			message.obj = data;
			break;
		case 186:
			message.what = 1;
			message.obj = data;
			break;
		default:
			message.what = key;
			message.obj = data;
			break;
		}
		messageHandler.sendMessage(message);
	}

	@Override
	protected void onError(int what, String error) {
		// Every error is posted with code 2 and the error text. The incoming what value is not
		// passed on.
		Message message = new Message();
		message.what = 2;
		message.obj = error;
		messageHandler.sendMessage(message);
	}

	private void loadAreaParams(AreaInfo info) {
		// A stored area with a non-empty id takes priority, and the passed info is then ignored
		// and not saved.
		AreaInfo params = loadArea();
		if (params.getAreaId() != null && params.getAreaId().length() > 0) {
			((JkxMedicalCareConsultationView) uiFrame)
					.setCurrentArea(params);
		} else {
			// When neither a stored area nor the incoming info has an id, defaults are filled in:
			// id "130400", the name from R.string.handan_city, level "2", and "1" for XNH, YYGH
			// and RECORD. DRUG and isshow are left unset, and the view shows its location failure
			// popup.
			if (info.getAreaId() == null || info.getAreaId().length() <= 0) {
				info.setAreaId("130400");
				info.setAreaName(getActivity().getResources().getString(R.string.handan_city));
				info.setAreaLevel("2");
				info.setXnh("1");
				info.setYygh("1");
				info.setRecord("1");
				((JkxMedicalCareConsultationView) uiFrame).showLocationFailPopup();
			}
			// The chosen area goes to saveArea, then to the view, then to the preferences. Those
			// preferences are updated only when the id differs from the one stored there.
			saveArea(info);
			((JkxMedicalCareConsultationView) uiFrame)
				.setCurrentArea(info);
			saveAreaPreferences(info);
		}
	}

	@Override
	public void onStop() {
		// Pairs with onStart, so banner scrolling stops whenever the fragment is no longer
		// visible.
		super.onStop();
		com.talsadex.client.uiframe.JkxMedicalCareConsultationView view=(com.talsadex.client.uiframe.JkxMedicalCareConsultationView)uiFrame;
		view.stopBannerAutoScroll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		com.talsadex.client.uiframe.JkxMedicalCareConsultationView view=(com.talsadex.client.uiframe.JkxMedicalCareConsultationView)uiFrame;
		// Location is stopped and the fragment unregisters from EventBus, matching the
		// registration in onCreate.
		view.stopLocation();
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

}
