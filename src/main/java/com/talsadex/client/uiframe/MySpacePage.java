/*
 * Builds the personal-space screen. It inflates one layout, wires the header buttons and fixed
 * menu rows to itself, and turns each click into an onEvent2 call on the callback given at
 * construction, passing a numeric event code and sometimes a request object. A server template can
 * replace the fixed function block: buildDynamicMenu adds a row for each recognised function code,
 * and each row's DynamicItemClickListener routes back through handleMenuAction, which maps codes
 * to the same event numbers the fixed rows send. The page also keeps a message badge whose cleared
 * state is saved to PrefsCache, shows the user's details, and lazily creates one
 * TwoDimenPopupWindow that both popup methods share.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.RecordLink;
import com.talsadex.client.rsp.obj.JkxConsultationDynamicResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateUtil;
import com.talsadex.client.view.CircleImageEx;
import com.talsadex.client.view.ObservableScrollView;
import com.talsadex.client.view.ScrollViewListener;
import com.talsadex.client.view.TwoDimenPopupWindow;

import java.util.ArrayList;
import java.util.Collections;

public class MySpacePage extends BaseView implements View.OnClickListener, ScrollViewListener, TwoDimenPopupWindow.TransmitData {

	private LinearLayout secondAccountLayout, myspaceText3Layout, myspaceText1Layout;

	private LinearLayout healthCertificateLayout, myspaceText4Layout, myspaceText5Layout, myspaceText8Layout, dynamicModuleLayout;

	private LinearLayout wiseBindLayout, mySetLayout;

	private Button exitLoginButton;

	/**
	 * Package-private so PopupDismissListener can set it to null on dismiss. The next popup call
	 * then builds a fresh window; while it is non-null, the existing window is reused.
	 */
	TwoDimenPopupWindow popupWindow;

	private ObservableScrollView scrollView;

	private View bottomView;

	public MySpacePage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		// Inflated without a parent, so the layout's root layout params are not applied here.
		// Every other method finds its views through this mJkxView, so this must run before
		// anything else touches the page.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_myspace_view, null);
	}

	@Override
	protected void initJkxData() {
		// Both steps read views from mJkxView and store several of them in fields, so the methods
		// that use those fields depend on this having run.
		initTopViews();
		initMenuViews();
	}

	private void initTopViews() {
		// init title text
		TextView tvTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		// set content
		tvTitle.setText(mContext.getResources().getString(R.string.jkx_more));

		Button btnLeft = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.icon_sys);
		btnLeft.setOnClickListener(this);

		TextView messageAlert = (TextView) mJkxView.findViewById(R.id.message_alert);
		messageAlert.setBackgroundResource(R.drawable.ic_tip);
		messageAlert.setOnClickListener(this);

		TextView tvRight = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		tvRight.setBackgroundResource(R.drawable.rh_message_main);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(this);
		scrollView = (ObservableScrollView) mJkxView.findViewById(R.id.scrollView);
		bottomView = mJkxView.findViewById(R.id.bottom_view);
		// The page receives its own scroll events so onScrollChanged can stretch bottomView when
		// the list is pulled past the top.
		scrollView.setScrollViewListener(this);

	}

	private void initMenuViews() {

		LinearLayout myspaceItem1Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_login_deltail);
		myspaceItem1Layout.setOnClickListener(this);

		LinearLayout myspaceItem2Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_order_my);
		myspaceItem2Layout.setOnClickListener(this);

		LinearLayout myspaceItem3Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_evaluation);
		myspaceItem3Layout.setOnClickListener(this);

		myspaceText1Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text1);
		myspaceText1Layout.setOnClickListener(this);

		myspaceText3Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text3);
		myspaceText3Layout.setOnClickListener(this);

		myspaceText4Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text4);
		myspaceText4Layout.setOnClickListener(this);

		wiseBindLayout = (LinearLayout) mJkxView.findViewById(R.id.wise_bind);
		wiseBindLayout.setOnClickListener(this);

		mySetLayout = (LinearLayout) mJkxView.findViewById(R.id.my_set);
		mySetLayout.setOnClickListener(this);

		dynamicModuleLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_module);

		myspaceText5Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text5);
		myspaceText5Layout.setOnClickListener(this);

		healthCertificateLayout = (LinearLayout) mJkxView.findViewById(R.id.health_certificate);
		healthCertificateLayout.setOnClickListener(this);

		secondAccountLayout = (LinearLayout) mJkxView.findViewById(R.id.second_account);
		secondAccountLayout.setOnClickListener(this);

		LinearLayout myspaceItem7Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text7);
		myspaceItem7Layout.setOnClickListener(this);

		myspaceText8Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text8);
		myspaceText8Layout.setOnClickListener(this);

		LinearLayout myBraceletDeviceLayout = (LinearLayout) mJkxView.findViewById(R.id.my_bracelet_device);
		myBraceletDeviceLayout.setOnClickListener(this);

		LinearLayout myspaceItem9Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_text9);
		myspaceItem9Layout.setOnClickListener(this);
		// Row 9 gets a click listener but starts hidden, so it only reacts if something later
		// makes it visible.
		myspaceItem9Layout.setVisibility(View.GONE);

		exitLoginButton = (Button) mJkxView.findViewById(R.id.jkx_more_exitLogin);
		// exitLoginButton stays null until this line runs, so setExitLoginVisible must not be
		// called before initJkxData.
		exitLoginButton.setOnClickListener(this);
	}

	public void showTwoDimenPopup(JkxTwoDimenResponse response) {
		// Created on first use, with this page as the TransmitData receiver. No dismiss listener
		// is set on this path, so a window created here stays cached after it closes.
		if(null == popupWindow) {
			popupWindow = new TwoDimenPopupWindow(mContext);
			popupWindow.setTransmitData(this);
		}
		// The adapter is replaced on every call, so a reused window always shows the latest
		// response.
		popupWindow.setAdapter(response);
		popupWindow.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}

	public void updateMessageAlert(int msgSize) {
		TextView tv = (TextView) mJkxView.findViewById(R.id.message_alert);
		// Any count below 1, including negatives, hides the badge. For example, 0 hides it and 3
		// shows it.
		if (msgSize < 1) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setVisibility(View.VISIBLE);
		}
	}

	private void clearMessageAlert() {
		TextView tv = (TextView) mJkxView.findViewById(R.id.message_alert);
		tv.setVisibility(View.GONE);

		// store an empty message count
		CacheRecord record = new CacheRecord();
		// Writing a size of 0 under "key_message" makes the saved count agree with the hidden
		// badge, so a later reader of that key sees no pending messages.
		record.setKey("key_message");
		MessageInfo mi = new MessageInfo();
		mi.setSize(0);
		record.setValue(mi);
		PrefsCache.getInstance(mContext).save(record);
	}

	/**
	 * Function:setExitLoginVisible
	 * 
	 * @param isVisible
	 *            whether the logout button is shown
	 */
	public void setExitLoginVisible(boolean isVisible) {
		if (isVisible) {
			exitLoginButton.setVisibility(View.VISIBLE);
		} else {
			exitLoginButton.setVisibility(View.GONE);
		}
	}

	public void updateUserInfo(Boolean loginStatus, Bundle bundle) {

		TextView name = (TextView) mJkxView.findViewById(R.id.rh_name_deltail);
		TextView card = (TextView) mJkxView.findViewById(R.id.rh_card_detail);
		TextView mobile = (TextView) mJkxView.findViewById(R.id.rh_mobile_detail);
		CircleImageEx headimage = (CircleImageEx) mJkxView.findViewById(R.id.iv_image);

		// loginStatus is a boxed Boolean and is unboxed here, so passing null throws
		// NullPointerException. The bundle is read only on the logged-in path, so it is never used
		// when the user is logged out.
		if (loginStatus) {

			name.setText(bundle.getString("NAME"));
			card.setText(DateUtil.formatIdCard(bundle.getString("SFCODE")));
			mobile.setText(DateUtil.formatMobile(bundle.getString("MOBILE")));
			// load the head portrait
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().showImageOnLoading(R.drawable.rh_headportrait_myspace)
					.showImageForEmptyUri(R.drawable.rh_headportrait_myspace).build();
			// The image is cached in memory. The default head portrait is shown while loading and
			// also when PHOTO is empty, so the view never stays blank while waiting.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bundle.getString("PHOTO"), headimage, options);


		} else {
			// In the logged-out state the ID and mobile lines are cleared, so details from an
			// earlier login are not left on screen.
			name.setText(mContext.getResources().getString(R.string.please_login));
			card.setText("");
			mobile.setText("");
		}
	}

	/**
	 * Function:showPopupWithCountdown
	 */
	public void showPopupWithCountdown() {
		if(null == popupWindow) {
			popupWindow = new TwoDimenPopupWindow(mContext);
			popupWindow.setTransmitData(this);
			// Only this path registers PopupDismissListener. After a window created here is
			// dismissed, the next call starts with a new window. A window first created by
			// showTwoDimenPopup is reused as is, without this listener.
			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		} 
		popupWindow.runSeconds();
	}

	@Override
	public void onClick(View view) {
		int btnId = view.getId();
		// Every case sends a fixed event number to mEventCallBack and leaves the navigation to it.
		// Views with the same effect share a case; for example, rh_order_my and rh_order_my2 both
		// send 13.
		switch (btnId) {
		case R.id.rh_myspace_text5:
			mEventCallBack.onEvent2(5, null);
			break;

		case R.id.rh_myspace_text6:
			mEventCallBack.onEvent2(7, null);
			break;

		case R.id.rh_myspace_text8:
			mEventCallBack.onEvent2(9, null);
			break;

		case R.id.rh_myspace_text7:
			mEventCallBack.onEvent2(8, null);
			break;
		case R.id.rh_login_deltail:
			mEventCallBack.onEvent2(14, null);
			break;

		case R.id.rh_order_my:
		case R.id.rh_order_my2:
			mEventCallBack.onEvent2(13, null);
			break;

		case R.id.rh_myspace_evaluation:
		case R.id.rh_myspace_evaluation2:
			mEventCallBack.onEvent2(12, null);
			break;

		case R.id.health_certificate:
			mEventCallBack.onEvent2(18, null);
			break;

		case R.id.second_account:
			mEventCallBack.onEvent2(20, null);
			break;

		case R.id.rh_myspace_text1:
			mEventCallBack.onEvent2(3, null);
			break;

		case R.id.rh_myspace_text4:
			mEventCallBack.onEvent2(4, null);
			break;

		case R.id.rh_myspace_text3:
			mEventCallBack.onEvent2(2, null);
			break;

		case R.id.wise_bind:
			// This is the only fixed row that sends a payload: a first-page RecordLink built by
			// buildOrderPageRequest.
			RecordLink r = buildOrderPageRequest();
			mEventCallBack.onEvent2(16, r);
			break;
		case R.id.my_set:
			mEventCallBack.onEvent2(17, null);
			break;
		case R.id.my_bracelet_device:
			// The bracelet screen opens only when the app reports a version of at least 19. Below
			// that, the user gets a short toast and no event is sent.
			if (JkxApp.getAppInstance().getSdkVersion() >= 19) {
				mEventCallBack.onEvent2(15, null);
			} else {
				String errorMsg = mContext.getResources().getString(R.string.bracelet_error_msg);
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rh_myspace_text9:
			mEventCallBack.onEvent2(10, null);
			break;
		case R.id.jkx_more_exitLogin:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_left_btn:
			AccountRequest account = new AccountRequest();
			// Same event and payload as TransmitStringData, so the header's left button and the
			// popup's callback lead to the same place.
			mEventCallBack.onEvent2(19, account);
			break;
		case R.id.message_alert:
		case R.id.jkx_title_right_btn:
			// The badge and its saved count are cleared before event 6 is sent, so the badge is
			// already hidden when the next screen opens.
			clearMessageAlert();
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.rh_myspace_text2:
			mEventCallBack.onEvent2(11, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a paging request for the first page: PAGE_NO "0", PAGE_SIZE as the page size, and
	 * both slots set to empty strings. The wise_bind row and function code 22 both use it, so
	 * changes here affect both entry points.
	 */
	private RecordLink buildOrderPageRequest() {
		RecordLink r = new RecordLink();
		r.setSlot2("");
		r.setPAGE_NO("0");
		r.setSlot1("");
		r.setPAGE_SIZE(PAGE_SIZE);
		return r;
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// A negative y means the scroll view has been pulled past its top. bottomView's height
		// follows the pull distance; for example, y = -40 gives a height of 40. Offsets of zero or
		// more leave the height as it was last set.
		if (y < 0) {
			ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
			layoutParams.height = Math.abs(y);
			bottomView.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void TransmitStringData() {
		AccountRequest account = new AccountRequest();
		mEventCallBack.onEvent2(19, account);
	}

	/**
	 * Function codes read from the template. Codes 16 to 24 become dynamic rows, while 4 and 6
	 * instead reveal the fixed order and evaluation rows. handleMenuAction matches these same
	 * values as integers.
	 */
	private static final String EVALUATING = "4";
	private static final String PAYMENT = "6";
	private static final String BPM_DATE = "16";
	private static final String HEALTH_CERT = "17";
	private static final String SECOND_ACCOUNT = "18";
	private static final String RHM_ORDER = "19";
	private static final String RHM_FAMILY = "20";
	private static final String RHM_APPOINT = "21";
	private static final String BPM_BIND = "22";
	private static final String RHM_ROTA = "23";
	private static final String RHM_SET = "24";

	/**
	 * A null body changes nothing. If IS_DEPLOY is anything other than "1", including null, only
	 * the fixed function block is shown. If it is "1", the fixed block, both optional rows and
	 * both separators are hidden first, and then only what the template lists is shown again.
	 */
	public void buildDynamicMenu(JkxHomeTemplateResponse body) {

		LinearLayout ll_dynamic_other1 = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_line);
		LinearLayout ll_dynamic_other2 = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_line2);
		LinearLayout myspaceItem2Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_order_my2);
		// The second copies of the order and evaluation rows get their listeners here, not in
		// initMenuViews. onClick treats them like their first copies.
		myspaceItem2Layout.setOnClickListener(this);
		LinearLayout myspaceItem3Layout = (LinearLayout) mJkxView.findViewById(R.id.rh_myspace_evaluation2);
		myspaceItem3Layout.setOnClickListener(this);
		LinearLayout ll_myspace_function = (LinearLayout) mJkxView.findViewById(R.id.ll_myspace_function);
		int evaluatingFlag = 0;
		int paymentFlag = 0;
		ArrayList<JkxConsultationDynamicResponse> list = new ArrayList<JkxConsultationDynamicResponse>();
		if (body != null) {
			if ("1".equals(body.getIS_DEPLOY())) {
				ll_myspace_function.setVisibility(View.GONE);
				myspaceItem2Layout.setVisibility(View.GONE);
				myspaceItem3Layout.setVisibility(View.GONE);
				ll_dynamic_other1.setVisibility(View.GONE);
				ll_dynamic_other2.setVisibility(View.GONE);
				// Only templates with MENU_CODE "5" are used. Each such template replaces list,
				// and its rows are appended to dynamicModuleLayout.
				for (int i = 0; i < body.getTEMPLATE().size(); i++) {
					if ("5".equals(body.getTEMPLATE().get(i).getMENU_CODE())) {
						// The FUNCTION list is copied before sorting, so the template's own list
						// keeps its order. Collections.sort uses the natural order of
						// JkxConsultationDynamicResponse, so rows appear in that order rather than
						// in the order the server sent them.
						list = new ArrayList<JkxConsultationDynamicResponse>(body.getTEMPLATE().get(i).getFUNCTION());
						Collections.sort(list);
						for (int j = 0; j < list.size(); j++) {
							View dynamicView = LayoutInflater.from(mContext).inflate(R.layout.jkx_myspace_dynamic_view, null);
							LinearLayout ll_dynamic = (LinearLayout) dynamicView.findViewById(R.id.ll_dynamic);
							// Each listener holds the sorted list and this row's index j. A click
							// reads the function code at that index and passes it to
							// handleMenuAction.
							ll_dynamic.setOnClickListener(new DynamicItemClickListener(this, list,j));
							TextView tv_dynamic = (TextView) dynamicView.findViewById(R.id.tv_dynamic);
							ImageView iv_dynamic = (ImageView) dynamicView.findViewById(R.id.iv_dynamic);
							View dynamic_line = dynamicView.findViewById(R.id.dynamic_line);
							if (BPM_DATE.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text12);
								iv_dynamic.setBackgroundResource(R.drawable.icon_wodeqianyue);
								// The separator is hidden when j is the last index of the sorted
								// list. With three items, the rows at j = 0 and 1 keep it and j =
								// 2 hides it.
								if(j == list.size() -1){
								    dynamic_line.setVisibility(View.GONE);
                                }else{
								    dynamic_line.setVisibility(View.VISIBLE);
                                }
								// A row is added to the container only when its code matches one
								// of these branches. Views inflated for other codes, including 4
								// and 6, are never attached.
								dynamicModuleLayout.addView(dynamicView);

							} else if (HEALTH_CERT.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.health_certificate);
								iv_dynamic.setBackgroundResource(R.drawable.icon_coupons);
								if(j == list.size() -1){
								    dynamic_line.setVisibility(View.GONE);
                                }else{
								    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (SECOND_ACCOUNT.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.second_account);
								iv_dynamic.setBackgroundResource(R.drawable.ejzh);
								if(j == list.size() -1){
								    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (RHM_ORDER.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text1);
								iv_dynamic.setBackgroundResource(R.drawable.rh_myspace_text1);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (RHM_FAMILY.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text4);
								iv_dynamic.setBackgroundResource(R.drawable.rh_myspace_text4);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (RHM_APPOINT.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text3);
								iv_dynamic.setBackgroundResource(R.drawable.rh_myspace_text3);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (BPM_BIND.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.wise_bind);
								iv_dynamic.setBackgroundResource(R.drawable.icon_zhbd);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (RHM_ROTA.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text11);
								iv_dynamic.setBackgroundResource(R.drawable.icon_dianzibingli);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (RHM_SET.equals(list.get(j).getFUNCTION_CODE())) {

								tv_dynamic.setText(R.string.rh_myspace_text10);
								iv_dynamic.setBackgroundResource(R.drawable.icon_shezhi);
								if(j == list.size() -1){
                                    dynamic_line.setVisibility(View.GONE);
                                }else{
                                    dynamic_line.setVisibility(View.VISIBLE);
                                }
								dynamicModuleLayout.addView(dynamicView);

							} else if (EVALUATING.equals(list.get(j).getFUNCTION_CODE())) {

								// Code 4 does not add a row. It reveals the fixed evaluation row
								// and records its presence in evaluatingFlag.
								myspaceItem3Layout.setVisibility(View.VISIBLE);
								evaluatingFlag = 1;

							} else if (PAYMENT.equals(list.get(j).getFUNCTION_CODE())) {

								// Code 6 likewise reveals the fixed order row and sets
								// paymentFlag.
								myspaceItem2Layout.setVisibility(View.VISIBLE);
								paymentFlag = 1;

							}
						}
					}
				}
				// The flags choose one separator. With both 4 and 6 present, ll_dynamic_line is
				// shown; with only one of them, ll_dynamic_line2 is shown; with neither, both stay
				// hidden.
				if (evaluatingFlag == 1 && paymentFlag == 1) {

					ll_dynamic_other1.setVisibility(View.VISIBLE);
				} else if (evaluatingFlag == 1 || paymentFlag == 1) {
					ll_dynamic_other2.setVisibility(View.VISIBLE);
				}
			} else {
				// Without a deployed template the fixed function block is shown, and the dynamic
				// container gets no rows from this call.
				ll_myspace_function.setVisibility(View.VISIBLE);

			}
		}
	}

	/**
	 * Maps a template function code to the event the matching fixed row sends; for example, code
	 * 19 sends 3, like rh_myspace_text1. The code must be a decimal integer string, because
	 * Integer.parseInt throws NumberFormatException otherwise. Codes with no case are ignored.
	 */
	void handleMenuAction(String code) {
		switch (Integer.parseInt(code)) {
		case 4:
			mEventCallBack.onEvent2(12, null);
			break;

		case 6:
			mEventCallBack.onEvent2(13, null);
			break;

		case 19:
			mEventCallBack.onEvent2(3, null);
			break;

		case 20:
			mEventCallBack.onEvent2(4, null);
			break;

		case 21:
			mEventCallBack.onEvent2(2, null);
			break;

		case 17:
			mEventCallBack.onEvent2(18, null);
			break;
		case 18:
			mEventCallBack.onEvent2(20, null);
			break;
		case 16:
			mEventCallBack.onEvent2(5, null);
			break;
		case 22:
			// Code 22 sends the same RecordLink payload as the fixed wise_bind row, so both routes
			// reach the callback with identical data.
			RecordLink r = buildOrderPageRequest();
			mEventCallBack.onEvent2(16, r);
			break;
		case 23:
			mEventCallBack.onEvent2(9, null);
			break;
		case 24:
			mEventCallBack.onEvent2(17, null);
			break;
		default:
			break;
		}
	}

}
