/*
 * Builds the home screen: a banner carousel with indicator dots, a grid of feature entries, a card
 * and login panel, a short news list, and a title bar with a city picker and a message badge. Most
 * user actions become a numbered event passed to mEventCallBack.onEvent2, and the host feeds
 * results back through public setters such as setBanners, setNewsItems, matchRegion, applyRegion,
 * updateLoginState and updateUnread. initJkxData must run first, because those setters use the
 * views it looks up. Region flags stored by applyRegion decide what two entries show and which
 * event they fire. Unread counts are mirrored into PrefsCache under "key_message".
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBannerResponse;
import com.talsadex.client.rsp.obj.JkxCardsInfoResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.AutoScrollViewPager;
import com.talsadex.client.view.ListViewForScrollView;
import com.talsadex.client.view.LocationFailPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
@SuppressLint("InflateParams")
public class JkxMedicalCareView extends BaseJkxFragment implements ViewPager.OnPageChangeListener,  View.OnClickListener, AdapterView.OnItemClickListener, LocationFailPopupWindow.TransmitDatassQueRen{

	/**
	 * Banner data in display order; an element's index is also the view id of its pager image,
	 * which onClick's default branch uses to find it.
	 */
	private ArrayList<JkxBannerResponse> banners;
	/**
	 * One pager page per banner, rebuilt by buildBannerViews; MyAdapter's page count is this
	 * array's length.
	 */
	private ImageView[] imageViews;
	/**
	 * Indicator dots parallel to imageViews; updateDots highlights the one at the selected index.
	 */
	private ImageView[] dotViews;
	private AutoScrollViewPager bannerPager;
	/**
	 * Placeholder shown instead of bannerArea when the banner list is empty.
	 */
	private ImageView emptyBannerImage;
	private RelativeLayout bannerArea;
	//定位区县
	LocationClient locationClient;
	/**
	 * matchRegion compares area full names against countyFullName, cityFullName and
	 * provinceFullName to pick the located region.
	 */
	String countyFullName;
	
	private MyAdapter bannerAdapter;
	private List<JkxSelectProvinceResponse> provinces;
	/**
	 * Filled in parallel by parseNameValues: index i of optionNames pairs with index i of
	 * optionValues.
	 */
	private List<String> optionNames;
	private List<String> optionValues;
	private int[] dotIds;

	private TextView cityText;
	//定位城市
	String cityFullName;
	String provinceFullName;
	//区是否有农合,有农合则展示原点击效果
	String ruralFlag="";
	TextView ruralCmsText;
	ImageView ruralCmsIcon;
	//区是否有健康档案,有健康档案则展示原点击效果
	String healthFileFlag="";
	TextView healthFileText;
	ImageView healthFileIcon;
	
	/**
	 * Latest count from updateUnread; markMessagesRead writes it back to the cache along with the
	 * opened state.
	 */
	private int  unreadCount;
	private ListViewForScrollView newsList;
	private List<JkxQueryNewInfoResponse> newsItems;
	
	TextView personText;
	TextView cardNumberText;
	LinearLayout statusLayout;
	RelativeLayout firstPageLayout;
	LinearLayout hintLayout;
	TextView messageAlert;
	LinearLayout cardTitleLayout;
	TextView hintText;
	ScrollView scrollView;
	private LocationFailPopupWindow locationFailPopup;
	private NewsAdapter newsAdapter;

	public JkxMedicalCareView(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		// Root view of the screen; every findViewById in this class searches it.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_medicalcare_view, null);
	}

	@Override
	protected void initJkxData() {
		// Order matters: initTitleBar looks up statusLayout, firstPageLayout and hintLayout, and
		// initViews looks up the banner, scroll and news views, all of which the public setters
		// use directly.
		initTitleBar();
		initViews();
	}

	/**
	 * Copies the items into this screen's own list, so later changes to the caller's list don't
	 * reach the carousel until setBanners runs again.
	 */
	public void setBanners(ArrayList<JkxBannerResponse> items) {

		if (banners == null) {
			banners = new ArrayList<JkxBannerResponse>();
		}
		banners.clear();
		banners.addAll(items);
		buildBannerViews();
	}

	private void buildBannerViews() {
		// Rebuilds the dots first and then the pages; emptyBannerImage, bannerArea and bannerPager
		// must already be set by initViews.
		dotViews = new ImageView[banners.size()];
		LinearLayout pointLla = (LinearLayout) mJkxView .findViewById(R.id.rh_point);// 轮播图片圆点视图

		// 清除图片导航
		pointLla.removeAllViews();
		// 两张以上轮播图片时显示圆点
		if (dotViews.length <= 1) {
			// With zero or one banner the dot row is hidden, since there is nothing to switch
			// between.
			pointLla.setVisibility(View.GONE);
		} 
		else {
			pointLla.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < dotViews.length; i++) {
			ImageView imageView = new ImageView(mContext);
			// Dot size is in raw pixels, not dp, so dots look smaller on denser screens.
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(10, 10);
			imageView.setLayoutParams(layoutParams2);
			imageView.setAdjustViewBounds(true);
			imageView.setMaxHeight(5);
			imageView.setMaxWidth(5);
			dotViews[i] = imageView;
			// The first dot starts highlighted to match setCurrentItem(0) further down.
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.icon_lbd);
			} 
			else {
				dotViews[i].setBackgroundResource(R.drawable.icon_lbd1);
			}

			LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// 设置四个方向上的边距，以此来调节点之间的间隔
			linear.leftMargin = 5;
			linear.rightMargin = 5;
			linear.bottomMargin = 5;
			linear.topMargin = 5;
			pointLla.addView(imageView, linear);
		}

		imageViews = new ImageView[banners.size()];

		// Empty list: show the placeholder and detach the adapter so the pager keeps no old pages.
		if (imageViews.length == 0) {
			emptyBannerImage.setVisibility(View.VISIBLE);
			bannerArea.setVisibility(View.GONE);
			bannerPager.setAdapter(null);
		} 
		else {
			emptyBannerImage.setVisibility(View.GONE);
			bannerArea.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < imageViews.length; i++) {
			View layout_layout = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_layout_imageview, null);
			ImageView imageView = (ImageView) layout_layout
					.findViewById(R.id.img_layout);
			imageViews[i] = imageView;
			// The id equals the banner index, so a tap lands in onClick's default branch, which
			// uses the id as the index into banners.
			imageViews[i].setId(i);
			imageViews[i].setOnClickListener(this);
			// Loads asynchronously; the banner placeholder shows while loading and when the URI is
			// empty.
			loadImage(banners.get(i).getIMAGE(),imageViews[i], 0);
		}

		// The adapter and listener are only attached when there is at least one page; MyAdapter's
		// modulo by a zero length would throw.
		if (imageViews.length > 0) {
			bannerAdapter = new MyAdapter();
			bannerPager.setAdapter(bannerAdapter);
			bannerPager.setOnPageChangeListener(this);
			bannerPager.setCurrentItem(0);
		}
	}
	
	/**
	 * Creates the popup once and reuses it; its confirm callback arrives at
	 * TransmitStringDataQueRen.
	 */
	public void showLocationFailPopup(){
		if(locationFailPopup == null){
			locationFailPopup = new LocationFailPopupWindow(mContext);
			locationFailPopup.setTransmitData(this);
		}
		locationFailPopup.showAtLocation(mJkxView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Entries are separated by "#" and name/value by "@"; an entry with one part gets an empty
	 * value and one with three or more parts is skipped. Example: "a@1#b@#c@2@3" gives names [a,
	 * b] and values [1, ""], because split drops the trailing empty part of "b@".
	 */
	public void parseNameValues(String result) {
		optionNames = new ArrayList<String>();
		optionValues = new ArrayList<String>();

		String[] splitResult = result.split("#");
		for (int i = 0; i < splitResult.length; i++) {
			String[] splitDtail = splitResult[i].split("@");
			if (splitDtail.length == 2) {
				optionNames.add(splitDtail[0]);
				optionValues.add(splitDtail[1]);
			}
			if (splitDtail.length == 1) {
				optionNames.add(splitDtail[0]);
				optionValues.add("");
			}
		}
	}

	/**
	 * Shows the banner placeholder both while loading and for an empty URI.
	 */
	private void loadImage(String uri, ImageView imageView, int num) {
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_more_banner)
				.showImageForEmptyUri(R.drawable.img_more_banner)
				.build();

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options);
	}

	/**
	 * Looks up the body views and routes their clicks to onClick; for the rural entry the icon,
	 * not its text, is the click target.
	 */
	private void initViews() {
		LinearLayout lly_rh_gh = (LinearLayout) mJkxView.findViewById(R.id.rh_gh);
		LinearLayout lly_rh_finddoctor = (LinearLayout) mJkxView.findViewById(R.id.rh_finddoctor);
		LinearLayout lly_rh_myrating = (LinearLayout) mJkxView.findViewById(R.id.rh_myrating);
		LinearLayout lly_rh_nearbydrugstore = (LinearLayout) mJkxView.findViewById(R.id.rh_nearbydrugstore);
		LinearLayout lly_rh_friendsinformation = (LinearLayout) mJkxView.findViewById(R.id.rh_friendsinformation);
		ruralCmsIcon = (ImageView) mJkxView.findViewById(R.id.rh_ruralcms);
		ruralCmsText = (TextView)mJkxView.findViewById(R.id.rh_ruralcms_text);
		healthFileIcon= (ImageView) mJkxView.findViewById(R.id.rh_healthfile);
		healthFileText= (TextView)mJkxView.findViewById(R.id.rh_healthfile_text);
		lly_rh_gh.setOnClickListener(this);
		lly_rh_finddoctor.setOnClickListener(this);
		lly_rh_myrating.setOnClickListener(this);
		lly_rh_nearbydrugstore.setOnClickListener(this);
		lly_rh_friendsinformation.setOnClickListener(this);
		ruralCmsIcon.setOnClickListener(this);
		
		
		emptyBannerImage = (ImageView) mJkxView.findViewById(R.id.iv_banner_img);
		bannerPager = (AutoScrollViewPager) mJkxView.findViewById(R.id.rh_Pager);
		bannerArea = (RelativeLayout)  mJkxView.findViewById(R.id.home_area);
		scrollView = (ScrollView) mJkxView.findViewById(R.id.widget54);
		// scrollView is assigned just above because scrollToTop uses it.
		scrollToTop();
		cardNumberText = (TextView) mJkxView.findViewById(R.id.rh_medicalcarelogo_cardnumber);
		personText = (TextView) mJkxView.findViewById(R.id.rh_medicalcarelogo_person);

		newsList = (ListViewForScrollView) mJkxView.findViewById(R.id.rh_news_list);
		// Not focusable, so the embedded list doesn't take focus and make the outer ScrollView
		// jump to it.
		newsList.setFocusable(false);
		// The adapter is kept across repeated initViews calls, so items already loaded by
		// setNewsItems stay in it.
		if(newsAdapter == null){
			newsAdapter = new NewsAdapter();
		}
		newsList.setAdapter(newsAdapter);
		newsList.setOnItemClickListener(this);
		hintText = (TextView) mJkxView.findViewById(R.id.tv_hint);
		ImageView hideView = (ImageView) mJkxView.findViewById(R.id.iv_hide_view);
		hideView.setOnClickListener(this);
		TextView moreView = (TextView)mJkxView.findViewById(R.id.rh_more_list);
		moreView.setOnClickListener(this);
	}
	/**
	 * Disables the card click area and shows the status row; validity needs at least seven
	 * characters for the substrings below.
	 */
	public void showCardValidity(String cardnumber,String validity){
			firstPageLayout.setEnabled(false);
			statusLayout.setVisibility(View.VISIBLE);
			TextView mcardNumberText = (TextView)statusLayout.findViewById(R.id.IFJihuo);
			TextView mtvJiHuo = (TextView)statusLayout.findViewById(R.id.expTime);
			mcardNumberText.setText(cardnumber);
			// Characters 2–3 go after the slash and 5–6 before it, so a value shaped like
			// yyyy-MM-dd is shown as MM/yy.
			String mTimeStart = validity.substring(2,4);
	        String mTimeEnd = validity.substring(5,7);
	        mtvJiHuo.setText(mContext.getResources().getString(R.string.term_of_validity)+mTimeEnd+"/"+mTimeStart);
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cardNumberText.getLayoutParams();
			layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			cardNumberText.setLayoutParams(layout); 
	}
	/**
	 * mContext must be an Activity whose application is JkxApp for the cast below; on success data
	 * must carry SFCODE and NAME.
	 */
	public void updateLoginState(Boolean isSucess,Bundle data) {

		if(isSucess) {

			personText.setVisibility(View.VISIBLE);

			ArrayList<JkxCardsInfoResponse> mCardList = ((JkxApp)((Activity) mContext).getApplication()).getHelper().getCardList();
			
			if (mCardList == null)
			{
				statusLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cardNumberText.getLayoutParams();
				layout.addRule(RelativeLayout.CENTER_IN_PARENT);
				cardNumberText.setLayoutParams(layout);
			}
			else
			{
				boolean isErrorStatus = false;

				// Each card of type "1" overwrites the same status views, so with several such
				// cards the last one's status and expiry are shown.
				for (int i = 0; i < mCardList.size(); i ++)
				{
					//判断卡类型是否为1
					if (mCardList.get(i).getmTYPE().equals("1"))
					{
						statusLayout.setVisibility(View.VISIBLE);
						firstPageLayout.setEnabled(false);
						isErrorStatus = true;

						TextView mtvJiHuo = (TextView) statusLayout.findViewById(R.id.IFJihuo);
						TextView mTimeText = (TextView) statusLayout.findViewById(R.id.expTime);

						mtvJiHuo.setText(mCardList.get(i).getmSTATUS_NAME() );

						String mTimeStart = mCardList.get(i).getEXPDATE().substring(2,4);
						String mTimeEnd = mCardList.get(i).getEXPDATE().substring(5,7);
						mTimeText.setText(mContext.getResources().getString(R.string.term_of_validity)+mTimeEnd+"/"+mTimeStart);
						RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cardNumberText.getLayoutParams();
						layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						cardNumberText.setLayoutParams(layout);
					}
				}
				// No type "1" card, including an empty list, is handled the same way as a missing
				// list.
				if (!isErrorStatus)
				{
					statusLayout.setVisibility(View.GONE);
					RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cardNumberText.getLayoutParams();
					layout.addRule(RelativeLayout.CENTER_IN_PARENT);
					cardNumberText.setLayoutParams(layout);
				}
			}
			
			String cardNumber1 = "";
			String cardNumber2 = "";
			String cardNumber3 = "";
			String cardNumber4 = "";
			
			String cardNumber11 = data.getString("SFCODE");
			// An 18-character code keeps only its first three and last four characters, e.g.
			// "123456789012345678" shows as "123*  ****  ****  **56  78".
			if (cardNumber11.length() == 18) {
				cardNumber1 = cardNumber11.substring(0, 3) + "*";
				cardNumber2 = "****";
				cardNumber3 = "**" + cardNumber11.substring(14, 16);
				cardNumber4 = cardNumber11.substring(16);

			} else {
				// Other codes need at least 12 characters; "1234567890123456" shows as "1234  5678
				// ****  3456" plus two trailing spaces, because cardNumber4 stays empty.
				cardNumber1 = cardNumber11.substring(0, 4);
				cardNumber2 = cardNumber11.substring(4, 8);
				cardNumber3 = cardNumber11.substring(12);
			}

			cardNumberText.setText(cardNumber1 + "  " + cardNumber2 + "  ****  " + cardNumber3 + "  " + cardNumber4);
			personText.setText(mContext.getResources().getString(R.string.card_holder) + "：" + data.getString("NAME"));
		} 
		else {
			// Logged out: the status row is hidden, the number area shows the no-login text
			// centered, and the holder line is hidden.
			statusLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cardNumberText.getLayoutParams();
			layout.addRule(RelativeLayout.CENTER_IN_PARENT);
			cardNumberText.setLayoutParams(layout);
			cardNumberText.setText(mContext.getResources().getString(R.string.no_login));
			personText.setVisibility(View.GONE);
		}
	}

	// 设置标题栏
	public void initTitleBar() {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.rh_home);
		messageAlert = (TextView) mJkxView.findViewById(R.id.message_alert);
		messageAlert.setBackgroundResource(R.drawable.ic_tip);
		messageAlert.setOnClickListener(this);
		TextView message = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		message.setBackgroundResource(R.drawable.rh_message_main);
		message.setVisibility(View.VISIBLE);
		message.setOnClickListener(this);
		Button city = (Button) mJkxView.findViewById(R.id.jkx_title_city);
		city.setVisibility(View.VISIBLE);
		city.setOnClickListener(this);
		cityText = (TextView) mJkxView.findViewById(R.id.jkx_title_city_text);
		cityText.setVisibility(View.VISIBLE);
		cityText.setOnClickListener(this);
		
		// statusLayout, firstPageLayout and hintLayout are looked up here, not in initViews;
		// updateLoginState, showCardValidity and updateUnread depend on them.
		cardTitleLayout = (LinearLayout) mJkxView.findViewById(R.id.rh_title_card);
		hintLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_hint);
		hintLayout.setOnClickListener(this);
		firstPageLayout = (RelativeLayout) mJkxView.findViewById(R.id.FirstPageClick);
		firstPageLayout.setOnClickListener(this);
		statusLayout = (LinearLayout) mJkxView.findViewById(R.id.status);
		LinearLayout reservationClick = (LinearLayout) mJkxView.findViewById(R.id.ly_health_record);
		reservationClick.setOnClickListener(this);
		LinearLayout myBraceletClick = (LinearLayout)mJkxView.findViewById(R.id.jkx_my_bracelet);
		myBraceletClick.setOnClickListener(this);
		LinearLayout healthDocumentsClick = (LinearLayout)mJkxView.findViewById(R.id.ly_healthfile);
		healthDocumentsClick.setOnClickListener(this);
		LinearLayout focusHospital = (LinearLayout)mJkxView.findViewById(R.id.focusHospital);
		focusHospital.setOnClickListener(this);
		LinearLayout cheapBusiness = (LinearLayout)mJkxView.findViewById(R.id.cheapBusiness);
		cheapBusiness.setOnClickListener(this);
		LinearLayout cardNetpoint = (LinearLayout)mJkxView.findViewById(R.id.cardNetpoint);
		cardNetpoint.setOnClickListener(this);
		LinearLayout notificationBroad = (LinearLayout)mJkxView.findViewById(R.id.notificationBroad);
		notificationBroad.setOnClickListener(this);
		

	}

	/**
	 * Maps each known view id to a numbered event for the host; only the rural, health-file and
	 * bracelet entries choose between outcomes locally.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 新闻入口
		case R.id.ll_hint:
			// Both the hint row and its close icon record the messages as opened; only the row
			// also sends event 33.
			markMessagesRead();
			mEventCallBack.onEvent2(33, null);
			break;
		case R.id.iv_hide_view:
			markMessagesRead();
			break;
		case R.id.rh_gh://预约挂号
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.rh_finddoctor://找医生
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.rh_friendsinformation://亲友咨询
			mEventCallBack.onEvent2(10, null);
			break;
		case R.id.rh_more_list://更多新闻资讯
			mEventCallBack.onEvent2(23, null);
			break;
		case R.id.FirstPageClick:
			mEventCallBack.onEvent2(26, null);
			break;
		case R.id.focusHospital:
			mEventCallBack.onEvent2(27, null);
			break;
		case R.id.cheapBusiness://实惠商铺
			mEventCallBack.onEvent2(28, null);
			break;
		case R.id.cardNetpoint://卡网点
			mEventCallBack.onEvent2(29, null);
			break;
		case R.id.notificationBroad:
			mEventCallBack.onEvent2(30, null);
			break;
		case R.id.rh_nearbydrugstore://附近药店
			mEventCallBack.onEvent2(7, null);
			break;
		case R.id.rh_myrating://我的评价
			mEventCallBack.onEvent2(4, null);
			break;
		case R.id.rh_ruralcms://农合医保
			// "1".equals also copes with a null flag, which then takes the else branch like any
			// other value.
			if("1".equals(ruralFlag)){
				mEventCallBack.onEvent2(18, null);
			}else{
				mEventCallBack.onEvent2(24, null);
			}
			break;
		case R.id.ly_healthfile://健康档案/我的医生
			if("1".equals(healthFileFlag)){
				mEventCallBack.onEvent2(8, null);
			}else{
				mEventCallBack.onEvent2(25, null);
			}
			break;
		case R.id.ly_health_record://健康档案
			mEventCallBack.onEvent2(19, null);
			break;

		case R.id.jkx_my_bracelet://我的手环
			// Below KitKat the bracelet event is never sent; a short toast explains instead.
			if(JkxApp.getAppInstance().getSdkVersion() >= Build.VERSION_CODES.KITKAT) {
				mEventCallBack.onEvent2(31, null);
			}else{
				String mHintErrorMessage = mContext.getResources().getString(R.string.bracelet_error_msg);
				Toast.makeText(mContext, mHintErrorMessage, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message_alert://消息
		case R.id.jkx_title_right_btn:
			// Clears the badge and its cached count before the host opens the message screen.
			clearMessageBadge();
			hintLayout.setVisibility(View.GONE);
			mEventCallBack.onEvent2(17, null);
			break;
		case R.id.jkx_title_city:
		case R.id.jkx_title_city_text:
			mEventCallBack.onEvent2(13, null);
			break;
		default:
			// Any id without a case is taken as a banner index assigned in buildBannerViews.
			Bundle data = new Bundle();
			data.putString("title", banners.get(v.getId()).getTITLE());
			data.putString("url", banners.get(v.getId()).getURL());
			// 没有标题则不跳转
			if (banners.get(v.getId()).getTITLE() != null
					&& !"".equals(banners.get(v.getId()).getTITLE())) {
				mEventCallBack.onEvent2(12, data);
			}
			break;

		}
	}

	// 切换到下一张轮播图
	public void scrollToNextBanner() {
		// Advances one page and wraps to the first after the last, e.g. with 3 banners page 2 goes
		// to 0; needs bannerAdapter, so setBanners must have run with a non-empty list.
		if (bannerPager.getCurrentItem() < (bannerAdapter.getCount() - 1)) {
			bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1,true);
		} 
		else {
			bannerPager.setCurrentItem(0, true);
		}
	}

	// 开始自动轮播
	public void startBannerScroll() {
		bannerPager.startAutoScroll();
	}

	// 停止自动轮播
	public void stopBannerScroll() {
		bannerPager.stopAutoScroll();
	}

	/**
	 * Pager adapter over the prebuilt imageViews; pages are reused, not inflated per position.
	 */
	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((AutoScrollViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Keeps any position inside 0..length-1; with 4 pages, position 5 maps to page 1.
			position = position % imageViews.length;
			ImageView imageView = imageViews[position];
			// A view that still has a parent makes addView throw, so a reused page is detached
			// from its old parent first.
			ViewParent parent = imageView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(imageView);
			}
			container.addView(imageView);
			return imageView;
		}
	}

	// 页面滑动状态改变时回调
	@Override
	public void onPageScrollStateChanged(int position) {

	}

	// 页面滑动过程中回调
	@Override
	public void onPageScrolled(int pos, float pop, int pos2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Same modulo as instantiateItem, so the highlighted dot matches the page shown.
		updateDots(position % imageViews.length);
	}

	// 更新导航点
	private void updateDots(int position) {
		for (int i = 0; i < dotViews.length; i++) {
			if (i == position) {
				dotViews[i].setBackgroundResource(R.drawable.icon_lbd);
			} 
			else {
				dotViews[i].setBackgroundResource(R.drawable.icon_lbd1);
			}
		}
	}

	/**
	 * Binds the given handler to the title view through ViewHandlerUtil.
	 */
	public void setTitleHandler(Handler mHandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center),mHandler);
	}

	/****************************************************************************/
	/****************************定位使用*****************************/
	public void startLocation(){
		// The first call builds and configures the client; later calls just restart the same
		// client, keeping its listener and options.
		ViewHandlerUtil.prepareLocation(mContext);
		if(locationClient!= null){
			locationClient.start();
		}
		else{
			// Built on the application context, which outlives this screen.
			locationClient = new LocationClient(mContext.getApplicationContext());
			LocationResultListener locationListener = new LocationResultListener(this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			// Requests a fix every 1000 ms while started; stopLocation halts it.
			option.setScanSpan(1*1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
	
	public void stopLocation(){
		if(locationClient != null){
			locationClient.stop();
		}
	}
	/**
	 * areaId must be non-null; this sends the logo and city-code events, stores the region flags
	 * and updates the city text and the two flag-driven entries.
	 */
	public void applyRegion(AreaInfo areaResponse ){
		
		String areaCode = areaResponse.getAreaId();
		// The prefix test needs more than four characters: "3406" alone gives false, "340601"
		// gives true.
		boolean isZTQTH = areaCode.length() > 4 && "3406".equals(areaCode.substring(0,4));
		Bundle brundleLogo = new Bundle();
		if(isZTQTH)//处理是否可见
			brundleLogo.putString("logo_value", "visible");
		else
			brundleLogo.putString("logo_value", "gone");
		
		mEventCallBack.onEvent2(34, brundleLogo);
		
		Nickname mcityCodeNickname = new Nickname();
		mcityCodeNickname.setCityCode(areaCode);
		mEventCallBack.onEvent2(35, mcityCodeNickname);
		
		String text = areaResponse.getAreaName();
		// Stored for onClick, which uses them to choose between events 18/24 and 8/25.
		ruralFlag = areaResponse.getIsXnh();
		healthFileFlag = areaResponse.getIsRecord();
		if(text!= null)
			cityText.setText(text);
		

		
		if(isRegionShown(areaResponse)){
			cardTitleLayout.setVisibility(View.VISIBLE);
		}else{
			cardTitleLayout.setVisibility(View.GONE);
		}
		// A null or non-"1" flag shows the alternate icon and label.
		if(ruralFlag !=null && ruralFlag.equals("1")){
			ruralCmsIcon.setImageResource(R.drawable.rh_ruralcms_main);
			ruralCmsText.setText(mContext.getResources().getString(R.string.medical_insurance));
		}else{
			ruralCmsIcon.setImageResource(R.drawable.rh_ruralcms_main1);
			ruralCmsText.setText(mContext.getResources().getString(R.string.my_reservation));
		}
		if(healthFileFlag !=null && healthFileFlag.equals("1")){
			healthFileIcon.setImageResource(R.drawable.rh_healthfile_main);
			healthFileText.setText(mContext.getResources().getString(R.string.health_records));
		}else{
			healthFileIcon.setImageResource(R.drawable.rh_healthfile_main1);
			healthFileText.setText(mContext.getResources().getString(R.string.my_doctor));
		}
		
	}
	
	public String getCityName(){
		// Concatenating with "" turns the CharSequence into a String.
		return ""+cityText.getText();
	}
	
	public boolean isRegionShown(AreaInfo areaResponse){
		return "1".equals(areaResponse.getIsShow());
	}
	
	/**
	 * Wraps the coordinates and passes them to the host as event 16.
	 */
	public void reportLocation(double latitude, double longitude){
		LocationInfo data = new LocationInfo();
		data.setLatitude(latitude);
		data.setLongitude(longitude);
		mEventCallBack.onEvent2(16, data);
	}
	public void requestCityList(){
		mEventCallBack.onEvent2(14, null);
	}
	
	/**
	 * Keeps a copy of the provinces and builds an AreaInfo from the deepest match against the
	 * stored full names: a county overrides its city, and a city overrides a province.
	 */
	public void matchRegion(List<JkxSelectProvinceResponse> provinces){
		
		AreaInfo rsp =new AreaInfo();

		if(this.provinces ==null){
			this.provinces = new ArrayList<JkxSelectProvinceResponse>();
		}
		this.provinces.clear();
		
		if(provinces !=null){
			this.provinces.addAll(provinces);
			// Every province and city is visited, so when several entries match, the one reached
			// last wins.
			for(JkxSelectProvinceResponse item : provinces){
				if(item.getAREA_FULLNAME().equals(provinceFullName)){
					rsp.setAreaId(item.getPROVINCE_ID());
					rsp.setAreaName(item.getPROVINCE_NAME());
					rsp.setAreaLevel(item.getmAREA_LEVEL());
					
					rsp.setIsRecord(item.getIS_RECORD());
					rsp.setIsDrugCirculation(item.getIS_DRUG_CIRCULATION());
					rsp.setIsRegistration(item.getmIS_REGISTRATION());
					
					rsp.setIsShow(item.getmIS_SHOW());
					rsp.setIsXnh(item.getmIS_XNH());
				}
				for(JkxSelectCityResponse cityItem : item.getCityList()){
					
					if(cityItem.getAREA_FULLNAME().equals(cityFullName)){
						rsp.setAreaId(cityItem.getCITY_ID());
						rsp.setAreaName(cityItem.getCITY_NAME());
						rsp.setAreaLevel(cityItem.getAREA_LEVEL());
						
						rsp.setIsRecord(cityItem.getIS_RECORD());
						rsp.setIsRegistration(cityItem.getIS_REGISTRATION());
						rsp.setIsDrugCirculation(cityItem.getIS_DRUG_CIRCULATION());
						
						rsp.setIsShow(cityItem.getIS_SHOW());
						rsp.setIsXnh(cityItem.getIS_XNH());
					}
					
					ArrayList<JkxSelectCountyResponse> countyList = cityItem.getmCountyList();
					
					// Counties are only searched under the city whose full name matched.
					if(countyList != null && countyList.size() > 0 && cityItem.getAREA_FULLNAME().equals(cityFullName)){
						for(JkxSelectCountyResponse countyItem : countyList){
							if(countyItem.getAREA_FULLNAME().equals(countyFullName)){
								rsp.setAreaId(countyItem.getCOUNTY_ID());
								rsp.setAreaName(countyItem.getCOUNTY_NAME());
								rsp.setAreaLevel(countyItem.getAREA_LEVEL());
								
								rsp.setIsRecord(countyItem.getIS_RECORD());
								rsp.setIsRegistration(countyItem.getIS_REGISTRATION());
								rsp.setIsDrugCirculation(countyItem.getIS_DRUG_CIRCULATION());
								
								rsp.setIsShow(countyItem.getIS_SHOW());
								rsp.setIsXnh(countyItem.getIS_XNH());
								// Stops at the first matching county in that city.
								break;
							}
						}
					}
				}
			}
		}
		// Always sent, even when nothing matched or provinces was null; rsp then carries no fields
		// set here.
		mEventCallBack.onEvent2(15, rsp);
	}
	
	/**
	 * A count below 1 hides both the badge and the hint row; otherwise the badge shows, and the
	 * hint row shows unless isOpen is "2", the value markMessagesRead stores.
	 */
	public void updateUnread(int number, String isOpen){
		unreadCount = number;
		TextView alertText = (TextView)mJkxView.findViewById(R.id.message_alert);
		if(number < 1){
			alertText.setVisibility(View.GONE);
			hintLayout.setVisibility(View.GONE);
		}else{
			if("2".equals(isOpen)){
				hintLayout.setVisibility(View.GONE);
			}else{
				hintLayout.setVisibility(View.VISIBLE);
			}
			alertText.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Keeps the current count but marks it opened with "2", so the hint row can stay hidden while
	 * the badge remains.
	 */
	private void markMessagesRead(){
		hintLayout.setVisibility(View.GONE);
		CacheRecord cache = new CacheRecord();
		cache.setKey("key_message");
		
		MessageInfo message = new MessageInfo();
		message.setSize(unreadCount);
		message.setIsOpen("2");
		cache.setValue(message);
		
		PrefsCache.getInstance(mContext).save(cache);
	}
	/**
	 * Stores a size of 0 without an opened state, unlike markMessagesRead.
	 */
	private void clearMessageBadge(){
		((TextView) mJkxView.findViewById(R.id.message_alert)).setVisibility(View.GONE);
		
		CacheRecord cache = new CacheRecord();
		cache.setKey("key_message");
		
		MessageInfo message = new MessageInfo();
		message.setSize(0);
		
		cache.setValue(message);
		
		PrefsCache.getInstance(mContext).save(cache);
		
	}
	
	/*************************************************************************/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Ignores taps until items have arrived; the page title is always the fixed news string,
		// not the article title.
		if(newsItems == null)
			return;
		JkxQueryNewInfoResponse newsItem = newsAdapter.getNewsItem(position);
		
		Bundle data = new Bundle();
		data.putString("title", mContext.getResources().getString(R.string.news_information));
		data.putString("url", newsItem.getARTICLE_URL());
		mEventCallBack.onEvent2(20, data);
	}
	
	/**
	 * Both a first load and a load more request page "0", resetting the inherited PAGE_No; only
	 * the event number differs, 22 or 21.
	 */
	public void requestNews(boolean isLoadMore){
		PAGE_No = "0";
		PagedQueryAlt newsRequest = new PagedQueryAlt();
		newsRequest.setCategoryId("");
		newsRequest.setKeyword("");
		newsRequest.setPAGE_SIZE(PAGE_SIZE);
		newsRequest.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(isLoadMore ? 22 : 21, newsRequest);
	}
	
	/**
	 * Shows at most the first five news items from newsItems.
	 */
	class NewsAdapter extends BaseAdapter{

		int initialCount = 0;
		@Override
		public Object getItem(int _Position) {
			return getNewsItem(_Position);
		}

		@Override
		public int getCount() {
			// Caps the count: null gives 0, 3 items give 3, 8 items give 5.
			int count = 5;
			if(newsItems == null){
				count = 0;
			}else if(newsItems.size() <= 5){
				count = newsItems.size();
			}
			return count;
		}

		public JkxQueryNewInfoResponse getNewsItem(int _Position) {
			return newsItems == null ? null : newsItems.get(_Position);
		}
		@Override
		public long getItemId(int _Position) {
			return _Position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int _Position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_newlist_item, null); 
			
			// getCount keeps _Position below both 5 and the list size.
			JkxQueryNewInfoResponse item = newsItems.get(_Position);
			// ARTICLE_CTIME must parse as a long; it is treated as seconds and scaled to
			// milliseconds, e.g. 1500 becomes 1500000.
			convertView.setTag(item);
			((TextView) convertView.findViewById(R.id.item_name)).setText(item.getARTICLE_TITLE());
			((TextView) convertView.findViewById(R.id.item_time)).setText(DateFormatUtil.formatDate(Long.parseLong(item.getARTICLE_CTIME())*1000L));
			((TextView)convertView.findViewById(R.id.item_desc)).setText(item.getARTICLE_DESC());
			ImageView bgImageView = (ImageView)convertView.findViewById(R.id.icon_img);
			ImageView defaultImageView = (ImageView)convertView.findViewById(R.id.bg_img);
			// Without an image URL only the icon_img view shows; otherwise bg_img shows and is
			// loaded with memory and disk caching.
			if(TextUtils.isEmpty(item.getARTICLE_IMG())){
				bgImageView.setVisibility(View.VISIBLE);
				defaultImageView.setVisibility(View.GONE);
			}else{
				bgImageView.setVisibility(View.GONE);
				defaultImageView.setVisibility(View.VISIBLE);
	            com.nostra13.universalimageloader.core.DisplayImageOptions.Builder options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
	            options.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.default_hospital).showImageOnLoading(R.drawable.default_hospital);
	            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getARTICLE_IMG(), defaultImageView,options.build());
			}
			return convertView;
				
		}
	}
	/**
	 * A null argument clears any existing items; otherwise the items are copied into this screen's
	 * own list and the adapter refreshed.
	 */
	public void setNewsItems(List<JkxQueryNewInfoResponse> newsItems) {
		if(newsItems == null){
			if(this.newsItems == null ||newsAdapter == null)
				return;
			this.newsItems.clear();
			newsAdapter.notifyDataSetChanged();
		}else{
			if(this.newsItems == null){
				this.newsItems = new ArrayList<JkxQueryNewInfoResponse>();
			}
			this.newsItems.clear();
			this.newsItems.addAll(newsItems);
			if(newsAdapter != null)
				newsAdapter.notifyDataSetChanged();
		}
	}
	public void requestCardInfo(){
		mEventCallBack.onEvent2(32, null);
	}
	
	public void scrollToTop(){
		scrollView.smoothScrollTo(0, 0);
	}

	public void onLoadComplete() {

	}

	//定位输入城市弹出框 点击回调
	@Override
	public void TransmitStringDataQueRen(String str) {
		// Whatever text the popup passes, this sends the same event 13 as tapping the city title.
		mEventCallBack.onEvent2(13, null);
	}

	/**
	 * Event 39 always goes out first; then a deployed template picks the layout event, and a
	 * template that isn't deployed loads the news instead.
	 */
	public void handleHomeTemplate(JkxHomeTemplateResponse responseData) {
		mEventCallBack.onEvent2(39, responseData);
		if("1".equals(responseData.getIS_DEPLOY())){
			//发布首页模版信息 
			List<JkxHomeTemplateBean> templates = responseData.getTEMPLATE();
			// The first template with MENU_CODE "1" and TEMPLATE_CODE 1, 2 or 3 sends event 36, 37
			// or 38 and returns; if none matches, nothing more happens.
			for(int i = 0; i < templates.size(); i++){
				if("1".equals(templates.get(i).getMENU_CODE())){
					if("1".equals(templates.get(i).getTEMPLATE_CODE())){
						//型A
						mEventCallBack.onEvent2(36, null);
						return;
					}else if("2".equals(templates.get(i).getTEMPLATE_CODE())){
						//型B
						mEventCallBack.onEvent2(37, null);
						return;
					}else if("3".equals(templates.get(i).getTEMPLATE_CODE())){
						//型C
						mEventCallBack.onEvent2(38, null);
						return;
					}
				}
			}
		}else{
			// A template that isn't deployed requests the first page of news.
			requestNews(false);
		}
	}


}
