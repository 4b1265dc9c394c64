/*
 * Builds and drives a home screen: a swipeable banner with indicator dots, up to ten function
 * tiles in four rows filled from a server template, a five-row list of either hospitals or news, a
 * message badge with a hint bar, and a city label. Every user action and data request leaves the
 * view as a numbered event through mEventCallBack, and the host answers by calling setters such as
 * setBanners, handleHomeTemplate, setHospitals, setNews, onAreaLoaded and applyProvinces. Location
 * runs from startLocation through its listener to reportLocation and openCityPicker; the host then
 * passes province data to applyProvinces, which resolves the located names into an AreaInfo. The
 * setters depend on views looked up in initTitleBar and initViews, so those must run first.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.bean.ModuleInfo;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBannerResponse;
import com.talsadex.client.rsp.obj.JkxConsultationDynamicResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.talsadex.client.rsp.obj.hospitalResponse;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.AutoScrollViewPager;
import com.talsadex.client.view.ListViewForScrollView;
import com.talsadex.client.view.LocationFailPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for banner page changes, clicks on its own views, list item clicks and the confirm
 * callback of the location-fail popup.
 */
@SuppressLint("InflateParams") 
public class JkxMedicalCareCustomizationView extends JkxBaseView implements ViewPager.OnPageChangeListener,
									View.OnClickListener, AdapterView.OnItemClickListener, LocationFailPopupWindow.TransmitDatassQueRen{
	/**
	 * One ImageView per banner, each given its index as view id so the default branch of onClick
	 * can map a click back to the banners list; MyAdapter serves these as pages.
	 */
	private ImageView[] pageViews;
	/**
	 * Indicator dots, one per banner; the dot at the selected index gets icon_lbd and all others
	 * get icon_lbd1.
	 */
	private ImageView[] pointDots;
	private AutoScrollViewPager bannerPager;	
	private MyAdapter pagerAdapter;
	LocationClient locationClient;
	
	/**
	 * The four tile rows start hidden and are shown by handleHomeFunctions when a function's
	 * LOCATION falls in a row's range.
	 */
	private LinearLayout firstLine,secondLine,
						thirdLine,fourthLine;
	TextView messageAlert;
	LinearLayout hintLayout;
	TextView hintText;
	/**
	 * Shown only while the attached list has more than five entries; the adapters toggle it from
	 * getCount.
	 */
	private LinearLayout moreListLayout;
	private TextView listTitle;
	
	private ArrayList<JkxBannerResponse> banners;
	ScrollView scrollView;
	private ListViewForScrollView newsList;
	/**
	 * Backing data for NewsListAdapter, replaced in full by setNews.
	 */
	private List<JkxQueryNewInfoResponse> lt;
	private NewsListAdapter mAdapter;
	/**
	 * Both adapters are created lazily by handleHomeFunctions and share newsList, so whichever was
	 * attached last is the one displayed.
	 */
	private HospitalListAdapter adapter;
	/**
	 * Set by onAreaLoaded; requestHospitals reads its id and level, so it must be set before
	 * hospitals are requested.
	 */
	private AreaInfo mActivedArea;
	/**
	 * Stored by reportLocation and sent as strings by requestHospitals; they stay 0.0 until a
	 * location result arrives.
	 */
	private double longitude;
	private double latitude;
	private List<JkxSelectProvinceResponse> townList;
	private RelativeLayout homeArea;
	private ImageView bannerImage;
	private TextView cityText;
	private ArrayList<hospitalResponse> hList;
	/**
	 * Maps tile positions "1" to "10" to their view ids; stopLocation sets it to null and
	 * handleHomeFunctions rebuilds it when null.
	 */
	private ArrayList<ModuleInfo> modules;
	String areaCode = "";
	/**
	 * Last count passed to setMessageCount; markHintRead saves it with the hint marked as seen.
	 */
	private int messageCount;
	/**
	 * Only ever set to true, by function codes "25" and "26"; they choose the target of the "more"
	 * tap and which list is requested, with hot information taking precedence.
	 */
	private boolean communityEnabled;
	private boolean hotInfoEnabled;
	private LocationFailPopupWindow locationFailPopup;
	/**
	 * Names from the most recent location result that had a city; applyProvinces compares them
	 * with AREA_FULLNAME.
	 */
	String cityFullName;
	String provinceFullName;
	String countyFullName;
	
	public JkxMedicalCareCustomizationView(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_medicalcare_customization_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}	
	
	/**
	 * Copies the elements into this view's own list, then rebuilds dots, pages and adapter. Each
	 * call replaces the previous banners entirely.
	 */
	public void setBanners(ArrayList<JkxBannerResponse> banners){
		if(this.banners == null){
			this.banners = new ArrayList<JkxBannerResponse>();
		}
		this.banners.clear();
		this.banners.addAll(banners);
		initBanner();
	}
	
	/**
	 * Builds the dots, then the page images, then the adapter. For example, three banners give
	 * three dots with the first highlighted and three ImageViews with ids 0, 1 and 2. With zero
	 * banners the static bannerImage is shown in place of the pager area.
	 */
	private void initBanner(){
		pointDots = new ImageView[this.banners.size()];
		LinearLayout pointGroup = (LinearLayout)mJkxView.findViewById(R.id.rh_point);
		pointGroup.removeAllViews();
		
		// A single banner has nothing to switch between, so the dot row is hidden.
		if(pointDots.length<=1){
			pointGroup.setVisibility(View.GONE);
		}else{
			pointGroup.setVisibility(View.VISIBLE);
		}
		
		for(int i = 0; i < pointDots.length;i++){
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(10,10));
			imageView.setAdjustViewBounds(true);
			imageView.setMaxHeight(5);
			imageView.setMaxWidth(5);
			pointDots[i] = imageView;
			
			// The first dot starts highlighted to match setCurrentItem(0) below.
			if(i == 0){
				pointDots[i].setBackgroundResource(R.drawable.icon_lbd);
			}else{
				pointDots[i].setBackgroundResource(R.drawable.icon_lbd1);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			layoutParams.bottomMargin = 5;
			layoutParams.topMargin = 5;
			pointGroup.addView(imageView, layoutParams);
		}
		
		pageViews = new ImageView[this.banners.size()];
		if(pageViews.length == 0){
			this.bannerImage.setVisibility(View.VISIBLE);
			this.homeArea.setVisibility(View.GONE);
			// Detaching the adapter stops pages from an earlier call from staying on screen.
			bannerPager.setAdapter(null);
		}else{
			this.bannerImage.setVisibility(View.GONE);
			this.homeArea.setVisibility(View.VISIBLE);
		}
		for(int i = 0;i<pageViews.length;i++){
			View pager = LayoutInflater.from(mContext).inflate(R.layout.jkx_layout_imageview, null);
			ImageView img = (ImageView) pager.findViewById(R.id.img_layout);
			pageViews[i] = img;
			pageViews[i].setId(i);
			pageViews[i].setOnClickListener(this);
			loadImage(banners.get(i).getIMAGE(), pageViews[i], 0);
		}
		
		// MyAdapter takes positions modulo pageViews.length, which would divide by zero with no
		// pages, so the adapter is only attached when at least one page exists.
		if(pageViews.length > 0){
			pagerAdapter = new MyAdapter();
			bannerPager.setAdapter(pagerAdapter);
			bannerPager.setOnPageChangeListener(this);
			bannerPager.setCurrentItem(0);
		}
	}

	/**
	 * The popup is created once and reused; its confirm callback comes back to
	 * TransmitStringDataQueRen on this view.
	 */
	public void showLocationFailPopup(){
		if(locationFailPopup == null){
			locationFailPopup = new LocationFailPopupWindow(mContext);
			locationFailPopup.setTransmitData(this);
		}
		locationFailPopup.showAtLocation(mJkxView, Gravity.CENTER, 0, 0);
	}
	/**
	 * Shows img_more_banner while the image loads or when the url is empty.
	 */
	private void loadImage(String url, ImageView img, int defaultRes) {
		 DisplayImageOptions options = new Builder()
         .showImageOnLoading(R.drawable.img_more_banner)
         .showImageForEmptyUri(R.drawable.img_more_banner)
         .build();
		  com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, img, options);
	}
	
	/**
	 * Looks up and wires the body views. Tiles and rows are hidden until a template arrives, and
	 * scrollView must be found before scrollToTop is called.
	 */
	private void initViews(){
		homeArea = (RelativeLayout) mJkxView.findViewById(R.id.home_area);
		bannerImage = (ImageView) mJkxView.findViewById(R.id.iv_banner_img);
		
		firstLine = (LinearLayout) mJkxView.findViewById(R.id.ll_first_line);
		firstLine.setVisibility(View.GONE);
		secondLine = (LinearLayout) mJkxView.findViewById(R.id.ll_second_line);
		secondLine.setVisibility(View.GONE);
		thirdLine = (LinearLayout) mJkxView.findViewById(R.id.ll_third_line);
		thirdLine.setVisibility(View.GONE);
		fourthLine = (LinearLayout) mJkxView.findViewById(R.id.ll_four_line);
		fourthLine.setVisibility(View.GONE);

		((LinearLayout)mJkxView.findViewById(R.id.ll_module_1)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_2)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_3)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_4)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_5)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_6)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_7)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_8)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_9)).setVisibility(View.INVISIBLE);
		((LinearLayout)mJkxView.findViewById(R.id.ll_module_10)).setVisibility(View.INVISIBLE);
		
		initModules();
		
		bannerPager = (AutoScrollViewPager)mJkxView.findViewById(R.id.rh_Pager);
		scrollView = (ScrollView) mJkxView.findViewById(R.id.widget54);
		scrollToTop();
		newsList = (ListViewForScrollView)mJkxView.findViewById(R.id.rh_news_list);
		// Keeps the embedded list from taking focus inside the ScrollView.
		newsList.setFocusable(false);
		newsList.setOnItemClickListener(this);
		hintText = (TextView) mJkxView.findViewById(R.id.tv_hint);
		((ImageView) mJkxView.findViewById(R.id.iv_hide_view)).setOnClickListener(this);
		moreListLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_more_list);
		moreListLayout.setOnClickListener(this);
		listTitle = (TextView) mJkxView.findViewById(R.id.list_title);
	}
	
	/**
	 * Appends ten entries. Positions 5 to 7 also carry a description view id; the rest use the
	 * four-argument form. Because it appends, callers invoke it only when modules is null.
	 */
	private void initModules(){
		if(this.modules == null){
			this.modules = new ArrayList<ModuleInfo>();
		}
		this.modules.add(new ModuleInfo("1", R.id.iv_module_1, R.id.tv_module_1, R.id.ll_module_1));
		this.modules.add(new ModuleInfo("2", R.id.iv_module_2, R.id.tv_module_2, R.id.ll_module_2));
		this.modules.add(new ModuleInfo("3", R.id.iv_module_3, R.id.tv_module_3, R.id.ll_module_3));
		this.modules.add(new ModuleInfo("4", R.id.iv_module_4, R.id.tv_module_4, R.id.ll_module_4));
		this.modules.add(new ModuleInfo("5", R.id.iv_module_5, R.id.tv_module_5, R.id.tv_desc_5, R.id.ll_module_5));
		this.modules.add(new ModuleInfo("6", R.id.iv_module_6, R.id.tv_module_6, R.id.tv_desc_6, R.id.ll_module_6));
		this.modules.add(new ModuleInfo("7", R.id.iv_module_7, R.id.tv_module_7, R.id.tv_desc_7, R.id.ll_module_7));
		this.modules.add(new ModuleInfo("8", R.id.iv_module_8, R.id.tv_module_8, R.id.ll_module_8));
		this.modules.add(new ModuleInfo("9", R.id.iv_module_9, R.id.tv_module_9, R.id.ll_module_9));
		this.modules.add(new ModuleInfo("10", R.id.iv_module_10, R.id.tv_module_10, R.id.ll_module_10));
	}
	
	/**
	 * Sets the title text and routes the message badge, message button, both city controls and the
	 * hint bar to onClick.
	 */
	public void initTitleBar(){
		
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.rh_home);
		this.messageAlert = (TextView) mJkxView.findViewById(R.id.message_alert);
		this.messageAlert.setBackgroundResource(R.drawable.ic_tip);
		this.messageAlert.setOnClickListener(this);
		TextView message = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		message.setBackgroundResource(R.drawable.rh_message_main);
		message.setVisibility(View.VISIBLE);
		message.setOnClickListener(this);
		
		Button cityBtn = (Button) mJkxView.findViewById(R.id.jkx_title_city);
		cityBtn.setVisibility(View.VISIBLE);
		cityBtn.setOnClickListener(this);
		
		cityText = (TextView) mJkxView.findViewById(R.id.jkx_title_city_text);
		cityText.setVisibility(View.VISIBLE);
		cityText.setOnClickListener(this);
		
		hintLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_hint);
		hintLayout.setOnClickListener(this);
	}

	/**
	 * Fixed view ids map to event numbers; any other id belongs to a banner image.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// Tapping the hint bar records the hint as seen and emits event 28; the close icon
			// only records it.
			case R.id.ll_hint:
				markHintRead();
				mEventCallBack.onEvent2(28, null);
				break;
			case R.id.iv_hide_view:
				markHintRead();
				break;
			// Hot information wins when both flags are set; with neither set the tap does nothing.
			case R.id.ll_more_list:
				if(hotInfoEnabled){
					mEventCallBack.onEvent2(23, null);
				}else if(communityEnabled){
					mEventCallBack.onEvent2(38, null);
				}
				break;
			case R.id.message_alert:
			case R.id.jkx_title_right_btn:
				// Opening messages saves a count of zero, hides the badge and the hint, and then
				// emits event 17.
				markMessageRead();
				hintLayout.setVisibility(View.GONE);
				mEventCallBack.onEvent2(17, null);
				break;
			case R.id.jkx_title_city_text:
			case R.id.jkx_title_city:
				mEventCallBack.onEvent2(13, null);
				break;
			default:
				// banner images use their index as view id
				Bundle args = null;
				args = new Bundle();
				args.putString("title", banners.get(v.getId()).getTITLE());
				args.putString("url", banners.get(v.getId()).getURL());	 
				// Banners with a null or empty title are not opened; otherwise event 12 carries
				// the title and url, e.g. a banner with id 2 sends banners.get(2)'s title and url.
				if(banners.get(v.getId()).getTITLE() == null || "".equals(banners.get(v.getId()).getTITLE())){
				}else{
					mEventCallBack.onEvent2(12, args);
				}
				break;
		}
	}
	
	/**
	 * bannerPager is found in initViews, so this and pauseBanner need that step done first.
	 */
	public void resumeBanner(){
		bannerPager.startAutoScroll();
	}

	public void pauseBanner(){
		bannerPager.stopAutoScroll();
	}
	
	/**
	 * Serves the prebuilt pageViews as pages, so each page is created once in initBanner rather
	 * than inflated here.
	 */
	public class MyAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageViews.length;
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
			// The modulo keeps any position the pager asks for inside the array.
			int index =position % pageViews.length;
			View view = pageViews[index];
			// A View can have only one parent, and addView throws if the view is still attached
			// elsewhere, so it is detached first.
			ViewParent parent = view.getParent();
			if (parent != null) {
				ViewGroup group = (ViewGroup) parent;
				group.removeView(view);
			}
			container.addView(view);
			return view;
		}
	}
	
	/**
	 * For each function, the nested module loop shows the row for its LOCATION and fills the tile
	 * whose position string matches. For example, LOCATION "6" shows the second row and fills tile
	 * 6 with name, remark, icon and a click handler. LOCATION "12" shows the fourth row and fills
	 * no tile, since no module has position "12", but codes "25" and "26" there still select the
	 * list.
	 */
	private void handleHomeFunctions(JkxHomeTemplateBean home){
		List<JkxConsultationDynamicResponse> functions = home.getFUNCTION();
		if(this.modules == null){
			initModules();
		}
		for(int i = 0; i < functions.size(); i++){
			final JkxConsultationDynamicResponse function = functions.get(i);
			for(ModuleInfo module : this.modules){
				// positions 1-4, 5-7, 8-10 and 11+ belong to the four rows
				int seq = Integer.parseInt(function.getLOCATION());
				if(seq >= 1 && seq <= 4){
					firstLine.setVisibility(View.VISIBLE);
				}else if(seq > 4 && seq < 8){
					secondLine.setVisibility(View.VISIBLE);
				}else if(seq > 7 && seq < 11){
					thirdLine.setVisibility(View.VISIBLE);
				}else if(seq >= 11){
					fourthLine.setVisibility(View.VISIBLE);
					// Function code "25" puts the hospital adapter on the shared list and "26"
					// puts the news adapter there. When hot information is enabled, the news
					// adapter is put back once all functions are placed.
					if("25".equals(function.getFUNCTION_CODE())){
						// Each adapter is created and attached once; later templates only update
						// the title and flag.
						if(adapter == null){
							adapter = new HospitalListAdapter();
							newsList.setAdapter(adapter);
						}
						listTitle.setText(R.string.all_community);
						communityEnabled = true;
					}else if("26".equals(function.getFUNCTION_CODE())){
						if(mAdapter == null){
							mAdapter = new NewsListAdapter();
							newsList.setAdapter(mAdapter);
						}
						listTitle.setText(R.string.rh_hotinformation_text);
						hotInfoEnabled = true;
					}
				}
				// Compares strings rather than numbers, so "06" parses into the second row but
				// fills no tile.
				if(function.getLOCATION().equals(module.getPOSTION())){
					((TextView)mJkxView.findViewById(module.getTITLE_ID())).setText(function.getFUNCTION_NAME());
					// A zero description id marks a tile without a description view.
					if(module.getDESC_ID() != 0){
						((TextView)mJkxView.findViewById(module.getDESC_ID())).setText(function.getFUNCTION_REMARK());
					}
					ImageView moduleIcon = (ImageView) mJkxView.findViewById(module.getIMG_ID());
					DisplayImageOptions options = new Builder()
							.cacheInMemory()
							.cacheOnDisc()
							.showImageOnLoading(R.drawable.ic_hospital_default02)
							.showImageForEmptyUri(R.drawable.ic_hospital_default02)
							.build();
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(function.getFUNCTION_IMG_ANDROID(), moduleIcon, options);
					LinearLayout ll = (LinearLayout) mJkxView.findViewById(module.getMODULE_ID());
					ll.setVisibility(View.VISIBLE);
					// The listener captures the function, so a tap dispatches its FUNCTION_CODE,
					// not the tile position.
					ll.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dispatchModuleClick(function.getFUNCTION_CODE());
						}
					});
				}
			}
		}
		// once per template, after all its functions are placed
		if(hotInfoEnabled){
			newsList.setAdapter(mAdapter);
			listTitle.setText(R.string.rh_hotinformation_text);
			// Event 22 asks for the first page of hot information; requestHospitals needs
			// mActivedArea to be set already.
			requestNews(true);
		}else if(communityEnabled){
			requestHospitals();
		}
	}
	
	/**
	 * Always emits event 35 with the whole template first. When IS_DEPLOY is "1", it scans
	 * templates with MENU_CODE "1": TEMPLATE_CODE "1" emits 33 and "2" emits 34, and both stop the
	 * scan; "3" with at least one function fills the tiles and the scan continues. Any other
	 * IS_DEPLOY emits 32.
	 */
	public void handleHomeTemplate(JkxHomeTemplateResponse homeTemplate){
		mEventCallBack.onEvent2(35, homeTemplate);
		String isDepoly = homeTemplate.getIS_DEPLOY();
		if("1".equals(isDepoly)){
			List<JkxHomeTemplateBean> home = homeTemplate.getTEMPLATE();
			for(int i = 0; i < home.size(); i++){
				if("1".equals(home.get(i).getMENU_CODE())){
					if("1".equals(home.get(i).getTEMPLATE_CODE())){
						mEventCallBack.onEvent2(33, null);
						return;
					}else if("2".equals(home.get(i).getTEMPLATE_CODE())){
						mEventCallBack.onEvent2(34, null);
						return;
					}else if("3".equals(home.get(i).getTEMPLATE_CODE())){
						if(home.get(i).getFUNCTION().size() > 0){
							handleHomeFunctions(home.get(i));
						}
					}
				}
			}
		}else{
			mEventCallBack.onEvent2(32, null);
		}
	}
	
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	/**
	 * Registered only when there is at least one page, so the modulo has a nonzero divisor.
	 */
	@Override
	public void onPageSelected(int position) {
		position = position % pageViews.length;
		updateDots(position);
	}

	/**
	 * Highlights the dot at index; an index outside the range leaves every dot unhighlighted.
	 */
	private void updateDots(int index) {
		for (int i = 0; i < pointDots.length; i++) {
			if (i == index) {
				pointDots[i].setBackgroundResource(R.drawable.icon_lbd);
			} else {
				pointDots[i].setBackgroundResource(R.drawable.icon_lbd1);
			}
		}
	}
	
	/**
	 * Shows at most five hospitals, and toggles the "more" row every time the list asks for the
	 * count.
	 */
	class HospitalListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// For example, 8 hospitals show the "more" row and 5 rows; 3 hospitals hide it and
			// show 3 rows.
			int size = (hList == null ? 0 : hList.size());
			if(size > 5){
				moreListLayout.setVisibility(View.VISIBLE);
				size = 5;
			}else{
				moreListLayout.setVisibility(View.GONE);
			}
			return size;
		}

		@Override
		public Object getItem(int position) {
			return (hList == null ? null : hList.get(position));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HospitalViewHolder holder = null;
			// The first inflation caches the child views in the row's tag, and recycled rows reuse
			// them.
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_hospital_item, null);
				holder = new HospitalViewHolder();
				holder.imageView = (ImageView)convertView.findViewById(R.id.iv_image);
				holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
				holder.addressView = (TextView)convertView.findViewById(R.id.tv_address);
				holder.distanceView = (TextView)convertView.findViewById(R.id.tv_distance);
				convertView.setTag(holder);
			}else
				holder = (HospitalViewHolder)convertView.getTag();
			final hospitalResponse hoq = (hospitalResponse) getItem(position);
			holder.nameView.setText(hoq.getBASEAGENCY_NAME());
			holder.addressView.setText(hoq.getBASEAGENCY_ADDRESS());
			// Shows the distance with a "km" suffix, or the zan_wu string when no distance is
			// given.
			holder.distanceView.setText(hoq.getDISTANCE() == null ? mContext.getResources().getString(R.string.zan_wu) : hoq.getDISTANCE() + "km");
			 DisplayImageOptions options = new Builder()
			 	.cacheInMemory()
			 	.cacheOnDisc()
			 	.showImageOnLoading(R.drawable.ic_hospital_default02)
				.showImageForEmptyUri(R.drawable.ic_hospital_default02)
				.build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hoq.getBASEAGENCY_URL(), holder.imageView,options);
			return convertView;
		}
		
		class HospitalViewHolder{
			ImageView imageView;
			TextView nameView;
			TextView addressView;
			TextView distanceView;
		}
		
	}
	
	/**
	 * Shows at most five news items, with the same "more" toggle as the hospital list.
	 */
	class NewsListAdapter extends BaseAdapter{
		int index = 0;
		@Override
		public int getCount() {
			int size = (lt == null ? 0 : lt.size());
			if(size > 5){
				moreListLayout.setVisibility(View.VISIBLE);
				size = 5;
			}else{
				moreListLayout.setVisibility(View.GONE);
			}
			return size;
		}

		@Override
		public Object getItem(int position) {
			return getNews(position);
		}

		/**
		 * Also used by onItemClick; it returns null while no news list exists.
		 */
		public JkxQueryNewInfoResponse getNews(int position){
			return (lt == null ? null : lt.get(position));
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams") 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_newlist_item, null);
			}
			// Rows are not given a holder; each call looks up the child views and stores the item
			// in the tag.
			JkxQueryNewInfoResponse item = lt.get(position);
			convertView.setTag(item);
			TextView nameText = (TextView)convertView.findViewById(R.id.item_name);
			nameText.setText(item.getARTICLE_TITLE());
			TextView timeText = (TextView)convertView.findViewById(R.id.item_time);
			// ARTICLE_CTIME is read as seconds and scaled to milliseconds, e.g. "60" becomes
			// 60000; a non-numeric value throws.
			timeText.setText(DateFormatUtil.formatDate(Long.parseLong(item.getARTICLE_CTIME())*1000));
			TextView descText = (TextView)convertView.findViewById(R.id.item_desc);
			descText.setText(item.getARTICLE_DESC());
			ImageView icon = (ImageView)convertView.findViewById(R.id.icon_img);
			ImageView bg = (ImageView)convertView.findViewById(R.id.bg_img);
			// Articles without an image show the icon placeholder; otherwise the image loads into
			// bg.
			if(TextUtils.isEmpty(item.getARTICLE_IMG())){
				icon.setVisibility(View.VISIBLE);
				bg.setVisibility(View.GONE);
			}else{
				icon.setVisibility(View.GONE);
				bg.setVisibility(View.VISIBLE);
				Builder builder = new Builder();
				builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.default_hospital).showImageOnLoading(R.drawable.default_hospital);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getARTICLE_IMG(), bg, builder.build());
			}
			return convertView;
		}
		
	}
	
	public void attachHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * The first call creates the client, registers the listener, sets options and starts; later
	 * calls only restart the existing client.
	 */
	public void startLocation() {
		ViewHandlerUtil.prepare(mContext);
		if (locationClient != null) {
			locationClient.start();
		} else {
			locationClient = new LocationClient(mContext.getApplicationContext()); // 实例化LocationClient类
			locationClient.registerLocationListener(new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation location) {
					// A null result is ignored and the client keeps running.
					if(location == null)
						return;
					// Names are updated only when the result has a city; otherwise applyProvinces
					// keeps matching against the previous names.
					if(location.getCity() != null){
						cityFullName = location.getCity();
						provinceFullName = location.getProvince();
						countyFullName = location.getDistrict();
					}
					reportLocation(location.getLatitude(), location.getLongitude());
					// The client stops after the first non-null result even though updates are
					// requested every 1000 ms, so each startLocation yields one result, then the
					// loading state ends and the city picker opens.
					locationClient.stop();
					ViewHandlerUtil.dismissLoading();
					openCityPicker();
				}
			});
			// GPS on, bd09ll coordinates, a 1000 ms interval and full address data, which the
			// listener needs for the city, province and district names.
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}

	/**
	 * Dropping modules makes handleHomeFunctions rebuild the tile table on its next call.
	 */
	public void stopLocation() {
		if (locationClient != null)
			locationClient.stop();
		if(modules != null)
			modules = null;
	}

	/**
	 * Emits event 29 with logo_value, updates areaCode and the city label, then emits 31 with the
	 * area id. For example, id "340602" is longer than four characters and starts with "3406", so
	 * logo_value is "visible"; "3406" alone is too short and gives "gone". A null area id throws.
	 */
	public void onAreaLoaded(AreaInfo areaInfo) {
		mActivedArea = areaInfo;
		String cityId = areaInfo.getAreaId();
		boolean showLogo = false;
		if(cityId.length() > 4 && "3406".equals(cityId.substring(0, 4))){
			showLogo = true;
		}
		Bundle args = new Bundle();
		if(showLogo){
			args.putString("logo_value", "visible");
		}else{
			args.putString("logo_value", "gone");
		}
		mEventCallBack.onEvent2(29, args);

		String cityname = areaInfo.getAreaName();
		areaCode = areaInfo.getAreaCode();
		if(cityname != null){
			cityText.setText(cityname);
		}
		Nickname nc = new Nickname();
		nc.setNickname(cityId);
		mEventCallBack.onEvent2(31, nc);
	}

	/**
	 * Maps a FUNCTION_CODE to an event number; codes not listed, including "25" and "26", do
	 * nothing, and a non-numeric code throws NumberFormatException.
	 */
	private void dispatchModuleClick(String seq){
		switch(Integer.parseInt(seq)){
		case 1:
			mEventCallBack.onEvent2(2, null);
			break;
		case 2:
			mEventCallBack.onEvent2(3, null);
			break;
		case 3:
			mEventCallBack.onEvent2(10, null);
			break;
		case 4:
			mEventCallBack.onEvent2(4, null);
			break;
		case 5:
			mEventCallBack.onEvent2(7, null);
			break;
		case 6:
			mEventCallBack.onEvent2(24, null);
			break;
		case 7:
			mEventCallBack.onEvent2(25, null);
			break;
		case 8:
			mEventCallBack.onEvent2(19, null);
			break;
		case 9:
			// Code 9 proceeds only when the reported SDK version is 19 or above; otherwise it
			// shows the bracelet_error_msg toast.
			if(JkxApp.getAppInstance().getSdkVersion() >= 19){
				mEventCallBack.onEvent2(26, null);
			}else{
				String content = mContext.getResources().getString(R.string.bracelet_error_msg);
				Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
			}
			break;
		case 10:
			mEventCallBack.onEvent2(8, null);
			break;
		case 11:
			mEventCallBack.onEvent2(18, null);
			break;
		case 12:
			mEventCallBack.onEvent2(5, null);
			break;
		case 13:
			mEventCallBack.onEvent2(6, null);
			break;
		case 14:
			mEventCallBack.onEvent2(9, null);
			break;
		case 15:
			mEventCallBack.onEvent2(11, null);
			break;
		case 27:
			mEventCallBack.onEvent2(30, null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Takes latitude first, stores both values for requestHospitals, and emits event 16.
	 */
	public void reportLocation(double latitude, double longitude) {
		this.longitude = longitude;
		this.latitude = latitude;
		LocationInfo info = new LocationInfo();
		info.setLatitude(latitude);
		info.setLongitude(longitude);
		mEventCallBack.onEvent2(16, info);
	}

	public void openCityPicker(){
		mEventCallBack.onEvent2(14, null);
	}
	
	/**
	 * Copies the provinces into townList, then walks province, city and county, overwriting one
	 * AreaInfo on each full-name match. The result is the county when matched, else the city, else
	 * the province, else an empty AreaInfo. Counties are searched only in the city whose full name
	 * matched, and the first matching county ends that search. When names repeat, the last match
	 * visited wins. Event 15 is emitted even when provinces is null.
	 */
	public void applyProvinces(List<JkxSelectProvinceResponse> provinces){
		AreaInfo areaInfo = new AreaInfo();

		if(townList == null){
			townList = new ArrayList<JkxSelectProvinceResponse>();
		}
		townList.clear();
		if(provinces != null){
			townList.addAll(provinces);
			for(JkxSelectProvinceResponse province : provinces){
				if(province.getAREA_FULLNAME().equals(provinceFullName)){
					areaInfo.setAreaId(province.getPROVINCE_ID());
					areaInfo.setAreaName(province.getPROVINCE_NAME());
					areaInfo.setAreaLevel(province.getmAREA_LEVEL());
					areaInfo.setIsRecord(province.getIS_RECORD());
					areaInfo.setIsDrugCirculation(province.getIS_DRUG_CIRCULATION());
					areaInfo.setIsRegistration(province.getmIS_REGISTRATION());
					areaInfo.setIsShow(province.getmIS_SHOW());
					areaInfo.setIsXnh(province.getmIS_XNH());
				}
				for(JkxSelectCityResponse city : province.getCityList()){
					if(city.getAREA_FULLNAME().equals(cityFullName)){
						areaInfo.setAreaId(city.getCITY_ID());
						areaInfo.setAreaName(city.getCITY_NAME());
						areaInfo.setAreaLevel(city.getAREA_LEVEL());
						areaInfo.setIsRecord(city.getIS_RECORD());
						areaInfo.setIsRegistration(city.getIS_REGISTRATION());
						areaInfo.setIsDrugCirculation(city.getIS_DRUG_CIRCULATION());
						areaInfo.setIsShow(city.getIS_SHOW());
						areaInfo.setIsXnh(city.getIS_XNH());
					}
					ArrayList<JkxSelectCountyResponse> countes = city.getmCountyList();
					if(countes != null && countes.size() > 0 && city.getAREA_FULLNAME().equals(cityFullName)){
						for(JkxSelectCountyResponse county : countes){
							if(county.getAREA_FULLNAME().equals(countyFullName)){
								areaInfo.setAreaId(county.getCOUNTY_ID());
								areaInfo.setAreaName(county.getCOUNTY_NAME());
								areaInfo.setAreaLevel(county.getAREA_LEVEL());
								areaInfo.setIsRecord(county.getIS_RECORD());
								areaInfo.setIsRegistration(county.getIS_REGISTRATION());
								areaInfo.setIsDrugCirculation(county.getIS_DRUG_CIRCULATION());
								areaInfo.setIsShow(county.getIS_SHOW());
								areaInfo.setIsXnh(county.getIS_XNH());
								break;
							}
						}
					}
				}
			}
		}
		mEventCallBack.onEvent2(15, areaInfo);
	}
	
	/**
	 * A count below 1 hides the badge and the hint. Otherwise the badge is shown, and the hint is
	 * shown unless isOpen is "2", the value markHintRead saves.
	 */
	public void setMessageCount(int count, String isOpen){
		messageCount = count;
		TextView message = (TextView) mJkxView.findViewById(R.id.message_alert);
		if(count < 1){
			message.setVisibility(View.GONE);
			hintLayout.setVisibility(View.GONE);
		}else{
			if("2".equals(isOpen)){
				hintLayout.setVisibility(View.GONE);
			}else{
				hintLayout.setVisibility(View.VISIBLE);
			}
			message.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Saves the current count under key_message with isOpen "2", so the hint counts as seen.
	 */
	private void markHintRead(){
		hintLayout.setVisibility(View.GONE);
		CacheRecord record = new CacheRecord();
		record.setKey("key_message");
		MessageInfo info = new MessageInfo();
		info.setSize(messageCount);
		info.setIsOpen("2");
		record.setValue(info);
		PrefsCache.getInstance(mContext).save(record);
	}

	/**
	 * Saves a count of zero under key_message, with isOpen left unset.
	 */
	private void markMessageRead(){
		TextView message = (TextView) mJkxView.findViewById(R.id.message_alert);
		message.setVisibility(View.GONE);
		CacheRecord record = new CacheRecord();
		record.setKey("key_message");
		MessageInfo info = new MessageInfo();
		info.setSize(0);
		record.setValue(info);
		PrefsCache.getInstance(mContext).save(record);
	}

	/**
	 * Both branches are checked. isInstance is false for null, so an adapter without data is
	 * skipped.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(mAdapter != null && JkxQueryNewInfoResponse.class.isInstance(mAdapter.getNews(position))){
			JkxQueryNewInfoResponse item = mAdapter.getNews(position);			
			Bundle args = new Bundle();
			args.putString("title", mContext.getResources().getString(R.string.news_information));
			args.putString("url", item.getARTICLE_URL());
			mEventCallBack.onEvent2(20, args);
		}
		
		if(adapter != null && hospitalResponse.class.isInstance(adapter.getItem(position))){
			hospitalResponse hosp = hList.get(position);
			Bundle args = new Bundle();
			args.putString("BASEAGENCY_ID", hosp.getBASEAGENCY_ID());
			mEventCallBack.onEvent2(36, args);
		}
	}
	
	/**
	 * Requests page "0" of size PAGE_SIZE around the stored coordinates, which are 0.0 before any
	 * location result. mActivedArea must already be set by onAreaLoaded.
	 */
	public void requestHospitals(){
		HospitalRequest request = new HospitalRequest();
		request.setPAGE_NO("0");
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setLongitude(Double.toString(longitude));
		request.setLatitude(Double.toString(latitude));
		request.setAreaId(mActivedArea.getAreaId());
		request.setKeyword("");
		request.setAreaLevel(mActivedArea.getAreaLevel());
		mEventCallBack.onEvent2(37, request);
	}
	
	/**
	 * Resets PAGE_No to the first page, and emits 22 for hot information or 21 otherwise.
	 */
	public void requestNews(boolean isHotInfo){
		PAGE_No="0";
		PagedQueryAlt qe=new PagedQueryAlt();
		qe.setKeyword("");
		qe.setCategoryId("");
		qe.setPAGE_SIZE(PAGE_SIZE);
		qe.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(isHotInfo ? 22 : 21, qe);
	}
	
	/**
	 * Replaces the hospital rows and refreshes the list; the hospital adapter must already exist,
	 * which happens once a "25" function has been placed.
	 */
	public void setHospitals(ArrayList<hospitalResponse> hospitals){
		if(this.hList == null){
			this.hList = new ArrayList<hospitalResponse>();
		}
		this.hList.clear();
		this.hList.addAll(hospitals);
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Null clears existing news only when both the list and the adapter exist. Non-null data is
	 * stored even before the adapter exists and shows once the adapter is attached.
	 */
	public void setNews(List<JkxQueryNewInfoResponse> news){
		if(news == null){
			if(lt == null || null == mAdapter){
				return;
			}
			lt.clear();
			mAdapter.notifyDataSetChanged();
		}else{
			if(lt == null){
				lt = new ArrayList<JkxQueryNewInfoResponse>();
			}
			lt.clear();
			lt.addAll(news);
			if(mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
	}
	
	public void openMore() {
		mEventCallBack.onEvent2(27, null);
	}
	
	public void scrollToTop(){
		scrollView.smoothScrollTo(0, 0);
	}

	public void release(){
		
	}

	/**
	 * Ignores the popup's data and emits event 13, the same event as tapping the city controls.
	 */
	@Override
	public void TransmitStringDataQueRen(String data) {
		mEventCallBack.onEvent2(13, null);
	}
	
	
}
