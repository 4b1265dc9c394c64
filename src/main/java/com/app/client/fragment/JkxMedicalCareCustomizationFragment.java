/*
 * Hosts a home screen whose layout comes from the app's frame factory and turns that view's events
 * into page navigation, network requests and stored-area updates. PageActionListener receives each
 * view event by id and either asks the host JkxMainActivity to open a page or builds a request
 * through NetClient and sends it through the parent class. Network results come back through
 * onResponse, onError and onResult, which wrap them in Message objects for uiHandler. Lifecycle
 * callbacks pause and resume the view's banner and refresh the message count shown on it. An
 * EventBus subscription sets a flag that makes the next onResume reload the stored area into the
 * view.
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
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxMedicalCareCustomizationView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JkxMedicalCareCustomizationFragment extends FragmentParent {

	/**
	 * Message codes posted to uiHandler for internal categories: onError always uses MSG_NAVIGATE,
	 * and onResponse maps response id 117 to MSG_REFRESH and 186 to MSG_TOAST.
	 */
	private final int MSG_TOAST = 1;
	private final int MSG_NAVIGATE = 2;
	private final int MSG_REFRESH = 3;
	
	/**
	 * Event ids the view passes to PageActionListener.onEvent2. For the OPEN_PAGE ids, the number
	 * in the name is the page number passed to handleFragmentAction, not the constant's value; for
	 * example ACTION_OPEN_PAGE_163 is 2 but opens page 163.
	 */
	public static final int ACTION_TOAST = 1;
	public static final int ACTION_OPEN_PAGE_163 = 2;
	public static final int ACTION_OPEN_PAGE_184 = 3;
	public static final int ACTION_OPEN_PAGE_62 = 4;
	public static final int ACTION_OPEN_PAGE_129 = 5;
	public static final int ACTION_OPEN_PAGE_159 = 6;
	public static final int ACTION_OPEN_PAGE_77 = 7;
	public static final int ACTION_OPEN_PAGE_68 = 8;
	public static final int ACTION_OPEN_PAGE_143 = 9;
	public static final int ACTION_OPEN_PAGE_13 = 10;
	public static final int ACTION_OPEN_PAGE_144 = 11;
	public static final int ACTION_OPEN_PAGE_23 = 12;
	public static final int ACTION_OPEN_PAGE_106 = 13;
	public static final int ACTION_REQUEST_AREA = 14;
	public static final int ACTION_SAVE_PROFILE = 15;
	public static final int ACTION_APPLY_ROUTE = 16;
	public static final int ACTION_OPEN_PAGE_44 = 17;
	public static final int ACTION_OPEN_PAGE_102 = 18;
	public static final int ACTION_OPEN_PAGE_95 = 19;
	public static final int ACTION_OPEN_PAGE_23_BUNDLE = 20;
	public static final int ACTION_LOAD_RECORDS = 21;
	public static final int ACTION_LOAD_RECORDS_REFRESH = 22;
	public static final int ACTION_OPEN_PAGE_9 = 23;
	public static final int ACTION_OPEN_PAGE_188 = 24;
	public static final int ACTION_OPEN_PAGE_93 = 25;
	public static final int ACTION_OPEN_PAGE_155 = 26;
	public static final int ACTION_REQUEST_CLINIC = 27;
	public static final int ACTION_OPEN_PAGE_211 = 28;
	public static final int ACTION_SET_LOGO = 29;
	public static final int ACTION_OPEN_PAGE_206 = 30;
	public static final int ACTION_REQUEST_HOME_TEMPLATE = 31;
	public static final int ACTION_OPEN_PAGE_5 = 32;
	public static final int ACTION_OPEN_PAGE_214 = 33;
	public static final int ACTION_OPEN_PAGE_216 = 34;
	public static final int ACTION_SHOW_TEMPLATE = 35;
	public static final int ACTION_OPEN_PAGE_142 = 36;
	public static final int ACTION_REQUEST_HOSPITAL = 37;
	public static final int ACTION_OPEN_PAGE_191 = 38;
	
	/**
	 * Java runs field initializers in textual order, so actionListener must stay above uiHandler;
	 * otherwise createWithListener would receive null.
	 */
	FragmentBinder.FragmentListener actionListener = new MedicalCareCustomizationListener(this);
	FragmentBinder.FragmentHandler uiHandler = FragmentBinder.createWithListener(this, actionListener);
	/**
	 * Set by onEvent and read once in onResume, which clears it after reloading the area.
	 */
	private  boolean needsReload;
	public JkxMedicalCareCustomizationFragment() {
		this.pendingLogin = false;
	}
	/**
	 * Set to true when page 68 or 93 has to go through page 2 first, and to false when either
	 * opens directly. The constructor also starts it as false.
	 */
	private boolean pendingLogin;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EventBus throws if a subscriber registers twice, so the check keeps a repeated onCreate
		// from failing. onDestroy undoes the registration.
		if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}
	}
	
	/**
	 * Runs on the main thread. A value of 0 requests a reload and any other value cancels one, so
	 * only the last event before the next onResume counts.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder str) {
		if(str.getValue()==0){
			needsReload=true;
		}else{
			needsReload=false;
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds frame 215 with PageActionListener as its event sink and returns its view as this
		// fragment's root. Every later cast of uiFrame to JkxMedicalCareCustomizationView depends
		// on this frame being of that type.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createFrame(215,
						getActivity(), new PageActionListener());

		return uiFrame.getJkxView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		((JkxMedicalCareCustomizationView) uiFrame).scrollToTop();
		
		// The view scrolls to the top on both hide and show. On show, the message count is
		// refreshed, and a set GlobalState.loading triggers sendRequest("1") once; clearing the
		// flag afterwards keeps later shows from repeating the request.
		if (hidden) { //hidden
			((JkxMedicalCareCustomizationView) uiFrame).pauseBanner();
		} else { //shows
			((JkxMedicalCareCustomizationView) uiFrame).resumeBanner();
			refreshCityInfo();
			if(GlobalState.loading){
				sendRequest("1");
				GlobalState.loading=false;
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		((JkxMedicalCareCustomizationView) uiFrame).resumeBanner();
	}
	
	/**
	 * Lets callers push a count and text straight to the view, using the same setter that
	 * refreshCityInfo feeds from the activity.
	 */
	public void pushStatus(int msgType, String msgText ) {
		((JkxMedicalCareCustomizationView) uiFrame).setMessageCount(msgType, msgText);
	}
	/**
	 * Reads the current message count and text from the host activity, so the fragment must be
	 * attached to a JkxMainActivity.
	 */
	public void refreshCityInfo() {
		int messageCount = ((JkxMainActivity) getActivity()).getMessageCount();
		String messageText = ((JkxMainActivity) getActivity()).getMessageText();
		((JkxMedicalCareCustomizationView) uiFrame).setMessageCount(messageCount, messageText);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The handler is attached here, after onCreateView has built uiFrame, because the view
		// needs uiHandler before it can post messages back.
		super.onActivityCreated(savedInstanceState);
		
		((JkxMainActivity) getActivity()).resetFragment();
		((JkxMedicalCareCustomizationView) uiFrame).attachHandler(uiHandler);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The message count is refreshed on every resume. The stored area is reloaded only when an
		// IntHolder event with value 0 arrived since the last resume.
		refreshCityInfo();
		if(needsReload){
			AreaInfo area = loadArea();
			((JkxMedicalCareCustomizationView) uiFrame).onAreaLoaded(area);
			needsReload=false;
		}
	}
	
	/**
	 * Stores the area in the private preferences file "tempProvinceName", but only when it is
	 * non-null and its id differs from the stored "area_id" (default ""). For example, if "130400"
	 * is already stored, saving the same id again changes nothing, even if its other fields
	 * differ.
	 */
	private void saveAreaPrefs(AreaInfo AreaInfo){
		SharedPreferences sp = getActivity().getSharedPreferences(
				"tempProvinceName", getActivity().MODE_PRIVATE);
		if (AreaInfo!=null&&!AreaInfo.getAreaId().equals(sp.getString(
				"area_id", ""))) {
			// Each key is written through its own editor and commit, so a failure partway through
			// can leave some keys from the new area and some from the old one. This method never
			// writes the drug or isshow values of an area that had no id on arrival, because
			// resolveArea's defaults leave them unset.
			sp.edit().putString("area_id",
					AreaInfo.getAreaId()).commit();
			sp.edit().putString("area_name",
					AreaInfo.getAreaName()).commit();
			sp.edit()
					.putString("area_level",
							AreaInfo.getAreaLevel())
					.commit();
			sp.edit()
					.putString(
							"XNH",
							AreaInfo.getXnh())
					.commit();
			sp.edit()
					.putString(
							"YYGH",
							AreaInfo.getYygh())
					.commit();
			sp.edit()
					.putString(
							"DRUG",
							AreaInfo.getDrug())
					.commit();
			sp.edit()
					.putString(
							"RECORD",
							AreaInfo.getRecord())
					.commit();
			sp.edit()
					.putString(
							"isshow",
							AreaInfo.getIsShow())
					.commit();
		}
	}
	
	@Override
	public void onStop() {
		// The banner pause here pairs with the resume in onStart, and hiding the fragment also
		// pauses it.
		super.onStop();
		
		((JkxMedicalCareCustomizationView) uiFrame).pauseBanner();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((JkxMedicalCareCustomizationView) uiFrame).stopLocation();
		// Pairs with the registration in onCreate, so no events reach a destroyed fragment.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onStatus(int status) {
	}
	/**
	 * Every error becomes a MSG_NAVIGATE message carrying the error text, whatever the request
	 * code. The what argument is dropped.
	 */
	@Override
	protected void onError(int what,String error){
		Message msg = new Message();
		msg.what=MSG_NAVIGATE;
				
		msg.obj = error;
		uiHandler.sendMessage(msg);
	}
	
	@Override
	protected void onResponse(int what, JkxResponseBase rsp) {
		 // Two response ids get internal codes: 117 becomes MSG_REFRESH and 186 becomes MSG_TOAST.
		 switch (what) {
		
		case 117:
			Message msg0 = new Message();
			msg0.what = MSG_REFRESH;
			msg0.obj = rsp;
			uiHandler.sendMessage(msg0);
			break;
			
		case 186:
			Message msg = new Message();
			msg.what = MSG_TOAST;
			msg.obj = rsp;
			uiHandler.sendMessage(msg);
			break;
			
		// Other ids reach the handler under their own value, so a response id of 1, 2 or 3 shares
		// a code with the internal messages.
		default:
			Message msg2 = new Message();
			msg2.what = what;
			msg2.obj = rsp;
			uiHandler.sendMessage(msg2);
			break;
		}
	}

	// Uses the stored area if there is one; otherwise falls back to the default city
	private void resolveArea(AreaInfo area) {
		// A stored area with a non-empty id wins, and the passed area is ignored in that case.
		AreaInfo saved = loadArea();
		if (saved.getAreaId() != null && saved.getAreaId().length() > 0) {
			((JkxMedicalCareCustomizationView) uiFrame).onAreaLoaded(saved);
		} else {
			// With no stored area and no id on the incoming area, fixed default values are filled
			// in and the location-failure popup is shown. The area is then saved and displayed
			// like any other.
			if (area.getAreaId() == null || area.getAreaId().length() <= 0) {
				area.setAreaId("130400");
				area.setAreaName(getActivity().getResources().getString(R.string.handan_city));
				area.setAreaLevel("2");
				area.setXnh("1");
				area.setYygh("1");
				area.setRecord("1");
				((JkxMedicalCareCustomizationView) uiFrame).showLocationFailPopup();
			}
			// Stores the area through the parent's saveArea, shows it, and then mirrors it into
			// the "tempProvinceName" preferences. The mirror only writes when the id differs from
			// the one already there.
			saveArea(area);
			((JkxMedicalCareCustomizationView) uiFrame).onAreaLoaded(area);
			saveAreaPrefs(area);
		}
	}

	@Override
	protected void onResult(int flags, Object obj) {
		Message msg = new Message();
		msg.what = flags;
		msg.obj = obj;
		uiHandler.sendMessage(msg);
	}
	
	/**
	 * Receives every view event. Each case casts getActivity() to JkxMainActivity, so the fragment
	 * has to be hosted by that activity.
	 */
	class PageActionListener implements EventCallback {

		@Override
		public void onEvent2(int eventId, Object payload) {
			switch (eventId) {
			
			case ACTION_OPEN_PAGE_163:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(998, 163, null);
				break;
			
			case ACTION_OPEN_PAGE_184:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(998, 184, null);
				break;
				
			// Gated pattern: when isLoginRunning() is true, the target page opens directly.
			// Otherwise page 2 opens with the target's number in the "Page" extra, for example
			// Page=62. Cases 129, 95, 155, 102, 44, 13, 144, 159, 143, 93, 211 and 206 follow the
			// same pattern.
			case ACTION_OPEN_PAGE_62:
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 62, null);
					
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",62);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				
				break;
				
			case ACTION_OPEN_PAGE_129:
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 129, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",129);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
				
			case ACTION_OPEN_PAGE_95:
				if(isLoginRunning())
				{
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 95, null);
				}else{
					Bundle option = new Bundle();
					option.putInt("Page", 95);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
							.handleFragmentAction(998, 2, option);
				}
				break;	
			case ACTION_OPEN_PAGE_155:	
				if(isLoginRunning())
				{
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
						998, 155, null);
				}else{
						Bundle bb = new Bundle();
						bb.putInt("Page", 155);
						((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
							.handleFragmentAction(998, 2, bb);
				}
				break;
			case ACTION_OPEN_PAGE_102:
				if (isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
							.handleFragmentAction(998, 102, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page", 102);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
							.handleFragmentAction(998, 2, option);
				}
				break;
			case ACTION_OPEN_PAGE_77:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 77, null);
				break;
			case ACTION_OPEN_PAGE_44:
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 44, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",44);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				
				break;
			case ACTION_OPEN_PAGE_13:
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 13, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",13);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				
				break;
			
			// Page 68 receives the user's districtId as "DistrictID".
			case ACTION_OPEN_PAGE_68:
				if(isLoginRunning()) {
					pendingLogin = false;
					UserInfo tempUser = ((JkxApp) JkxMedicalCareCustomizationFragment.this.getActivity().getApplication()).getHelper();
					
					Bundle option = new Bundle();
					option.putString("DistrictID", tempUser.districtId);
					// An empty districtId records IfHealthDoc=YES in the "zhuanzhenHospital"
					// preferences, shows a long toast asking the user to fill in the public health
					// service location, and opens page 34 instead of 68. A null districtId does
					// not match "" and opens page 68 with a null extra.
					if("".equals(tempUser.districtId)){
						SharedPreferences sp = JkxMedicalCareCustomizationFragment.this.getActivity().getSharedPreferences(
								"zhuanzhenHospital", JkxMedicalCareCustomizationFragment.this.getActivity().MODE_PRIVATE);
						SharedPreferences.Editor e1 = sp.edit();
						e1.putString("IfHealthDoc","YES");
						e1.commit();
						Toast.makeText(JkxMedicalCareCustomizationFragment.this.getActivity(), "请填写公共卫生服务地以获取健康档案记录", Toast.LENGTH_LONG).show();
						
						((JkxMainActivity) (JkxMedicalCareCustomizationFragment.this
								.getActivity())).handleFragmentAction(
								998, 34, null);
					}else {
						((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
						.handleFragmentAction(998, 68, option);
					}
				} else {
					// This branch differs from the plain gated cases only in also setting
					// pendingLogin.
					pendingLogin = true;
					Bundle option = new Bundle();
					option.putInt("Page",68);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				
				break;

			// Only strings with at least one non-whitespace character are shown; null and blank
			// payloads are dropped.
			case ACTION_TOAST:
				String msg = (String) payload;
				if (msg != null
						&& msg.trim().length() >= 1) {
					ToastUtil.show(getActivity(), msg, 0);
				}
				break;
				
			case ACTION_OPEN_PAGE_143:
				// sendRequest("10") runs before the login check, so it fires on both branches.
				sendRequest("10");
				if( isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 143, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",143);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
			
			case ACTION_OPEN_PAGE_144:
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 144, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",144);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
			
			case ACTION_OPEN_PAGE_159:
				//跳转需要登录前预先跳转到登录界面
				if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 159, null);
				} else {
					Bundle bb = new Bundle();
					bb.putInt("Page",159);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, bb);
				}
				break;
				
			// This case and ACTION_OPEN_PAGE_23_BUNDLE behave the same: both pass the payload
			// Bundle to page 23 unchanged.
			case ACTION_OPEN_PAGE_23:
				Bundle bnd = (Bundle) payload;
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
						.handleFragmentAction(998, 23, bnd);
				break;
			
			case ACTION_OPEN_PAGE_9:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(999, 9, null);
				break;
			case ACTION_OPEN_PAGE_5:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(999, 5, null);
				break;
			case ACTION_OPEN_PAGE_214:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(999, 214, null);
				break;
				
			case ACTION_OPEN_PAGE_216:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(999, 216, null);
				break;
				
			case ACTION_OPEN_PAGE_106:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
						.handleFragmentAction(998, 106, null);
				break;
				
			case ACTION_OPEN_PAGE_23_BUNDLE:				
				Bundle bnd3 = (Bundle) payload;
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
						.handleFragmentAction(998, 23, bnd3);
				break;
				
			// The request is sent with false as the second argument, matching ACTION_LOAD_RECORDS.
			// The refresh and clinic cases send true.
			case ACTION_REQUEST_AREA:
				BasePacket req = NetClient.getInstance(getActivity()).requestArea(getCallback(), null);
				sendNetRequest(req, false);
				break;			
				
			case ACTION_SAVE_PROFILE:
				AreaInfo AreaInfo = (AreaInfo) payload;
				resolveArea(AreaInfo);
				break;
				
			case ACTION_APPLY_ROUTE:
				LocationInfo location = (LocationInfo) payload;
				saveLocation(location);
				break;
				
			// The caller's query is stamped with the stored area's id and level in slot5 and slot6
			// before sending. The only difference in the refresh case below is that it sends with
			// true.
			case ACTION_LOAD_RECORDS:
				PagedQueryAlt query = (PagedQueryAlt) payload;
				AreaInfo currentLocation = loadArea();
				query.setSlot5(currentLocation.getAreaId());
				query.setSlot6(currentLocation.getAreaLevel());
				req = NetClient.getInstance(getActivity()).queryRecords(getCallback(), query);
				sendNetRequest(req, false);
				break;
				
			case ACTION_LOAD_RECORDS_REFRESH:
				PagedQueryAlt query2 = (PagedQueryAlt) payload;
				AreaInfo currentLocation2 = loadArea();
				query2.setSlot5(currentLocation2.getAreaId());
				query2.setSlot6(currentLocation2.getAreaLevel());
				req = NetClient.getInstance(getActivity()).queryRecords(getCallback(), query2);
				sendNetRequest(req, true);				
				break;						
			case ACTION_OPEN_PAGE_93:
				if(isLoginRunning()) {
					pendingLogin = false;
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 93, null);
				} else {
					pendingLogin = true;
					Bundle option = new Bundle();
					option.putInt("Page",93);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
		    // The payload Bundle must be non-null, because the second branch reads from it.
		    case ACTION_OPEN_PAGE_142:
		    	Bundle b = (Bundle) payload;
		    	if(isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 142, b);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",142);
					// When going through page 2, only BASEAGENCY_ID is copied from the payload
					// into the new Bundle; any other extras are dropped.
					option.putString("BASEAGENCY_ID", b.getString("BASEAGENCY_ID"));
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
					
			case ACTION_OPEN_PAGE_188:
				// The Bundle is only filled when going through page 2. The direct branch passes
				// null.
				Bundle bundle = new Bundle();

				if (isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 188, null);
				} else {
					bundle.putInt("Page",188);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 2, bundle);
				}
				break;
				
			// Builds a banner query of type "7" for the stored area id, with the app version code
			// as a string.
			case ACTION_REQUEST_CLINIC:
				AvCodeRequest request = new AvCodeRequest();
				request.setAreaId(loadArea().getAreaId());
				request.setType("7");
				request.setVersionCode(getAppVersionCode()+"");
				req = NetClient.getInstance(getActivity()).queryBanners(getCallback(), request);
				
				// The target class is set before the send. The home-template and hospital cases do
				// the same with their own response classes.
				setTargetClass(JkxBannerResponseList.class);
				sendNetRequest(req, true);
				break;
				
			case ACTION_OPEN_PAGE_211:
				if (isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 211, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",211);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
				
			case ACTION_SET_LOGO:
				Bundle b2 = (Bundle) payload;
				// The logo is shown only when "logo_value" equals "visible"; a missing key or any
				// other value hides it.
				if ("visible".equals(b2.getString("logo_value"))) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).setLogoVisible(true);
				} else {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).setLogoVisible(false);
				}
				break;
				
			// The payload must be a JkxHomeTemplateResponse; it is handed to the activity
			// unchanged.
			case ACTION_SHOW_TEMPLATE:
				JkxHomeTemplateResponse obj = (JkxHomeTemplateResponse) payload;
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).applyHomeTemplate(obj);
				break;
				
			// The payload Nickname is passed to queryHomeTemplate as given.
			case ACTION_REQUEST_HOME_TEMPLATE:
				Nickname nkReq = (Nickname) payload;
				BasePacket netPack = NetClient.getInstance(getActivity()).queryHomeTemplate(getCallback(), nkReq);
				setTargetClass(JkxHomeTemplateResponse.class);
				sendNetRequest(netPack, false);
				break;
				
			case ACTION_OPEN_PAGE_206:
				if (isLoginRunning()) {
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity()).handleFragmentAction(
							998, 206, null);
				} else {
					Bundle option = new Bundle();
					option.putInt("Page",206);
					((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
					.handleFragmentAction(998, 2, option);
				}
				break;
						
			// The caller builds the HospitalRequest; this case only selects hospitalResponseList
			// as the target class and sends with false.
			case  ACTION_REQUEST_HOSPITAL:
				HospitalRequest hr1=(HospitalRequest) payload;
				BasePacket netPack1 = NetClient.getInstance(getActivity()).queryHospitals(getCallback(), hr1);
				setTargetClass(hospitalResponseList.class);
				sendNetRequest(netPack1, false);
				break;		
			// Page 191 opens without any login check, as do pages 163, 184, 77 and 106.
			case ACTION_OPEN_PAGE_191:
				((JkxMainActivity) JkxMedicalCareCustomizationFragment.this.getActivity())
				.handleFragmentAction(998, 191, null);
				break;	
			}
		}
	}
}
