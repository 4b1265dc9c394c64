/*
 * Shows one doctor's profile page: a header with photo, title, hospital, score and bio, an
 * eight-day morning and afternoon booking grid, a one-row preview of patient evaluations, and up
 * to three recommended doctors. Data arrives in steps called from outside. setDoctor records the
 * hospital and department and raises event 6. setDoctorDetail then binds the profile, raises event
 * 5 for evaluations and rebuilds the slot list, while setEvaluates, setRecommends and
 * setFavoriteState fill the other sections as their results come back. Every outgoing request goes
 * through mEventCallBack.onEvent2 with a numeric code, and a period popup reports the user's
 * choice back through TransmitStringData.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.request.obj.RequestToken;
import com.talsadex.client.request.obj.Schedule;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxFindDoctorResponse;
import com.talsadex.client.rsp.obj.JkxGetDoctorDetailResponse;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.bramerel.client.tool.ColoredTextBuilder;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListViewForScrollView;
import com.talsadex.client.view.ExpandableTextView;
import com.talsadex.client.view.HYPeriodPopupWindows;
import com.talsadex.client.view.HYPeriodPopupWindows.TransmitData;
import com.talsadex.client.view.MyScrollView;
import com.talsadex.client.view.MyScrollView.OnScrollListener;
import com.talsadex.client.view.NoScrollGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves as the click listener for its own views, the TransmitData target of the
 * period popup and the scroll listener of MyScrollView.
 */
public class DoctorDetailPage extends BaseJkxFragment implements OnClickListener,TransmitData,OnScrollListener{

	private CircleImageView smallDoctorImage;
	private TextView smallDoctorName;
	private ImageView favoriteIcon;
	/**
	 * Last value given to setFavoriteState; "0" selects the icon_guanzhu image and event 8 on
	 * click, and any other value selects icon_yiguanzhu and event 9.
	 */
	private String favoriteState;
	private JkxFindDoctorResponse doctorResponse;
	private DragListViewForScrollView evaluateList;
	/**
	 * Null until the first setEvaluates; after that the same list is cleared and refilled on each
	 * call, and EvaluateAdapter reads it directly.
	 */
	private ArrayList<JkxUserEvaluationNewResponse> evaluations;
	private EvaluateAdapter evaluateAdapter;
	private TextView loadMoreEvaluateButton;
	private TextView evaluateCountText;
	private String hospitalName;
	/**
	 * Set by setDoctor or by a recommendation click and then read by requestEvaluateList;
	 * hospitalName and departmentName are always set alongside it.
	 */
	String hospitalId;
	private String departmentName;
	/**
	 * These are looked up in setRecommends, not initViews, so they stay null and hideRecommends
	 * cannot run until setRecommends has been called once.
	 */
	RelativeLayout recommendEmptyLayout;
	RelativeLayout recommendFirstItem;
	RelativeLayout recommendSecondItem;
	RelativeLayout recommendThirdItem;
	private NoScrollGridView gridView;
	PeriodAdapter periodAdapter;
	private HYPeriodPopupWindows periodPopup;
	JkxGetDoctorDetailResponse doctorDetail;
	/**
	 * Schedule entries for the current doctor; PeriodLoadThread searches it for each day and
	 * half-day, and when it is null every slot is marked unavailable.
	 */
	private HYDataList periodData;
	private CircleImageView doctorImage;
	private TextView doctorName;
	private TextView doctorTitle;
	private TextView hospitalNameText;
	private TextView appointmentCountText;
	private TextView scoreText;
	private ExpandableTextView briefText;
	private TextView lookMoreButton;
	private TextView goodAtText;
	/**
	 * Copy of the last list given to setRecommends; the three recommendation click cases index
	 * into it at 0, 1 and 2.
	 */
	private ArrayList<JkxHYListResponse> recommendList;
	private MyScrollView scrollView;
	private RelativeLayout titleAlphaLayout;
	private FrameLayout heightLayout;
	/**
	 * Holds sixteen entries after a load: indices 0-7 are the morning slots for today through
	 * seven days ahead, and 8-15 the afternoon slots for the same days. It is null until the first
	 * setDoctorDetail, and PeriodAdapter treats null as empty.
	 */
	ArrayList<PeriodSlot> periodSlots = null;
	/**
	 * One request object reused for every doctor: requestEvaluateList overwrites its fields, and
	 * the recommand_more click passes this same instance, so it carries whichever doctor was
	 * loaded last.
	 */
	private RecordSerial evaluateListRequest = new RecordSerial();
	TextView appointmentTime;
	private TextView recommendMoreButton;
	/**
	 * Gap, in pixels, passed to setCompoundDrawablePadding between the look-more text and its
	 * icon.
	 */
	private int descriptionPadding = 10;
	private final int firstMode=1;
	private final int secondMode=2;
	MessageHandlers.MessageListener doctorCallback;
	/**
	 * Target of the what=1 message that PeriodLoadThread posts once periodSlots is filled; its
	 * listener is doctorCallback.
	 */
	MessageHandlers.ListenerHandler uiHandler;
	
	/**
	 * Both handler objects are built here, before any data call, because every setDoctorDetail
	 * ends by sending a message to uiHandler.
	 */
	public DoctorDetailPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
		doctorCallback=new ArrangeMessageHandler(this);
		uiHandler=MessageHandlers.createWithListener(this, doctorCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView=LayoutInflater.from(mContext).inflate(R.layout.jkx_find_doctor_detail, null);
	}

	@Override
	protected void initJkxData() {
		// Both steps look up views in mJkxView, so createJkxLayout must have inflated it first.
		initTitleBar();
		initViews();
	}
	
	/**
	 * Lets a caller attach its own Handler to the centre title view through ViewHandlerUtil; the
	 * page keeps no reference to that handler.
	 */
	public void bindTitleHandler(Handler handler){
		View titleView=mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(titleView, handler);
	}
	
	/**
	 * Builds the static parts of the page: the date header, the period grid with its adapter, the
	 * scroll view and fading title bar, and the profile, evaluation and recommendation controls.
	 * It only finds and wires views; content arrives later through setDoctorDetail, setEvaluates
	 * and setRecommends.
	 */
	private void initViews(){
		LinearLayout dateLayout=(LinearLayout)mJkxView.findViewById(R.id.date_layout);		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date now=new Date(System.currentTimeMillis());
		// Eight header entries, today plus seven days, matching the eight slots per half-day that
		// PeriodLoadThread builds.
		for(int i=0;i<8;i++){
			Calendar calendar=getDateAfter(now,i);
			String nowDate=sdf.format(calendar.getTime());
			// A yyyy-MM-dd string keeps only its MM-dd part from index 5, so the header shows
			// month and day without the year.
			String nowDate2=nowDate.substring(5,nowDate.length());//截取月份日期
			String day=String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));// 获得当前日期是一个星期的第几天
			day=getWeekdayName(day);
			View item=LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_detail_date, null);
			TextView week=(TextView)item.findViewById(R.id.week);
			TextView date=(TextView)item.findViewById(R.id.date);
			// The first entry shows the scheduling label instead of a date, just as PeriodAdapter
			// draws positions 0 and 8, which hold today's slots, as labels.
			if(i==0){
				week.setText(mContext.getResources().getString(R.string.scheduling));
				date.setVisibility(View.GONE);
			}else{
				// Here the week view receives the MM-dd date and the date view receives the
				// weekday name.
				week.setText(nowDate2);
				date.setText(day);
			}			
			dateLayout.addView(item);
		}		
		gridView=(NoScrollGridView)mJkxView.findViewById(R.id.gridview);
		periodAdapter=new PeriodAdapter(mContext);
		gridView.setAdapter(periodAdapter);

		scrollView=(MyScrollView)mJkxView.findViewById(R.id.scrollView);
		scrollView.setOnScrollListener(this);
		heightLayout=(FrameLayout)mJkxView.findViewById(R.id.height_layout);
		titleAlphaLayout=(RelativeLayout)mJkxView.findViewById(R.id.alter_alpha);
		smallDoctorName=(TextView)titleAlphaLayout.findViewById(R.id.doc_name_samll);	
		smallDoctorImage=(CircleImageView)titleAlphaLayout.findViewById(R.id.doctor_img_small);
		// Starts the compact bar fully transparent with its small photo and name hidden, which is
		// the state onScroll produces at scroll position zero.
		resetTitleBar();

		doctorImage=(CircleImageView)mJkxView.findViewById(R.id.doctor_img);
		doctorName=(TextView)mJkxView.findViewById(R.id.doc_name);
		doctorTitle=(TextView)mJkxView.findViewById(R.id.doc_title);
		hospitalNameText=(TextView)mJkxView.findViewById(R.id.hos_name);
		appointmentCountText=(TextView)mJkxView.findViewById(R.id.yuyue_count);
		scoreText=(TextView)mJkxView.findViewById(R.id.haoping_zhishu);
		briefText=(ExpandableTextView)mJkxView.findViewById(R.id.brief_tell);
		lookMoreButton=(TextView)mJkxView.findViewById(R.id.look_more);
		goodAtText=(TextView)mJkxView.findViewById(R.id.doctor_shanchang);
		lookMoreButton.setOnClickListener(this);
		recommendMoreButton=(TextView)mJkxView.findViewById(R.id.recommand_more);
		recommendMoreButton.setOnClickListener(this);
		appointmentTime=(TextView)mJkxView.findViewById(R.id.yuyue_time);
		evaluateList=(DragListViewForScrollView)mJkxView.findViewById(R.id.doctor_evaluate_list);
		
		evaluateAdapter=new EvaluateAdapter();
		evaluateList.setAdapter(evaluateAdapter);
		TextView emptyView=(TextView)mJkxView.findViewById(R.id.search_empty);
		evaluateList.setEmptyView(emptyView);
		loadMoreEvaluateButton=(TextView)mJkxView.findViewById(R.id.loading_more_evaluate);
		loadMoreEvaluateButton.setOnClickListener(this);	
		evaluateCountText=(TextView)mJkxView.findViewById(R.id.pingjia_count);
	}
	
	/**
	 * 获得指定日期之后第 num 天的日历
	 */
	private Calendar getDateAfter(Date old,int num) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(old);
		// Relies on Calendar's default lenient mode, so a day past the month end rolls into the
		// next month: the 30th of a 31-day month plus 3 gives the 2nd of the following month. The
		// time of day from old is kept.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE)+num);
		return calendar;
	}
	
	/**
	 * Maps Calendar.DAY_OF_WEEK as a string, "1" for Sunday through "7" for Saturday, to the
	 * localized weekday name; any other string is returned unchanged.
	 */
	private String getWeekdayName(String dayIndex){
		String day=dayIndex;
		if("1".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.sunday);
		}else if("2".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.monday);
		}else if("3".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.tuesday);
		}else if("4".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.wednesday);
		}else if("5".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.thursday);
		}else if("6".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.friday);
		}else if("7".equals(dayIndex)){
			day=mContext.getResources().getString(R.string.saturday);
		}
		return day;
	}
	
	/**
	 * Raises event 7 with the current doctor's ID as primary and "2" as secondary, the same token
	 * shape the favourite icon click builds. doctorDetail must already be set by setDoctorDetail.
	 */
	public void requestFavorite(){
		RequestToken request=new RequestToken();
		request.setSecondary("2");
		request.setPrimary(doctorDetail.getDOCTOR_ID());
		mEventCallBack.onEvent2(7, request);
		
	}
	
	/**
	 * Any value other than "0", null included, selects icon_yiguanzhu. Making the icon visible
	 * here is what first exposes it to clicks, because a GONE view receives none, so the favourite
	 * click never runs before a state has been set.
	 */
	public void setFavoriteState(String state){
		this.favoriteState=state;
		favoriteIcon.setVisibility(View.VISIBLE);
		if(("0").equals(favoriteState)){
			favoriteIcon.setImageResource(R.drawable.icon_guanzhu);
		}else{
			favoriteIcon.setImageResource(R.drawable.icon_yiguanzhu);
		}
	}
	
	@Override
	public void onScroll(int scrollY) {
		int h = heightLayout.getBottom();
		if (scrollY >= h / 2) {
			smallDoctorImage.setVisibility(View.VISIBLE);
			smallDoctorName.setVisibility(View.VISIBLE);
			scrollY = h / 2;
		} else {
			if (scrollY <= 0) {
				scrollY = 0;
			}
			smallDoctorImage.setVisibility(View.GONE);
			smallDoctorName.setVisibility(View.GONE);
		}
		titleAlphaLayout.getBackground().setAlpha(scrollY*255 / (h/2));
	}
	
	/**
	 * Returns the bar to its top-of-page state; setDoctor and each recommendation click call it
	 * together with scrollTo(0, 0) so the bar matches the new scroll position.
	 */
	public void resetTitleBar(){
		titleAlphaLayout.getBackground().setAlpha(0);
		smallDoctorImage.setVisibility(View.GONE);
		smallDoctorName.setVisibility(View.GONE);
	}
	
	/**
	 * Makes the background fully opaque without changing the small photo and name.
	 */
	public void showTitleBar(){
		titleAlphaLayout.getBackground().setAlpha(255);
	}
	
	/**
	 * First step for a new doctor. The hospital name, ID and department name stored here are read
	 * later by bindDoctorInfo and requestEvaluateList, so this must run before setDoctorDetail.
	 * The Schedule sent with event 6 carries the doctor ID in startDate, the hospital ID in
	 * endDate and the department ID in repeatRule.
	 */
	public void setDoctor(JkxFindDoctorResponse doctorResponse){
		scrollView.scrollTo(0, 0);
		resetTitleBar();
		this.doctorResponse=doctorResponse;
		this.hospitalName=this.doctorResponse.getHOS_NAME();
		this.hospitalId=this.doctorResponse.getHOS_ID();
		this.departmentName=this.doctorResponse.getDEPT_NAME();
		Schedule schedule = new Schedule();
		schedule.setStartDate(doctorResponse.getDOCTOR_ID());
		schedule.setEndDate(doctorResponse.getHOS_ID());
		schedule.setRepeatRule(doctorResponse.getDEPT_ID());
		mEventCallBack.onEvent2(6, schedule);
	}
	
	/**
	 * Second step: binds the profile, sends the evaluation request and rebuilds periodSlots from
	 * hyDataList. PeriodLoadThread.run is invoked as an ordinary call, so the slot list is
	 * complete before this method returns.
	 */
	public void setDoctorDetail(HYDataList hyDataList,JkxGetDoctorDetailResponse doctorDetail){
		this.doctorDetail=doctorDetail;
		this.periodData=hyDataList;
		bindDoctorInfo();
		requestEvaluateList();
		if(periodSlots==null){
			periodSlots=new ArrayList<PeriodSlot>();
		}
		// Must be cleared before the loader runs, because it only appends. Without the clear, a
		// second doctor would leave 32 slots and shift the grid.
		periodSlots.clear();
		PeriodLoadThread periodLoadThread=new PeriodLoadThread();
		periodLoadThread.run();
	}
	
	/**
	 * Requests page zero with PAGE_SIZE from the base class as event 5. Hospital and department
	 * come from the fields set by setDoctor or a recommendation click, not from doctorDetail.
	 */
	private void requestEvaluateList(){
		evaluateListRequest.setDoctorId(doctorDetail.getDOCTOR_ID());
		evaluateListRequest.setHosId(hospitalId);
		evaluateListRequest.setDeptName(departmentName);
		evaluateListRequest.setPAGE_SIZE(PAGE_SIZE);
		evaluateListRequest.setPAGE_NO("0");	
		mEventCallBack.onEvent2(5, evaluateListRequest);
	}
	
	/**
	 * Fills the header from doctorDetail. The large and small photos share options that show
	 * ic_doctor_default while loading and for an empty URI.
	 */
	private void bindDoctorInfo(){
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_doctor_default)
		.showImageForEmptyUri(R.drawable.ic_doctor_default)		
		.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(doctorDetail.getDOCTOR_PHOTO(), doctorImage,
				options);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(doctorDetail.getDOCTOR_PHOTO(), smallDoctorImage,
				options);
		smallDoctorName.setText(doctorDetail.getDOCTOR_NAME());
		doctorName.setText(doctorDetail.getDOCTOR_NAME());
		doctorTitle.setText(doctorDetail.getDOCTOR_TITLE());
		hospitalNameText.setText(hospitalName);
		
		
		// A null or empty score is shown as "5", and a null or empty order total further down as
		// "0".
		if(doctorDetail.getDOCTOR_SCORE() != null && !"".equals(doctorDetail.getDOCTOR_SCORE())){
			scoreText.setText(doctorDetail.getDOCTOR_SCORE());
		}else{
			scoreText.setText("5");
		}
		
		if(doctorDetail.getDOCTOR_ORDER_TOTAL() != null && !"".equals(doctorDetail.getDOCTOR_ORDER_TOTAL()) ){
			appointmentCountText.setText(doctorDetail.getDOCTOR_ORDER_TOTAL());
		}else{
			appointmentCountText.setText("0");
		}
		String goodat = mContext.getResources().getString(R.string.be_good_at)+": ";
		// Concatenating the Spanned from Html.fromHtml into a String turns it into plain text, so
		// tags are stripped and any styling is dropped.
		String goodat2=goodat+Html.fromHtml(doctorDetail.getDOCTOR_DOMAIN());
		String goodatColor=mContext.getResources().getString(R.string.be_good_at)+":";
		// The label with its colon but without the trailing space is passed to ColoredTextBuilder
		// together with highlight_color1, after the whole string has been trimmed.
		ColoredTextBuilder goodAtBuilder=new ColoredTextBuilder(mContext, goodat2.trim(), goodatColor, R.color.highlight_color1).build();
		goodAtText.setText(goodAtBuilder.getText());
		
		String brief = mContext.getResources().getString(R.string.brief)+": ";
		// The description is stripped of HTML and trimmed before the label is prepended.
		String brief2=brief+Html.fromHtml(doctorDetail.getDOCTOR_DESC()).toString().trim();
		String briefColor=mContext.getResources().getString(R.string.brief)+":";
		ColoredTextBuilder briefBuilder=new ColoredTextBuilder(mContext, brief2.trim(), briefColor, R.color.highlight_color1).build();
		briefText.setText(briefBuilder.getText(),null);
		
		if(brief2.length()>0){
			briefText.setVisibility(View.VISIBLE);
		}else{
			briefText.setVisibility(View.GONE);
		}
		
		// The 30-character threshold also counts the label and ": ". With a two-character label
		// the prefix is four characters, so a 27-character description gives 31 and shows the
		// look-more control.
		if(brief2.length()<=30){
			lookMoreButton.setVisibility(View.GONE);
		}else{
			lookMoreButton.setVisibility(View.VISIBLE);
			// Explicit bounds are needed because setCompoundDrawables, unlike its
			// WithIntrinsicBounds variant, draws a drawable at its current bounds.
			Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_xiangqing);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			lookMoreButton.setCompoundDrawables(null, null, drawable, null);
			lookMoreButton.setCompoundDrawablePadding(descriptionPadding);
		}
	}
	
	@Override
	public void TransmitStringData(JkxHYPeriodResponse hyPeriod,JkxHYChildPeriodResponse hyChildPeriod) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Period", hyPeriod);
		bundle.putSerializable("Child_Period", hyChildPeriod);
		mEventCallBack.onEvent2(3, bundle);
	}
	
	/**
	 * The popup is created once and reused; each call only swaps in the new response and shows it
	 * at the bottom of the page root view.
	 */
	public void showPeriodPopup(JkxHYPeriodResponse response){
		if (periodPopup == null) {
			periodPopup = new HYPeriodPopupWindows(mContext);
			periodPopup.setTransmitData(this);
		}
		periodPopup.setAdapter(response);
		periodPopup.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Resets the section to its empty state: the empty layout is shown, and the three items and
	 * the more button are hidden.
	 */
	public void hideRecommends(){
		recommendEmptyLayout.setVisibility(View.VISIBLE);
		recommendFirstItem.setVisibility(View.GONE);
		recommendSecondItem.setVisibility(View.GONE);
		recommendThirdItem.setVisibility(View.GONE);
		recommendMoreButton.setVisibility(View.GONE);
	}
		
	/**
	 * Copies list into recommendList for the click handlers, finds and wires the three item
	 * layouts, resets everything with hideRecommends, then shows as many items as the list size
	 * allows, at most three. An empty list leaves the empty state, and entries past the third stay
	 * in recommendList without being displayed.
	 */
	public void setRecommends(ArrayList<JkxHYListResponse> list){
		if(recommendList==null){
			recommendList=new ArrayList<JkxHYListResponse>();
		}
		recommendList.clear();
		recommendList.addAll(list);
		recommendEmptyLayout=(RelativeLayout)mJkxView.findViewById(R.id.tuijian_empty);
		recommendFirstItem=(RelativeLayout)mJkxView.findViewById(R.id.tuijian);
		recommendSecondItem=(RelativeLayout)mJkxView.findViewById(R.id.tuijian1);
		recommendThirdItem=(RelativeLayout)mJkxView.findViewById(R.id.tuijian2);
		recommendFirstItem.setOnClickListener(this);
		recommendSecondItem.setOnClickListener(this);
		recommendThirdItem.setOnClickListener(this);
		hideRecommends();
		if(list.size()>0){
			// This branch runs for exactly one entry. Unused items become INVISIBLE rather than
			// GONE, so the shown item keeps its place and the hidden ones keep their space.
			if(list.size()>0&&list.size()<=1){
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendFirstItem.setVisibility(View.VISIBLE);
				recommendSecondItem.setVisibility(View.INVISIBLE);
				recommendThirdItem.setVisibility(View.INVISIBLE); 
				recommendMoreButton.setVisibility(View.GONE);
				
				CircleImageView doctorImage=(CircleImageView)recommendFirstItem.findViewById(R.id.tuijian_img);
				TextView doctorName=(TextView)recommendFirstItem.findViewById(R.id.tuijian_doctor_name);
				TextView doctorTitle=(TextView)recommendFirstItem.findViewById(R.id.tuijian_zhicheng);
				
				com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default)
				.build();
				
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(0).getDOCTOR_IMG(), doctorImage,
						options);
				doctorName.setText(list.get(0).getDOCTOR_NAME());
				doctorTitle.setText(list.get(0).getDOCTOR_TITLE());
			}else if(list.size()>1&&list.size()<=2){
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendFirstItem.setVisibility(View.VISIBLE);
				recommendSecondItem.setVisibility(View.VISIBLE);
				recommendThirdItem.setVisibility(View.INVISIBLE);
				recommendMoreButton.setVisibility(View.GONE);
				
				CircleImageView doctorImage=(CircleImageView)recommendFirstItem.findViewById(R.id.tuijian_img);
				TextView doctorName=(TextView)recommendFirstItem.findViewById(R.id.tuijian_doctor_name);
				TextView doctorTitle=(TextView)recommendFirstItem.findViewById(R.id.tuijian_zhicheng);
				
				com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default)							
				.build();
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(0).getDOCTOR_IMG(), doctorImage,
						options);
				doctorName.setText(list.get(0).getDOCTOR_NAME());
				doctorTitle.setText(list.get(0).getDOCTOR_TITLE());
				
				CircleImageView doctorImage2=(CircleImageView)recommendSecondItem.findViewById(R.id.tuijian_img1);
				TextView doctorName2=(TextView)recommendSecondItem.findViewById(R.id.tuijian_doctor_name1);
				TextView doctorTitle2=(TextView)recommendSecondItem.findViewById(R.id.tuijian_zhicheng1);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(1).getDOCTOR_IMG(), doctorImage2,
						options);
				doctorName2.setText(list.get(1).getDOCTOR_NAME());
				doctorTitle2.setText(list.get(1).getDOCTOR_TITLE());
			}else{
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendFirstItem.setVisibility(View.VISIBLE);
				recommendSecondItem.setVisibility(View.VISIBLE);
				recommendThirdItem.setVisibility(View.VISIBLE);
				recommendMoreButton.setVisibility(View.VISIBLE);
				
				CircleImageView doctorImage=(CircleImageView)recommendFirstItem.findViewById(R.id.tuijian_img);
				TextView doctorName=(TextView)recommendFirstItem.findViewById(R.id.tuijian_doctor_name);
				TextView doctorTitle=(TextView)recommendFirstItem.findViewById(R.id.tuijian_zhicheng);
				
				com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default)
				.build();
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(0).getDOCTOR_IMG(), doctorImage,
						options);
				doctorName.setText(list.get(0).getDOCTOR_NAME());
				doctorTitle.setText(list.get(0).getDOCTOR_TITLE());
				
				CircleImageView doctorImage2=(CircleImageView)recommendSecondItem.findViewById(R.id.tuijian_img1);
				TextView doctorName2=(TextView)recommendSecondItem.findViewById(R.id.tuijian_doctor_name1);
				TextView doctorTitle2=(TextView)recommendSecondItem.findViewById(R.id.tuijian_zhicheng1);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(1).getDOCTOR_IMG(), doctorImage2,
						options);
				doctorName2.setText(list.get(1).getDOCTOR_NAME());
				doctorTitle2.setText(list.get(1).getDOCTOR_TITLE());
				
				CircleImageView doctorImage3=(CircleImageView)recommendThirdItem.findViewById(R.id.tuijian_img2);
				TextView doctorName3=(TextView)recommendThirdItem.findViewById(R.id.tuijian_doctor_name2);
				TextView doctorTitle3=(TextView)recommendThirdItem.findViewById(R.id.tuijian_zhicheng2);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(2).getDOCTOR_IMG(), doctorImage3,
						options);
				doctorName3.setText(list.get(2).getDOCTOR_NAME());
				doctorTitle3.setText(list.get(2).getDOCTOR_TITLE());
			}
		}
	}
	
	/**
	 * Parses ';'-separated records whose fields, split on "##", are ID, TIME, COUNT and PERIOD in
	 * that order, and passes each record to setmListJg. "5##T##2##0;6##T##0##1" gives two entries,
	 * the second with COUNT "0" and PERIOD "1". Null input gives null, an empty string or one
	 * starting with ';' gives an empty HYDataList, and a record with fewer than four fields throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public HYDataList parsePeriods(String periods){
		HYDataList hyData;
		if (periods == null) {
			hyData = null;
		} else {
			hyData = new HYDataList();
			// String.split drops trailing empty pieces, so a trailing ';' adds no record, while an
			// empty piece in the middle still reaches the field split.
			String[] pieces = periods.split(";");
			if (pieces.length < 0 || "".equals(pieces[0])) {
				return hyData;
			}
			for (int i = 0; i < pieces.length; i++) {
				HYData data=new HYData();
				String[] keyVal = pieces[i].split("##");
				data.setID(keyVal[0]);
				data.setTIME(keyVal[1]);
				data.setCOUNT(keyVal[2]);
				data.setPERIOD(keyVal[3]);
				hyData.setmListJg(data);
			}
		}
		return hyData;
	}
	
	/**
	 * Asks for page "0" of ten evaluations of type "A" for the current doctor as event 10; unlike
	 * requestEvaluateList, it builds a fresh request object on each call.
	 */
	public void requestFirstEvaluates(){
		MyEvaluationRequest request=new MyEvaluationRequest();
		request.setPAGE_NO("0");
		request.setPAGE_SIZE("10");
		request.setType("A");
		request.setDoctorId(doctorDetail.getDOCTOR_ID());
		mEventCallBack.onEvent2(10, request);
	}
	
	/**
	 * Replaces the evaluation list; a null response or a null MVALUATION leaves it empty. The
	 * count text shows how many records were loaded, not a server total.
	 */
	public void setEvaluates(JkxUserEvaluationDataResponse response){
		if(evaluations==null){
			evaluations=new ArrayList<JkxUserEvaluationNewResponse>();
		}
		evaluations.clear();
		
		if(response!=null&&response.getMVALUATION()!=null){
			evaluations.addAll(response.getMVALUATION());
		}
		
		evaluateAdapter.notifyDataSetChanged();
		evaluateCountText.setText(""+evaluations.size());
		// EvaluateAdapter shows at most one row, so load-more appears only when records exist
		// beyond that row: three records give a count of "3", one visible row and a visible
		// button.
		if(evaluations.size()>0){
			if(evaluations.size()<=1){
				loadMoreEvaluateButton.setVisibility(View.GONE);
			}else{
				loadMoreEvaluateButton.setVisibility(View.VISIBLE);
			}
		}else{
			loadMoreEvaluateButton.setVisibility(View.GONE);
		}
	}

	/**
	 * One half-day cell of the grid. time is yyyy-MM-dd, period is "0" or "1", and available is
	 * the string "true" or "false"; periodId and count are set only when available is "true".
	 */
	class PeriodSlot{
		String period;
		String time;
		String count;
		String periodId;
		String available;
		
		public String getAvailable() {
			return available;
		}
		public void setAvailable(String available) {
			this.available = available;
		}
		public String getPeriodId() {
			return periodId;
		}
		public void setPeriodId(String periodId) {
			this.periodId = periodId;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public String getCount2() {
			return count;
		}
		public void setCount(String count) {
			this.count = count;
		}
		public String getPeriod() {
			return period;
		}
		public void setPeriod(String period) {
			this.period = period;
		}
	}
	
	/**
	 * Reads periodSlots from the enclosing page rather than keeping its own copy, so what it draws
	 * follows whatever that list holds when the grid next renders.
	 */
	class PeriodAdapter extends BaseAdapter{
		private Context context;
		private LayoutInflater inflater;
		// lets ReportItemClickListener reach the enclosing page
		final DoctorDetailPage owner = DoctorDetailPage.this;
		
		public PeriodAdapter(Context context){
			this.context=context;
			inflater=LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return periodSlots==null? 0:periodSlots.size();
		}

		@Override
		public Object getItem(int position) {
			return periodSlots==null? null:periodSlots.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PeriodViewHolder viewHolder;
			// Standard holder pattern: a recycled view reuses the TextViews found on its first
			// inflate, so each branch below sets the visibility of every view it relies on.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.jkx_hy_detail_date_order, null);
				viewHolder=new PeriodViewHolder();
				viewHolder.orderText=(TextView)convertView.findViewById(R.id.order);
				viewHolder.period0Text=(TextView)convertView.findViewById(R.id.period0);
				viewHolder.period1Text=(TextView)convertView.findViewById(R.id.period1);
				viewHolder.fullText=(TextView)convertView.findViewById(R.id.full);
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(PeriodViewHolder)convertView.getTag();
			}
			
			PeriodSlot slot=(PeriodSlot)getItem(position);
			// Positions 0 and 8 hold today's morning and afternoon slots but are drawn as the
			// forenoon and afternoon labels, matching the date header, whose first entry is also a
			// label.
			if(position==0){
				viewHolder.orderText.setVisibility(View.GONE);
				viewHolder.period1Text.setVisibility(View.GONE);
				viewHolder.fullText.setVisibility(View.GONE);
				viewHolder.period0Text.setVisibility(View.VISIBLE);
				viewHolder.period0Text.setText(mContext.getResources().getString(R.string.forenoon));
			}else if(position==8){
				viewHolder.orderText.setVisibility(View.GONE);
				viewHolder.period1Text.setVisibility(View.GONE);
				viewHolder.fullText.setVisibility(View.GONE);
				viewHolder.period0Text.setVisibility(View.VISIBLE);
				viewHolder.period0Text.setText(mContext.getResources().getString(R.string.afternoon));
			}else{
				// available is set to "true" or "false" for every slot, so it is never null here.
				// A count that is not an integer throws NumberFormatException from parseInt, and
				// zero or less shows the full marker.
				if(slot.getAvailable().equals("true")){//可预约或已满
					if(Integer.parseInt(slot.getCount2())>0){//可预约
						viewHolder.orderText.setVisibility(View.VISIBLE);
						viewHolder.fullText.setVisibility(View.GONE);
					}else{//已满
						viewHolder.orderText.setVisibility(View.GONE);
						viewHolder.fullText.setVisibility(View.VISIBLE);
					}
					viewHolder.period0Text.setVisibility(View.GONE);
					viewHolder.period1Text.setVisibility(View.GONE);					
					// The listener is attached in both the bookable and the full case, but a full
					// slot hides orderText with GONE, so only slots with a count above zero can be
					// clicked.
					viewHolder.orderText.setOnClickListener(new ReportItemClickListener(this, slot));					
				}else{//停诊
					viewHolder.orderText.setVisibility(View.GONE);
					viewHolder.period0Text.setVisibility(View.GONE);
					viewHolder.period1Text.setVisibility(View.VISIBLE);
					viewHolder.fullText.setVisibility(View.GONE);
				}
			}	

			return convertView;
		}
		
		class PeriodViewHolder{
			TextView orderText;
			TextView period0Text;
			TextView period1Text;
			TextView fullText;
		}
	}
	
	/**
	 * Fills periodSlots on the UI thread, then posts what=1 to uiHandler. Morning slots go in
	 * first (indices 0-7) and afternoon slots after (8-15). PeriodAdapter depends on that order,
	 * so it must not change. The grid adapter is not notified from inside run.
	 */
	class PeriodLoadThread extends Thread{

		@Override
		public void run() {
			// Both loops compute the same eight days from one now value, so morning and afternoon
			// slots share identical dates even if the clock passes midnight during the run.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Date now=new Date(System.currentTimeMillis());
			for (int i = 0; i < 8; i++) {
				Calendar calendar = getDateAfter(now, i);
				String nowDate = sdf.format(calendar.getTime());
				String nowDate2 = nowDate.substring(5, nowDate.length());
				String day = String.valueOf(calendar
						.get(Calendar.DAY_OF_WEEK));
				day = getWeekdayName(day);

				PeriodSlot period = new PeriodSlot();
				period.setTime(nowDate);
				period.setPeriod("0");//代表上午
				boolean have = false;
				// hyData:上午的正号
				HYData hyData = null;
				if (periodData != null) {
					ArrayList<HYData> justPeriodsList = periodData
							.getHYList();
					if (justPeriodsList != null) {
						// 指针
						for (int cursor = 0; cursor < justPeriodsList
								.size(); cursor++) {
							// Linear search for the first entry whose trimmed PERIOD and TIME
							// equal this slot's, with TIME compared as the full yyyy-MM-dd string;
							// later duplicates are ignored. hyData holds the match only because
							// the loop breaks on it.
							hyData = justPeriodsList.get(cursor);
							if (hyData.getPERIOD().trim()
									.equals(period.getPeriod())
									&& hyData.getTIME().trim()
											.equals(period.getTime())) {
								have = true;
								break;
							}
						}
					}
				}
				// With no match, periodId and count stay null; PeriodAdapter never reads count for
				// such a slot because available is "false".
				if (have == true) {
					period.setPeriodId(hyData.getID());
					period.setCount(hyData.getCOUNT());
					period.setAvailable("true");
				} else {					
					period.setAvailable("false");
				}
				periodSlots.add(period);
			}

			// Same search for the afternoon slots, period "1", appended after all eight morning
			// slots.
			for (int j = 0; j < 8; j++) {
				Calendar calendar = getDateAfter(now, j);
				String nowDate = sdf.format(calendar.getTime());
				String nowDate2 = nowDate.substring(5, nowDate.length());
				String day = String.valueOf(calendar
						.get(Calendar.DAY_OF_WEEK));
				day = getWeekdayName(day);
				PeriodSlot period = new PeriodSlot();
				period.setTime(nowDate);
				period.setPeriod("1");//代表下午
				boolean have = false;
				// hyData:下午的正号
				HYData hyData = null;
				if (periodData != null) {
					ArrayList<HYData> justPeriodsList = periodData
							.getHYList();
					if (justPeriodsList != null) {
						// 指针
						for (int cursor = 0; cursor < justPeriodsList
								.size(); cursor++) {
							hyData = justPeriodsList.get(cursor);
							if (hyData.getPERIOD().trim()
									.equals(period.getPeriod())
									&& hyData.getTIME().trim()
											.equals(period.getTime())) {
								have = true;
								break;
							}
						}
					}
				}
				if (have == true) {
					period.setPeriodId(hyData.getID());
					period.setCount(hyData.getCOUNT());
					period.setAvailable("true");
				} else {					
					period.setAvailable("false");
				}
				periodSlots.add(period);
			}
			
			// run itself only appends slots. Anything that must happen after the slots are
			// ready is driven by this message on uiHandler.
			Message message=new Message();
			message.what=1;
			uiHandler.sendMessage(message);
		}		
	}
	
	/**
	 * Reads the page's evaluations list directly. getCount caps the list at one row, so only the
	 * first record is ever shown, and the load-more click raises event 11 instead.
	 */
	class EvaluateAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return evaluations==null||evaluations.size()<1? 0:1;
		}

		@Override
		public Object getItem(int position) {
			return evaluations==null? null:evaluations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EvaluateViewHolder viewHolder;
			if(convertView==null){
				viewHolder=new EvaluateViewHolder();
				convertView=LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_evaluate_list_item, null);
				viewHolder.mobileText=(TextView)convertView.findViewById(R.id.mobile);
				viewHolder.rateImage=(ImageView)convertView.findViewById(R.id.pingjia_img);
				viewHolder.rateText=(TextView)convertView.findViewById(R.id.pingjia_text);
				viewHolder.contentText=(TextView)convertView.findViewById(R.id.pingjia_content);
				viewHolder.dateText=(TextView)convertView.findViewById(R.id.pingjia_date);
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(EvaluateViewHolder)convertView.getTag();
			}
			
			JkxUserEvaluationNewResponse record=(JkxUserEvaluationNewResponse)getItem(position);
			viewHolder.mobileText.setText(record.getRESIDENT_MOBILE());
			// RATE "1" and "2" select the praise and half-praise icon and text; any other value,
			// null included, falls through to no_praise.
			if("1".equals(record.getRATE())){
				viewHolder.rateImage.setBackgroundResource(R.drawable.icon_hx);
				viewHolder.rateText.setText(mContext.getResources().getString(R.string.praise));
			}else if("2".equals(record.getRATE())){
				viewHolder.rateImage.setBackgroundResource(R.drawable.icon_zx);
				viewHolder.rateText.setText(mContext.getResources().getString(R.string.half_praise));
			}else{
				viewHolder.rateImage.setBackgroundResource(R.drawable.icon_cx);
				viewHolder.rateText.setText(mContext.getResources().getString(R.string.no_praise));
			}
			viewHolder.contentText.setText(record.getCOMMENT_COTENT());
			viewHolder.dateText.setText(record.getCOMMENT_TIME());
			return convertView;
		}	
		
		class EvaluateViewHolder{
			TextView mobileText;
			ImageView rateImage;
			TextView rateText;
			TextView contentText;
			TextView dateText;
		}
	}

	/**
	 * The favourite icon starts hidden until setFavoriteState knows the state.
	 */
	private void initTitleBar(){
		// The left button becomes a back button, and its click raises event 1 in onClick.
		Button titleLeftButton=(Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleLeftButton.setVisibility(View.VISIBLE);
		titleLeftButton.setBackgroundResource(R.drawable.bt_back);
		titleLeftButton.setOnClickListener(this);
		favoriteIcon = (ImageView) mJkxView.findViewById(R.id.jkx_title_right_icon);
		favoriteIcon.setVisibility(View.GONE);
		favoriteIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.look_more:
			// isOpen is checked before openOrCloseText toggles the text, so icon_xiangqings is set
			// as an open text closes and icon_xiangqing as a closed one opens.
			if(briefText.isOpen()){
				Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_xiangqings);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				lookMoreButton.setCompoundDrawablePadding(descriptionPadding);
				lookMoreButton.setCompoundDrawables(null, null, drawable, null);
			}else{
				Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_xiangqing);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				lookMoreButton.setCompoundDrawablePadding(descriptionPadding);
				lookMoreButton.setCompoundDrawables(null, null, drawable, null);
			}
			briefText.openOrCloseText();
			break;
		case R.id.loading_more_evaluate:
			// Passes only the doctor ID, under "docID", with event 11.
			Bundle evaluateBundle=new Bundle();
			evaluateBundle.putString("docID", doctorDetail.getDOCTOR_ID());
			mEventCallBack.onEvent2(11, evaluateBundle);
			
			break;
		case R.id.recommand_more:
			// Sends the shared evaluateListRequest under "recommand_request" with event 4, so it
			// carries the doctor, hospital and department of the last requestEvaluateList.
			Map<String,Object> recommandRequest=new HashMap<String, Object>();
			recommandRequest.put("recommand_request", evaluateListRequest);
			mEventCallBack.onEvent2(4, recommandRequest);
			break;	
		case R.id.tuijian:	
			
			// Each recommendation click repeats setDoctor's steps for entry 0, 1 or 2 of
			// recommendList: scroll to the top, reset the title bar, store the hospital and
			// department fields, then raise event 6 with the same Schedule field layout.
			scrollView.scrollTo(0, 0);
			resetTitleBar();
			Schedule schedule = new Schedule();
			schedule.setStartDate(recommendList.get(0).getDOCTOR_ID());
			schedule.setEndDate(recommendList.get(0).getHOS_ID());
			schedule.setRepeatRule(recommendList.get(0).getDEPT_ID());
			this.hospitalName=recommendList.get(0).getHOS_NAME();
			this.hospitalId=recommendList.get(0).getHOS_ID();
			this.departmentName=recommendList.get(0).getDEPT_NAME();
			mEventCallBack.onEvent2(6, schedule);
			break;
		case R.id.tuijian1:
			// Item 1 is VISIBLE only when there are two or more recommendations, and invisible
			// children receive no touches, so index 1 exists whenever this case runs.
			scrollView.scrollTo(0, 0);
			resetTitleBar();
			Schedule schedule2 = new Schedule();
			schedule2.setStartDate(recommendList.get(1).getDOCTOR_ID());
			schedule2.setEndDate(recommendList.get(1).getHOS_ID());
			schedule2.setRepeatRule(recommendList.get(1).getDEPT_ID());
			this.hospitalName=recommendList.get(1).getHOS_NAME();
			this.hospitalId=recommendList.get(1).getHOS_ID();
			this.departmentName=recommendList.get(1).getDEPT_NAME();
			mEventCallBack.onEvent2(6, schedule2);
			break;
		case R.id.tuijian2:
			// Item 2 is visible only when setRecommends received at least three entries.
			scrollView.scrollTo(0, 0);
			resetTitleBar();
			Schedule schedule3 = new Schedule();
			schedule3.setStartDate(recommendList.get(2).getDOCTOR_ID());
			schedule3.setEndDate(recommendList.get(2).getHOS_ID());
			schedule3.setRepeatRule(recommendList.get(2).getDEPT_ID());
			this.hospitalName=recommendList.get(2).getHOS_NAME();
			this.hospitalId=recommendList.get(2).getHOS_ID();
			this.departmentName=recommendList.get(2).getDEPT_NAME();
			mEventCallBack.onEvent2(6, schedule3);			
			break;	
		case R.id.jkx_title_right_icon:
			// Same token as requestFavorite; state "0" sends event 8 and any other state sends
			// event 9.
			RequestToken request=new RequestToken();
			request.setSecondary("2");
			request.setPrimary(doctorDetail.getDOCTOR_ID());			
			if(("0").equals(favoriteState)){
				mEventCallBack.onEvent2(8, request);
			}else{
				mEventCallBack.onEvent2(9, request);
			}
			break;
		}
	}

}
