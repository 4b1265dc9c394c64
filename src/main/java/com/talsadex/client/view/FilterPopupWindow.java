/*
 * Builds its content in code: a horizontal radio group of dates from today onward, one of doctor
 * titles, and reset and confirm buttons. Each radio button's id is its index plus one, and
 * dateValues holds the date string for each date index, so the getters turn the checked id back
 * into a value. The first option of each group, "不限", maps to an empty string. Confirm closes the
 * popup and then passes both values to the registered TransmitDataFilter, if there is one.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 号源医生列表的筛选弹出框：按出诊日期和医生职称筛选。点“确定”后关闭弹框，把选中的日期
 * (yyyy-MM-dd，不限为空串) 和职称 (不限为空串) 交给 TransmitDataFilter。
 * 界面在代码里搭建，不依赖布局文件。
 */
public class FilterPopupWindow extends PopupWindow implements OnClickListener {

	// 可选的出诊日期天数（从今天起）
	private static final int DAYS = 7;
	private static final String[] TITLES = { "不限", "主任医师", "副主任医师", "主治医师", "医师" };
	private static final String[] WEEKS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	private Context context;
	/**
	 * Stays null until setTransmitData; confirm then only closes the popup.
	 */
	private TransmitDataFilter method = null;
	private RadioGroup dateGroup;
	private RadioGroup titleGroup;
	// 与 RadioButton 的 id 一一对应的取值
	private ArrayList<String> dateValues = new ArrayList<String>();
	private Button resetButton;
	private Button confirmButton;

	public FilterPopupWindow(Context context) {
		super(context);
		this.context = context;
		setContentView(createContentView());
		// A non-null background lets outside touches and the back key dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
	}

	private View createContentView() {
		int pad = dp(10);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		root.addView(createLabel("出诊日期"));
		dateGroup = new RadioGroup(context);
		dateGroup.setOrientation(RadioGroup.HORIZONTAL);
		// Index 0 is the unrestricted option, so the empty string sits at dateValues[0] and the
		// dates at 1 to DAYS.
		dateValues.add("");
		addOption(dateGroup, 0, "不限");
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		SimpleDateFormat textFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
		for (int i = 1; i <= DAYS; i++) {
			// The first date is today, because the calendar only advances after each option is
			// added; with DAYS 7 the options cover today and the next six days.
			dateValues.add(valueFormat.format(calendar.getTime()));
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
			// WEEKS, whose first entry is Sunday.
			addOption(dateGroup, i, textFormat.format(calendar.getTime()) + "\n"
					+ WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		HorizontalScrollView dateScroll = new HorizontalScrollView(context);
		dateScroll.addView(dateGroup);
		root.addView(dateScroll);

		root.addView(createLabel("医生职称"));
		titleGroup = new RadioGroup(context);
		titleGroup.setOrientation(RadioGroup.HORIZONTAL);
		for (int i = 0; i < TITLES.length; i++) {
			addOption(titleGroup, i, TITLES[i]);
		}
		HorizontalScrollView titleScroll = new HorizontalScrollView(context);
		titleScroll.addView(titleGroup);
		root.addView(titleScroll);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setPadding(0, pad, 0, 0);
		resetButton = new Button(context);
		resetButton.setText("重置");
		resetButton.setOnClickListener(this);
		buttons.addView(resetButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		confirmButton = new Button(context);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(this);
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		// Id 1 is index 0, so both groups start on the unrestricted option.
		dateGroup.check(1);
		titleGroup.check(1);
		return root;
	}

	private TextView createLabel(String text) {
		TextView label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.parseColor("#888888"));
		label.setPadding(0, dp(5), 0, dp(5));
		return label;
	}

	// 选项的 id 是它在组里的序号加一（id 取正数）
	private void addOption(RadioGroup group, int index, String text) {
		RadioButton button = new RadioButton(context);
		// Adding one keeps ids positive, because RadioGroup reports -1 when nothing is checked.
		button.setId(index + 1);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		group.addView(button);
	}

	private int dp(int value) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5,
		// plus 0.5 is 8.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 选中的出诊日期，不限为空串
	 */
	private String getSelectedDate() {
		// The checked id minus one is the option index. Index 0 (unrestricted) and the -2 from an
		// empty selection both fail the guard and return an empty string. Example: checked id 3
		// gives index 2, tomorrow's date.
		int id = dateGroup.getCheckedRadioButtonId() - 1;
		return id > 0 && id < dateValues.size() ? dateValues.get(id) : "";
	}

	/**
	 * 选中的医生职称，不限为空串
	 */
	private String getSelectedTitle() {
		// Titles use the same mapping: checked id 2 gives index 1, "主任医师".
		int id = titleGroup.getCheckedRadioButtonId() - 1;
		return id > 0 && id < TITLES.length ? TITLES[id] : "";
	}

	@Override
	public void onClick(View v) {
		if (v == resetButton) {
			// Reset returns both groups to the unrestricted option and does not notify the
			// listener.
			dateGroup.check(1);
			titleGroup.check(1);
		} else if (v == confirmButton) {
			// The popup closes before the callback, so the listener sees it already dismissed.
			dismiss();
			if (method != null) {
				method.TransmitStringData(getSelectedDate(), getSelectedTitle());
			}
		}
	}

	public interface TransmitDataFilter {
		public void TransmitStringData(String duration, String usageNote);
	}

	public void setTransmitData(TransmitDataFilter method) {
		this.method = method;
	}
}
