/*
 * Shows a schedule picker with three parts: a row of day columns built from a slot list in which
 * entries for the same date sit next to each other, a main list with the tapped day's slots, and a
 * time mode where a left list of distinct periods filters a right list of slots. Requests leave
 * through mEventCallBack.onEvent2, with event 1 for the whole schedule and event 4 for one date's
 * period slots. Answers come back through showDayColumns and showPeriods. Taps on a bookable row
 * report event 2 from the main list or event 5 from the right list, the back button reports event
 * 3, and event 6 carries a message text. The three adapters read the fields responses, periods and
 * slotResponses, so changes to those lists are followed by notifyDataSetChanged.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordDates;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选择预约日期
 */
public class ScheduleSelectView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * One day column holds the slots that share one PRODUCT_TIME value, with dayName and dateText
	 * for the column labels and cty deciding whether the column is active. status becomes 3 once
	 * every slot is stopped or every slot is full, and stays -1 otherwise.
	 */
	class DayGroup {
		String dayName;
		String dateText;
		String surplus;
		String cty;
		List<JkxHyResponse> items;
		String date;
		int status = -1;
	}

	/**
	 * Left list of the time mode. Its rows are the distinct period strings, and selectedIndex
	 * picks the single highlighted row, with -1 meaning none.
	 */
	class PeriodAdapter extends BaseAdapter {
		private int selectedIndex = -1;

		@Override
		public int getCount() {
			return periods == null ? 0 : periods.size();
		}

		@Override
		public Object getItem(int position) {
			if (periods == null) {
				return null;
			}
			return periods.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "ResourceAsColor", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				LayoutInflater i = LayoutInflater.from(mContext);
				convertView = i.inflate(R.layout.jkx_left_item, null);
				viewHolder = new ViewHolder();

				viewHolder.name = (TextView) convertView
						.findViewById(R.id.left_list_item);
				viewHolder.divider = convertView
						.findViewById(R.id.left_listview_line);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			String left_list_item = (String) getItem(position);

			viewHolder.name.setText(left_list_item);

			// 设置背景色
			if (position == selectedIndex) {
				convertView.setBackgroundColor(Color.WHITE);
				viewHolder.name.setTextColor(Color.rgb(0, 196, 173));
				viewHolder.divider.setBackgroundColor(Color.rgb(0, 196, 173));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
				viewHolder.name.setTextColor(Color.BLACK);
				viewHolder.divider.setBackgroundColor(Color.TRANSPARENT);
			}

			return convertView;
		}

		/**
		 * Redraws all rows, so the old highlight is cleared and the new one is applied.
		 */
		public void setSelectedIndex(int index) {
			selectedIndex = index;
			notifyDataSetChanged();
		}
	}

	/**
	 * Shared by all three adapters: period rows fill only name and divider, while slot rows fill
	 * the other fields.
	 */
	static class ViewHolder {
		TextView name;
		TextView paragraph;
		TextView desc;
		TextView statusText;
		TextView surplusText;
		View divider;
		ImageView arrow;
	}

	/**
	 * Main list of the default mode, showing the slots of the tapped day that are held in
	 * responses.
	 */
	class ResponseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return responses == null ? 0 : responses.size();
		}

		@Override
		public Object getItem(int position) {
			return responses == null ? null : responses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				LayoutInflater i = LayoutInflater.from(mContext);
				convertView = i.inflate(R.layout.jkx_hy_item, null);
				viewHolder = new ViewHolder();

				viewHolder.name = (TextView) convertView
						.findViewById(R.id.item_name);
				viewHolder.paragraph = (TextView) convertView
						.findViewById(R.id.item_paragraph);

				viewHolder.desc = (TextView) convertView
						.findViewById(R.id.item_desc);
				viewHolder.statusText = (TextView) convertView
						.findViewById(R.id.item_status);
				viewHolder.surplusText = (TextView) convertView
						.findViewById(R.id.item_surplus);
				viewHolder.arrow = (ImageView) convertView
						.findViewById(R.id.iv_hy_arrow);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			JkxHyResponse response = (JkxHyResponse) getItem(position);

			viewHolder.name.setText(response.getPRODUCT_NAME());
			// 时段 "0" 为上午，其余为下午
			if ("0".equals(response.getPRODUCT_PERIOD())) {
				viewHolder.paragraph.setText(Html
						.fromHtml("<font color = '#00c4ad'>就诊时间：</font> 上午"));
			} else {
				viewHolder.paragraph.setText(Html
						.fromHtml("<font color = '#00c4ad'>就诊时间：</font> 下午"));
			}

			viewHolder.desc.setText(Html.fromHtml("<font color = '#00c4ad'>擅长："
					+ "</font>" + response.getPRODUCT_DESC()));
			// Status "2" means stopped and overrides the surplus. For any other non-null status, a
			// positive surplus shows the price, the remaining count and the arrow; for example,
			// surplus "3" gives "(剩余3)". An empty or zero surplus shows the full label and hides
			// the arrow.
			String surplus = response.getIN_SURPLUS();
			String status = response.getIN_STATUS();
			// 未停诊
			if (status != null && !status.equals("2")) {
				// 有余号
				if (!"".equals(surplus) && Integer.parseInt(surplus) > 0) {
					viewHolder.statusText.setText(Html
							.fromHtml("挂号费：<font color='#FF0000'>￥"
									+ response.getPRODUCT_PRICE()
									+ "</font>元"));
					viewHolder.surplusText.setText("(剩余"
							+ response.getIN_SURPLUS() + ")");
					viewHolder.arrow.setVisibility(View.VISIBLE);
				} else {
					viewHolder.statusText
							.setText(Html
									.fromHtml("<font color='#FF0000'>已挂满</font>"));
					viewHolder.surplusText.setText("");
					viewHolder.arrow.setVisibility(View.GONE);
				}
			}

			// 停诊
			if (status != null && status.equals("2")) {
				viewHolder.statusText
						.setText(Html
								.fromHtml("<font color='#FF0000'>已停诊</font>"));
				viewHolder.surplusText.setText("");
				viewHolder.arrow.setVisibility(View.GONE);
			}

			return convertView;

		}
	}

	/**
	 * Right list of the time mode, showing slotResponses. Its rows look like main-list rows but
	 * take the visit time from PRODUCT_PERIOD2.
	 */
	class SlotAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return slotResponses == null ? 0 : slotResponses.size();
		}

		@Override
		public Object getItem(int position) {
			return slotResponses == null ? null : slotResponses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				LayoutInflater i = LayoutInflater.from(mContext);
				convertView = i.inflate(R.layout.jkx_hy_item, null);
				viewHolder = new ViewHolder();

				viewHolder.name = (TextView) convertView
						.findViewById(R.id.item_name);
				viewHolder.paragraph = (TextView) convertView
						.findViewById(R.id.item_paragraph);

				viewHolder.desc = (TextView) convertView
						.findViewById(R.id.item_desc);
				viewHolder.statusText = (TextView) convertView
						.findViewById(R.id.item_status);
				viewHolder.surplusText = (TextView) convertView
						.findViewById(R.id.item_surplus);

				viewHolder.arrow = (ImageView) convertView
						.findViewById(R.id.iv_hy_arrow);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			JkxHyResponse response = (JkxHyResponse) getItem(position);
			viewHolder.name.setText(response.getPRODUCT_NAME());
			// Resets the paragraph view to wrap-content width and height on every bind, replacing
			// whatever layout params the inflated row had.
			viewHolder.paragraph
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			viewHolder.paragraph.setText(Html
					.fromHtml("<font color = '#00c4ad'>就诊时间：</font>"
							+ response.getPRODUCT_PERIOD2()));

			viewHolder.desc.setText(Html.fromHtml("<font color = '#00c4ad'>擅长："
					+ "</font>" + response.getPRODUCT_DESC()));
			// Uses the same stopped, full and available rules as the main list.
			String surplus = response.getIN_SURPLUS();
			String status = response.getIN_STATUS();
			// 未停诊
			if (status != null && !status.equals("2")) {
				// 有余号
				if (!"".equals(surplus) && Integer.parseInt(surplus) > 0) {
					viewHolder.statusText.setText(Html
							.fromHtml("挂号费：<font color='#FF0000'>￥"
									+ response.getPRODUCT_PRICE()
									+ "</font>元"));
					viewHolder.surplusText.setText("(剩余"
							+ response.getIN_SURPLUS() + ")");
					viewHolder.arrow.setVisibility(View.VISIBLE);
				} else {
					viewHolder.statusText
							.setText(Html
									.fromHtml("<font color='#FF0000'>已挂满</font>"));
					viewHolder.surplusText.setText("");
					viewHolder.arrow.setVisibility(View.GONE);
				}

			}

			// 停诊
			if (status != null && status.equals("2")) {
				viewHolder.statusText
						.setText(Html
								.fromHtml("<font color='#FF0000'>已停诊</font>"));
				viewHolder.surplusText.setText("");
				viewHolder.arrow.setVisibility(View.GONE);
			}

			return convertView;

		}
	}

	/**
	 * Slots of the day column tapped last; this stays null until a column is tapped.
	 */
	private List<JkxHyResponse> responses;
	private ResponseAdapter mainAdapter;
	private SlotAdapter rightAdapter;
	private PeriodAdapter leftAdapter;
	private ListView mainListView;
	private ListView leftListView;
	private TextView defaultButton;

	private TextView timeButton;
	private ListView rightListView;
	private TextView selectDateText;

	/**
	 * Index 0 is empty, so Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) index the names
	 * directly. The 0 that getWeekdayOfDate returns for a malformed date gives an empty name.
	 */
	private final String[] weekNames = new String[] { "", "星期日", "星期一",
			"星期二", "星期三", "星期四", "星期五", "星期六" };
	private final String[] dayNames = new String[] { "", "日", "一", "二", "三",
			"四", "五", "六" };

	/**
	 * Column view ids, indexed by day group position: group i fills the i-th status, day and date
	 * views.
	 */
	private final int[] statusViewIds = new int[] { R.id.text_status0,
			R.id.text_status1, R.id.text_status2, R.id.text_status3,
			R.id.text_status4, R.id.text_status5, R.id.text_status6, };
	private final int[] dayViewIds = new int[] { R.id.text_day0,
			R.id.text_day1, R.id.text_day2, R.id.text_day3, R.id.text_day4,
			R.id.text_day5, R.id.text_day6, };
	private final int[] dateViewIds = new int[] { R.id.text_date0,
			R.id.text_date1, R.id.text_date2, R.id.text_date3, R.id.text_date4,
			R.id.text_date5, R.id.text_date6, };

	/** 分诊时段 */
	private List<String> periods;
	/** 选中时段的号源 */
	private List<JkxHyResponse> slotResponses;
	/** 所有时段 */
	private List<JkxHyResponse> allResponses;

	/**
	 * Built by showDayColumns, with one entry per run of equal PRODUCT_TIME values, in input
	 * order.
	 */
	private DayGroup[] dayGroups;

	public ScheduleSelectView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_hy_select, null);
	}

	/**
	 * Date of the column tapped last. requestByDate sends it as slot1, and it stays null until a
	 * column is tapped.
	 */
	private String selectedDate;
	/** 默认视图模式 */
	private boolean defaultMode = true;
	/** 分段视图模式 */
	private boolean timeMode = false;

	/**
	 * The adapters are created here, so showPeriods, clearSlots and filterByPeriod, which notify
	 * them, must not run before this method.
	 */
	@Override
	protected void initJkxData() {
		initTitleBar();
		requestDefaultSchedule();

		selectDateText = (TextView) mJkxView.findViewById(R.id.text_select_date);
		leftListView = (ListView) mJkxView.findViewById(R.id.left_listview);
		rightListView = (ListView) mJkxView.findViewById(R.id.right_listview);

		mainListView = (ListView) mJkxView.findViewById(R.id.list_view);
		mainAdapter = new ResponseAdapter();
		mainListView.setAdapter(mainAdapter);
		mainListView.setOnItemClickListener(this);

		rightAdapter = new SlotAdapter();
		rightListView.setAdapter(rightAdapter);
		rightListView.setOnItemClickListener(this);

		leftAdapter = new PeriodAdapter();
		leftListView.setAdapter(leftAdapter);
		leftListView.setOnItemClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(R.string.jkx_hy_date_select);
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		// 分诊时段按钮
		defaultButton = (TextView) mJkxView
				.findViewById(R.id.layout_list_title_defaultbutton);
		defaultButton.setOnClickListener(this);

		// 分段按钮
		timeButton = (TextView) mJkxView
				.findViewById(R.id.layout_list_title_timebutton);
		timeButton.setOnClickListener(this);
	}

	/**
	 * 请求默认时段号源列表
	 */
	private void requestDefaultSchedule() {
		// With no cache, the method returns without sending anything.
		if (GlobalState.cache == null)
			return;

		RecordDates resctitentmobilenoinfoQuery = new RecordDates();
		JkxSelectHospitalResponse hospitalResponse = (JkxSelectHospitalResponse) GlobalState.cache
				.get("hospital");
		JkxDepartmentResponse departmentResponse = (JkxDepartmentResponse) GlobalState.cache
				.get("department");

		// slot4 carries the hospital id and slot2 the department id, while slot3 is left empty.
		// Event 1 goes out with no slot1 date, unlike requestByDate, which adds the date and sends
		// event 4.
		resctitentmobilenoinfoQuery.setSlot4(hospitalResponse.getmHospitalId());
		resctitentmobilenoinfoQuery.setSlot2(departmentResponse.getPCATE_ID());
		resctitentmobilenoinfoQuery.setSlot3("");

		mEventCallBack.onEvent2(1, resctitentmobilenoinfoQuery);
	}

	/**
	 * 请求某个日期的分段号源列表
	 */
	private void requestByDate(String date) {
		if (GlobalState.cache == null)
			return;

		RecordDates resctitentmobilenoinfoQuery = new RecordDates();
		JkxSelectHospitalResponse hospitalResponse = (JkxSelectHospitalResponse) GlobalState.cache
				.get("hospital");
		JkxDepartmentResponse departmentResponse = (JkxDepartmentResponse) GlobalState.cache
				.get("department");

		resctitentmobilenoinfoQuery.setSlot1(date);
		resctitentmobilenoinfoQuery.setSlot4(hospitalResponse.getmHospitalId());
		resctitentmobilenoinfoQuery.setSlot2(departmentResponse.getPCATE_ID());
		resctitentmobilenoinfoQuery.setSlot3("");
		mEventCallBack.onEvent2(4, resctitentmobilenoinfoQuery);
	}

	/**
	 * 显示分时段号源答案
	 * 
	 * @param hosList
	 */
	public void showPeriods(List<JkxHyResponse> hosList, String isPaiban) {
		// A null list and isPaiban "0" both hide all three lists and report event 6. The message
		// says periods are not supported for "0" and not available otherwise.
		if (hosList == null || "0".equals(isPaiban)) {
			leftListView.setVisibility(View.GONE);
			rightListView.setVisibility(View.GONE);
			mainListView.setVisibility(View.GONE);
			if ("0".equals(isPaiban)) {
				mEventCallBack.onEvent2(6, "暂时不支持分段号源");
			} else {
				mEventCallBack.onEvent2(6, "暂时没有分段号源");
			}

			return;
		}

		if (periods == null) {
			periods = new ArrayList<String>();
		}

		if (allResponses == null) {
			allResponses = new ArrayList<JkxHyResponse>();
		}

		periods.clear();
		allResponses.clear();
		allResponses.addAll(hosList);

		// The LinkedHashSet drops repeated periods while keeping first-seen order; for example,
		// periods A, B, A give the left rows A, B.
		LinkedHashSet<String> periodSet = new LinkedHashSet<String>();
		for (int i = 0; i < hosList.size(); i++) {
			JkxHyResponse response = hosList.get(i);
			// A single slot without a period aborts the whole update with event 6 and an empty
			// right list. By that point periods has already been cleared and allResponses
			// refilled.
			if (response.getPRODUCT_PERIOD2() == null) {
				mEventCallBack.onEvent2(6, "时间段为空，获取参数失败！");
				clearSlots();
				return;
			}
			periodSet.add(response.getPRODUCT_PERIOD2());
		}
		periods.addAll(periodSet);
		leftAdapter.notifyDataSetChanged();
		if (periods.isEmpty()) {
			clearSlots();
			return;
		}
		// The first period is preselected and its slots fill the right list.
		leftAdapter.setSelectedIndex(0);
		String period = periods.get(0);
		filterByPeriod(period);
	}

	/** Clears the period highlight and the right list. */
	private void clearSlots() {
		// Index -1 matches no row, so no period stays highlighted. While slotResponses is still
		// null, there is nothing to clear.
		leftAdapter.setSelectedIndex(-1);
		if (slotResponses != null) {
			slotResponses.clear();
			rightAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds slotResponses from allResponses, keeping the slots whose PRODUCT_PERIOD2 equals
	 * period. A null period or no stored slots leaves the right list unchanged.
	 */
	private void filterByPeriod(String period) {
		if (period == null || allResponses == null) {
			return;
		}
		if (slotResponses == null) {
			slotResponses = new ArrayList<JkxHyResponse>();
		}
		slotResponses.clear();
		for (int i = 0; i < allResponses.size(); i++) {
			JkxHyResponse response = allResponses.get(i);
			if (period.equals(response.getPRODUCT_PERIOD2())) {
				slotResponses.add(response);
			}
		}
		rightAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示分段号源答案
	 * 
	 * @param hosList
	 *            传递的参数
	 */
	public void showDayColumns(List<JkxHyResponse> hosList) {
		if (hosList == null) {
			leftListView.setVisibility(View.GONE);
			rightListView.setVisibility(View.GONE);
			mainListView.setVisibility(View.GONE);
			mEventCallBack.onEvent2(6, "暂时没有号源");
			return;
		}

		// Only adjacent slots with the same PRODUCT_TIME share a group. Starting lastTime at the
		// empty string makes the first slot with a non-empty time open a group, and a date that
		// reappears later opens a second one.
		String lastTime = "";
		for (int i = 0; i < hosList.size(); i++) {
			JkxHyResponse response = hosList.get(i);
			String time = response.getPRODUCT_TIME();
			if (lastTime.equals(time)) {
				dayGroups[dayGroups.length - 1].items.add(response);
			} else {
				// New group
				DayGroup group = new DayGroup();

				// dayGroups grows by one entry per new group through a copy, so its length is the
				// group count.
				if (dayGroups == null) {
					dayGroups = new DayGroup[1];
				} else {
					DayGroup[] groups = new DayGroup[dayGroups.length + 1];
					System.arraycopy(dayGroups, 0, groups, 0, dayGroups.length);
					dayGroups = groups;
				}

				dayGroups[dayGroups.length - 1] = group;
				if (dayGroups[dayGroups.length - 1].items == null) {
					dayGroups[dayGroups.length - 1].items = new ArrayList<JkxHyResponse>();
				}
				dayGroups[dayGroups.length - 1].items.add(response);
				dayGroups[dayGroups.length - 1].surplus = response
						.getIN_SURPLUS();
				dayGroups[dayGroups.length - 1].cty = response.getIN_CTY();

				// Treats the PRODUCT_TIME value as a yyyy-MM-dd date. dateText is its third
				// dash-separated part, so a ten-character date gives its two-digit day, and a
				// value with fewer parts gives an empty label.
				int weekday = getWeekdayOfDate(time);

				String[] timeNames = time.split("-");
				dayGroups[dayGroups.length - 1].dayName = dayNames[weekday];
				dayGroups[dayGroups.length - 1].dateText = timeNames.length > 2 ? timeNames[2]
						: "";
				dayGroups[dayGroups.length - 1].date = time;
				lastTime = time;
			}
		}

		// With no groups at all, the header and the columns are not touched.
		if (dayGroups == null) {
			return;
		}

		TextView text = (TextView) mJkxView.findViewById(R.id.text_date);
		text.setText(dayGroups[0].date + " 至 "
				+ dayGroups[dayGroups.length - 1].date);

		// Columns whose cty is null, blank or "0" keep their default look and get no click
		// listener, so they cannot be tapped.
		for (int i = 0; i < dayGroups.length; i++) {
			((TextView) mJkxView.findViewById(dayViewIds[i]))
					.setText(dayGroups[i].dayName);
			((TextView) mJkxView.findViewById(dateViewIds[i]))
					.setText(dayGroups[i].dateText);
			String surplus = dayGroups[i].cty;
			// 有余号，否则无余号灰色背景
			if (surplus == null || surplus.trim().length() < 1
					|| surplus.equals("0")) {
				continue;
			}
			TextView status = (TextView) mJkxView
					.findViewById(statusViewIds[i]);

			// 判断停诊与挂满
			List<JkxHyResponse> items = dayGroups[i].items;
			// A column counts as stopped when every slot has status "2", and as full when every
			// slot has a null, blank or "0" surplus; stopped is checked first. For example, three
			// slots with surplus "0", "0" and "5" and no "2" status give fullCount 2 of 3, so the
			// column shows available.
			int count = items.size();
			int stopCount = 0;// 停诊
			int fullCount = 0;// 挂满
			for (int j = 0; j < count; j++) {
				surplus = items.get(j).getIN_SURPLUS();
				String inStatus = items.get(j).getIN_STATUS();
				if (surplus == null || surplus.trim().length() < 1
						|| surplus.equals("0")) {
					fullCount++;
				}
				if (inStatus.equals("2")) {
					stopCount++;
				}
			}

			if (stopCount == count) {
				dayGroups[i].status = 3;
				status.setText(Html.fromHtml("<font color='#FF0000'>停诊</font>"));
				status.setBackgroundColor(0xFFE9E9E9);
			} else if (fullCount == count) {
				dayGroups[i].status = 3;
				status.setText(Html.fromHtml("<font color='#FF0000'>挂满</font>"));
				status.setBackgroundColor(0xFFE9E9E9);
			} else {
				status.setText(Html.fromHtml("<font color='#FFFFFF'>有号</font>"));
				status.setBackgroundResource(R.drawable.bg_status_up);
			}

			// The listener makes the column tappable. onClick finds the column by view id, not by
			// this tag.
			status.setOnClickListener(this);

			status.setTag(i);
		}
	}

	/**
	 * Expects exactly ten characters in yyyy-MM-dd form, and lowers the month by one because
	 * Calendar months start at 0. Returns 1 (Sunday) to 7 (Saturday), or 0 for null or any other
	 * length.
	 */
	private int getWeekdayOfDate(String date) {
		int result = 0;
		if (date != null && date.length() == 10) {
			String[] dateStrings = date.split("-");

			int year = Integer.parseInt(dateStrings[0]);
			int month = Integer.parseInt(dateStrings[1]) - 1;
			int day = Integer.parseInt(dateStrings[2]);

			Calendar calendar = Calendar.getInstance();
			calendar.set(year, month, day);
			calendar.get(Calendar.DAY_OF_WEEK);
			result = calendar.get(Calendar.DAY_OF_WEEK);
		}
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stopped ("2"), zero- or empty-surplus rows do nothing. Other rows move to the next step: event 2
		// from the main list, event 5 from the right list.
		if (parent == mainListView) {
			JkxHyResponse response = (JkxHyResponse) mainAdapter
					.getItem(position);
			if (response != null && response.getIN_STATUS().equals("2")) {
				return;
			}
			if ("".equals(response.getIN_SURPLUS())
					|| response.getIN_SURPLUS().equals("0")) {
				return;
			}

			// 点击进入下一步
			mEventCallBack.onEvent2(2, response);
		}
		// Tapping a period highlights it and fills the right list with that period's slots.
		if (parent == leftListView) {
			leftAdapter.setSelectedIndex(position);
			String period = (String) leftAdapter.getItem(position);
			filterByPeriod(period);
		}
		if (parent == rightListView) {
			JkxHyResponse response = (JkxHyResponse) rightAdapter
					.getItem(position);

			if (response != null && response.getIN_STATUS().equals("2")) {
				return;
			}
			if ("".equals(response.getIN_SURPLUS())
					|| response.getIN_SURPLUS().equals("0")) {
				return;
			}

			// 点击进入下一步
			mEventCallBack.onEvent2(5, response);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Back reports event 3 with no payload.
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;

		case R.id.text_status0:
		case R.id.text_status1:
		case R.id.text_status2:
		case R.id.text_status3:
		case R.id.text_status4:
		case R.id.text_status5:
		case R.id.text_status6:
			// Tapping a day column shows the list area, gives that column the pressed drawable,
			// points the main list at that day's slots and records the date. The other bookable
			// columns get the raised drawable back. Columns with status 3 keep their grey
			// background either way.
			LinearLayout layout = (LinearLayout) mJkxView
					.findViewById(R.id.layout_list);
			if (layout.getVisibility() != View.VISIBLE) {
				layout.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < dayGroups.length; i++) {
				TextView status = (TextView) mJkxView
						.findViewById(statusViewIds[i]);
				if (statusViewIds[i] == view.getId()) {
					if (dayGroups[i].status != 3) {
						status.setBackgroundResource(R.drawable.bg_status_down);
					}
					responses = dayGroups[i].items;
					selectDateText.setText(dayGroups[i].date
							+ weekNames[getWeekdayOfDate(dayGroups[i].date)]);
					selectedDate = dayGroups[i].date;
				} else {
					String surplus = dayGroups[i].cty;
					// 有余号，否则无余号灰色背景
					if (surplus == null || surplus.trim().length() < 1
							|| surplus.equals("0")) {
						continue;
					}
					if (dayGroups[i].status != 3) {
						status.setBackgroundResource(R.drawable.bg_status_up);
					}
				}
				mainAdapter.notifyDataSetChanged();
			}

			// In time mode, the period slots for the newly chosen date are requested as well.
			if (!defaultMode && timeMode) {
				requestByDate(selectedDate);
			}

			break;
		// Default mode only switches views and sends no request, since the main list already holds
		// the tapped day's slots.
		case R.id.layout_list_title_defaultbutton:
			defaultMode = true;
			timeMode = false;
			defaultButton.setBackgroundResource(R.drawable.button_down_hy);
			timeButton.setBackgroundResource(R.drawable.button_up_hy);

			leftListView.setVisibility(View.GONE);
			rightListView.setVisibility(View.GONE);
			mainListView.setVisibility(View.VISIBLE);
			break;
		// Time mode sends a request for selectedDate right away, before the lists are switched.
		case R.id.layout_list_title_timebutton:
			defaultMode = false;
			timeMode = true;
			requestByDate(selectedDate);
			defaultButton.setBackgroundResource(R.drawable.button_up_hy);
			timeButton.setBackgroundResource(R.drawable.button_down_hy);

			leftListView.setVisibility(View.VISIBLE);
			rightListView.setVisibility(View.VISIBLE);
			mainListView.setVisibility(View.GONE);

			break;
		default:
			break;
		}
	}

}
