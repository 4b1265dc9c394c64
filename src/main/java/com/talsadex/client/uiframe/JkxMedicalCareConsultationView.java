/*
 * Drives the home consultation screen: a banner pager with dot indicators, a news list capped at
 * five rows, a row of configurable function tiles, a title bar with city text and a message badge,
 * and a device-location flow. Almost every tap and data request becomes an integer event code
 * passed to mEventCallBack.onEvent2. The host answers by calling public methods such as
 * setBanners, setNewsList, handleHomeTemplate, handleProvinceList and setCurrentArea.
 * createJkxLayout must fill mJkxView before initJkxData runs, because every later method looks
 * views up in it or uses fields set by initTitleBar and initViews.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.AreaQuery;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBannerResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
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
 * 健康咨询视图
 */

@SuppressLint("InflateParams")
public class JkxMedicalCareConsultationView extends BaseView implements
		ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
		LocationFailPopupWindow.TransmitDatassQueRen {

	/**
	 * One ImageView per banner, rebuilt by refreshBannerViews; its length is the pager count and
	 * the modulus used in onPageSelected and instantiateItem.
	 */
	private ImageView[] bannerImages;
	/**
	 * Indicator dots, always rebuilt to the same length as bannerImages; highlightPoint marks
	 * exactly one of them.
	 */
	private ImageView[] pointImages;
	/**
	 * Created only when at least one banner exists; scrollToNextBanner reads its count, so it
	 * relies on setBanners having supplied banners first.
	 */
	private MyAdapter bannerAdapter;

	// 健康咨询导航Pager
	private AutoScrollViewPager bannerPager;
	// 资讯列表
	private ListViewForScrollView newsList;
	
	//占位图片背景
	private ImageView bannerPlaceholder;
	
	/**
	 * Shown while banners exist and hidden in favour of bannerPlaceholder when the banner list is
	 * empty.
	 */
	private RelativeLayout homeArea;

	/**
	 * Outer scroller looked up in initViews; scrollToTop resets it to the origin.
	 */
	ScrollView scrollView;

	/**
	 * Shows the area name from setCurrentArea; tapping it forwards event 13, the same as the city
	 * button.
	 */
	private TextView cityText;

	//定位获取的省市县名称
	String provinceFullName;
	String cityFullName;
	String countyFullName;
	/**
	 * Starts empty and is overwritten by setCurrentArea with the area's getIsRecord value, not
	 * with its id.
	 */
	String areaCode = "";
	// 定位失败弹窗
	private LocationFailPopupWindow popLocationFail;
	// 标题栏右侧消息提示
	TextView messageAlertView;
	// 消息提示布局
	LinearLayout hintLayout;
	TextView hintText;
	// Banner数据列表
	private ArrayList<JkxBannerResponse> bannerList;
	// 资讯数据
	private List<JkxQueryNewInfoResponse> newsInfoList;
	// 资讯适配器
	private NewsAdapter newsAdapter;
	// 业务功能模块
	private LinearLayout dynamicModule;
	/**
	 * Shown only when the deployed template carries at least one function.
	 */
	private LinearLayout dynamicLine;
	/**
	 * Total width split evenly among the function tiles; it stays 0 until setItemWidth is called,
	 * and then every tile gets width 0.
	 */
	private int itemWidth;
	// 百度定位
	LocationClient locationClient;
	// 省市县区域列表
	private List<JkxSelectProvinceResponse> provinceList;
	// 当前消息未读数量
	private int messageCount;

	public JkxMedicalCareConsultationView(Context context,
			EventCallback eventCallback) {
		super(context, eventCallback);
	}

	/**
	 * 创建View
	 */
	@Override
	protected void createJkxLayout() {
		// Inflating with a null parent means the root's XML layout params are not resolved against
		// any parent, which is why the class suppresses InflateParams.
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_medicalcare_consultation_view, null);
	}

	/**
	 * 绘制View
	 */
	@Override
	protected void initJkxData() {

		// 加入title
		initTitleBar();

		// Both init methods must finish before the host calls any setter, since setBanners,
		// updateMessageBadge and setCurrentArea use the fields they fill.
		initViews();
	}

	/**
	 * 设置Banner列表
	 * @param list
	 */
	public void setBanners(ArrayList<JkxBannerResponse> list) {
		// The list is created once and then cleared and refilled, so onClick's index lookups
		// always read the current banners.
		if (bannerList == null) {
			bannerList = new ArrayList<JkxBannerResponse>();
		}
		bannerList.clear();
		// addAll copies the elements, so later changes to the caller's list do not reach this
		// view.
		bannerList.addAll(list);
		refreshBannerViews();
	}

	/**
	 * 更新banner图
	 */
	private void refreshBannerViews() {
		// 设置点图片
		pointImages = new ImageView[bannerList.size()];
		// The dot container is emptied on every refresh so dots from earlier banner sets do not
		// pile up.
		LinearLayout rh_point = (LinearLayout) mJkxView
				.findViewById(R.id.rh_point);
		rh_point.removeAllViews();
		// Dots appear only for two or more banners: three banners give three visible dots, while
		// one banner hides the row.
		if (pointImages.length <= 1) {
			rh_point.setVisibility(View.GONE);
		} else {
			rh_point.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < pointImages.length; i++) {
			ImageView imageView = new ImageView(mContext);
			// These 10x10 params are replaced by the layoutParams handed to addView below.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
			imageView.setAdjustViewBounds(true);
			imageView.setMaxHeight(5);
			imageView.setMaxWidth(5);
			pointImages[i] = imageView;
			// The first dot starts highlighted to match setCurrentItem(0) at the end of this
			// method.
			if (i == 0) {
				pointImages[i].setBackgroundResource(R.drawable.icon_lbd);
			} else {
				pointImages[i].setBackgroundResource(R.drawable.icon_lbd1);
			}

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			layoutParams.bottomMargin = 5;
			layoutParams.topMargin = 5;
			rh_point.addView(imageView, layoutParams);
		}

		// 设置图图片
		bannerImages = new ImageView[bannerList.size()];
		// With no banners, the placeholder image replaces the banner area and the pager loses its
		// adapter, so no stale pages remain.
		if (bannerImages.length == 0){
			bannerPlaceholder.setVisibility(View.VISIBLE);
			homeArea.setVisibility(View.GONE);
			bannerPager.setAdapter(null);
		} else {
			bannerPlaceholder.setVisibility(View.GONE);
			homeArea.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < bannerImages.length; i++) {
			// The ImageView comes out of an inflated wrapper and still has that wrapper as its
			// parent; instantiateItem detaches it before adding it to the pager.
			ImageView picImage = (ImageView) LayoutInflater.from(mContext)
					.inflate(R.layout.jkx_layout_imageview, null)
					.findViewById(R.id.img_layout);
			// The id set just below is the index i, which lets onClick's default branch map a
			// tapped banner back to bannerList.get(id).
			bannerImages[i] = picImage;
			// 设置banner图id
			bannerImages[i].setId(i);
			// 设置选择监听
			bannerImages[i].setOnClickListener(this);
			// 加载banner图片
			loadImage(bannerList.get(i).getIMAGE(), bannerImages[i], 0);
		}
		// 加载数据
		if (bannerImages.length > 0) {
			// A fresh adapter makes the pager reread the count for the new banner set.
			bannerAdapter = new MyAdapter();
			bannerPager.setAdapter(bannerAdapter);
			bannerPager.setOnPageChangeListener(this);
			bannerPager.setCurrentItem(0);
		}
	}
	
	/**
	 * 定位失败提示
	 */
	public void showLocationFailPopup() {
		// The popup is built once and reused; registering this view as its receiver routes the
		// popup's confirm action to TransmitStringDataQueRen.
		if(popLocationFail == null) {
			popLocationFail = new LocationFailPopupWindow(mContext);
			popLocationFail.setTransmitData(JkxMedicalCareConsultationView.this);
		}
		// Shown centred over the whole root view.
		popLocationFail.showAtLocation(mJkxView, Gravity.CENTER,0, 0);
	}
	
	/**
	 * 加载图片
	 * @param uri
	 * @param imageView
	 * @param deualt_id
	 */
	private void loadImage(String uri, ImageView imageView, int deualt_id) {
		// Banners use the same drawable while loading and for an empty URI, and unlike the tile
		// and news images they request no memory or disk caching.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_more_banner)
				.showImageForEmptyUri(R.drawable.img_more_banner).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options);
	}

	/**
	 * 初始化界面上的控件
	 */
	private void initViews() {

		homeArea = (RelativeLayout) mJkxView.findViewById(R.id.home_area);
		bannerPlaceholder = (ImageView) mJkxView.findViewById(R.id.iv_banner_img);
		
		// Fixed entry tiles whose ids onClick maps to fixed event codes.
		LinearLayout rh_gh = (LinearLayout) mJkxView.findViewById(R.id.rh_gh);
		rh_gh.setOnClickListener(this);
		LinearLayout rh_hospital = (LinearLayout) mJkxView.findViewById(R.id.rh_finddoctor);
		rh_hospital.setOnClickListener(this);
		LinearLayout rh_friendsinformation = (LinearLayout) mJkxView
				.findViewById(R.id.rh_friendsinformation);
		rh_friendsinformation.setOnClickListener(this);
		LinearLayout rh_remind = (LinearLayout) mJkxView.findViewById(R.id.ll_my_order);
		rh_remind.setOnClickListener(this);
		dynamicModule = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_module);
		dynamicLine = (LinearLayout) mJkxView.findViewById(R.id.ll_dynamic_line);

		bannerPager = (AutoScrollViewPager) mJkxView.findViewById(R.id.rh_Pager);

		// scrollView must be assigned before the scrollToTop call that follows.
		scrollView = (ScrollView) mJkxView.findViewById(R.id.widget54);
		// 回到顶部
		scrollToTop();
		// 列表组件初始化
		newsList = (ListViewForScrollView) mJkxView.findViewById(R.id.rh_news_list);
		// An unfocusable list does not claim focus, so the enclosing ScrollView is not pulled down
		// to it when the list lays out.
		newsList.setFocusable(false);
		// 列表适配器初始化
		if (newsAdapter == null) {
			newsAdapter = new NewsAdapter();
		}
		newsList.setAdapter(newsAdapter);
		newsList.setOnItemClickListener(this);

		// 健康咨询消息提示文本框
		hintText = (TextView) mJkxView.findViewById(R.id.tv_hint);

		// The hide icon dismisses the hint and records it as read without forwarding any event.
		ImageView hideView = (ImageView) mJkxView.findViewById(R.id.iv_hide_view);
		hideView.setOnClickListener(this);

		TextView moreMessageTxt = (TextView) mJkxView.findViewById(R.id.rh_more_list);
		moreMessageTxt.setOnClickListener(this);

	}

	/**
	 * 标题栏的初始化设置
	 */
	public void initTitleBar() {
		// The title view is also the view that attachHandler binds a Handler through.
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.rh_home);

		// The badge's visibility is later driven by updateMessageBadge and clearMessageAlert.
		messageAlertView = (TextView) mJkxView.findViewById(R.id.message_alert);
		messageAlertView.setBackgroundResource(R.drawable.ic_tip);
		messageAlertView.setOnClickListener(this);

		// 右边的消息按钮
		TextView messageList = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		messageList.setBackgroundResource(R.drawable.rh_message_main);
		messageList.setVisibility(View.VISIBLE);
		messageList.setOnClickListener(this);

		// 城市定位
		Button rh_city = (Button) mJkxView.findViewById(R.id.jkx_title_city);
		rh_city.setVisibility(View.VISIBLE);
		rh_city.setOnClickListener(this);

		cityText = (TextView) mJkxView.findViewById(R.id.jkx_title_city_text);
		cityText.setVisibility(View.VISIBLE);
		cityText.setOnClickListener(this);

		// Tapping the hint bar both records it as read and forwards event 28.
		hintLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_hint);
		hintLayout.setOnClickListener(this);
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View arg0) {
		// The bundle is filled only in the default, banner branch.
		Bundle bundle = new Bundle();
		// Known control ids map to fixed event codes; any other id is treated as a banner whose id
		// is its index in bannerList.
		switch (arg0.getId()) {
		case R.id.ll_hint: {
			hideMessageHint();
			mEventCallBack.onEvent2(28, null);
			break;
		}
		case R.id.iv_hide_view: {
			hideMessageHint();
			break;
		}

		case R.id.rh_gh: {
			mEventCallBack.onEvent2(2, null);
			break;
		}
		case R.id.rh_finddoctor: {
			mEventCallBack.onEvent2(3, null);
			break;
		}
		case R.id.rh_friendsinformation: {
			mEventCallBack.onEvent2(10, null);
			break;
		}

		case R.id.ll_my_order: {
			mEventCallBack.onEvent2(24, null);
			break;
		}

		// 更多列表
		case R.id.rh_more_list: {
			mEventCallBack.onEvent2(23, null);
			break;
		}

		// 标题栏右侧的消息按钮
		case R.id.message_alert:
		// The badge and the right-hand message button behave alike: they clear the stored count,
		// hide the hint and forward event 17.
		case R.id.jkx_title_right_btn: {
			clearMessageAlert();
			hintLayout.setVisibility(View.GONE);
			mEventCallBack.onEvent2(17, null);
			break;
		}
		case R.id.jkx_title_city_text:
		case R.id.jkx_title_city: {
			mEventCallBack.onEvent2(13, null);
			break;
		}

		// A banner forwards event 12 only when its title is neither null nor empty, so a banner
		// with an empty title does nothing when tapped.
		default: {
			// 调用Web页面
			bundle.putString("title", bannerList.get(arg0.getId()).getTITLE());// 传递参照为String类型
			bundle.putString("url", bannerList.get(arg0.getId()).getURL());
			if(null !=bannerList.get(arg0.getId()).getTITLE() && !"".equals(bannerList.get(arg0.getId()).getTITLE())) {
				mEventCallBack.onEvent2(12, bundle);
			}
			
			break;
		}
		}
	}

	/**
	 * 广告的滑动切换
	 */
	public void scrollToNextBanner() {
		// Steps forward and wraps: with three banners, item 2 goes back to 0 and item 0 goes to 1.
		if (bannerPager.getCurrentItem() < bannerAdapter.getCount() - 1) {
			bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
		} else {
			bannerPager.setCurrentItem(0, true);
		}
	}

	// 启动轮训
	public void startBannerAutoScroll() {
		// Auto-scrolling is handled inside AutoScrollViewPager; this class only starts and stops
		// it.
		bannerPager.startAutoScroll();
	}

	// 停止轮循
	public void stopBannerAutoScroll() {
		bannerPager.stopAutoScroll();
	}

	/**
	 * 首页动态模板配置
	 * @param bean
	 */
	public void handleHomeTemplate(JkxHomeTemplateResponse bean) {
		// The whole template goes to the host first, whether or not it is deployed.
		mEventCallBack.onEvent2(35, bean);
		// Only IS_DEPLOY equal to "1" builds modules here; any other value, null included,
		// forwards event 31 instead.
		if("1".equals(bean.getIS_DEPLOY())) {
			// 模板已配置，遍历模板动态生成模块
			List<JkxHomeTemplateBean> list = bean.getTEMPLATE();
			for(int i = 0; i < list.size(); i++) {
				// Only entries with MENU_CODE "1" are handled; their bundle carries the entry
				// itself for template codes 2 and 3.
				if("1".equals(list.get(i).getMENU_CODE())) {
					Bundle mBundle = new Bundle();  
			        mBundle.putSerializable("home_template", list.get(i));
			        // Template code "1" builds the tiles in this view and loads the first news
			        // page; codes "2" and "3" are passed to the host as events 32 and 33.
			        if("1".equals(list.get(i).getTEMPLATE_CODE())) {
			        	if(list.get(i).getFUNCTION().size() > 0) {
			        		// 生成动态模块
			        		dynamicLine.setVisibility(View.VISIBLE);
			        		buildDynamicFunctions(list.get(i));
			        	} else {
			        		dynamicLine.setVisibility(View.GONE);
			        	}
			        	// true selects event 22 in loadNewsPage.
			        	loadNewsPage(true);
			        } else if("2".equals(list.get(i).getTEMPLATE_CODE())) {
			        	mEventCallBack.onEvent2(32, mBundle);
			        } else if(("3".equals(list.get(i).getTEMPLATE_CODE()))) {
			        	mEventCallBack.onEvent2(33, mBundle);
			        }
				}
			}
		} else {
			mEventCallBack.onEvent2(31, null);
		}
	}
	
	/**
	 * 生成动态模块
	 */
	public void buildDynamicFunctions(JkxHomeTemplateBean dynamicSet) {
		// Earlier tiles are removed so a repeated template does not stack duplicates.
		dynamicModule.removeAllViews();
		for(int i = 0; i < dynamicSet.getFUNCTION().size(); i++) {
	    	View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_consultation_dynamic_view, null);
	    	LinearLayout dynamicLayout = (LinearLayout) view.findViewById(R.id.ll_dynamic);
	    	TextView dynamicText = (TextView) view.findViewById(R.id.tv_dynamic);
	    	ImageView dynamicImage = (ImageView) view.findViewById(R.id.iv_dynamic);
	    	// Each listener gets the whole set plus its own index, so it can tell which function
	    	// was tapped.
	    	dynamicLayout.setOnClickListener(
	    			new ConsultationClickListener2(JkxMedicalCareConsultationView.this, dynamicSet, i));
	    	dynamicText.setText(dynamicSet.getFUNCTION().get(i).getFUNCTION_NAME());
	    	com.nostra13.universalimageloader.core.DisplayImageOptions.Builder opt=new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
	    	// Tile icons are cached in memory and on disk and use the same default icon while
	    	// loading and for an empty URI.
	    	opt.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.icon_mrtb).showImageOnLoading(R.drawable.icon_mrtb);
	    	com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(dynamicSet.getFUNCTION().get(i).getFUNCTION_IMG_ANDROID(), 
	    			dynamicImage, opt.build());
	    	// The width is an integer division: itemWidth 1080 with 4 functions gives 270 each,
	    	// while 7 functions give 154 each and leave 2 units unused.
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth/dynamicSet.getFUNCTION().size(), LinearLayout.LayoutParams.MATCH_PARENT);
	    	dynamicModule.addView(view, params);
	    }
	}
	
	
	/**
	 * Must be called before buildDynamicFunctions so the tiles get a non-zero width.
	 */
	public void setItemWidth(int value) {
		itemWidth = value;
	}

	/**
	 * ViewPage状态回调
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * ViewPage状态回调
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * 选择ViewPage的某一页
	 */
	@Override
	public void onPageSelected(int position) {
		// The modulo keeps the index within the dots: position 5 with three banners maps to dot 2.
		int index = position % bannerImages.length;
		highlightPoint(index);
	}

	/**
	 * 高亮显示点
	 *
	 * @param position
	 */
	private void highlightPoint(int position) {
		// Every dot is reset on each call, so exactly one dot carries the highlighted drawable.
		for (int i = 0; i < pointImages.length; i++) {
			if (i == position) {
				pointImages[i].setBackgroundResource(R.drawable.icon_lbd);
			} else {
				pointImages[i].setBackgroundResource(R.drawable.icon_lbd1);
			}
		}
	}

	/**
	 * 封装轮询设置
	 *
	 */
	public class MyAdapter extends PagerAdapter {

		/**
		 * The count equals the number of banners, so there are no extra wrap-around pages.
		 */
		@Override
		public int getCount() {
			return bannerImages.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The key returned by instantiateItem is the page view itself, so identity comparison
			// is enough.
			return arg0 == (arg1);
		}

		/**
		 * Only the pager's child is removed; the ImageView stays in bannerImages and is added
		 * again later.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			((AutoScrollViewPager) container).removeView((View) object);

		}

		// 滑动
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// A View can have only one parent and addView throws IllegalStateException otherwise,
			// so the image is first detached from its wrapper or from an earlier pager slot.
			int index = position % bannerImages.length;
			View newObj = bannerImages[index];
			ViewParent parent = newObj.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(newObj);
			}
			container.addView(newObj);
			return newObj;
		}
	}
	
	/**
     * 绑定Handler
     * @param handler
     */
	public void attachHandler(Handler handler) {
		// The Handler is attached through the title view looked up here.
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * 开启定位
	 */
	public void startLocation() {
		// The permission check runs on every call, before the client is started or created.
		ViewHandlerUtil.checkPermission(mContext);
		// An existing client is restarted as is, so its listener and options are registered only
		// once.
		if(locationClient != null) {
			locationClient.start();
		} else {
			// The application context keeps the location client from holding on to the screen's
			// context.
			locationClient = new LocationClient(mContext.getApplicationContext());     //声明LocationClient类
			locationClient.registerLocationListener(new ConsultationLocationListener(JkxMedicalCareConsultationView.this));    //注册监听函数
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);                                                   //打开gps
			option.setCoorType("bd09ll");     										   //设置坐标类型
			// A 1000 ms scan span asks for repeated fixes rather than a single one, so
			// stopLocation is needed to end updates.
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
	
	/**
	 * 关闭定位
	 */
	public void stopLocation() {
		// 关闭定位服务
		if(locationClient != null) {
			// Calling this before any startLocation does nothing, since the client is still null.
			locationClient.stop();
		}
	}
	
	/**
	 * 设置当前区域
	 * @param areaInfo
	 */
	public void setCurrentArea(AreaInfo areaInfo) {
		// areaId must be non-null because its length and substring are read.
		String areaId = areaInfo.getAreaId();
		// 区域编码以3406开头时显示logo
		boolean showLogo = areaId.length() > 4 && "3406".equals(areaId.substring(0, 4));
		// The logo shows for ids longer than four characters that start with 3406: "340601" gives
		// visible, while "3406" itself and "340101" give gone.
		Bundle bundle = new Bundle();
		if(showLogo) {
			bundle.putString("logo_value", "visible");
		} else {
			bundle.putString("logo_value", "gone");
		}
		// The logo decision reaches the host as event 29 before the city text changes.
		mEventCallBack.onEvent2(29, bundle);
		String areaName = areaInfo.getAreaName();
		// areaCode takes the record flag, not the id.
		areaCode = areaInfo.getIsRecord();
		// A null name leaves the previously shown city text in place.
		if(areaName != null) {
			cityText.setText(areaName);
		}
		// The host then receives the area id as event 30.
		AreaQuery areaQuery = new AreaQuery();
		areaQuery.setAreaId(areaId);
		mEventCallBack.onEvent2(30, areaQuery);
	}
	
	/**
	 * 根据功能编码打开对应模块
	 * @param functionCode
	 */
	void openFunction(String functionCode) {
		// A non-numeric code makes Integer.parseInt throw NumberFormatException; numeric codes
		// without a case fall to default and do nothing.
		switch (Integer.parseInt(functionCode)) {
		// Codes 1, 2, 3 and 6 send the same events as the fixed rh_gh, rh_finddoctor,
		// rh_friendsinformation and ll_my_order tiles in onClick.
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
		case 9: {
			// Below API level 19 the event is not sent and a short toast is shown instead.
			if(JkxApp.getInstance().getApiLevel() >= 19) {
				mEventCallBack.onEvent2(26, null);
				break;
			}
			String errorMsg = mContext.getResources().getString(R.string.bracelet_error_msg);
			Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			break;
		}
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
		// Code 27 is the only code above 15 that is handled; it maps to event 34.
		case 27:
			mEventCallBack.onEvent2(34, null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 根据经纬度请求区域信息
	 * @param latitude
	 * @param longitude
	 */
	public void requestAreaByLocation(double latitude, double longitude) {
		// Coordinates are wrapped and forwarded as event 16 for the host to resolve.
		LocationInfo locationInfo = new LocationInfo();
		locationInfo.setLatitude(latitude);
		locationInfo.setLongitude(longitude);
		mEventCallBack.onEvent2(16, locationInfo);
	}
	
	/**
	 * 请求地理位置信息
	 */
	public void requestLocation() {
		// Asks the host, through event 14, to start the location request.
		mEventCallBack.onEvent2(14, null);
	}
	
	/**
	 * 请求省份列表的返回
	 * @param provincesList
	 */
	public void handleProvinceList(List<JkxSelectProvinceResponse> provincesList) {
		// The AreaInfo starts empty and is sent as event 15 even when no name matches.
		AreaInfo areaInfo = new AreaInfo();
		// 保存省市县的数据
		if(provinceList == null) {
			provinceList = new ArrayList<JkxSelectProvinceResponse>();
		}
		provinceList.clear();
		if(null != provincesList) {
			provinceList.addAll(provincesList);
		// 得到省分列表
		for(int i = 0; i < provincesList.size(); i++) {
			JkxSelectProvinceResponse province = provincesList.get(i);
			// 定位到省份信息
			if(province.getAREA_FULLNAME().equals(provinceFullName)) {
				areaInfo.setAreaId(province.getPROVINCE_ID());
				areaInfo.setAreaName(province.getPROVINCE_NAME());
				areaInfo.setAreaLevel(province.getmAREA_LEVEL());
				areaInfo.setIsRecord(province.getIS_RECORD());
				areaInfo.setIsDrugCirculation(province.getIS_DRUG_CIRCULATION());
				areaInfo.setIsRegistration(province.getmIS_REGISTRATION());
				areaInfo.setIsShow(province.getmIS_SHOW());
				areaInfo.setIsXnh(province.getmIS_XNH());
			}
			// 遍历市列表
			List<JkxSelectCityResponse> cityList = provincesList.get(i).getCityList();
			// Cities of every province are scanned, not only those of the matched province, and a
			// later matching city overwrites an earlier one.
			for(int j = 0; j < cityList.size(); j++) {
				JkxSelectCityResponse city = cityList.get(j);
				// 定位到城市
				if(city.getAREA_FULLNAME().equals(cityFullName)) {
					areaInfo.setAreaId(city.getCITY_ID());
					areaInfo.setAreaName(city.getCITY_NAME());
					areaInfo.setAreaLevel(city.getAREA_LEVEL());
					areaInfo.setIsRecord(city.getIS_RECORD());
					areaInfo.setIsRegistration(city.getIS_REGISTRATION());		
					areaInfo.setIsDrugCirculation(city.getIS_DRUG_CIRCULATION());
					areaInfo.setIsShow(city.getIS_SHOW());		
					areaInfo.setIsXnh(city.getIS_XNH());
				}
				
				ArrayList<JkxSelectCountyResponse> countyList = cityList.get(j).getmCountyList();
				// Counties are searched only under a city whose full name matched cityFullName.
				if(countyList != null && countyList.size() > 0 && city.getAREA_FULLNAME().equals(cityFullName)) {
					for(int k = 0; k < countyList.size(); k++) {
						JkxSelectCountyResponse county = countyList.get(k);
						// 定位到县
						if(county.getAREA_FULLNAME().equals(countyFullName)) {
							areaInfo.setAreaId(county.getCOUNTY_ID());
							areaInfo.setAreaName(county.getCOUNTY_NAME());
							areaInfo.setAreaLevel(county.getAREA_LEVEL());
							areaInfo.setIsRecord(county.getIS_RECORD());
							areaInfo.setIsRegistration(county.getIS_REGISTRATION());
							areaInfo.setIsDrugCirculation(county.getIS_DRUG_CIRCULATION());
							areaInfo.setIsShow(county.getIS_SHOW());
							areaInfo.setIsXnh(county.getIS_XNH());
							// The break stops at the first matching county only; the city and
							// province loops go on.
							break;
						}
					}
				}
				}
			}
		}
		
		// 通知区域信息
		mEventCallBack.onEvent2(15, areaInfo);
	}
	
	/**
	 * 标题栏显示消息提示
	 */
	public void updateMessageBadge(int size, String count) {
		// The count is kept so hideMessageHint can store it with the read flag.
		this.messageCount = size;
		TextView view = (TextView) mJkxView.findViewById(R.id.message_alert);
		// Below 1 both badge and hint hide. A count of "2", the same isOpen value hideMessageHint
		// writes, keeps the hint hidden while the badge still shows.
		if (size < 1) {
			view.setVisibility(View.GONE);
			hintLayout.setVisibility(View.GONE);
		} else {
			if("2".equals(count)) {
				hintLayout.setVisibility(View.GONE);
			} else {
				hintLayout.setVisibility(View.VISIBLE);
			}
			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 清除红点提示
	 */
	private void hideMessageHint() {
		// Saves the current count with isOpen "2" under key_message, the value updateMessageBadge
		// treats as dismissed.
		hintLayout.setVisibility(View.GONE);
		// 保存已读状态
		CacheRecord record = new CacheRecord();
		record.setKey("key_message");
		MessageInfo messageInfo = new MessageInfo();
		messageInfo.setSize(messageCount);
		messageInfo.setIsOpen("2");
		record.setValue(messageInfo);
		PrefsCache.getInstance(mContext).save(record);
	}
	
	/**
	 * 清除消息提示
	 */
	private void clearMessageAlert() {
		// Unlike hideMessageHint, this saves a size of 0 and leaves isOpen unset under the same
		// key.
		TextView view = (TextView) mJkxView.findViewById(R.id.message_alert);
		// 设置不可见
		view.setVisibility(View.GONE);
		// 保存已读状态
		CacheRecord record = new CacheRecord();
		record.setKey("key_message");
		MessageInfo messageInfo = new MessageInfo();
		messageInfo.setSize(0);
		record.setValue(messageInfo);
		PrefsCache.getInstance(mContext).save(record);
	}
	
	/**
	 * The row position indexes newsInfoList directly, and every article opens under the fixed news
	 * title as event 20.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (newsInfoList != null) {
			JkxQueryNewInfoResponse newInfoResponse = newsAdapter.getNewsItem(arg2);
			// 调用健康咨询详情
			Bundle bundle = new Bundle();
			bundle.putString("title", mContext.getResources().getString(R.string.news_information));// 传递参照为String类型
			bundle.putString("url", newInfoResponse.getARTICLE_URL());
			mEventCallBack.onEvent2(20, bundle);
		}

	}
	
	/**
	 * 加载资讯列表信息
	 * @param isRefresh
	 */
	public void loadNewsPage(boolean isRefresh) {
		// The page number resets to "0" on every call, so this always asks for the first page of
		// 20, although the adapter shows at most 5 rows.
		PAGE_No = "0";
		PagedQueryAlt pagedQuery = new PagedQueryAlt();
		pagedQuery.setSlot1("");
		pagedQuery.setSlot4("");
		pagedQuery.setPAGE_SIZE(
				"20");
		// isRefresh true sends event 22 and false sends event 21, each carrying the same query.
		pagedQuery.setPAGE_NO(PAGE_No);
		//加载数据
		mEventCallBack.onEvent2((isRefresh ? 
				22 : 21), pagedQuery);
		
	}
	
	/**
	 * 设置新闻列表
	 * @param infoList
	 */
	public void setNewsList(List<JkxQueryNewInfoResponse> infoList) {
		// A null list empties the existing data but keeps the list object, and the adapter is
		// refreshed only if both exist.
		if(infoList == null) {
			if(null != newsInfoList && newsAdapter != null) {
				newsInfoList.clear();
				newsAdapter.notifyDataSetChanged();
			}
		} else {
			// The list object is reused, and its contents are replaced by a copy of infoList.
			if(newsInfoList == null) {
				newsInfoList = new ArrayList<JkxQueryNewInfoResponse>();
			}
			newsInfoList.clear();
			newsInfoList.addAll(infoList);
			//通知更新数据
			if(null != newsAdapter) {
				newsAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 适配器
	 *
	 */
	class NewsAdapter extends BaseAdapter {
		int selectedPosition = 0;

		@Override
		public Object getItem(int position) {
			return getNewsItem(position);
		}
		
		@Override
		public int getCount() {
			// Caps the rows at five: 12 articles give 5 rows, 3 give 3, and a null list gives 0.
			int count = 5;
			if(newsInfoList == null) {
				count  = 0;
			} else {
				if(newsInfoList.size() <= 5) {
					count = newsInfoList.size();
				}
			}
			return count;
		}

		public JkxQueryNewInfoResponse getNewsItem(int position) {
			// Returns null while no list exists; otherwise get is bounded by the list size, not by
			// the five-row cap.
			return newsInfoList == null ? null : newsInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and every field is set again below so no old article data
			// remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_newlist_item, null);
			}
			JkxQueryNewInfoResponse newsItem = newsInfoList.get(position);
			convertView.setTag(newsItem);
			TextView item_name = (TextView) convertView.findViewById(R.id.item_name);
			item_name.setText(newsItem.getARTICLE_TITLE());

			TextView item_time = (TextView)convertView.findViewById(R.id.item_time);
			// ARTICLE_CTIME is parsed as seconds and multiplied to milliseconds, so "120" becomes
			// 120000 before formatting.
			item_time.setText(DateFormatUtil.formatTime((Long.parseLong(newsItem.getARTICLE_CTIME()))*1000));

			TextView item_desc = (TextView) convertView.findViewById(R.id.item_desc);
			item_desc.setText(newsItem.getARTICLE_DESC());

			ImageView icon_img = (ImageView) convertView.findViewById(R.id.icon_img);
			ImageView bg_img = (ImageView) convertView.findViewById(R.id.bg_img);
			// An article without an image shows the fixed icon; otherwise the background image is
			// loaded with caching and a default while loading.
			if(TextUtils.isEmpty(newsItem.getARTICLE_IMG())){
				icon_img.setVisibility(View.VISIBLE);
				bg_img.setVisibility(View.GONE);
			}else{
				icon_img.setVisibility(View.GONE);
				bg_img.setVisibility(View.VISIBLE);
				com.nostra13.universalimageloader.core.DisplayImageOptions.Builder opt=new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
				opt.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.default_hospital).showImageOnLoading(R.drawable.default_hospital);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(newsItem.getARTICLE_IMG(), bg_img, opt.build());
			}

			return convertView;
		}
	}
	
	/**
	 * 查看更多消息
	 */
	public void openMoreNews() {
		// Forwards event 27 for the full news list.
		mEventCallBack.onEvent2(27, null);
	}
	
	/**
	 * 刷新到顶部
	 */
	public void scrollToTop() {
		// Scrolls smoothly back to the origin; scrollView must already be assigned.
		scrollView.smoothScrollTo(0, 0);
	}

	public void clearPlaceholder() {
	}


	@Override
	public void TransmitStringDataQueRen(String str) {
		// Confirming the location-fail popup sends event 13, the same as tapping the city.
		mEventCallBack.onEvent2(13, null);
	}
	
}
