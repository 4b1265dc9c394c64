/*
 * Runs the bracelet screen. It shows the battery level, allows the sleep, sport and upload actions
 * only while a device is connected, and records each day's upload date so the upload button stays
 * disabled for the rest of that day. Each device read runs on its own Thread and reports back by
 * sending a Message through uiHandler, which is built with BraceletMessageCallback; that callback
 * writes to this class's package-level views and fields. An upload is a chain: the click starts
 * SleepDataThread, the sleep message starts PedometerThread, and the step message completes
 * syncJson and raises event 7.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.ISharkeyFunc;
import com.watchdata.sharkey.sdk.Sharkey;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 我的手环
 * 功能：管理手环、查看睡眠、同步数据
 */
public class BraceletPage extends BaseView implements View.OnClickListener{
	/**
	 * 消息码
	 */
	private final int firstMessageCode = 1;
	/**
	 * Codes 1 to 3 carry battery, sleep and step results to matching branches in
	 * BraceletMessageCallback. Code 4 reports a failed sleep or step read and has no branch of its
	 * own there.
	 */
	private final int secondMessageCode = 2;
	private final int thirdMessageCode = 3;
	private final int fourthMessageCode = 4;
	/**
	 * 电池电量图标
	 */
	ImageView batteryIcon;
	/**
	 * 电池百分比
	 */
	TextView batteryPercentText;
	/**
	 * 连接设备
	 */
	TextView connectDeviceView;
	/**
	 * 手动同步数据
	 */
	private TextView uploadDataView;
	/**
	 * 身高、体重
	 */
	int heightCm, weightKg;
	/**
	 * 请求的数据
	 */
	JSONObject syncJson;
	/**
	 * 消息监听回调
	 */
	MessageHandlers.MessageListener messageCallback = new BraceletMessageCallback(this);
	/**
	 * 消息处理
	 */
	MessageHandlers.ListenerHandler uiHandler = MessageHandlers.createWithListener(this, messageCallback);
	
	
	/**
	 * 构造函数
	 */
	public BraceletPage(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_bracelet_device, null);
	}
	
	/**
	 * 绑定顶部的view元素
	 */
	private void bindTitleBar() {
		Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView centerView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerView.setText(mContext.getResources().getString(R.string.bracelet_only));
	}
	
	/**
	 * 读取用户身高、体重，为空时使用默认值
	 */
	public void applyUserInfo(UserInfo user) {
		// Null or empty values fall back to 170 cm and 65 kg, which feed the distance and calorie
		// calculation. A decimal string such as "170.5" is rounded to the nearest whole number.
		String strWeight = user.weight == null ? "" : user.weight;
		String strHeight = user.height == null ? "" : user.height;
		if (strHeight.equals("")) {
			strHeight = "170";
		}
		if (strWeight.equals("")) {
			strWeight = "65";
		}
		// Height is assigned before weight. A non-numeric height makes Double.parseDouble throw
		// NumberFormatException and leaves both fields unchanged. A non-numeric weight leaves the
		// new height in place.
		heightCm = (int) Math.round(Double.parseDouble(strHeight));
		weightKg = (int) Math.round(Double.parseDouble(strWeight));
	}
	
	/**
	 * Stores today's date as yyyy-MM-dd under CURRDATE in Bracelet_Upload, the same key bindViews
	 * compares against, so the upload button stays disabled for the rest of that day. It uses
	 * uploadDataView, so it must run after bindViews.
	 */
	public void markSyncedToday() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currDate = sdf.format(new Date(System.currentTimeMillis()));
		SharedPreferences sp = mContext.getSharedPreferences("Bracelet_Upload", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("CURRDATE", currDate);
		editor.commit();
		uploadDataView.setClickable(false);
		uploadDataView.setText(mContext.getResources().getString(R.string.data_already_synchronization));
	}
	
	/**
	 * 主界面初始化
	 */
	private void bindViews() {
		connectDeviceView = (TextView) mJkxView.findViewById(R.id.connect_device);
		connectDeviceView.setOnClickListener(this);
		uploadDataView = (TextView) mJkxView.findViewById(R.id.upload_data);
		uploadDataView.setOnClickListener(this);
		// The upload button is enabled only when the stored date differs from today's date. A
		// missing entry is read as an empty string, so the button stays enabled until the first
		// upload is recorded.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String todayStr = sdf.format(new Date(System.currentTimeMillis()));
		SharedPreferences sp = mContext.getSharedPreferences("Bracelet_Upload", Context.MODE_PRIVATE);
		String currDate = sp.getString("CURRDATE", "");
		if (todayStr.equals(currDate)) {
			uploadDataView.setClickable(false);
			uploadDataView.setText(mContext.getResources().getString(R.string.data_already_synchronization));
		} else {
			uploadDataView.setClickable(true);
			uploadDataView.setText(mContext.getResources().getString(R.string.upload_data));
		}
		RelativeLayout sleepLayout = (RelativeLayout) mJkxView.findViewById(R.id.sleep);
		sleepLayout.setOnClickListener(this);
		RelativeLayout sportLayout = (RelativeLayout) mJkxView.findViewById(R.id.sport);
		sportLayout.setOnClickListener(this);
		RelativeLayout deviceLayout = (RelativeLayout) mJkxView.findViewById(R.id.device);
		deviceLayout.setOnClickListener(this);
		RelativeLayout personalInfoLayout = (RelativeLayout) mJkxView.findViewById(R.id.PersonalInfo);
		personalInfoLayout.setOnClickListener(this);
		
		batteryIcon = (ImageView) mJkxView.findViewById(R.id.batterysize);
		batteryPercentText = (TextView) mJkxView.findViewById(R.id.batteryPercent);
	}
	
	public void refreshBatteryLevel() {
		// Shows the loading dialog, which the callback closes when the battery message arrives,
		// then reads the level on a new BatteryThread.
		ViewHandlerUtil.showLoading(mContext);
		BatteryThread batteryThread = new BatteryThread();
		batteryThread.start();
	}
	
	/**
	 * 读取手环电量，并展示
	 */
	public void requestBatteryLevel() {
		// Same steps as refreshBatteryLevel: the loading dialog opens, then a BatteryThread reads
		// the level and its result arrives as message code 1.
		ViewHandlerUtil.showLoading(mContext);
		BatteryThread batteryThread = new BatteryThread();
		batteryThread.start();
	}
	
	public void checkUserInfoAndRefresh(UserInfo user) {
		String strWeight = user.weight == null ? "" : user.weight;
		String strHeight = user.height == null ? "" : user.height;
		// Unlike applyUserInfo, this method does not fall back to default values for a missing
		// height or weight. The host receives event 5 instead, and the battery is not read.
		if (strWeight.equals("") || strHeight.equals("")) {
			mEventCallBack.onEvent2(5, null);
		} else {
			refreshBatteryLevel();
		}
	}
	
	public void onBabyInfoLoaded(JkxBabyInfoResponse rsp) {
	}
	
	/**
	 * 检测设备是否连接上，已连接返回1，否则返回0
	 */
	private int isDeviceConnected() {
		int result = 0;
		JkxApp app = JkxApp.getInstance();
		ISharkeyFunc sharkeyFunc = app.getSharkeyFunc();
		ISharkeyConnApi conn = sharkeyFunc.conn();
		int connStatus = conn.getConnStatus();
		Sharkey sharkey = conn.getSharkey();
		// A status of 1 and a non-null Sharkey are both required. A status of 1 without a device
		// object still counts as not connected.
		if (1 == connStatus && sharkey != null) {
			result = 1;
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		// Event codes sent to the host: 1 back, 2 connect, 3 sleep, 4 sport, 6 personal info. The
		// device row also sends 2, and sleep and sport are sent only while connected.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.upload_data: // 上传数据
			// An upload needs a connection. When connected, the loading dialog opens with the
			// sleep-data text and SleepDataThread begins the sleep, steps, event 7 chain. Without
			// a connection only a toast is shown.
			int result = isDeviceConnected();
			if (result == 1) {
				// 弹出等待提示框
				ViewHandlerUtil.showLoading(mContext);
				ViewHandlerUtil.loadingDialog.setLoadingText(mContext.getResources().getString(R.string.loading_sleep_data));
				// 启动后台线程读取睡眠数据
				SleepDataThread sleepThread = new SleepDataThread();
				sleepThread.start();
			} else {
				ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_link_device), Toast.LENGTH_SHORT);
			}
			break;
		case R.id.connect_device: // 连接
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.sleep: // 睡眠
			if (isDeviceConnected() == 1) {
				mEventCallBack.onEvent2(3, null);
			} else {
				ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_link_device), Toast.LENGTH_SHORT);
			}
			break;
		case R.id.sport: // 运动
			if (isDeviceConnected() == 1) {
				mEventCallBack.onEvent2(4, null);
			} else {
				ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_link_device), Toast.LENGTH_SHORT);
			}
			break;
		case R.id.device: // 设备
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.PersonalInfo: // 个人信息
			mEventCallBack.onEvent2(6, null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取设备电量
	 *
	 */
	class BatteryThread extends Thread {
		@Override
		public void run() {
			JkxApp app = JkxApp.getInstance();
			ISharkeyFunc sharkeyFunc = app.getSharkeyFunc();
			// The SDK query runs on this worker thread rather than in the caller, so
			// refreshBatteryLevel and requestBatteryLevel return at once.
			int quantity = sharkeyFunc.comm().queryElecQuantity().getElecQuantity();
			
			Message msg = new Message();
			msg.what = firstMessageCode;
			// Sent as a String because the callback casts msg.obj to String and parses it.
			msg.obj = quantity + "";
			uiHandler.sendMessage(msg);
		}
	}
	
	/**
	 * 绑定主窗口的Handler对象
	 */
	public void attachHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	@Override
	protected void initJkxData() {
		// bindViews finds the views that the callback and markSyncedToday later write to, so it
		// must run before any device message or upload record.
		bindTitleBar();
		bindViews();
	}
	
	/**
	 * 获取睡眠数据
	 *
	 */
	class SleepDataThread extends Thread {
		@Override
		public void run() {
			JkxApp app = JkxApp.getInstance();
			ISharkeyFunc sharkeyFunc = app.getSharkeyFunc();
			SleepDataBean sleepDataBean = sharkeyFunc.comm().getSleepData();
			// A result of 0 leads to analysisSleepData and a code 2 message carrying the analysed
			// bean. Any other result sends code 4 with no payload, which only closes the loading
			// dialog.
			if (sleepDataBean.getRes() == 0) {
				// 解析数据
				SleepDataBean sleepData = sharkeyFunc.sleep().analysisSleepData(sleepDataBean);
				Message msg = new Message();
				msg.what = secondMessageCode;
				msg.obj = sleepData;
				uiHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = fourthMessageCode;
				uiHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * 获取步数数据
	 *
	 */
	class PedometerThread extends Thread {
		@Override
		public void run() {
			JkxApp app = JkxApp.getInstance();
			ISharkeyFunc sharkeyFunc = app.getSharkeyFunc();
			PedoRes pedoRes = sharkeyFunc.comm().getPedo(7);
			// A result of 0 passes the whole PedoRes as code 3 so the callback can read every
			// entry. Otherwise code 4 ends the upload and no data is sent.
			if (pedoRes.getRes() == 0) {
				Message msg = new Message();
				msg.obj = pedoRes;
				msg.what = thirdMessageCode;
				uiHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = fourthMessageCode;
				uiHandler.sendMessage(msg);
			}
		}
	}
}
