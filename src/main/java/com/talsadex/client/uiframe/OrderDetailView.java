/*
 * Order detail screen. fillOrder shows one appointment and switches on the status panel that
 * matches its status and flow. Taps send event codes to the callback: 1 or 7 back, 2 cancel, 3
 * book again, 4 doctor, 5 map, 6 review. A location client started in initJkxData feeds
 * OrderLocationListener2. That listener writes the current address and city into fields here,
 * which the map action later sends as navigation parameters. fillOrder must run before any map,
 * review or cancel tap, since those read the stored order.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Hospital;
import com.talsadex.client.request.obj.OrderHospRequest;
import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponse;
import com.bramerel.client.tool.ColoredTextBuilder;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.HashMap;

/**
 * @description 订单详情view
 */
public class OrderDetailView extends BaseJkxFragment implements View.OnClickListener{
 	private TextView getNumberView;
 	private TextView hospitalNameView;
 	private TextView departNameView;
 	private TextView doctorNameView;
 	private TextView timeView;
 	private TextView priceView;
 	private TextView jiuzhenNameView;
 	private TextView sfCodeView;
 	private TextView mobileView;
 	private LinearLayout successLayout;
 	private RelativeLayout cancelLayout;
 	private RelativeLayout reviewLayout;
 	private RelativeLayout noJiuzhenLayout;
 	private RelativeLayout alreadyReviewLayout;
 	private RelativeLayout stopLayout;
 	private Button cancelButton;
 	private ScrollView scrollView;
	private JkxGetOrderDetailResponse order;
	/**
	 * Package-visible so that OrderLocationListener2 can stop it after the first fix.
	 */
	LocationClient locationClient;
    /**
     * Shared with OrderLocationListener2, which adds "mCity". The map click adds the remaining
     * keys and sends the same map instance each time.
     */
    HashMap<String,String> navParams;
	/**
	 * Set by the location listener. It stays null until a fix arrives, in which case the map
	 * request goes out with a null "MapStart".
	 */
	String currentAddress;
	/**
	 * True only after setFromVisit receives "patient_visit". It picks the back event in goBack.
	 */
	private boolean fromVisit ;
public OrderDetailView(Context mContext,EventCallback callBack) {
	super(mContext,callBack);
}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_make_order_detail, null);	
	}

 
	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
		// The map has to exist before startLocation, because the listener puts the city into it as
		// soon as a fix arrives.
		navParams = new HashMap<String,String>();
		startLocation();
	}

	public void setHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

 	private void bindViews() {
		getNumberView = (TextView) mJkxView.findViewById(R.id.get_number);
		hospitalNameView = (TextView) mJkxView.findViewById(R.id.hospital_name);
		departNameView = (TextView) mJkxView.findViewById(R.id.depart_name);
		doctorNameView = (TextView) mJkxView.findViewById(R.id.doctor_name);
		timeView = (TextView) mJkxView.findViewById(R.id.time);
		priceView= (TextView) mJkxView.findViewById(R.id.guahao_price);
		jiuzhenNameView= (TextView) mJkxView.findViewById(R.id.jiuzhen_name);
		sfCodeView= (TextView) mJkxView.findViewById(R.id.sfCODE);
		mobileView= (TextView) mJkxView.findViewById(R.id.mobile);
		
		scrollView = (ScrollView) mJkxView.findViewById(R.id.scrollview);
		successLayout = (LinearLayout) mJkxView.findViewById(R.id.yuyue_success);
		cancelLayout =  (RelativeLayout) mJkxView.findViewById(R.id.yuyue_cancel);
		reviewLayout =  (RelativeLayout) mJkxView.findViewById(R.id.yuyue_pingjia);
		noJiuzhenLayout =  (RelativeLayout) mJkxView.findViewById(R.id.no_jiuzhen);
		alreadyReviewLayout =  (RelativeLayout) mJkxView.findViewById(R.id.already_pingjia);
		stopLayout = (RelativeLayout) mJkxView.findViewById(R.id.stop_jiuzhen); //停诊
		ImageView reviewBtn = (ImageView) reviewLayout.findViewById(R.id.pingjia);
		reviewBtn.setOnClickListener(this);
		cancelButton = (Button) mJkxView.findViewById(R.id.cancel_yuyue);
		cancelButton.setOnClickListener(this);
		TextView lookMapButton = (TextView) mJkxView.findViewById(R.id.look_map);
		lookMapButton.setOnClickListener(this);
		
		TextView tip1 = (TextView) mJkxView.findViewById(R.id.tip1);
		String tip1Prefix = mContext.getResources().getString(R.string.appointment_rule_detail1);
		String tip1Highlight = mContext.getResources().getString(R.string.appointment_rule_detail2);
		
		 // Each tip pairs a plain prefix string with a second string shown in the highlight color.
		 ColoredTextBuilder builder1=new ColoredTextBuilder(mContext,tip1Prefix, tip1Highlight,R.color.highlight_color); 
		tip1.setText (builder1.apply().build());
		
		
		TextView tip2 = (TextView) mJkxView.findViewById(R.id.tip2);
		String tip2Prefix = mContext.getResources().getString(R.string.appointment_rule_detail3);
		String tip2Highlight = mContext.getResources().getString(R.string.appointment_rule_detail4);
		ColoredTextBuilder builder2=new ColoredTextBuilder(mContext,tip2Prefix, tip2Highlight,R.color.highlight_color); 
		tip2.setText (builder2.apply().build());
	}
	
	/** 根据订单状态响应重新加载状态 */
	public void updateStatusViews(JkxGetOrderDetailResponse o) {
		// Status "0" shows the cancelled panel and wires its book-again button. Every branch
		// scrolls to the top and leaves exactly one status panel visible.
		if("0".equals(o.getORDER_STATUS())){
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.VISIBLE);
			reviewLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			alreadyReviewLayout.setVisibility(View.GONE);
			noJiuzhenLayout.setVisibility(View.GONE);
			
			ImageView againButton = (ImageView) cancelLayout.findViewById(R.id.yueyue_again);
			againButton.setOnClickListener(this);
		}else if("1".equals(o.getORDER_STATUS())&&"3".equals(o.getORDER_FLOW())){
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.VISIBLE);
			cancelLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			stopLayout.setVisibility(View.GONE);
			alreadyReviewLayout.setVisibility(View.GONE);
			noJiuzhenLayout.setVisibility(View.GONE);
		}else if("1".equals(o.getORDER_STATUS())&&("4".equals(o.getORDER_FLOW())||"9".equals(o.getORDER_FLOW()))){
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			alreadyReviewLayout.setVisibility(View.GONE);
			noJiuzhenLayout.setVisibility(View.GONE);
		}else if("1".equals(o.getORDER_STATUS())&&"7".equals(o.getORDER_FLOW())){
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			alreadyReviewLayout.setVisibility(View.GONE);
			noJiuzhenLayout.setVisibility(View.VISIBLE);
		}else if("1".equals(o.getORDER_STATUS())&&"5".equals(o.getORDER_FLOW())){
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			alreadyReviewLayout.setVisibility(View.VISIBLE);
			noJiuzhenLayout.setVisibility(View.GONE);
		}else{
			scrollView.scrollTo(0, 0);
			successLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			stopLayout.setVisibility(View.VISIBLE);
			alreadyReviewLayout.setVisibility(View.GONE);
			noJiuzhenLayout.setVisibility(View.GONE);
		}
	}
	private void startLocation(){
		// A client that already exists is simply restarted, so repeated calls never register a
		// second listener.
		if(locationClient!=null){
			locationClient.start();
		}else{
			// The client uses GPS, bd09ll coordinates, a scan span of 1000 and full address
			// detail. The listener stops it after the first fix.
			locationClient = new LocationClient(mContext.getApplicationContext());
			locationClient.registerLocationListener(new OrderLocationListener2(this)); 
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
	public void setFromVisit(String fromPage){
		// Any value other than "patient_visit", including null, resets the flag to false.
		if(fromPage!=null&&"patient_visit".equals(fromPage)){
			fromVisit=true;
		}else{
			fromVisit= false;
		}
	}
	public void navigateToDoctor(String hosName){
		Hospital hos = new Hospital();
		hos.setHospitalName(hosName);
		mEventCallBack.onEvent2(4, hos);
	}
	public void fillOrder(JkxGetOrderDetailResponse response) {
		this.order = response;
		// The status panels are updated before the text fields, and the order is kept for later
		// click handling.
		updateStatusViews(order);
		getNumberView.setText(response.getVISIT_TIME());
		hospitalNameView.setText(response.getHOS_NAME());
		departNameView.setText(response.getDEPT_NAME());
		doctorNameView.setText(response.getPRODUCT_NAME());
		// Drops the first 11 characters of the end time, so a 16-character value keeps its last 5.
		// IN_ETIME must be at least 11 characters long.
		String truncTime = response.getIN_ETIME().substring(11,response.getIN_ETIME().length());
		timeView.setText(response.getIN_STIME()+"-"+truncTime);
		priceView.setText(response.getPRODUCT_PRICE());
		jiuzhenNameView.setText(response.getRECEIVE_NAME());
		// 隐藏手机号第4至7位
		String phone = response.getRECEIVE_MOBILE();
		// Masks positions 3 to 6, turning "12345678901" into "123****8901". Numbers of 6
		// characters or fewer are not shown at all, and the field keeps its earlier text.
		if(!TextUtils.isEmpty(phone)&&phone.length()>6){
			StringBuilder st = new StringBuilder();
			for(int i=0;i<phone.length();i++){
				char cur = phone.charAt(i);
				if(i>=3&&i<=6){
					st.append('*');
				}else{
					st.append(cur);
				}
			}
			mobileView.setText(st.toString());
		}
		sfCodeView.setText(DateUtil.formatSfCode(response.getRECEIVE_SFCODE()));
	}
	private void initTitleBar(){
		Button leftbt = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftbt.setVisibility(View.VISIBLE);
		leftbt.setBackgroundResource(R.drawable.bt_back);
		leftbt.setOnClickListener(this);
		TextView  centerTitle= (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerTitle.setText(mContext.getResources().getString(R.string.order_detail));
	}
	public void goBack(){
		// Back from the patient-visit flow sends event 7; every other entry sends event 1.
		if(fromVisit){
			mEventCallBack.onEvent2(7, null);
		}else{
			mEventCallBack.onEvent2(1, null);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			goBack();
		break;
		case R.id.look_map:
			// Hospital coordinates come from the stored order. The hospital name fills both the
			// end name and the end address.
			navParams.put("Shop_Lng", order.getHOS_LONGITUDE());
			navParams.put("Shop_Lat",order.getHOS_LATITUDE());
			navParams.put("MapStart", currentAddress);
			navParams.put("MapEndName", order.getHOS_NAME());
			navParams.put("MapEndAdress",order.getHOS_NAME());
			mEventCallBack.onEvent2(5, navParams);
		break;
		case R.id.pingjia:
			mEventCallBack.onEvent2(6, order);
			break;
		// The book-again button only gets this view as its listener once a status "0" order has
		// been shown.
		case R.id.yueyue_again:
			mEventCallBack.onEvent2(3,null);
		break;
		case R.id.cancel_yuyue:
			// The cancel request carries only the order id and the hospital id from the stored
			// order.
			OrderHospRequest req = new OrderHospRequest();
			req.setOrderId(order.getORDER_ID());
			req.setHospitalId(order.getHOS_ID());
			mEventCallBack.onEvent2(2, req);
		break;
		default:
		break;
		}
	}
}
