/*
 * Shows a member's blood-pressure statistics: seven count labels, seven progress bars, a
 * two-series line chart and one week-report row per history record. Queries go out through
 * mEventCallBack as event 4 carrying the shared request. That request is either a member ID plus
 * type, from the radio group or requestStatistics, or a record ID, from
 * WeekReportDateClickListener. Results come back in through showStatistic and showChart.
 * showStatistic builds each row with separate listener classes that hold this view and read its
 * request, selectedWeekIndex and mEventCallBack. initJkxData must have run before either show
 * method, because it looks up every view they write to.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.BloodPressureStatisticRequest;
import com.talsadex.client.request.obj.Reason;
import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.talsadex.client.rsp.obj.LineDataAFTERResponse;
import com.talsadex.client.rsp.obj.LineDataBeforeResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Random;

public class BloodPressureStatisticView extends BaseJkxFragment implements  
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private LineChart lineChart;

	private RadioGroup radioGroup;
	private String type;

	private TextView lowTimes;
	private TextView okTimes;
	private TextView normalTimes;
	private TextView normalHighTimes;
	private TextView levelOneTimes;
	private TextView levelTwoTimes;
	private TextView levelThreeTimes;

	private ProgressBar lowBar;
	private ProgressBar okBar;
	private ProgressBar normalBar;
	private ProgressBar normalHighBar;
	private ProgressBar levelOneBar;
	private ProgressBar levelTwoBar;
	private ProgressBar levelThreeBar;

	private JkxBloodPressureStatisticResponse statistic; //统计信息JSON
	/**
	 * Pages for ReportPagerAdapter, which reads this list for both its count and its page views.
	 */
	private ArrayList<View> pageViews;
	/**
	 * Empty until setMemberId is called; each type query and requestStatistics copies it into
	 * request.
	 */
	private String memberId = "";



	public BloodPressureStatisticView(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}
	@Override
	protected void createJkxLayout() {
		//绑定布局
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_blood_pressure_statistic, null);

	}
	/**绑定事件*/
	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn),
				handler);
	}
	/**RadioButton事件*/
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each of the three buttons maps to type "1", "2" or "3". The request is reset to a
		// member-and-type query with no record ID, and the week highlight goes back to the first
		// row. Any other id sends nothing.
		switch (checkedId) {
		case R.id.RadioButton1:

			type = "1";
			selectedWeekIndex = 0;
			request.setRecordType(type);
			request.setRecordId(null);
			request.setMemberId(memberId);
			
			mEventCallBack.onEvent2(4, request);

			break;
		case R.id.RadioButton2:
			type = "2";
			selectedWeekIndex = 0;
			request.setRecordType(type);
			request.setRecordId(null);
			request.setMemberId(memberId);
		
			mEventCallBack.onEvent2(4, request);
			break;
		case R.id.RadioButton3:
			type = "3";
			selectedWeekIndex = 0;
			request.setRecordType(type);
			request.setRecordId(null);
			request.setMemberId(memberId);
			
			mEventCallBack.onEvent2(4, request);
			break;

		default:
			break;
		}
	}
	/**请求统计*/
	public void requestStatistics(){
		// Always starts from type "1", whatever radio button is checked; the radio group itself is
		// not changed here.
		type = "1";
		request.setRecordId(null);
		request.setMemberId(memberId);
		request.setRecordType(type);
		mEventCallBack.onEvent2(4, request);
	}
	/**设置成员ID*/
	public void setMemberId(String memberId){
		this.memberId = memberId;
	}
	/**点击event*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// The back button sends event 1 with the shared request as payload, in whatever state
			// the last query left it.
			mEventCallBack.onEvent2(1, request);
			break;
		}
	}
	/**初始化信息*/
	@Override
	protected void initJkxData() {
		// Views are looked up first because the listener and chart setup use them. The radio
		// listener is attached only after initViews checks RadioButton1, so that starting check
		// sends no request.
		initViews();
		initListeners();
		initExtras();
		initChart();
	}

	/**初始化表格信息*/
	private void initChart() {
		setupLineChart();
	}
	
	/**初始化表格信息*/
	private void setupLineChart() {
		lineChart.setDescription("");
		lineChart.setTouchEnabled(true);
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(true);
		lineChart.setPinchZoom(false);
		MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
		lineChart.setMarkerView(mv);

		lineChart.setDrawGridBackground(false);

		XAxis legend = lineChart.getXAxis();
		legend.setPosition(XAxis.XAxisPosition.BOTTOM);
		legend.setDrawGridLines(false);
		legend.setDrawAxisLine(false);
		legend.setSpaceBetweenLabels(1);

		// Six labels on the left axis, not forced, so the library may pick rounded steps near that
		// count.
		lineChart.getAxisLeft().setLabelCount(6, false);

		lineChart.getAxisRight().setEnabled(false);
		lineChart.getLegend().setForm(com.github.mikephil.charting.components.Legend.LegendForm.LINE);
		// Animates both axes over 2000 ms each when the chart is first set up.
		lineChart.animateXY(2000, 2000);
		lineChart.invalidate();
	}
	/**
	 * 画表格
	 * @param lineDataBeforeArray
	 * @param lineDataAFTERArray
	 */
	public void showChart(ArrayList<LineDataBeforeResponse> lineDataBeforeArray, ArrayList<LineDataAFTERResponse> lineDataAFTERArray){
		// A null first list leaves the chart as it was; otherwise both lists become the chart data
		// and the chart is redrawn.
		if (lineDataBeforeArray != null) {
			lineChart.setData(buildLineData(1, lineDataBeforeArray, lineDataAFTERArray));
			lineChart.invalidate();
		}
	}

	private LineData buildLineData(int count,
			ArrayList<LineDataBeforeResponse> lineDataBeforeArray, ArrayList<LineDataAFTERResponse> lineDataAFTERArray) {

		
		// Both series use the list index as x, so the i-th systolic and i-th diastolic values
		// share one x slot. The x labels come only from the first list.
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		Random rand = new Random();

		for (int i = 0; i < lineDataBeforeArray.size(); i++) {
			// Each VALUE must parse as a float, or NumberFormatException ends the build. A label
			// keeps TIME from index 5 on, so "ABCDE12" gives "12", and a TIME shorter than five
			// characters throws.
			yVals1.add(new Entry(Float.parseFloat(lineDataBeforeArray.get(i).getVALUE()), i));
			xVals.add(lineDataBeforeArray.get(i).getTIME().substring(5));
		}

		for (int j = 0; j < lineDataAFTERArray.size(); j++) {
			yVals2.add(new Entry(Float.parseFloat(lineDataAFTERArray.get(j).getVALUE()), j));
		}

		LineDataSet set1, set2;

		// The first set is labelled with the SBP string and drawn red, the second with DBP and
		// green. Both are smoothed cubic lines without point circles or value labels.
		set1 = new LineDataSet(yVals1, mContext.getResources().getString(R.string.SBP));
		set1.setColor(Color.RED);
		set1.setDrawCubic(true);
		set1.setCubicIntensity(0.2f);
		set1.setDrawCircles(false);
		set1.setDrawValues(false);
		set2 = new LineDataSet(yVals2, mContext.getResources().getString(R.string.DBP));
		set2.setColor(Color.GREEN);
		set2.setDrawCubic(true);
		set2.setCubicIntensity(0.2f);
		set2.setDrawCircles(false);
		set2.setDrawValues(false);

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		LineData data = new LineData(
				xVals, dataSets);
		return data;
	}



	private void initViews() {
		TextView left_button = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		left_button.setOnClickListener(this);
		radioGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
		// Checked before initListeners attaches the listener, so this starting selection triggers
		// no request.
		radioGroup.check(R.id.RadioButton1);
		lineChart = (LineChart) mJkxView.findViewById(R.id.linechart);
		lowTimes = (TextView) mJkxView.findViewById(R.id.lowtimes);
		okTimes = (TextView) mJkxView.findViewById(R.id.oktimes);
		normalTimes = (TextView) mJkxView.findViewById(R.id.normaltimes);
		normalHighTimes = (TextView) mJkxView.findViewById(R.id.normalHightimes);
		levelOneTimes = (TextView) mJkxView.findViewById(R.id.levelOnetimes);
		levelTwoTimes = (TextView) mJkxView.findViewById(R.id.levelTwotimes);
		levelThreeTimes = (TextView) mJkxView.findViewById(R.id.levelThreetimes);

		lowBar = (ProgressBar) mJkxView.findViewById(R.id.lowBar);
		okBar = (ProgressBar) mJkxView.findViewById(R.id.okBar);
		normalBar = (ProgressBar) mJkxView.findViewById(R.id.normalBar);
		normalHighBar = (ProgressBar) mJkxView.findViewById(R.id.normalHighBar);
		levelOneBar = (ProgressBar) mJkxView.findViewById(R.id.levelOneBar);
		levelTwoBar = (ProgressBar) mJkxView.findViewById(R.id.levelTwoBar);
		levelThreeBar = (ProgressBar) mJkxView.findViewById(R.id.levelThreeBar);

	}

	/**展现统计信息*/

    @SuppressLint("NewApi")
    public void showStatistic(JkxBloodPressureStatisticResponse statistic) {
		// Each count label shows "0" when its field is null, otherwise the field's string form.
		this.statistic = statistic;
		lowTimes.setText(statistic.getFLAT()==null?"0":statistic.getFLAT().toString());
		okTimes.setText(statistic.getCAUSE()==null?"0":statistic.getCAUSE().toString());
		normalTimes.setText(statistic.getNORMAL()==null?"0":statistic.getNORMAL().toString());
		normalHighTimes.setText(statistic.getHEIGHT()==null?"0":statistic.getHEIGHT().toString());
		levelOneTimes.setText(statistic.getHEIGHT1()==null?"0":statistic.getHEIGHT1().toString());
		levelTwoTimes.setText(statistic.getHEIGHT2()==null?"0":statistic.getHEIGHT2().toString());
		levelThreeTimes.setText(statistic.getHEIGHT3()==null?"0":statistic.getHEIGHT3().toString());

		// A null SAT field becomes progress 0, while a non-integer string such as "12.5" makes
		// Integer.parseInt throw.
		lowBar.setProgress(Integer.parseInt((statistic.getSAT_FLAT()==null?"0":statistic.getSAT_FLAT().toString())));
		okBar.setProgress(Integer.parseInt((statistic.getSAT_CAUSE()==null?"0":statistic.getSAT_CAUSE().toString())));
		normalBar.setProgress(Integer.parseInt((statistic.getSAT_NORMAL()==null?"0":statistic.getSAT_NORMAL().toString())));
		normalHighBar.setProgress(Integer.parseInt((statistic.getSAT_HEIGHT()==null?"0":statistic.getSAT_HEIGHT().toString())));
		levelOneBar.setProgress(Integer.parseInt((statistic.getSAT_HEIGHT1()==null?"0":statistic.getSAT_HEIGHT1().toString())));
		levelTwoBar.setProgress(Integer.parseInt((statistic.getSAT_HEIGHT2()==null?"0":statistic.getSAT_HEIGHT2().toString())));
		levelThreeBar.setProgress(Integer.parseInt((statistic.getSAT_HEIGHT3()==null?"0":statistic.getSAT_HEIGHT3().toString())));
		// A null history list is treated as empty, so no rows are built.
		int historyCount = statistic.getHISTORYList() == null? 0:statistic.getHISTORYList().size(); //json历史记录长度
		final ViewGroup reportViewGroup = (ViewGroup)mJkxView.findViewById(R.id.WeekReport_array);
		// Clearing first makes each call rebuild the rows instead of appending to the previous
		// response's rows.
		reportViewGroup.removeAllViews();

		for (int k = 0; k < historyCount; k++) {
			final View reportItem = LayoutInflater.from(mContext).inflate(
					R.layout.week_report, null);
			reportViewGroup.addView(reportItem);
			final HISTORYResponse record = statistic.getHISTORYList().get(k); //历史纪录
			final TextView send = (TextView) reportItem
					.findViewById(R.id.send);

			final TextView look = (TextView) reportItem
					.findViewById(R.id.look);

			TextView date = (TextView) reportItem.findViewById(R.id.date);
			date.setText(statistic.getHISTORYList().get(k).getTIME_SCOPE());

			// Only the row at selectedWeekIndex shows as selected. A type change sets that index
			// to 0 and WeekReportDateClickListener sets it to the tapped row; it takes effect on
			// the next showStatistic.
			if(selectedWeekIndex == k){
				date.setSelected(true);
			}else{
				date.setSelected(false);
			}

			final int position = k;//闭包
			// Each row gets its own listener objects holding its index and record, since the loop
			// variable k is not final and cannot be captured.
			date.setOnClickListener(new WeekReportDateClickListener(this,position, record));

			/**发送统计事件*/
			send.setOnClickListener(new ReportRecordClickListener(this, record, statistic, position));
			final ViewGroup doctor_advice_array = (ViewGroup) reportItem
					.findViewById(R.id.doctor_advice_array); //医生信息列表

			// A record with a null advice list gets a grey, disabled look label and no listener.
			// An empty but non-null list still gets a toggle that opens nothing.
			if (statistic.getHISTORYList().get(k).getADVICEList() == null) {

				look.setEnabled(false);
				look.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));

			} else {
				final int adviceCount = statistic.getHISTORYList().get(k).getADVICEList().size(); //医生建议数

				look.setOnClickListener(new AdviceToggleClickListener(this, record, look, adviceCount, doctor_advice_array));
			}
		}
	}

	public void requestReasons(){
		Reason reason = new Reason();
		reason.setReasonText("2015-10-01");
		// Sends event 2 with a Reason whose text is fixed here; nothing from the view's state goes
		// into it.
		mEventCallBack.onEvent2(2, reason);
	}
	/**选择报告日期*/
	int selectedWeekIndex = 0;
	/**
	 * One request object is reused for every statistics query. Each sender sets its record ID,
	 * member ID and type before sending.
	 */
	BloodPressureStatisticRequest request = new BloodPressureStatisticRequest();
	/**设置RadioGroup监听*/
	private void initListeners() {

		radioGroup.setOnCheckedChangeListener(this);
	}

	private void initExtras() {
	}

	/**PageChangeListener*/
	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Checking the button at the page's position fires onCheckedChanged, which sends a new
			// statistics request. The radio group's child at that index must be a RadioButton, or
			// the cast throws.
			Log.i("tag", "PageSelected" + position);
			((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
			switch (position) {
			default:
				break;
			}

		}
	}
	class ReportPagerAdapter extends android.support.v4.view.PagerAdapter {
		@Override
		public int getCount() {

			// Page count follows pageViews, so that list must be assigned before the adapter is
			// used.
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The identity check works because instantiateItem returns the page view itself as the
			// key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}
	}

}
