/*
 * Base for screens built from a context and an event callback: the constructor stores both, then
 * calls createJkxLayout (BabyBindView inflates mJkxView there), initJkxData and finally
 * getUserLocations, whose listener fills the city and coordinate fields.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public abstract class BaseView {

	protected View mJkxView;

	public Context mContext;

	protected EventCallback mEventCallBack;
	
	protected double longlatitude;// 经度
	protected double lattitude;// 纬度
	protected String mCity;// 城市
	LocationClient mLocClient;

	public View getJkxView() {
		return mJkxView;
	}

	protected abstract void createJkxLayout();

	protected abstract void initJkxData();
	
	public double getLongtitude() {
		return longlatitude;
	}
	
	public double getLattitude() {
		return lattitude;
	}
	
	public void getUserLocations(){
		if(mLocClient != null){
			mLocClient.start();
		}else{
			mLocClient = new LocationClient(mContext.getApplicationContext()); // 声明LocationClient类
			mLocClient.registerLocationListener(new BaseViewLocationListener(this));
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll"); // 设置坐标类型
			option.setScanSpan(1000);
			option.setAddrType("all"); // 返回的定位结果包含地址信息
			
			mLocClient.setLocOption(option);
			mLocClient.start(); // 启动定位SDK
		}
	}
	
	/**
	 * Subclass field initializers run only after this constructor returns, so a value that
	 * createJkxLayout or initJkxData writes to a field with its own initializer is overwritten.
	 */
	public BaseView(Context context, EventCallback eventCallback) {
		mContext = context;
		mEventCallBack = eventCallback;
		createJkxLayout();
		initJkxData();
		getUserLocations();
	}

	protected final String PAGE_SIZE = "20";
	protected String PAGE_No = "0";
}
