/*
 * Screen showing step counts, distance and calories one day at a time. initJkxData only binds
 * views. setUserInfo stores height and weight and starts a PedoDataLoader thread, which posts the
 * SDK's pedometer result to messageHandler. PedoMessageHandler copies the per-day entries into
 * pedoList and shows the one at dayOffset. The arrows then step dayOffset and redisplay from
 * pedoList without reloading, with distance and calories derived from the stored height and
 * weight.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.talsadex.client.view.RoundProgressBarWithText;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoData;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;
import com.watchdata.sharkey.sdk.api.pedo.ISharkeyPedoApi;
import com.watchdata.sharkey.sdk.api.pedo.bean.SportsRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SportDataView
		extends
			BaseJkxFragment
		implements
			View.OnClickListener {

	private Button nextButton;
	private Button prevButton;
	private TextView titleView;
	private RoundProgressBarWithText sportBar;

	private TextView distanceView;
	private TextView calorieView;
	private TextView walkStepView;
	private TextView walkDistanceView;
	private TextView walkCalorieView;
	private TextView runStepView;
	private TextView runDistanceView;
	private TextView runCalorieView;

	/**
	 * Written by PedoMessageHandler on success and set to null by the loader on failure; while it
	 * is null the arrows only show a toast.
	 */
	ArrayList<PedoData> pedoList;
	/**
	 * Days back from today, and also the index into pedoList: 0 is today, 1 is yesterday.
	 */
	int dayOffset =0;
	private int heightValue;
	private int weightValue;

	/**
	 * Message codes: 1 carries the PedoRes, 2 has no payload.
	 */
	private final int firstMode = 1;
	private final int secondMode = 2;
	MessageHandlers.MessageListener messageCallback = new PedoMessageHandler(
			this);
	MessageHandlers.ListenerHandler messageHandler = MessageHandlers
			.createWithListener(this, messageCallback);

	public SportDataView(Context ctx, EventCallback eventCallback) {
		super(ctx, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_bracelet_device_sport_data, null);
	}

	private void bindTitleBar() {
		Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);

		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(mContext.getResources().getString(R.string.today_sport));

	}

	public void onDeviceResponse(JkxBraceletDeviceResponse response) {

	}
	/**
	 * Moves the date back by offset days through the day-of-month field. The default lenient
	 * Calendar rolls a result of zero or below into the previous month, so day 2 minus 3 gives -1,
	 * which becomes the second-to-last day of the prior month.
	 */
	public Date shiftDate(Date target, int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(target);
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.get(Calendar.DAY_OF_MONTH) - offset);
		return calendar.getTime();
	}
	/**
	 * Missing or empty values fall back to 170 and 65. Text such as "170.5" is rounded to the
	 * nearest whole number. This is the only place loading starts, so
	 * call it after initJkxData.
	 */
	public void setUserInfo(UserInfo user) {
		// Null becomes empty, so the single equals check below covers both cases.
		String weight = (user.weight == null) ? "" : user.weight;
		String height = (user.height == null) ? "" : user.height;

		if (height.equals(""))
			height = "170";
		if (weight.equals(""))
			weight = "65";

		// Text that is not a number makes parseDouble throw NumberFormatException before loading
		// starts.
		heightValue = (int) Math.round(Double.parseDouble(height));
		weightValue = (int) Math.round(Double.parseDouble(weight));
		loadPedoData();
	}

	private void loadPedoData() {
		// The progress indicator stays up until PedoMessageHandler dismisses it on any result.
		ViewHandlerUtil.showProgress(mContext);

		Thread pedoThread = new PedoDataLoader();
		pedoThread.start();
	}


	void showPedoData(PedoData pedoData) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
		Date date = new Date(System.currentTimeMillis()); 
		// The title is today's string at 0 and yesterday's at 1; otherwise it is the shifted date
		// as yyyy-MM-dd, so offset 3 shows today's date minus three days.
		if (dayOffset == 0) {
			titleView.setText(mContext.getResources().getString(R.string.today_sport));
		} else if (dayOffset == 1) {
			
			titleView.setText(mContext.getResources().getString(R.string.yesterday_sport));
		} else {
			
			String mDateTime = format.format(shiftDate(date, dayOffset));
			
			titleView.setText(mDateTime);
		}
		
		// At 0 only next is hidden, from 1 to 5 both arrows show, and at 6 or more only prev is
		// hidden. Stepping back from today therefore stops at offset 6, and stepping forward stops
		// at 0.
		if(dayOffset == 0){
			nextButton.setVisibility(View.GONE);
		}else{
			if(dayOffset>0&&dayOffset<6){
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);
				
			}
			else {
				prevButton.setVisibility(View.GONE);

			}
		}
		
		
		ISharkeyPedoApi comm = JkxApp.getInstance().getSharkeyFunc().pedo();

		// Walk and run steps are summed. Below 2000 gives R.string.henshao, 2000 to 3999 gives
		// R.string.normal, 4000 to 7999 gives R.string.bucuo, and 8000 and up gives
		// R.string.henhao, so 5000 steps shows bucuo.
		int totalStep = pedoData.getRunNumData()
				+ pedoData.getWalkNumData();
		sportBar.setstepSize("" + totalStep);

		if (totalStep < 2000) {
			sportBar.setstepValue(mContext.getResources().getString(R.string.henshao));
		} else if (totalStep < 4000 && totalStep >= 2000) {
			sportBar.setstepValue(mContext.getResources().getString(R.string.normal));
		} else if(totalStep < 8000 && totalStep >= 4000){
			sportBar.setstepValue(mContext.getResources().getString(R.string.bucuo));
		} else {
			sportBar.setstepValue(mContext.getResources().getString(R.string.henhao));
		}
		// Progress is steps divided by 100, so 5000 steps sets 50.0.
		sportBar.setProgress(totalStep / 100.0f);
		// A fresh PedoData of type 1, carrying only the two step counts, is passed with the stored
		// height and weight. From these the SDK returns total, walk and run distance and calories.
		PedoData sportsInput = new PedoData();
		sportsInput.setType(1);
		sportsInput.setRunNumData(pedoData.getRunNumData());
		sportsInput.setWalkNumData(pedoData.getWalkNumData());
		SportsRes data = comm.getSportsRes(sportsInput, heightValue,
				weightValue);
		distanceView.setText(data.getDistance() + "");
		calorieView.setText(data.getkCal() + "");
		// Step counts come straight from pedoData, while distances and calories come from the SDK
		// result; each value is followed by its unit string.
		walkStepView.setText(pedoData.getWalkNumData() +mContext.getResources().getString(R.string.step));
		walkDistanceView.setText(data.getDistanceWalk()
				+mContext.getResources().getString(R.string.kilometer));
		walkCalorieView.setText(data.getkCalWalk()+mContext.getResources().getString(R.string.qianka));
		runStepView.setText(pedoData.getRunNumData() +mContext.getResources().getString(R.string.step));
		runDistanceView.setText(data.getDistanceRun() +mContext.getResources().getString(R.string.kilometer));
		runCalorieView.setText(data.getkCalRun()+mContext.getResources().getString(R.string.qianka));

	}

	private void bindViews() {
		sportBar = (RoundProgressBarWithText) mJkxView
				.findViewById(R.id.sportData);
		sportBar.setProgress(0.0f);
		distanceView = (TextView) mJkxView.findViewById(R.id.kilometer);
		calorieView = (TextView) mJkxView.findViewById(R.id.qianka);
		walkStepView = (TextView) mJkxView.findViewById(R.id.walkstepSize);
		walkDistanceView = (TextView) mJkxView
				.findViewById(R.id.walkstepKilometer);
		walkCalorieView = (TextView) mJkxView.findViewById(R.id.walkstepqianka);
		runStepView = (TextView) mJkxView.findViewById(R.id.runstepSize);
		runDistanceView = (TextView) mJkxView
				.findViewById(R.id.runstepKilometer);
		runCalorieView = (TextView) mJkxView.findViewById(R.id.runstepqianka);
		
		prevButton = (Button) mJkxView.findViewById(R.id.left);
		prevButton.setOnClickListener(this);

		nextButton = (Button) mJkxView.findViewById(R.id.right);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left :
			if(pedoList!=null){
				// Goes one day further back; showPedoData hides this arrow once the offset reaches
				// 6.
				dayOffset = dayOffset+1;
				PedoData pedoData = pedoList.get(dayOffset);
				showPedoData(pedoData);
			}
			else{
				Toast.makeText(mContext, mContext.getResources().getString(R.string.nodata_linkdevice), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.right :
			if(pedoList!=null){
				// Goes one day forward; showPedoData hides this arrow once the offset is back to
				// 0.
				dayOffset = dayOffset-1;
				PedoData pedoData = pedoList.get(dayOffset);
				showPedoData(pedoData);
			}
			else{
				Toast.makeText(mContext, mContext.getResources().getString(R.string.nodata_linkdevice), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.jkx_title_left_btn :
			mEventCallBack.onEvent2(1, null);
			break;
		default :
			break;
		}

	}

	public void bindHandler(Handler handler) {
		ViewHandlerUtil.setHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	protected void initJkxData() {
		bindTitleBar();
		bindViews();
		
	}


	class PedoDataLoader extends Thread {

		@Override
		public void run() {

			PedoRes res = JkxApp.getInstance().getSharkeyFunc()
					.comm().getPedo(7);

			Message msg = null;

			// A result code of 0 counts as success and sends code 1 with the result. Otherwise
			// pedoList is set to null and code 2 is sent, so the arrows fall back to a toast.
			if (res.getRes() == 0) {
				msg = new Message();
				msg.obj = res;
				msg.what = firstMode;
				messageHandler.sendMessage(msg);
			} else {
				pedoList = null;
				msg = new Message();
				msg.what = secondMode;
				messageHandler.sendMessage(msg);
			}

		}
	}
}
