/*
 * Builds a screen for entering one blood sugar record: a glucose value starting at 7.0, a
 * measuring period picked from a list, a record time and a remark. The period picker feeds
 * timingEdit and selectedInterval through IntervalSelectListener, and the time picker writes
 * dateText. The host must call showRuler once with a width to fill the ruler, which then scrolls
 * to value 7. Saving checks the period, the value and the time, then sends event 2 with a
 * BloodSugarAddRequest; back sends event 1.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.bean.Interval;
import com.talsadex.client.request.obj.BloodSugarAddRequest;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.pickerview.Constant;
import com.talsadex.client.view.pickerview.MesureTimePickerView;
import com.talsadex.client.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BloodSugarAddView extends BaseJkxFragment implements
		View.OnClickListener {
	private Context context;
	private LinearLayout rulerLayout;
	RelativeLayout timeLayout;
	HorizontalScrollView ruler;
	TextView glucoseText;
	TextView numberText;
	TextView dateText;
	/**
	 * Is 0 both by default and after populateRuler; here each 200 px unit covers one value.
	 */
	int rulerStart;
	EditText timingEdit;
	private TimePicker timePicker;
	private TimePickerView timePickerView;
	private int width;
	private DatePicker datePicker;
	MesureTimePickerView<Interval> intervalPicker;
	ArrayList<Interval> intervals;
	/**
	 * Holds the list position of the chosen period plus one, so the picker yields 1 to 4. The save
	 * check treats -1 as no period chosen. It starts at 1, matching the first entry that
	 * initFields shows.
	 */
	int selectedInterval;
	private TextView remarkText;
	// 设置的时间
	int year, month, day, hour, minute;

	String defaultYear = "1970";

	long timestamp = 0;
	private boolean firstShow = true;
	Dialog dialog = null;
	private String userId = "";

	public BloodSugarAddView(Context mContext,
			EventCallback eventCallBack) {
		super(mContext, eventCallBack);
		this.context = mContext;
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_add_bloodsugar_pressure_record_view, null);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected void initJkxData() {
		// initTitleBar also looks up dateText and remarkText, which the save path and the time
		// picker use, so it runs first.
		initTitleBar();
		initFields();
		initTimePicker();
		initIntervalPicker();
	}

	/**
	 * Reads every value from the views at save time; the record time is whatever dateText shows.
	 */
	private BloodSugarAddRequest buildBloodSugarRecord() {
		BloodSugarAddRequest r = new BloodSugarAddRequest();

		r.setUserId(userId);
		r.setInterval(String.valueOf(selectedInterval));
		r.setRemark(remarkText.getText().toString());
		r.setRecordTime(dateText.getText().toString());
		r.setBloodSugar(glucoseText.getText().toString());
		return r;
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView rightBtn = (TextView) mJkxView.findViewById(R.id.jkx_title_right);

		leftBtn.setVisibility(View.VISIBLE);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("增加记录");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundResource(R.drawable.ic_yes_white);
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);

		// The default record time is now, in the pattern the save check compares against.
		dateText = (TextView) mJkxView.findViewById(R.id.tv_date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String time = sdf.format(new Date(System.currentTimeMillis()));
		dateText.setText(time);
		remarkText = (TextView) mJkxView.findViewById(R.id.AddbeizhuInfo);
	}

	private void initIntervalPicker() {
		// Each entry pairs a number with a label, but the picker reports the list position, not
		// this number. For example, the third entry (position 2) becomes selectedInterval 3.
		intervals = new ArrayList<Interval>();
		intervals.add(new Interval(0, "空腹"));
		intervals.add(new Interval(1, "餐后1小时"));
		intervals.add(new Interval(3, "餐后2小时"));
		intervals.add(new Interval(4, "餐后3小时"));

		intervalPicker = new MesureTimePickerView<Interval>(mContext,
				Constant.TypeW.TIME_INTERVAL);
		intervalPicker.setPicker(intervals);
		intervalPicker.setCyclic(false);
		intervalPicker.setTitle("设置测量时段");
		intervalPicker.setCancelable(false);
		// Preselects the first entry, the same one initFields shows in timingEdit.
		intervalPicker.setSelectOptions(0);

		intervalPicker.setOnoptionsSelectListener(new IntervalSelectListener(this));
	}

	private void initTimePicker() {
		timePickerView = new TimePickerView(this.mContext, Constant.Type.ALL);
		timePickerView.setTime(new Date());
		timePickerView.setCyclic(true);
		timePickerView.setCancelable(false);

		timePickerView
				.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

					@Override
					public void onTimeSelect(Date date) {

						dateText.setText(formatDate(date));
					}
				});
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 * Builds the same date and time dialog as the blood pressure screen, but draws its window
	 * semi-transparent. The date and time listeners copy each pick into year through minute, and
	 * the OK button gets a TimeConfirmClickListener.
	 */
	@SuppressLint("NewApi")
	private void showDateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.jkx_datetime_choice, null);
		builder.setView(layout);
		datePicker = (DatePicker) layout.findViewById(R.id.datePicker);
		timePicker = (TimePicker) layout.findViewById(R.id.timePicker);

		dialog = builder.create();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// An alpha of 0.6 draws the whole dialog window at 60% opacity. It is set before show so
		// it applies from the first display.
		lp.alpha = 0.6f;
		window.setAttributes(lp);

		dialog.show();
		// 获取当前的年，月，日
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// Calendar.HOUR is the 12-hour field, 0 to 11.
		hour = c.get(Calendar.HOUR);
		minute = c.get(Calendar.MINUTE);

		DatePicker.OnDateChangedListener l = new DateChangedListener(this);

		datePicker.init(year, month, day, l);

		// 时间变化监听器
		timePicker.setOnTimeChangedListener(new TimeChangedListener(this));

		Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new TimeConfirmClickListener(this));
	}

	private void initFields() {

		timingEdit = (EditText) mJkxView.findViewById(R.id.edittext);
		glucoseText = (TextView) mJkxView.findViewById(R.id.xuetang);
		// The glucose text, the big number and the ruler's default scroll all start at 7.
		glucoseText.setText("7.0");
		timingEdit.setText("空腹");
		timeLayout = (RelativeLayout) mJkxView.findViewById(R.id.RlTime);
		timeLayout.setOnClickListener(this);
		timingEdit
				.setOnClickListener(new ShowPickerClickListener(this));
		numberText = (TextView) mJkxView.findViewById(R.id.tv_number);
		numberText.setText("7.0");
		selectedInterval = 1;
		ruler = (HorizontalScrollView) mJkxView.findViewById(R.id.birthruler);
		rulerLayout = (LinearLayout) mJkxView.findViewById(R.id.ruler_layout);
		ruler.setOnTouchListener(new ScrollTouchListener(this));
	}

	public void setTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(
				mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	/**
	 * Builds the ruler only on the first call, because each populateRuler appends a full set of
	 * units. After 100 ms it scrolls to the default. The bare Handler binds to the calling
	 * thread's looper, so this call must come from a thread that has one.
	 */
	public void showRuler(int width) {
		if (firstShow) {

			this.width = width;
			populateRuler();

			Handler h = new Handler();
			h.postDelayed(new RefreshRunnable(this), 100);
			firstShow = false;

		}

	}

	/**
	 * 将滚动条移动至默认位置
	 */
	final void scrollRulerToDefault() {
		// Units are 200 px wide with one value each, so 1400 px is seven units past label 0, which
		// is the default value 7.
		ruler.smoothScrollTo(1400, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent(1,null);
			break;
		// The checks run in the order period, value, time; the first failure shows its toast and
		// stops the save.
		case R.id.jkx_title_right:
			// 不选择时段提出警告
			if (selectedInterval == -1) {
				Toast.makeText(mContext, "请选择测量时段", Toast.LENGTH_SHORT).show();
				return;
			}
			// 不填写血糖值进行警告
			if (glucoseText.getText().toString().equals("")) {
				Toast.makeText(mContext, "请填写血糖值", Toast.LENGTH_SHORT).show();

				return;
			}

			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String systime = sDateFormat.format(new Date(System
					.currentTimeMillis()));
			if (DateFormatUtil.compareTime(systime,
					dateText.getText().toString()) < 0) {
				// Shown when compareTime returns a negative result for now against the record
				// time. The message says the record time must be earlier than now.
				Toast.makeText(mContext, "记录日期必须小于当前时间!",
						Toast.LENGTH_SHORT).show();

				return;
			}

			BloodSugarAddRequest addBloodSugarInfo = buildBloodSugarRecord();
			mEventCallBack.onEvent(2,addBloodSugarInfo);
			break;
		case R.id.RlTime:
			timePickerView.startThread();
			timePickerView.show();
			break;
		default:
			break;
		}
	}

	private void populateRuler() {
		// Built like the blood pressure ruler, but with 30 units labelled 0 to 29, one value per
		// 200 px unit.
		rulerStart = 0;
		View b = LayoutInflater.from(mContext).inflate(R.layout.blankhrulerunit,
						null);
		b.setLayoutParams(new ViewGroup.LayoutParams(width / 2,
				ViewGroup.LayoutParams.MATCH_PARENT));

		rulerLayout.addView(b);
		for (int i = 0; i < 30; i++) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.hrulerunit,
					null);
			v.setLayoutParams(new ViewGroup.LayoutParams(200,
					ViewGroup.LayoutParams.MATCH_PARENT));
			TextView t = (TextView) v.findViewById(R.id.hrulerunit);
			t.setText(String.valueOf(rulerStart + i * 1));
			rulerLayout.addView(v);
		}
		View d = LayoutInflater.from(mContext).inflate(R.layout.blankhrulerunit,
				null);

		d.setLayoutParams(new ViewGroup.LayoutParams(width / 2, ViewGroup.LayoutParams.MATCH_PARENT));

		rulerLayout.addView(d);
	}


}
