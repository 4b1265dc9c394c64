/*
 * Hospital detail screen. initJkxData wires up the views, creates routeParams and starts location,
 * and HospitalDetailLocationListener then fills in the city and startAddress. setShopInfo stores
 * the hospital id and coordinates and asks the host for details with event 4; the host passes the
 * answer to showDetail, which fills the header and keeps the response in detail. Until detail is
 * set, only the back button and the expand toggle react to taps. The other buttons send event 2
 * with routeParams for outside navigation, or event 6 with a title and url Bundle for a web page.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Attachment;
import com.talsadex.client.rsp.obj.JkxHospitalDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ExpandableTextView;

import java.util.HashMap;

/**
 * 医院详情
 */
public class HospitalDetailView extends BaseJkxFragment implements
        View.OnClickListener {

    private ImageView imageView;

    private TextView nameText;

    private TextView levelText;

    private RatingBar ratingBar;

    private TextView distanceText;

    private ExpandableTextView departText;

    private TextView lookMoreText;

    private ImageView briefImage,outNavImage,inNavImage,outpatientImage,leaveImage,drugImage;
 
    private TextView titleText;

    private JkxHospitalDetailResponse detail;

    /**
     * Set together by setShopInfo; the coordinates are sent again when outside navigation is
     * tapped.
     */
    private String shopId, longitude, latitude;
    
    // 百度定位客户端
    LocationClient locationClient;

    // 导航提交参数
    HashMap<String, String> routeParams;
    
    // 导航起始点地址
    String startAddress;

    public HospitalDetailView(Context context, EventCallback callback)
    {
        super(context, callback);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_appointment_registers, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
        initViews();
        // Created before startLocation because the location listener writes "mCity" into this map.
        routeParams = new HashMap<String, String>();
        startLocation();
    }

    private void initTitle() {
        titleText = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
        Button button = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }

    private void initViews() {
        imageView = (ImageView)mJkxView.findViewById(R.id.hospital_img);
        nameText = (TextView)mJkxView.findViewById(R.id.hospital_name);
        levelText = (TextView)mJkxView.findViewById(R.id.hospital_level);
        ratingBar = (RatingBar) mJkxView.findViewById(R.id.hospital_rating);
        distanceText = (TextView)mJkxView.findViewById(R.id.hospital_distance);
        departText = (ExpandableTextView)mJkxView.findViewById(R.id.depart_name);
        lookMoreText = (TextView)mJkxView.findViewById(R.id.look_more);
        lookMoreText.setOnClickListener(this);
        briefImage = (ImageView)mJkxView.findViewById(R.id.hospital_brief);
        briefImage.setOnClickListener(this);
        outNavImage = (ImageView)mJkxView.findViewById(R.id.hospital_out_nagate);
        outNavImage.setOnClickListener(this);
        inNavImage = (ImageView)mJkxView.findViewById(R.id.hospital_in_nagate);
        inNavImage.setOnClickListener(this);
        outpatientImage = (ImageView) mJkxView.findViewById(R.id.outpatient);
        outpatientImage.setOnClickListener(this);
        leaveImage = (ImageView) mJkxView.findViewById(R.id.leave_hos);
        leaveImage.setOnClickListener(this);
        drugImage = (ImageView )mJkxView.findViewById(R.id.drug_out);
        drugImage.setOnClickListener(this);
    }
    
    /**
     * 开始定位
     */
    private void startLocation() {
    	// A client left from an earlier call is only restarted; creating and registering happen
    	// once, so listeners do not pile up.
    	if(locationClient != null) {
    		locationClient.start();
    	}
    	else {
			// 开始定位
    		locationClient=new LocationClient(mContext.getApplicationContext());		
    		
    		locationClient.registerLocationListener(new HospitalDetailLocationListener(this));
    		LocationClientOption option = new LocationClientOption();
    		option.setOpenGps(true); // 打开GPS
    		option.setCoorType("bd09ll");//设置坐标类型
    		// Fixes are asked for every second, but the listener stops the client after the first
    		// one.
    		option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
    		option.setAddrType("all");
    		locationClient.setLocOption(option);
    		
    		locationClient.start();
    	}
    	
    }

    /**
     * 绑定 handler
     */
    public void bindHandler(Handler handler) {
        ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    /**
     * slot1 is the hospital id, slot2 the longitude and slot3 the latitude; the detail request
     * goes out right away.
     */
    public void setShopInfo(String slot1, String slot2, String slot3) {
        this.shopId = slot1;
        this.longitude = slot2;
        this.latitude = slot3;
        submitShopInfo();
    }

    /**
     * 提交医院详情请求
     */
    private void submitShopInfo() {
    	// The request reuses Attachment fields: the name holds the id, the url holds the longitude
    	// and the size holds the latitude.
    	Attachment attachment = new Attachment();
    	attachment.setAttachmentName(shopId);
    	attachment.setAttachmentUrl(longitude);
    	attachment.setAttachmentSize(latitude);
        mEventCallBack.onEvent2(4, attachment);       
    }

    public void showDetail(JkxHospitalDetailResponse response) {
        // Kept so the click handlers can read URLs, the name and the address later; a non-null
        // detail also lifts the guard in onClick.
        this.detail = response;

        DisplayImageOptions options = new DisplayImageOptions.Builder().
        		cacheInMemory().
        		cacheOnDisc().
        		showImageOnLoading(R.drawable.img_hospital).
        		showImageForEmptyUri(R.drawable.img_hospital).
        		build();
        ImageLoader.getInstance().displayImage(detail.getIMAGE(),
                imageView,
                options);
        nameText.setText(detail.getNAME());
        // The level line is hidden when the level is null or empty instead of showing blank space.
        if (detail.getLEVEL() != null && !"".equals(detail.getLEVEL())) {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText(detail.getLEVEL());
        }
        else {
            levelText.setVisibility(View.GONE);
        }
        // The score is used as it is, so a fraction stays, for example "3.5" shows three and a
        // half stars.
        ratingBar.setRating(Float.parseFloat(detail.getSCORE()));
        // The unit is appended to the raw value, for example "2.5" shows as "2.5km".
        distanceText.setText(detail.getSHOP_DISTANCE() + "km");
        departText.setText(detail.getSHOP_PROFESSIONAL_FILED());
        titleText.setText(detail.getNAME());
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Back and expand work before the detail arrives; every other button needs detail, so taps
        // on them are dropped until then.
        if (detail == null && id != R.id.jkx_title_left_btn && id != R.id.look_more) {
            return;
        }

        switch (id) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(5, null);
                break;
            case R.id.look_more:
            	// The label and arrow are chosen from the state before openOrCloseText toggles it
            	// below.
            	if (departText.isOpen()) {
            		lookMoreText.setText(mContext.getResources().getString(R.string.pack_up));
            		Drawable topDrawable = mContext.getResources().getDrawable(R.drawable.ic_doctor_detail_top_logo);
            		// setCompoundDrawables draws nothing without bounds, so the bounds are set to
            		// the drawable's own minimum size.
            		topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            		lookMoreText.setCompoundDrawables(null, null, topDrawable, null);
            	}
            	else {
            		lookMoreText.setText(mContext.getResources().getString(R.string.more));
            		Drawable bottomDrawable = mContext.getResources().getDrawable(R.drawable.ic_doctor_detail_logo1);
            		bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
            		lookMoreText.setCompoundDrawables(null, null, bottomDrawable, null);
            		
            	}
                departText.openOrCloseText();
                break;
            case R.id.hospital_brief:
                Bundle profileParams = new Bundle();
                // 标题
                profileParams.putString("title", mContext.getResources().getString(R.string.hospital_profile));
                // url
                profileParams.putString("url", detail.getINTRODUCE()); 
                mEventCallBack.onEvent2(6, profileParams);
                break;

            case R.id.hospital_out_nagate:
            	// 院外导航
            	routeParams.put("Shop_Lng", longitude);
            	routeParams.put("Shop_Lat", latitude);
            	routeParams.put("MapStart", startAddress);
            	routeParams.put("MapEndName", detail.getNAME());
            	routeParams.put("MapEndAdress", detail.getADDRESS());
            	mEventCallBack.onEvent2(2, routeParams);
            	break;
            	
            case R.id.hospital_in_nagate:
            	// 院内导航
            	Bundle navigationParams = new Bundle();
            	// 标题
            	navigationParams.putString("title", mContext.getResources().getString(R.string.in_navigation));
            	// url
            	navigationParams.putString("url", detail.getHN());    
            	mEventCallBack.onEvent2(6, navigationParams);
            	break;
            	
            case R.id.outpatient:
            	// 门诊就诊流程
            	Bundle outpatientParams = new Bundle();
            	// 标题
            	outpatientParams.putString("title", mContext.getResources().getString(R.string.outpatient_care_procedure));
            	// url
            	outpatientParams.putString("url", detail.getMT_PROCESS());    
            	mEventCallBack.onEvent2(6, outpatientParams);
            	break;
            	
            case R.id.leave_hos:
            	// 出入院流程
            	Bundle leaveHosParams = new Bundle();
            	// 标题
            	leaveHosParams.putString("title", mContext.getResources().getString(R.string.inout_hospital_procedure));
            	// url
            	leaveHosParams.putString("url", detail.getA_PROCESS());    
            	mEventCallBack.onEvent2(6, leaveHosParams);
            	break;
            	
            case R.id.drug_out:
            	// 退药流程
            	Bundle drugOutParams = new Bundle();
            	// 标题
            	drugOutParams.putString("title", mContext.getResources().getString(R.string.back_medicine_procedure));
            	// url
            	drugOutParams.putString("url", detail.getW_PROCESS());    
            	mEventCallBack.onEvent2(6, drugOutParams);
            	break;
            default:
                break;
        }

    }
    
}
