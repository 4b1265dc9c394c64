/*
 * Screen showing the bracelet's sleep summary and a list of deep-sleep periods. initJkxData binds
 * the title bar and views, then loadSleepData shows progress and starts a SleepDataLoader thread.
 * That thread reads sleep data from the SDK and posts either code 1 with the bean or code 2 to
 * messageHandler. SleepMessageHandler closes the progress, refills the shared sleepDetails list,
 * notifies the adapter and calls showSleepData, and the adapter renders one row per entry in
 * sleepDetails.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.talsadex.client.view.ListViewForScrollView;
import com.talsadex.client.view.RoundProgressBarWithText;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class SleepDataView extends BaseJkxFragment implements View.OnClickListener {

	private TextView titleView;

	private RoundProgressBarWithText sleepBar;

	/**
	 * Shared with SleepMessageHandler, which creates and refills it; while it is null the adapter
	 * reports zero rows.
	 */
	List<SleepDetailBean> sleepDetails;
	SleepDetailAdapter adapter;

	private TextView deepSleepView;

	private TextView lightSleepView;
	private ListViewForScrollView sleepList;
	/**
	 * Formats times as 24-hour HH:mm in the default time zone.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Message codes posted by the loader: 1 carries the sleep bean, 2 has no payload.
	 */
	private final int firstType = 1;
	private final int secondType = 2;

	MessageHandlers.MessageListener messageCallback = new SleepMessageHandler(
			this);
	MessageHandlers.ListenerHandler messageHandler = MessageHandlers
			.createWithListener(this, messageCallback);

	public SleepDataView(Context ctx, EventCallback eventCallback) {
		super(ctx, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_bracelet_device_sleep_data, null);
	}

	private void bindTitleBar() {
		Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);

		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(mContext.getResources().getString(R.string.today_sleep));
	}

	public void onDeviceResponse(JkxBraceletDeviceResponse response) {

	}



	private void loadSleepData() {
		ViewHandlerUtil.showProgress(mContext);

		Thread pedoThread = new SleepDataLoader();
		pedoThread.start();
	}

	/**
	 * Total minutes pick the label: below 360 gives R.string.jiao_cha, 360 to 479 gives
	 * R.string.normal, and 480 or more gives R.string.jiao_hao, so 420 shows normal. Deep and
	 * light minutes are split into hours and minutes without zero padding, so 65 minutes shows as
	 * 1:5.
	 */
	void showSleepData(SleepDataBean bean) {
		int totalMinute = bean.getSleep_time_total();
		sleepBar.setsleepTime("" + totalMinute);
		if (totalMinute < 360) {
			sleepBar.setsleepValue(mContext.getResources().getString(R.string.jiao_cha));
		} else if (totalMinute >= 360 && totalMinute < 480) {
			sleepBar.setsleepValue(mContext.getResources().getString(R.string.normal));
		} else {
			sleepBar.setsleepValue(mContext.getResources().getString(R.string.jiao_hao));
		}
		sleepBar.setProgress(0.0f);
		int deepHour = bean.getSleep_time_deep() / 60;
		int deepmin = bean.getSleep_time_deep() % 60;
		int lightHour = bean.getSleep_time_light() / 60;
		int lightmin = bean.getSleep_time_light() % 60;
		deepSleepView.setText(deepHour + ":" + deepmin);
		lightSleepView.setText(lightHour + ":" + lightmin);

	}

	/**
	 * Must run before any loader result arrives, because the handler calls
	 * adapter.notifyDataSetChanged and showSleepData, which use these fields; initJkxData calls it
	 * before loadSleepData.
	 */
	private void bindViews() {
		sleepBar = (RoundProgressBarWithText) mJkxView
				.findViewById(R.id.sleepData);
		sleepBar.setProgress(0.0f);
		deepSleepView = (TextView) mJkxView.findViewById(R.id.deepsleep);
		lightSleepView = (TextView) mJkxView.findViewById(R.id.lightsleep);
		sleepList = (ListViewForScrollView) mJkxView
				.findViewById(R.id.deep_sleep_list);
		adapter = new SleepDetailAdapter();
		sleepList.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
		loadSleepData();
	}

	class SleepDetailAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (sleepDetails == null)
				return 0;
			else
				return sleepDetails.size();
		}

		@Override
		public Object getItem(int position) {
			if (sleepDetails == null)
				return null;
			else
				return sleepDetails.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows reuse convertView, with the holder stored as its tag, so the two TextViews are
			// looked up only when a row is first inflated.
			DetailViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_deep_sleep_item, null);
				holder = new DetailViewHolder();

				holder.timeLong = (TextView) convertView
						.findViewById(R.id.timelong);
				holder.timeRange = (TextView) convertView
						.findViewById(R.id.timefromto);
				convertView.setTag(holder);
			} else {
				holder = (DetailViewHolder) convertView.getTag();
			}

			SleepDetailBean data = sleepDetails.get(position);

			// Deep minutes are split into hours and minutes; 130 gives 2 hours 10 minutes.
			int hours = data.getDeep() / 60;
			int mins = data.getDeep() % 60;

			holder.timeLong.setText(mContext.getResources().getString(R.string.sleep_long)+":"+hours+mContext.getResources().getString(R.string.hour)+mins+mContext.getResources().getString(R.string.minutes));

			// DateFormat.format(Object) accepts a Date or a Number, and a Number is read as
			// milliseconds since the epoch.
			String start = timeFormat.format((data.getSleepStartMinutes()));

			String end = timeFormat.format(((data.getSleepEndMinutes())));
			holder.timeRange.setText(start + "-" + end);

			return convertView;
		}


		class DetailViewHolder {
			TextView timeRange;
			TextView timeLong;
		}
	}

	class SleepDataLoader extends Thread {

		@Override
		public void run() {
			// The SDK is called on this background thread rather than on the UI thread.
			SleepDataBean res = JkxApp.getInstance().getSharkeyFunc()
					.comm().getSleepData();

			Message msg = null;

			// A result code of 0 is treated as success and sent with the bean as code 1; any other
			// code sends code 2 without data.
			if (res.getRes() == 0) {
				msg = new Message();
				msg.what = firstType;
				msg.obj = res;
				messageHandler.sendMessage(msg);
			} else {
				msg = new Message();
				msg.what = secondType;
				messageHandler.sendMessage(msg);
			}

		}
	}
}
