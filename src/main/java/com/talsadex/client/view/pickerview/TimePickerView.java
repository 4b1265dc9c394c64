/*
 * Builds a dialog in code: five NumberPickers for year, month, day, hour and minute in one row,
 * framed by buildFrame with cancel and confirm. Any type other than ALL hides hour and minute.
 * Year or month changes call fixDays, which narrows the day picker to that month's length.
 * setTime, setRange and startThread set the values; confirm builds a Date from the visible fields,
 * passes it to the listener and closes. buildFrame and placeAtBottom are shared with
 * MesureTimePickerView.
 */
package com.talsadex.client.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择器：Type.ALL 为年月日时分，其他为年月日。点“确定”把选中的时间交给
 * OnTimeSelectListener 后关闭，点“取消”直接关闭。
 */
public class TimePickerView extends Dialog implements View.OnClickListener {

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private final Constant.Type type;
	private final TextView titleView;
	private final Button submitButton;
	private final NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
	/**
	 * Every picker in creation order, so setCyclic can reach all of them.
	 */
	private final List<NumberPicker> pickers = new ArrayList<NumberPicker>();
	private OnTimeSelectListener timeSelectListener;

	public TimePickerView(Context context, Constant.Type type) {
		super(context);
		this.type = type;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		// Years default to 1900..2100; setRange and setTime can change this range.
		yearPicker = addPicker(row, 1900, 2100, "%d年");
		monthPicker = addPicker(row, 1, 12, "%d月");
		dayPicker = addPicker(row, 1, 31, "%d日");
		hourPicker = addPicker(row, 0, 23, "%02d时");
		minutePicker = addPicker(row, 0, 59, "%02d分");
		if (type != Constant.Type.ALL) {
			hourPicker.setVisibility(View.GONE);
			minutePicker.setVisibility(View.GONE);
		}
		// Only year and month changes affect the month length, so the day picker itself has no
		// listener.
		NumberPicker.OnValueChangeListener dayFix = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fixDays();
			}
		};
		yearPicker.setOnValueChangedListener(dayFix);
		monthPicker.setOnValueChangedListener(dayFix);
		View[] bar = buildFrame(this, row);
		titleView = (TextView) bar[0];
		submitButton = (Button) bar[1];
		setTime(new Date());
	}

	private NumberPicker addPicker(LinearLayout row, int min, int max, final String format) {
		NumberPicker picker = new NumberPicker(getContext());
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		picker.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				// Locale.CHINA fixes the digit formatting, and "%02d" pads hours and minutes, e.g.
				// 7 becomes "07时".
				return String.format(Locale.CHINA, format, value);
			}
		});
		row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		pickers.add(picker);
		return picker;
	}

	/**
	 * 选择器的外框：顶部“取消 标题 确定”一行，下面放 content。返回 {标题, 确定按钮}；取消按钮关闭对话框，
	 * 确定按钮交给 dialog 的 OnClickListener。
	 */
	static View[] buildFrame(Dialog dialog, View content) {
		Context context = dialog.getContext();
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(pad, pad, pad, pad);
		Button cancel = new Button(context);
		cancel.setText("取消");
		TextView title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		Button submit = new Button(context);
		submit.setText("确定");
		final Dialog owner = dialog;
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				owner.dismiss();
			}
		});
		// Confirm is only wired when the dialog handles clicks itself; both pickers here do, and
		// their onClick checks which button was pressed.
		if (dialog instanceof View.OnClickListener) {
			submit.setOnClickListener((View.OnClickListener) dialog);
		}
		bar.addView(cancel);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(submit);
		root.addView(bar);
		root.addView(content);
		// Replaces the dialog's content, so it runs once from the constructor, before the returned
		// views are used.
		dialog.setContentView(root);
		return new View[] { title, submit };
	}

	/**
	 * 在窗口底部铺满宽度显示。
	 */
	static void placeAtBottom(Dialog dialog) {
		Window window = dialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			// Full width and wrap-content height, with bottom gravity, pin the dialog to the
			// bottom edge of the screen.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	private void fixDays() {
		Calendar c = Calendar.getInstance();
		// clear resets every field so that only the year and month count; the picker's months run
		// from 1 and Calendar's from 0.
		c.clear();
		c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The day is lowered before the maximum: going from 31 January to February 2023 sets the
		// day to 28, then the maximum to 28. Moving back to a 31-day month only widens the range.
		if (dayPicker.getValue() > max) {
			dayPicker.setValue(max);
		}
		dayPicker.setMaxValue(max);
	}

	/** 可选年份范围 */
	public void setRange(int startYear, int endYear) {
		int year = yearPicker.getValue();
		yearPicker.setMinValue(startYear);
		yearPicker.setMaxValue(endYear);
		// The current year is clamped into the new range, e.g. 2030 with range 1950..2025 becomes
		// 2025, and then the days are refitted.
		yearPicker.setValue(Math.max(startYear, Math.min(endYear, year)));
		fixDays();
	}

	/** 选中的时间，null 为当前时间 */
	public void setTime(Date date) {
		Calendar c = Calendar.getInstance();
		if (date != null) {
			c.setTime(date);
		}
		int year = c.get(Calendar.YEAR);
		// A year outside the range widens the range instead of being clamped, e.g. 1890 lowers the
		// minimum to 1890.
		if (year < yearPicker.getMinValue() || year > yearPicker.getMaxValue()) {
			yearPicker.setMinValue(Math.min(year, yearPicker.getMinValue()));
			yearPicker.setMaxValue(Math.max(year, yearPicker.getMaxValue()));
		}
		yearPicker.setValue(year);
		monthPicker.setValue(c.get(Calendar.MONTH) + 1);
		// Widening the days to 31 first lets any day be set before fixDays narrows it to the real
		// month, e.g. 30 stays valid even when the previous month was February.
		dayPicker.setMaxValue(31);
		dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
		fixDays();
		hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
		minutePicker.setValue(c.get(Calendar.MINUTE));
	}

	/** 打开前把选择器拨回当前时间 */
	public void startThread() {
		setTime(new Date());
	}

	/** 是否循环滚动 */
	public void setCyclic(boolean cyclic) {
		for (NumberPicker picker : pickers) {
			picker.setWrapSelectorWheel(cyclic);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		timeSelectListener = listener;
	}

	@Override
	public void show() {
		super.show();
		placeAtBottom(this);
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton && timeSelectListener != null) {
			Calendar c = Calendar.getInstance();
			// clear zeroes seconds and milliseconds; without hours and minutes the date falls at
			// midnight.
			c.clear();
			if (type == Constant.Type.ALL) {
				c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), hourPicker.getValue(),
						minutePicker.getValue());
			} else {
				c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
			}
			timeSelectListener.onTimeSelect(c.getTime());
		}
		// Any click routed here closes the dialog, even when no listener is set.
		dismiss();
	}
}
