/*
 * Builds a home screen with a banner pager and its dot indicators, a row of server-configured
 * function entries, a list of at most five hospitals, and an unread-message hint. The view makes
 * no network calls itself: it sends numbered events with payloads through mEventCallBack.onEvent2,
 * and the owner passes results back through the public setters and handlers. createJkxLayout must
 * inflate mJkxView before initJkxData looks up child views. requestHospitalList reads
 * selectedArea, which only onAreaSelected assigns, so an area must be chosen before hospitals are
 * requested.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.rsp.obj.JkxBannerResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.talsadex.client.rsp.obj.hospitalResponse;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.AutoScrollViewPager;
import com.talsadex.client.view.ListViewForScrollView;
import com.talsadex.client.view.LocationFailPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as listener for everything on the screen: page changes drive the dots, clicks
 * cover the title buttons, tiles and banner images, item clicks cover hospital rows, and the popup
 * callback asks for a city change.
 */
public class JkxFamilyDoctorHomeView extends BaseJkxFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, LocationFailPopupWindow.TransmitDatassQueRen{

    LinearLayout     			hintLayout;
    private ImageView 			bannerImage;
    private LinearLayout 		myFamilyLayout;
    private LinearLayout 		myDoctorLayout;
    private LinearLayout		healthRecordLayout;
    TextView 					unreadMsgText;
    /**
     * Holds the count last given to updateUnreadHint; markMessagesRead saves it.
     */
    private int 				unreadMsgCount;
    private LinearLayout 		serviceBagLayout;
    private LinearLayout 		conversationLayout;
    private MyAdapter 			bannerAdapter;
    private AutoScrollViewPager bannerPager;
    ScrollView 					scrollView;
    /**
     * Holds one image per bannerList entry at the same index. Each view's id is set to that index,
     * and the default branch of onClick uses it to find the banner.
     */
    private ImageView 			bannerViews[];
    /**
     * Holds one dot per banner; selectPoint keeps exactly one of them active when the index is in
     * range.
     */
    private ImageView 			pointViews[];
    private ListViewForScrollView hospitalListView;
    /**
     * Created on first use and refilled by setHospitalList; HospitalAdapter shows no more than
     * five entries from it.
     */
    private ArrayList<hospitalResponse> hospitalList;
    private HospitalAdapter 	hospitalAdapter;
    private ArrayList<JkxBannerResponse> bannerList;
    LocationClient 				locationClient;
    private TextView 			moreHospitalText;
    private LinearLayout 		dynamicModuleLayout;
    private LinearLayout 		dynamicLineLayout;
    private TextView 			cityText;
    /**
     * These three names are compared with each area's AREA_FULLNAME in updateAreaSelection to pick
     * the matching province, city or county.
     */
    String 						provinceName;
    String 						cityName;
    String 						countyName;
    /**
     * Both coordinates stay 0.0 until onLocationChanged runs, and requestHospitalList sends them
     * as text, e.g. "0.0".
     */
    private double 				longitude;
    private double 				latitude;
    private RelativeLayout 		homeAreaLayout;
    /**
     * Set only by onAreaSelected; requestHospitalList dereferences it.
     */
    private AreaInfo 			selectedArea;
    /**
     * One request object is reused, and each requestHospitalList call overwrites all six fields
     * before sending it.
     */
    private HospitalRequest 	mHospitalRequest = new HospitalRequest();
    /**
     * Split evenly among the dynamic function entries; it stays 0 until setScreenWidth is called.
     */
    private int 				screenWidth;

    private LinearLayout 		emptyLayout;

    private List<JkxSelectProvinceResponse> provinceList;

    public JkxFamilyDoctorHomeView(Context context, EventCallback mEventCallBack) {
        super(context, mEventCallBack);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated without a parent; every later findViewById call in this class searches this
        // tree.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_doctor_home_view, null);
    }

    @Override
    protected void initJkxData() {
        // Order matters only because both methods look up views in mJkxView, which is already
        // inflated by now.
        initTitleBar();

        initViews();
    }

    private void initTitleBar() {
    	TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.rh_home);
		// The city button and the city text both send event 32 from onClick.
		Button city = (Button) mJkxView.findViewById(R.id.jkx_title_city);
		city.setVisibility(View.VISIBLE);
		city.setOnClickListener(this);
		cityText = (TextView) mJkxView.findViewById(R.id.jkx_title_city_text);
		cityText.setVisibility(View.VISIBLE);
		cityText.setOnClickListener(this);
		hintLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_hint);
		hintLayout.setOnClickListener(this);

		ImageView iv_hide_view = (ImageView) mJkxView.findViewById(R.id.iv_hide_view);
		iv_hide_view.setOnClickListener(this);
		TextView right = (TextView) 	mJkxView.findViewById(R.id.jkx_title_right);
		right.setOnClickListener(this);
		right.setBackgroundResource(R.drawable.icon_saoys);
		right.setVisibility(View.VISIBLE);
	}

    private void initViews() {
    	hospitalListView = (ListViewForScrollView) mJkxView.findViewById(R.id.hospital_list);
    	emptyLayout = (LinearLayout) mJkxView.findViewById(R.id.empty);
		homeAreaLayout = (RelativeLayout) mJkxView.findViewById(R.id.home_area);
		bannerImage = (ImageView) mJkxView.findViewById(R.id.iv_banner_img);
		myDoctorLayout = (LinearLayout) mJkxView.findViewById(R.id.layout_my_doctor);
		myFamilyLayout = (LinearLayout) mJkxView.findViewById(R.id.my_family);
		healthRecordLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_health_record);
		serviceBagLayout = (LinearLayout) mJkxView.findViewById(R.id.my_service_bag);
		unreadMsgText = (TextView) mJkxView.findViewById(R.id.unread_msg_number);
		dynamicLineLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_line);
		moreHospitalText = (TextView) mJkxView.findViewById(R.id.more_hospital);
		moreHospitalText.setOnClickListener(this);
		conversationLayout = (LinearLayout) mJkxView.findViewById(R.id.layout_conversation);
		conversationLayout.setOnClickListener(this);
		scrollView = (ScrollView) mJkxView.findViewById(R.id.widget54);
		// Must come after scrollView is assigned on the line above, because scrollToTop uses it.
		scrollToTop();
		hospitalAdapter = new HospitalAdapter();
		hospitalListView.setAdapter(hospitalAdapter);
		hospitalListView.setFocusable(false);
		hospitalListView.setOnItemClickListener(this);
		myDoctorLayout.setOnClickListener(this);
		myFamilyLayout.setOnClickListener(this);
		healthRecordLayout.setOnClickListener(this);
		serviceBagLayout.setOnClickListener(this);

		// 动态功能模块
		dynamicModuleLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_module);

		bannerPager = (AutoScrollViewPager) mJkxView.findViewById(R.id.rh_Pager);
    }

    /**
     * 刷新广告条
     */
    private void refreshBanner(){
    	// One dot per banner. Clearing the container first keeps repeated refreshes from piling up
    	// dots, and the row is hidden when there are zero or one banners.
    	pointViews = new ImageView[bannerList.size()];
    	LinearLayout ll = (LinearLayout) mJkxView.findViewById(R.id.rh_point);
    	ll.removeAllViews();
		if (pointViews.length <= 1)
		{
			ll.setVisibility(View.GONE);
		}
		else
		{
			ll.setVisibility(View.VISIBLE);
		}

    	for (int i=0; i<pointViews.length; ++i){
    		ImageView view = new ImageView(mContext);
    		view.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
    		view.setAdjustViewBounds(true);
    		view.setMaxHeight(5);
    		view.setMaxWidth(5);
    		pointViews[i] = view;
    		// The first dot starts active, matching setCurrentItem(0) at the end of this method.
    		if (i == 0){
    			pointViews[i].setBackgroundResource(R.drawable.icon_lbd);
    		}else{
    			pointViews[i].setBackgroundResource(R.drawable.icon_lbd1);
    		}
    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new
    				ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    		layoutParams.leftMargin = 5;
    		layoutParams.rightMargin = 5;
    		layoutParams.bottomMargin = 5;
    		layoutParams.topMargin = 5;
    		ll.addView(view, layoutParams);
    	}
    	
    	bannerViews = new ImageView[bannerList.size()];
    	// With no banners the static bannerImage replaces home_area. The pager adapter is
    	// removed, so the pager no longer shows or pages through earlier banners.
    	if (bannerViews.length == 0){
    		bannerImage.setVisibility(View.VISIBLE);
    		homeAreaLayout.setVisibility(View.GONE);
    		bannerPager.setAdapter(null);
    	} else {
    		bannerImage.setVisibility(View.GONE);
    		homeAreaLayout.setVisibility(View.VISIBLE);
    	}
    	for(int i = 0; i < bannerViews.length; ++i){
    		ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(
                    R.layout.jkx_layout_imageview, null).findViewById(R.id.img_layout);
    		bannerViews[i] = imageView;
            // Setting the id to the index makes a click on this image reach onClick's default
            // branch, which reads bannerList at that index.
            bannerViews[i].setId(i);
            bannerViews[i].setOnClickListener(this);
    		loadImage(bannerList.get(i).getIMAGE(), bannerViews[i], R.drawable.img_more_banner);
    	}
    	
        // A new adapter is installed on each refresh so the pager's count follows the new
        // bannerViews array.
        if(bannerViews.length > 0){
            bannerAdapter = new MyAdapter();
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setOnPageChangeListener(this);
            bannerPager.setCurrentItem(0);
        }
    }
    
    /**
     * Pages through bannerViews; the count equals the banner count.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerViews.length;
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
            // Wraps the position onto the banner array, e.g. position 5 with 3 banners shows view
            // 2.
            int index = position % bannerViews.length;
            View currentView = bannerViews[index];
            // Android throws IllegalStateException when adding a view that still has a parent, so
            // the banner view is detached from any earlier container first.
            ViewParent vp = currentView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(currentView);
            }
            container.addView(currentView);
            return currentView;
        }

    }

    /**
     * 
     * @param url 图片加载地址
     * @param imageView
     * @param imageID 图片默认值ID
     */
    private void loadImage(String url, ImageView imageView, int imageID){
    	// The same placeholder is shown while loading and when the URL is empty. Unlike the
    	// hospital and function icons, no memory or disk caching is requested here.
    	com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
        .showImageOnLoading(imageID)
        .showImageForEmptyUri(imageID)
        .build();
         com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * Runs the badge update on the UI thread; mContext must be an Activity or the cast fails.
     */
    public void showUnreadCount(int count){
		((Activity)mContext).runOnUiThread(new UnreadBadgeUpdater(this, count));
	} 

	/**
	 * Hides the hint when the count is below 1 or when isOpen is "2", and shows it otherwise, e.g.
	 * (3,"1") shows it, and (3,"2") or (0,"1") hides it. The count is kept for markMessagesRead.
	 */
	public void updateUnreadHint(int unReadCount, String isOpen){
		unreadMsgCount = unReadCount;
		if (unReadCount < 1)
		{
			hintLayout.setVisibility(View.GONE);
		}
		else if ("2".equals(isOpen)) 
		{
			hintLayout.setVisibility(View.GONE);
		} 
		else
		{
			hintLayout.setVisibility(View.VISIBLE);
		}
	} 

	/**
	 * Hides the hint and stores, under "key_message", the current count with isOpen "2". "2" is
	 * the same value that makes updateUnreadHint keep the hint hidden.
	 */
	private void markMessagesRead() {
		hintLayout.setVisibility(View.GONE);
		CacheRecord info = new CacheRecord();
        info.setKey("key_message");
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setSize(unreadMsgCount);
        messageInfo.setIsOpen("2");
        info.setValue(messageInfo);
        PrefsCache pc = PrefsCache.getInstance(mContext);
        pc.save(info);
	}
	
	/**
	 * On later calls the existing client is restarted with its earlier options and listener; only
	 * the first call creates and configures one.
	 */
	public void startLocation(){
		ViewHandlerUtil.prepareLocation(mContext);
		if(locationClient != null){
		    locationClient.start();
		} else {
		    locationClient = new LocationClient(mContext.getApplicationContext());//声明LocationClient类
		    locationClient.registerLocationListener(new LocationReceiver2(this));//注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(1000);
            option.setAddrType("all");
		    locationClient.setLocOption(option);
		    locationClient.start();
		}
	}
	
	public void requestLocation(){
		mEventCallBack.onEvent2(16, null);
	}
	
	/**
	 * Stores the coordinates for the next requestHospitalList and sends them with event 15.
	 */
	public void onLocationChanged(double longitude, double latitude){
		// 通知contoller获取所在地省市
		LocationInfo locationinfo = new LocationInfo();
		locationinfo.setLongitude(longitude);
		locationinfo.setLatitude(latitude);
		this.latitude = latitude;
		this.longitude = longitude;
		mEventCallBack.onEvent2(15, locationinfo);
	}
	
	/**
	 * Does nothing if startLocation never ran; the stopped client is kept so startLocation can
	 * restart it.
	 */
	public void stopLocation(){
		if(locationClient != null){
			locationClient.stop();	
		}		
	}
	
	/**
	 * Copies the province tree and fills one AreaInfo from the best name match. Event 17 is always
	 * sent, even when nothing matched or the list is null; in those cases this method sets no
	 * fields on the AreaInfo.
	 */
	public void updateAreaSelection(List<JkxSelectProvinceResponse> provinceList){
		AreaInfo info = new AreaInfo();
		if(this.provinceList == null){
			this.provinceList = new ArrayList<JkxSelectProvinceResponse>();
		}
		this.provinceList.clear();
		if(provinceList != null){
			this.provinceList.addAll(provinceList);
		
			for(JkxSelectProvinceResponse province : provinceList){
				// Later city and county matches overwrite these values, so the most specific match
				// wins, e.g. a matching province and city with no county match yields the city's
				// values.
				if(province.getAREA_FULLNAME().equals(provinceName)){
					info.setAreaId(province.getPROVINCE_ID()); // 省份id
					info.setAreaName(province.getPROVINCE_NAME()); // 省份name
					info.setAreaLevel(province.getmAREA_LEVEL()); // 省份地区级别
					info.setIsRecord(province.getIS_RECORD()); // 省份建档
					info.setIsDrugCirculation(province.getIS_DRUG_CIRCULATION()); // 省份开处方
					info.setIsRegistration(province.getmIS_REGISTRATION()); // 省份医院预约挂号
					info.setIsShow(province.getmIS_SHOW()); // 省份是否展示
					info.setIsXnh(province.getmIS_XNH());
				}
				// Cities of every province are scanned, not only the cities of the matched
				// province.
				for(JkxSelectCityResponse city : province.getCityList()){
					if(city.getAREA_FULLNAME().equals(cityName)){
						info.setAreaId(city.getCITY_ID()); // 城市id
						info.setAreaName(city.getCITY_NAME()); // 城市name
						info.setAreaLevel(city.getAREA_LEVEL()); // 城市地区级别
						info.setIsRecord(city.getIS_RECORD()); // 城市建档
						info.setIsRegistration(city.getIS_REGISTRATION());// 城市医院预约挂号
						info.setIsDrugCirculation(city.getIS_DRUG_CIRCULATION()); // 城市开处方
						info.setIsShow(city.getIS_SHOW()); // 城市是否展示
						info.setIsXnh(city.getIS_XNH());
					}
					ArrayList<JkxSelectCountyResponse> countyList = city.getmCountyList();

					// Counties are searched only under the city whose full name equals cityName.
					if (countyList != null && countyList.size() > 0 && city.getAREA_FULLNAME().equals(cityName))
					{
						for(JkxSelectCountyResponse county : countyList){
							if(county.getAREA_FULLNAME().equals(countyName)){
								info.setAreaId(county.getCOUNTY_ID()); // 县的id
								info.setAreaName(county.getCOUNTY_NAME()); // 县的name
								info.setAreaLevel(county.getAREA_LEVEL()); // 县的地区级别
								info.setIsRecord(county.getIS_RECORD()); // 县的建档
								info.setIsRegistration(county.getIS_REGISTRATION()); // 县的医院预约挂号
								info.setIsDrugCirculation(county.getIS_DRUG_CIRCULATION()); // 县的开处方
								info.setIsShow(county.getIS_SHOW());  // 县是否展示
								info.setIsXnh(county.getIS_XNH());
								// Stops at the first county whose full name matches.
								break;
							}
						}

					}

				}
			}
		}

		mEventCallBack.onEvent2(17, info);
	} 
	
	public void bindTitleHandler(Handler handler){
		View view = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(view, handler);
	}
	
	/**
	 * Always asks for the first page ("0") with PAGE_SIZE entries, using the stored coordinates
	 * and the area id and level from selectedArea.
	 */
	public void requestHospitalList(){
		mHospitalRequest.setPAGE_NO("0");
		mHospitalRequest.setPAGE_SIZE(PAGE_SIZE);
		mHospitalRequest.setLatitude(Double.toString(latitude));
		mHospitalRequest.setLongitude(Double.toString(longitude));
		mHospitalRequest.setAreaId(selectedArea.getAreaId());
		mHospitalRequest.setAreaLevel(selectedArea.getAreaLevel());
		mEventCallBack.onEvent2(3, mHospitalRequest);
	} 
	
	public void requestBannerList(){
		mEventCallBack.onEvent2(14, null);
	}

	/**
	 * Copies the given list and then rebuilds the dots, images and pager adapter from the copy.
	 */
	public void setBannerList(ArrayList<JkxBannerResponse> bannerList){
		if(this.bannerList == null){
			this.bannerList = new ArrayList<JkxBannerResponse>();
		}
		this.bannerList.clear();
		this.bannerList.addAll(bannerList);
		refreshBanner();
	} 
	
	/**
	 * Stores the area for later hospital requests and sends event 18 with the logo flag. The title
	 * text changes only when the area name is non-null, and event 19 then carries the area id.
	 */
	public void onAreaSelected(AreaInfo info){
		// 当前所在地级code
		String cityCode = info.getAreaId();
		// 将已选的省市县赋值于全局变量中，列表加载时网络请求所需城市code参数将使用selectedArea
		selectedArea = info;
		
		boolean show = false;
		// For example, "340602" is longer than 4 characters and starts with "3406", so the logo is
		// "visible"; "3406" alone has length 4 and gives "gone".
		if(cityCode.length() > 4 && "3406".equals(cityCode.substring(0, 4))){
			show = true;
		}
		Bundle mBundle = new Bundle();
		if(show){	
			mBundle.putString("logo_value","visible");
		} else {
			mBundle.putString("logo_value","gone");
		}
		mEventCallBack.onEvent2(18, mBundle);
		
		String currentCity = info.getAreaName();
		if(currentCity != null){
			cityText.setText(currentCity); 
		}
		Nickname name = new Nickname();
		name.setCityCode(cityCode);
		mEventCallBack.onEvent2(19, name);
	} 
	
	/**
	 * Event 20 is sent first in every case. If IS_DEPLOY is not "1", the method sends only event
	 * 23 and builds nothing.
	 */
	public void handleHomeTemplate(JkxHomeTemplateResponse mResponse){
		mEventCallBack.onEvent2(20, mResponse);
		
		if("1".equals(mResponse.getIS_DEPLOY())){
			List<JkxHomeTemplateBean> templateList = mResponse.getTEMPLATE();
			// Only templates with MENU_CODE "1" act, and every such template runs its branch.
			// TEMPLATE_CODE "2" also requests the hospital list, whether or not it has functions.
			for(int i = 0; i < templateList.size(); i++){
				if("1".equals(templateList.get(i).getMENU_CODE())){
					if("1".equals(templateList.get(i).getTEMPLATE_CODE())){
						mEventCallBack.onEvent2(22, null);
					} else if ("2".equals(templateList.get(i).getTEMPLATE_CODE())){
						if(templateList.get(i).getFUNCTION().size() > 0){
							dynamicLineLayout.setVisibility(View.VISIBLE);
							buildDynamicEntries(templateList.get(i));
						} else {
							dynamicLineLayout.setVisibility(View.GONE); 
						}
						requestHospitalList();
					} else if ("3".equals(templateList.get(i).getTEMPLATE_CODE())){
						mEventCallBack.onEvent2(21, null);
					}
				}
			}
		} else {
			mEventCallBack.onEvent2(23, null);
		}
	}
	
	/**
	 * Clears the row and inflates one entry per function. Each entry's click listener receives the
	 * template and the entry's index.
	 */
	public void buildDynamicEntries(JkxHomeTemplateBean template){
		dynamicModuleLayout.removeAllViews();

		LinearLayout linearLayout ;
		TextView textView ;
		ImageView imageView ;
		for(int i = 0; i < template.getFUNCTION().size(); i++){
			View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_consultation_dynamic_view, null);
			linearLayout = (LinearLayout) view.findViewById(R.id.ll_dynamic);
			textView = (TextView) view.findViewById(R.id.tv_dynamic);
			imageView = (ImageView) view.findViewById(R.id.iv_dynamic);
			linearLayout.setOnClickListener(new ConsultationClickListener(this, template, i));
			textView.setText(template.getFUNCTION().get(i).getFUNCTION_NAME());
			com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
			// Function icons are cached in memory and on disk, with icon_mrtb shown while loading
			// or when the URL is empty.
			builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.icon_mrtb).showImageOnLoading(R.drawable.icon_mrtb);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(template.getFUNCTION().get(i).getFUNCTION_IMG_ANDROID(), imageView, builder.build());

			// Each entry gets an equal integer share of screenWidth, e.g. 1080 with 7 functions
			// gives 154 each, leaving 2 pixels unused.
			LinearLayout.LayoutParams params = new
				LinearLayout.LayoutParams(screenWidth/template.getFUNCTION().size(), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			dynamicModuleLayout.addView(view, params);
		}
	}

	/**
	 * Maps a numeric menu code to an event. Codes not listed send nothing, and a non-numeric code
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	void dispatchMenuAction(String menuCode){
		switch (Integer.parseInt(menuCode)) {
		case 1:
			mEventCallBack.onEvent2(24, null);
			return;
		case 2:
			mEventCallBack.onEvent2(25, null);
			return;
		case 3:
			mEventCallBack.onEvent2(26, null);
			return;
		case 4:
			mEventCallBack.onEvent2(31, null);
			return;
		case 5:
			mEventCallBack.onEvent2(27, null);
			return;
		case 6:
			mEventCallBack.onEvent2(35, null);
			return;
		case 7:
			mEventCallBack.onEvent2(5, null);
			return;
		case 8:
			mEventCallBack.onEvent2(13, null);
			return;
		case 9:
			//手环
			if(JkxApp.getAppInstance().getSdkVersion() >= Build.VERSION_CODES.KITKAT){
				mEventCallBack.onEvent2(28, null);
			}else {
				String str = mContext.getResources().getString(R.string.bracelet_error_msg);
				Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();
			}
			return;
		case 10:
			mEventCallBack.onEvent2(29, null);
			return;
		case 11:
			mEventCallBack.onEvent2(30, null);
			return;
		case 12:
			mEventCallBack.onEvent2(6, null);
			return;
		case 13:
			mEventCallBack.onEvent2(9, null);
			break;
		case 14:
			mEventCallBack.onEvent2(8, null);
			break;
		case 15:
			mEventCallBack.onEvent2(7, null);
			break;
			
		case 27:
			mEventCallBack.onEvent2(12, null);
			return;
		}
	}

	/**
	 * Both auto-scroll methods need bannerPager, which initViews assigns.
	 */
	public void startBannerScroll(){
		bannerPager.startAutoScroll();
	}
	
	public void stopBannerScroll(){
		bannerPager.stopAutoScroll();
	}
	
	/**
	 * The popup's string is ignored; the popup's confirm sends the same event 32 as the city
	 * buttons.
	 */
	@Override
	public void TransmitStringDataQueRen(String data) { 
		mEventCallBack.onEvent2(32, null);
	}

    /**
     * Backs the short hospital list; the full list is reached through the "more" link.
     */
    class HospitalAdapter extends BaseAdapter{

        @Override
        public int getCount() {
        	// Caps the list at 5 rows. As a side effect, this shows the "more" link whenever more
        	// than 5 hospitals are held, e.g. 8 held gives 5 rows and a visible link.
        	int count = hospitalList == null ? 0 : hospitalList.size();
        	if(count > 5){
        		moreHospitalText.setVisibility(View.VISIBLE);
        		return 5;
        	} else {
        		moreHospitalText.setVisibility(View.GONE);
        		return count;
        	}
        }

        @Override
        public Object getItem(int position) {
            return hospitalList == null ? null : hospitalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Row views are recycled, and the ViewHolder in the tag saves repeated findViewById
			// lookups.
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_hospital_item, null);
				vh = new ViewHolder();
				vh.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
				vh.nameText = (TextView) convertView.findViewById(R.id.tv_name);
				vh.addressText = (TextView) convertView.findViewById(R.id.tv_address);
				vh.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			hospitalResponse hospitalItem = (hospitalResponse) getItem(position);
			vh.nameText.setText(hospitalItem.getBASEAGENCY_NAME());
			vh.addressText.setText(hospitalItem.getBASEAGENCY_ADDRESS());
			// A null distance shows the zan_wu string; otherwise "km" is appended directly, e.g.
			// "2.3" becomes "2.3km".
			vh.distanceText.setText(hospitalItem.getDISTANCE() == null ? mContext.getResources().getString(R.string.zan_wu) : hospitalItem.getDISTANCE() + "km");
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new
		        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.ic_hospital_default02)
						.showImageForEmptyUri(R.drawable.ic_hospital_default02).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hospitalItem.getBASEAGENCY_URL(), vh.imageView, options);
			return convertView;
		}
		
		class ViewHolder {
			ImageView 	imageView;
			TextView 	nameText;
			TextView 	addressText;
			TextView 	distanceText;
		}
    	
    }
    
    public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
    
	public void setHospitalList(ArrayList<hospitalResponse> hospitalList) {
		if(this.hospitalList == null){
			this.hospitalList = new ArrayList<hospitalResponse>();
		}
		this.hospitalList.clear();
		// An empty list shows the empty view and leaves the held list cleared.
		// notifyDataSetChanged then makes getCount run again, which also updates the "more" link.
		if(hospitalList.size()==0)
		{
			emptyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);
			this.hospitalList.addAll(hospitalList);
		}
		
		hospitalAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Fixed view ids map to events. Any other id is treated as a banner index.
		switch (v.getId()) {
		case R.id.jkx_title_right:
			// 扫一扫
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.layout_my_doctor:
			// 跳转我的医生界面
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.my_family:
			// 跳转我的家庭界面
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.my_service_bag:
			// 我的服务包
			mEventCallBack.onEvent2(9, null);
			break;
		case R.id.layout_conversation:
			// 咨询会话
			mEventCallBack.onEvent2(8, null);
			break;
		case R.id.ll_health_record:
			// 健康档案界面
			mEventCallBack.onEvent2(13, null);
			break;
		case R.id.more_hospital:
			// 跳转到医院列表界面
			mEventCallBack.onEvent2(11, null);
			break;
		// The hint row marks messages read and then sends event 33; the hide icon only marks them
		// read.
		case R.id.ll_hint:
			markMessagesRead();
			// 未读信息
			mEventCallBack.onEvent2(33, null);
			break;
		case R.id.iv_hide_view:
			markMessagesRead();
			break;
		case R.id.jkx_title_city_text:
		case R.id.jkx_title_city:
			// 更换城市界面
			mEventCallBack.onEvent2(32, null);
			break;
		case R.id.layout_my_sign:
			// 扫一扫
			mEventCallBack.onEvent2(2, null);
			break;
		// Banner images carry ids 0 to n-1 from refreshBanner, so v.getId() indexes bannerList
		// directly.
		default:
			Bundle mBundle = new Bundle();
			mBundle.putString("title",bannerList.get(v.getId()).getTITLE());
			mBundle.putString("url",bannerList.get(v.getId()).getURL());
			// 没有标题就不跳转
			if(!(bannerList.get(v.getId()).getTITLE()
					== null) && !"".equals(bannerList.get(v.getId()).getTITLE())){
				mEventCallBack.onEvent2(34, mBundle);
			}
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// This is reached only while refreshBanner has an adapter set, which it does only when
		// bannerViews is non-empty, so the modulo never divides by zero. For example, page 7 with
		// 3 banners selects dot 1.
		position%=bannerViews.length;
		selectPoint(position);
	}
	
	/**
	 * Activates the dot at the given index and deactivates all others; an index outside the range
	 * leaves every dot inactive.
	 */
	private void selectPoint(int point){
		for (int i=0; i<pointViews.length; ++i){
			if (i == point){
				pointViews[i].setBackgroundResource(R.drawable.icon_lbd);
			}else{
				pointViews[i].setBackgroundResource(R.drawable.icon_lbd1);
			}
		}
	}
	
	/**
	 * Needs scrollView to be assigned, so it works only after initViews.
	 */
	public void scrollToTop(){
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * The row position indexes hospitalList through the adapter, and the selected hospital's
	 * BASEAGENCY_ID goes out with event 4.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle mBundle = new Bundle();
		mBundle.putString( "BASEAGENCY_ID",((hospitalResponse)hospitalAdapter.getItem(position)).getBASEAGENCY_ID());
		mEventCallBack.onEvent2(4, mBundle);
		
	}
	
}
