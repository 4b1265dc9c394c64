/*
 * Builds a screen for entering one blood pressure record: a high value, a low value and a heart
 * rate, plus a record time and a description. All three values are set by dragging one shared
 * horizontal ruler. Tapping a value row selects it, and from then on the ruler and the big number
 * write into that row. The trash buttons reset a row to 0. The host must call showRuler once with
 * a width, and must call setUserId and setLocation before saving, because saving reads both. Save
 * reports event 2 with the built RecordRoute through the callback, and back reports event 1.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RecordRoute;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BloodPressureAddView extends BaseJkxFragment implements
		View.OnClickListener, View.OnTouchListener {

	TextView highText;
	TextView lowText;
	TextView heartText;
	TextView numberText;
	TextView dateText;

	private EditText descEdit;
	private LinearLayout rulerLayout;
	private RelativeLayout highLayout;
	private RelativeLayout lowLayout;
	private RelativeLayout heartLayout;
	private RelativeLayout timeLayout;
	private TimePicker timePicker;
	private TimePickerView timePickerView;

	private TextView unitText;
	HorizontalScrollView rulerScroll;
	private ImageButton trash1Button;
	private ImageButton trash2Button;
	private ImageButton trash3Button;
	private LocationInfo location;


	/**
	 * Cleared after the first showRuler call, so the ruler units are added to rulerLayout only
	 * once.
	 */
	private boolean canShowRuler = true;
	private String userId;
	private int screenWidth;
	private DatePicker datePicker;

	/**
	 * Exactly one of these three flags is true at any time: the row clicks set them as a group,
	 * and high starts selected to match setDefaultValues. onTouch and RulerSyncRunnable write the
	 * ruler value into whichever row is flagged.
	 */
	boolean highSelected = true;
	boolean lowSelected = false;
	boolean heartSelected = false;

	/**
	 * The value at scroll offset 0. It stays 0 until populateRuler sets it to 30.
	 */
	int rulerStart;
	// 设置的时间
	int year, month, day, hour, minute;

	/**
	 * Bound to the main looper; ClockTicker sends its what-100 messages here.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	Dialog dialog = null;

	/**
	 * Formats the current time once a second and sends it as message 100, with the string as obj.
	 * run only returns when the sleep is interrupted, so it blocks whichever thread calls it.
	 */
	public class ClockTicker implements Runnable {
		@Override
		public void run() {

			while (true) {
				// 获取当前时间
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String str = formatter.format(new Date());

				// 获取Handler实例，发送显示时间信息的消息
				handler.sendMessage(handler.obtainMessage(100, str));
				try {
					// 线程休眠1000毫秒，即1秒钟
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}

			}
		}
	}

	public BloodPressureAddView(Context mContext,
			EventCallback eventCallBack) {
		super(mContext, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_add_blood_pressure_record_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
		initTimePicker();

	}

	private void initTimePicker() {
		// Starts at the current time; the chosen time reaches dateText through DateSelectListener.
		timePickerView = new TimePickerView(this.mContext, Constant.Type.ALL);
		timePickerView.setTime(new Date());
		timePickerView.setCyclic(true);
		timePickerView.setCancelable(false);

		timePickerView.setOnTimeSelectListener(new DateSelectListener(this));
	}

	/**
	 * DateSelectListener also uses this. It shares its pattern with the default date text and the
	 * save check, so compareTime compares strings in one format.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView rightBtn = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		leftBtn.setVisibility(View.VISIBLE);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(
				R.string.add_record));

		rightBtn.setBackgroundResource(R.drawable.ic_yes_white);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(this);
		leftBtn.setOnClickListener(this);
	}

	private void initViews() {

		highText = (TextView) mJkxView.findViewById(R.id.tv_high);
		lowText = (TextView) mJkxView.findViewById(R.id.tv_low);
		heartText = (TextView) mJkxView.findViewById(R.id.tv_heart);
		unitText = (TextView) mJkxView.findViewById(R.id.blood_pressure_unit);
		descEdit = (EditText) mJkxView.findViewById(R.id.et_desc);

		highLayout = (RelativeLayout) mJkxView.findViewById(R.id.layout_high);
		lowLayout = (RelativeLayout) mJkxView.findViewById(R.id.layout_low);
		heartLayout = (RelativeLayout) mJkxView.findViewById(R.id.layout_heart);

		numberText = (TextView) mJkxView.findViewById(R.id.tv_number);
		rulerScroll = (HorizontalScrollView) mJkxView
				.findViewById(R.id.birthruler);
		rulerLayout = (LinearLayout) mJkxView.findViewById(R.id.ruler_layout);

		trash1Button = (ImageButton) mJkxView.findViewById(R.id.ib_trash1);
		trash2Button = (ImageButton) mJkxView.findViewById(R.id.ib_trash2);
		trash3Button = (ImageButton) mJkxView.findViewById(R.id.ib_trash3);

		dateText = (TextView) mJkxView.findViewById(R.id.tv_date);
		timeLayout = (RelativeLayout) mJkxView.findViewById(R.id.RlTime);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// The default record time is now.
		String time = sdf.format(new Date(System.currentTimeMillis()));
		dateText.setText(time);

		bindClickListeners();
		// Runs after all the views are looked up, because it writes to them.
		setDefaultValues();

	}

	private void bindClickListeners() {

		highLayout.setOnClickListener(this);
		lowLayout.setOnClickListener(this);
		heartLayout.setOnClickListener(this);
		rulerScroll.setOnTouchListener(this);

		trash1Button.setOnClickListener(this);
		trash2Button.setOnClickListener(this);
		trash3Button.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
	}

	private void setDefaultValues() {

		highText.setText("120");
		lowText.setText("80");
		heartText.setText("75");
		// The big number mirrors the selected row, and high starts selected, so both show 120.
		// scrollRulerToDefault also targets 120.
		numberText.setText("120");
		highSelected = true;
		highLayout.setFocusable(true);
		highLayout.setBackgroundResource(R.color.rh_background_add_record);

	}

	public void setTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(
				mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	public void setLocation(LocationInfo location) {
		this.location = location;
	}

	/**
	 * Builds the ruler once, using width for the blank spacers at both ends. After 100 ms it
	 * scrolls the ruler to 120; the delay gives the newly added units a layout pass before
	 * smoothScrollTo runs.
	 */
	public void showRuler(int width) {
		if (canShowRuler) {

			screenWidth = width;
			populateRuler();

			// A Handler made with no looper argument binds to the calling thread's looper, so
			// showRuler must be called on a thread that has one.
			Handler h = new Handler();
			h.postDelayed(new ScrollRunnable(this), 100);
			canShowRuler = false;

		}
	}

	/**
	 * 将滚动条移动至默认位置
	 */
	final void scrollRulerToDefault() {
		// Each ruler unit is 200 px wide and covers 10 values, so one value is 20 px. The default
		// 120 with rulerStart 30 gives (120 - 30) * 20 = 1800 px.
		int stride = 20;
		int i = (120 - rulerStart) * stride;
		rulerScroll.smoothScrollTo(i, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Back reports event 1 with no data.
			mEventCallBack.onEvent(1,null);
			break;
		case R.id.jkx_title_right_btn:
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String systime = formatter.format(new Date(System
					.currentTimeMillis()));
			// Save is refused with a toast when compareTime returns a negative result for the
			// current time against the chosen record time.
			if (DateFormatUtil.compareTime(systime,
					dateText.getText().toString()) < 0) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.record_date_wrong), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// buildRecord dereferences location, so setLocation must have run before this point.
			RecordRoute r = buildRecord();
			mEventCallBack.onEvent(2,r);
			break;
		case R.id.RlTime:
			timePickerView.startThread();
			timePickerView.show();
			break;

		case R.id.layout_high:
			// Selecting a row makes the big number and the ruler jump to that row's value and
			// highlights only that row. Integer.valueOf needs the row text to be a whole number,
			// and every value this class writes is one.
			highSelected = true;
			lowSelected = false;
			heartSelected = false;
			unitText.setText(R.string.blood_pressure_unit);
			numberText.setText(highText.getText().toString());
			rulerScroll.smoothScrollTo(
					(Integer.valueOf(numberText.getText().toString()) - rulerStart)
							* 20, 0);
			highLayout.setBackgroundResource(R.color.rh_background_add_record);
			lowLayout.setBackgroundResource(R.color.white);
			heartLayout.setBackgroundResource(R.color.white);
			break;
		case R.id.ib_trash1:
			// Resets only the row text. The big number, the ruler position and the selection stay
			// as they were, so the next ruler move overwrites the selected row again.
			highText.setText("0");
			break;
		case R.id.layout_low:
			heartSelected = false;
			highSelected = false;
			lowSelected = true;
			numberText.setText(lowText.getText().toString());
			rulerScroll.smoothScrollTo(
					(Integer.valueOf(numberText.getText().toString()) - rulerStart)
							* 20, 0);
			unitText.setText(R.string.blood_pressure_unit);
			highLayout.setBackgroundResource(R.color.white);
			lowLayout.setBackgroundResource(R.color.rh_background_add_record);
			heartLayout.setBackgroundResource(R.color.white);
			break;
		case R.id.ib_trash2:
			lowText.setText("0");
			break;
		case R.id.layout_heart:
			heartSelected = true;
			highSelected = false;
			lowSelected = false;
			numberText.setText(heartText.getText().toString());
			rulerScroll.smoothScrollTo(
					(Integer.valueOf(numberText.getText().toString()) - rulerStart)
							* 20, 0);
			unitText.setText("Beats/min");
			highLayout.setBackgroundResource(R.color.white);
			lowLayout.setBackgroundResource(R.color.white);
			heartLayout.setBackgroundResource(R.color.rh_background_add_record);
			break;
		case R.id.ib_trash3:
			heartText.setText("0");
			break;
		}
	}

	/**
	 * Opens a date and time dialog preset to now. DatePickerListener2 and TimePickerListener copy
	 * each change into year through minute, and ConfirmClickListener writes them to dateText and
	 * dismisses the dialog.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	private void showDateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.jkx_datetime_choice, null);
		builder.setView(layout);
		datePicker = (DatePicker) layout.findViewById(R.id.datePicker);
		timePicker = (TimePicker) layout.findViewById(R.id.timePicker);
		// Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
		// values are set by scrolling instead of typing.
		datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		dialog = builder.create();
		dialog.show();
		// 获取当前的年，月，日
		Calendar c = Calendar.getInstance();
		// month is zero-based, both here and in the pickers; ConfirmClickListener adds 1 when it
		// formats the date.
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// Calendar.HOUR is the 12-hour field, 0 to 11.
		hour = c.get(Calendar.HOUR);
		minute = c.get(Calendar.MINUTE);

		datePicker.init(year, month, day, new DatePickerListener2(this));

		// 时间变化监听器
		timePicker.setOnTimeChangedListener(new TimePickerListener(this));

		Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new ConfirmClickListener(this));
	}

	

	

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Copies the three values, the description and the record time from the views into a
	 * RecordRoute, together with userId and the location's coordinates as strings. Each
	 * empty-value check only shows a toast and does not stop building, so an empty string can
	 * reach the record.
	 */
	private RecordRoute buildRecord() {
		String high = highText.getText().toString();
		String low = lowText.getText().toString();
		String desc = descEdit.getText().toString();
		String heart = heartText.getText().toString();
		if (high == null || high.length() <= 0) {
			ToastUtil
					.show(mContext, mContext.getResources().getString(
							R.string.input_diastolic_pressure),
							Toast.LENGTH_SHORT);
		}
		if (low == null || low.length() <= 0) {
			ToastUtil
					.show(mContext, mContext.getResources().getString(
							R.string.input_systolic_pressure),
							Toast.LENGTH_SHORT);
		}
		if (heart == null || heart.length() <= 0) {
			ToastUtil.show(mContext, mContext.getResources().getString(
					R.string.input_heart_rate), Toast.LENGTH_SHORT);
		}

		RecordRoute record = new RecordRoute();
		record.setUserId(userId);
		record.setHighPressure(high); // 高压
		record.setRecordTime(dateText.getText().toString());
		record.setLowPressure(low); // 低压
		record.setDescription(desc);
		record.setHeartRate(heart); // 心率
		record.setLongitude(Double.toString(location.getLongitude()));
		record.setLatitude(Double.toString(location.getLatitude()));
		return record;
	}

	// 构建标尺
	private void populateRuler() {
		// Adds a blank of half the given width, then 27 units of 200 px labelled 30, 40 and so on
		// up to 290, then another half-width blank.
		rulerStart = 30;
		View b = LayoutInflater.from(mContext).inflate(R.layout.blankhrulerunit, null);
		b.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 2,
				ViewGroup.LayoutParams.MATCH_PARENT));

		rulerLayout.addView(b);
		for (int i = 0; i < 27; i++) {

			View v = LayoutInflater.from(mContext).inflate(R.layout.hrulerunit,
					null);
			v.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
			TextView t = (TextView) v.findViewById(R.id.hrulerunit);
			// Labels step by 10 because each 200 px unit covers 10 values at 20 px each.
			t.setText(String.valueOf(rulerStart + i * 10));
			rulerLayout.addView(v);
		}
		View d = LayoutInflater.from(mContext).inflate(R.layout.blankhrulerunit, null);

		d.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 2,
				ViewGroup.LayoutParams.MATCH_PARENT));

		rulerLayout.addView(d);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Converts the scroll offset with integer division by 20 px per value. For example,
		// scrollX 1815 gives 1815 / 20 = 90, and 30 + 90 = 120. The result goes to the big number
		// and to the selected row.
		int action = event.getAction();
		// 每20像素对应标尺上的一个单位
		numberText.setText(String.valueOf(rulerStart
				+ (int) Math.ceil(rulerScroll.getScrollX() / 20)));
		if (highSelected) {
			highText.setText(String.valueOf(rulerStart
					+ (int) Math.ceil(rulerScroll.getScrollX() / 20)));
		}
		if (lowSelected) {
			lowText.setText(String.valueOf(rulerStart
					+ (int) Math.ceil(rulerScroll.getScrollX() / 20)));
		}

		if (heartSelected) {
			heartText.setText(String.valueOf(rulerStart
					+ (int) Math.ceil(rulerScroll.getScrollX() / 20)));
		}

		switch (action) {
		case MotionEvent.ACTION_UP:
			// On release, RulerSyncRunnable repeats the same reading one second later, after any
			// fling started by the release has moved the scroll further.
			Handler h = new Handler();
			h.postDelayed(new RulerSyncRunnable(this), 1000);

			break;
		}
		// Returning false leaves the event to the scroll view, so dragging still scrolls it.
		return false;
	}
}
