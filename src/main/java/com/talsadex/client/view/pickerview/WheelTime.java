/*
 * Builds a row of NumberPicker columns inside the given view and reads them back as one string.
 * The constructor creates every column through addPicker, which also records it in pickers for
 * setCyclic. Year and month changes call fixDays, so the day column's maximum keeps up with the
 * chosen month. setPicker, setStartYear and setEndYear change the columns already built, and
 * getTime formats their current values. Which columns exist is fixed by the type given to the
 * constructor; the other picker fields stay null.
 */
package com.talsadex.client.view.pickerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间转轮：在给定的容器里放几列 NumberPicker。
 * Type.YUN_ZHOU 为孕周和这一周的第几天两列，getTime 返回“孕周-孕期总天数”，如“28-193”；
 * 其他种类为年月日（Type.ALL 另有时分），getTime 返回“yyyy-MM-dd”或“yyyy-MM-dd HH:mm”。
 */
public class WheelTime {

	/** 孕周范围 */
	private static final int MIN_WEEK = 1, MAX_WEEK = 42;
	/**
	 * Default bounds of the year column; the constructor builds the year picker with these, so
	 * setStartYear and setEndYear change the range only afterwards.
	 */
	private static final int DEFAULT_START_YEAR = 1900, DEFAULT_END_YEAR = 2100;

	private final Constant.Type type;
	/**
	 * Every column in creation order, kept so setCyclic can reach all of them whatever the type.
	 */
	private final List<NumberPicker> pickers = new ArrayList<NumberPicker>();
	private NumberPicker weekPicker, dayOfWeekPicker;
	/**
	 * Only the columns for the chosen type are created and the rest stay null, which is how
	 * setPicker and getTime tell whether hour and minute exist.
	 */
	private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
	private int startYear = DEFAULT_START_YEAR;
	private int endYear = DEFAULT_END_YEAR;

	public WheelTime(View view, Constant.Type type) {
		this.type = type;
		ViewGroup container = (ViewGroup) view;
		// Columns are added left to right, so a LinearLayout container is switched to horizontal;
		// other ViewGroups are used as they are.
		if (container instanceof LinearLayout) {
			((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
		}
		if (type == Constant.Type.YUN_ZHOU) {
			weekPicker = addPicker(container, MIN_WEEK, MAX_WEEK, "第%d周");
			dayOfWeekPicker = addPicker(container, 1, 7, "%d天");
		} else {
			yearPicker = addPicker(container, startYear, endYear, "%d年");
			monthPicker = addPicker(container, 1, 12, "%d月");
			dayPicker = addPicker(container, 1, 31, "%d日");
			// Only the year and month columns get this listener, because only they change how many
			// days the month has; the day column allows 31 until the first such change or
			// setPicker call.
			NumberPicker.OnValueChangeListener dayFix = new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
					fixDays();
				}
			};
			yearPicker.setOnValueChangedListener(dayFix);
			monthPicker.setOnValueChangedListener(dayFix);
			if (type == Constant.Type.ALL) {
				hourPicker = addPicker(container, 0, 23, "%02d时");
				minutePicker = addPicker(container, 0, 59, "%02d分");
			}
		}
	}

	private NumberPicker addPicker(ViewGroup container, int min, int max, final String format) {
		NumberPicker picker = new NumberPicker(container.getContext());
		picker.setMinValue(min);
		picker.setMaxValue(max);
		// Blocking descendant focus keeps the picker's inner text field from taking focus and
		// opening the keyboard, so values are chosen by scrolling only.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		picker.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				// The format gets the raw value, so "%02d" with a unit suffix shows 5 as 05
				// followed by the unit.
				return String.format(Locale.CHINA, format, value);
			}
		});
		// Zero width with weight 1 shares the container's width equally among the columns.
		container.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		pickers.add(picker);
		return picker;
	}

	/**
	 * 选中给定的时间，month从0开始（与Calendar.MONTH相同）。孕周转轮不跟日期走，保持原来的选择。
	 */
	public void setPicker(int year, int month, int day, int hour, int minute) {
		// Pregnancy-week columns do not follow the date, so their current selection is left
		// untouched.
		if (type == Constant.Type.YUN_ZHOU) {
			return;
		}
		// A year outside the range is clamped to its nearest end: 1850 with the default range
		// selects 1900.
		yearPicker.setValue(Math.max(startYear, Math.min(endYear, year)));
		monthPicker.setValue(month + 1);
		// The day limit is set before the day so the day is clamped against the right month: April
		// with day 31 selects 30.
		fixDays();
		dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
		// hourPicker exists only for Type.ALL, and minutePicker is created together with it, so
		// checking one covers both.
		if (hourPicker != null) {
			hourPicker.setValue(hour);
			minutePicker.setValue(minute);
		}
	}

	/**
	 * Also the lower clamp bound that setPicker uses.
	 */
	public void setStartYear(int startYear) {
		this.startYear = startYear;
		if (yearPicker != null) {
			yearPicker.setMinValue(startYear);
		}
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
		if (yearPicker != null) {
			yearPicker.setMaxValue(endYear);
		}
	}

	/** 是否循环滚动 */
	public void setCyclic(boolean cyclic) {
		for (NumberPicker picker : pickers) {
			picker.setWrapSelectorWheel(cyclic);
		}
	}

	public String getTime() {
		if (type == Constant.Type.YUN_ZHOU) {
			int week = weekPicker.getValue();
			// Days count the full weeks before the chosen one plus the chosen day: week 28, day 4
			// gives 27 × 7 + 4 = 193.
			int days = (week - 1) * 7 + dayOfWeekPicker.getValue();
			return week + "-" + days;
		}
		StringBuilder sb = new StringBuilder();
		// Month and day are zero-padded: year 2020, month 3, day 7 gives 2020-03-07.
		sb.append(yearPicker.getValue()).append('-')
				.append(String.format(Locale.CHINA, "%02d", monthPicker.getValue())).append('-')
				.append(String.format(Locale.CHINA, "%02d", dayPicker.getValue()));
		if (hourPicker != null) {
			sb.append(' ').append(String.format(Locale.CHINA, "%02d", hourPicker.getValue()))
					.append(':').append(String.format(Locale.CHINA, "%02d", minutePicker.getValue()));
		}
		return sb.toString();
	}

	/** 按所选年月调整日的上限（如2月只有28或29天） */
	private void fixDays() {
		Calendar c = Calendar.getInstance();
		// clear() drops today's date so a day such as 31 cannot roll the calendar into the next
		// month; the actual maximum is then 29 for February 2024 and 28 for February 2023.
		c.clear();
		c.set(Calendar.YEAR, yearPicker.getValue());
		c.set(Calendar.MONTH, monthPicker.getValue() - 1);
		// NumberPicker lowers its current value when it is above the new maximum, so a selected 31
		// becomes 30 on a switch to a 30-day month.
		dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
