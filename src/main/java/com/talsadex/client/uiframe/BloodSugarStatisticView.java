/*
 * Drives the blood sugar statistics screen. It fills a two-series line chart, a pie chart, the
 * normal/high/low counters and a list of weekly history rows from server responses, and sends its
 * requests through mEventCallBack.onEvent2. A single BloodPressureStatisticRequest is kept and
 * rewritten before each event-4 send by the radio buttons, requestStatistics and the history row
 * listeners. Results come back through showStatistic, showLineData and showPieData, and each of
 * these redraws its part from scratch. initJkxData must run before any of them, because it looks
 * up every view and configures both charts. selectedWeekIndex is shared with
 * HistoryItemClickListener so that the next showStatistic marks the week that was clicked.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.BloodPressureStatisticRequest;
import com.talsadex.client.request.obj.Reason;
import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.talsadex.client.rsp.obj.LineDataAFTERResponse;
import com.talsadex.client.rsp.obj.LineDataBeforeResponse;
import com.talsadex.client.rsp.obj.PieDataResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BloodSugarStatisticView extends BaseJkxFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	private LineChart lineChart;
	private PieChart pieChart;
	
	private ArrayList<View> pageViews;
	private RadioGroup radioGroup;
	private ArrayList<PieDataResponse> pieDataList;
	private TextView normalTimesText;
	private TextView highTimesText;
	private TextView lowTimesText;
	/**
	 * Holds "1", "2" or "3". It is set from the checked radio button or by requestStatistics, and
	 * copied into the request's type.
	 */
	private String selectedType;//当前的统计类型
	private JkxBloodSugarStatisticResponse statistic;//当前的统计结果
	/**
	 * Starts empty, so a request sent before setFilter carries an empty filter rather than null. A
	 * history-row click sends null instead.
	 */
	private String filter = "";//查询的过滤条件
	/**
	 * Package-visible so HistoryItemClickListener can set it. showStatistic compares each row
	 * index against it, and every type change resets it to 0 so the first week is marked.
	 */
	int selectedWeekIndex = 0;//当前选中的周index
	
	/**
	 * Reused for every outgoing request. Each statistics sender sets type, history id and filter
	 * itself, so none of these carries over. The title button sends the request as the last sender
	 * left it.
	 */
	BloodPressureStatisticRequest statisticRequest = new BloodPressureStatisticRequest();
	
	public BloodSugarStatisticView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
		
	}


	@Override
	protected void createJkxLayout() {
		// Inflated without a parent, so the root's layout_ attributes in the layout file are not
		// applied here.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_blood_sugar_statistic, null);
		
	}

	
	public void bindTitleHandler(Handler handler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	@Override
	protected void initJkxData() {
		// bindViews must come first, because the later steps dereference the radio group and the
		// charts that it looks up.
		bindViews();
		bindListeners();
		setupPager();
		setupCharts();
		
	}

	private void setupCharts(){
		setupLineChart();
		setupPieChart();
	}
	
	private void setupLineChart(){
		lineChart.setDescription("");
		lineChart.setTouchEnabled(true);
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(true);
		// With pinch zoom off, the x and y axes scale independently while drag and scale stay
		// enabled.
		lineChart.setPinchZoom(false);
		
		MyMarkerView mv = new MyMarkerView(mContext,R.layout.custom_marker_view);
		lineChart.setMarkerView(mv);
		
		lineChart.setDrawGridBackground(false);
		com.github.mikephil.charting.components.XAxis l = lineChart.getXAxis();
		l.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
		l.setDrawGridLines(false);
		l.setDrawAxisLine(false);
		l.setSpaceBetweenLabels(1);
		
		// Asks for about six left-axis labels without forcing that exact count. The right axis is
		// hidden, so values are read only on the left.
		lineChart.getAxisLeft().setLabelCount(6, false);

		lineChart.getAxisRight().setEnabled(false);
		
		lineChart.getLegend().setForm(com.github.mikephil.charting.components.Legend.LegendForm.LINE);
		
		lineChart.animateXY(2000, 2000);
		lineChart.invalidate();
	}

	private void setupPieChart(){
		// The hole and transparent ring radii are percentages of the pie radius. The gap between
		// 52 and 57 is the translucent band.
		pieChart.setHoleRadius(52f);
		pieChart.setTransparentCircleRadius(57f);
		pieChart.setCenterTextSize(9f);
		
		pieChart.setDescription("");
		
		pieChart.setExtraOffsets(0f, 0f, 0f, 0f);
		// Percent mode is off, so slices show the PERCENT numbers as sent. showPieData then
		// formats them with a PercentFormatter.
		pieChart.setUsePercentValues(false);
		pieChart.setRotationEnabled(false);
		
		
		pieChart.getLegend().setEnabled(false);
		pieChart.animateXY(900,900);
		pieChart.invalidate();
	}

	
	public void showLineData(ArrayList<LineDataBeforeResponse> list,ArrayList<LineDataAFTERResponse> list1){

		// Draws only when both lists are present. If either is null, the chart keeps whatever it
		// showed before.
		if (list != null && list1 != null){
			com.github.mikephil.charting.data.LineData data = buildLineData(1,list,list1);
			lineChart.setData(data);
			lineChart.invalidate();
		}
		
	}
	
	public void showPieData(ArrayList<PieDataResponse> list){
		if (pieDataList == null){
			pieDataList = new ArrayList<PieDataResponse>();
		}
		
		if (pieDataList == null){
			pieDataList.clear();
		}else{
			// Copies into the reused pieDataList. list must be non-null because addAll rejects
			// null.
			pieDataList.clear();
			pieDataList.addAll(list);
		}
		
		com.github.mikephil.charting.data.PieData dt = buildPieData(pieDataList,1);
		dt.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
		dt.setValueTextColor(Color.BLACK);
		pieChart.setData(dt);
		pieChart.invalidate();
	}
	
	/**
	 * Builds two series. The first list supplies its points and every x-axis label, and the second
	 * list's points use the same indexes, so the n-th readings of both share one label.
	 */
	private com.github.mikephil.charting.data.LineData buildLineData(int count, ArrayList<LineDataBeforeResponse> list,ArrayList<LineDataAFTERResponse> list1) {

		ArrayList<Entry> vals1 = new ArrayList<Entry>();
		ArrayList<Entry> vals2 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		
		float val1;
		float val2;

		new Random();
		
		
		for (int i = 0; i < list.size(); i++) {

			// VALUE must parse as a float. Otherwise a NumberFormatException ends the whole build
			// and nothing is drawn.
			val1 = Float.parseFloat(list.get(i).getVALUE());
			vals1.add(new Entry( val1, i));
			
			// The label is TIME without its first five characters, so a TIME shorter than five
			// characters throws.
			xVals.add(list.get(i).getTIME().substring(5));

		}
		
		for (int i = 0; i < list1.size(); i++) {
			val2 = Float.parseFloat(list1.get(i).getVALUE());
			vals2.add(new Entry( val2, i));
		}
		

		// create a dataset and give it a type
		com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(vals1, mContext.getResources().getString(R.string.before_dinner));
		set1.setColor(Color.RED);
		// Smoothed curves with intensity 0.2 and no point circles or value text. The marker view
		// set in setupLineChart shows values on touch.
		set1.setDrawCubic(true);
		set1.setCubicIntensity(0.2f);
		set1.setDrawCircles(false);
		set1.setDrawValues(false);
		
		
		com.github.mikephil.charting.data.LineDataSet set2 = new com.github.mikephil.charting.data.LineDataSet(vals2, mContext.getResources().getString(R.string.twohour_after_dinner));
		set2.setColor(Color.GREEN);
		set2.setDrawCubic(true);
		set2.setCubicIntensity(0.2f);
		set2.setDrawCircles(false);
		set2.setDrawValues(false);
		


		ArrayList<com.github.mikephil.charting.data.LineDataSet> dataSets = new ArrayList<com.github.mikephil.charting.data.LineDataSet>();
		dataSets.add(set1); // add the datasets

		dataSets.add(set2);

		// create a data object with the datasets
		com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(xVals, dataSets);

		
		return data;
	}

	/**
	 * PERCENT is parsed as an int, so a decimal such as "12.5" throws. Each slice is named by its
	 * NAME, in list order.
	 */
	private com.github.mikephil.charting.data.PieData buildPieData(List<PieDataResponse> list, int start) {
		float val1;
		
		ArrayList<Entry> vals1 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		
		for (int i = 0; i < list.size(); i++) {
			val1 = Integer.parseInt(list.get(i).getPERCENT());
			vals1.add(new Entry(val1, i));
			xVals.add(list.get(i).getNAME());
		}
		
		com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(vals1, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);
		dataSet.setSliceSpace(2f);

		int[] colors = new int[]{
				Color.rgb(249, 107, 52),
				Color.rgb(67, 158, 212),
				Color.rgb(206, 215, 67)};
		
		// Three colors. A fourth slice reuses the first color, since the data set picks colors by
		// index modulo the color count.
		dataSet.setColors(colors);

		com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(xVals, dataSet);
		// Highlighting is off, so the 5f selection shift never moves a slice out on tap.
		data.setHighlightEnabled(false);
		

		return data;
	}

	private void bindViews(){
		((TextView)mJkxView.findViewById(R.id.jkx_title_left_btn)).setOnClickListener(this);
		
		radioGroup = ((RadioGroup)mJkxView.findViewById(R.id.radioGroup));
		// Checked before bindListeners attaches the change listener, so this first selection sends
		// no request. requestStatistics sends the matching type "1" request.
		radioGroup.check(R.id.RadioButton1);
		lineChart = (LineChart) mJkxView.findViewById(R.id.linechart);
		pieChart = (PieChart) mJkxView.findViewById(R.id.piechart);
		
		this.normalTimesText = (TextView) mJkxView.findViewById(R.id.NormalTimes);
		this.highTimesText = (TextView) mJkxView.findViewById(R.id.HighTimes);
		this.lowTimesText = (TextView) mJkxView.findViewById(R.id.LowTimes);
	}
	/**
	 * Stores the response, writes the three counters with "0" for missing values, then rebuilds
	 * the week list. removeAllViews runs first so that repeated calls do not stack rows.
	 */
	@SuppressLint("NewApi")
	public void showStatistic(JkxBloodSugarStatisticResponse value){

		this.statistic = value;
		
		//显示正常，偏高，偏低
		normalTimesText.setText(value.getNORMAL() == null ? "0" : value.getNORMAL());
		highTimesText.setText(value.getHEIGHT() == null ? "0" : value.getHEIGHT());
		lowTimesText.setText(value.getFLAT() == null ? "0" : value.getFLAT());

		// A missing history list counts as empty, which leaves the week container cleared.
		int len = value.getHISTORYList() == null ? 0 : value.getHISTORYList().size();
		
		//历史统计列表
		ViewGroup parent = (ViewGroup) mJkxView.findViewById(R.id.WeekReport_array);
		parent.removeAllViews();
		
		//动态的添加每一周的历史统计
		for (int i = 0; i < len; i++) {
			
			// Each row is inflated without a parent and added with the container's default layout
			// params.
			View v = LayoutInflater.from(mContext).inflate(R.layout.week_report, null);
			parent.addView(v);
			final HISTORYResponse currentHisto = value.getHISTORYList().get(i);
			TextView sendText = (TextView) v.findViewById(R.id.send);
			TextView lookText = (TextView) v.findViewById(R.id.look);
			TextView dateText = (TextView) v.findViewById(R.id.date);
			
			dateText.setText(value.getHISTORYList().get(i).getTIME_SCOPE());
			// Only the row at selectedWeekIndex is marked selected. After a date click, this is
			// the row the new response was requested for.
			if (selectedWeekIndex == i){
				dateText.setSelected(true);
			}else{
				dateText.setSelected(false);
			}

			// Date, send and look each get their own listener object holding this row's index and
			// history entry, so each click acts on the row it came from.
			dateText.setOnClickListener(new HistoryItemClickListener(this, i,currentHisto));
			sendText.setOnClickListener(new HistoryRecordClickListener(this, currentHisto, value,i));
			final ViewGroup sv = (ViewGroup) v.findViewById(R.id.doctor_advice_array);
			// With no advice list, the look text is disabled, greyed to rgb(204,204,204) and given
			// no listener. An empty list still gets a listener with a count of 0.
			if (value.getHISTORYList().get(i).getADVICEList() == null){
				lookText.setEnabled(false);
				lookText.setTextColor(Color.rgb(204,204,204));
				
			}
			else {
				final int adviceCount = value.getHISTORYList().get(i).getADVICEList().size();

				lookText.setOnClickListener(new AdviceToggleListener(this, currentHisto, lookText, adviceCount, sv));
			}
		}

	}
	
	
	/**
	 * Sends event code 2 carrying a Reason with a fixed text. It does not use selectedType, filter
	 * or statisticRequest.
	 */
	public void requestHistory(){
		Reason r = new Reason();
		r.setReasonText("2015-10-01");
		mEventCallBack.onEvent2(2, r);
	}
	
	private void bindListeners(){
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void setupPager(){
	}
	
	/**
	 * Mirrors page swipes onto the radio group. Checking the button at the page index triggers
	 * onCheckedChanged, and so a new request. The group's child at each page index must be a
	 * RadioButton.
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		
		@Override
		public void onPageSelected(int arg0) {
			Log.i("tag", "PageSelected" + arg0);
			((RadioButton)radioGroup.getChildAt(arg0)).setChecked(true);
			switch (arg0) {
			case 1:
				break;

			default:
				break;
			}
			
		}
		
	}
	/**
	 * Serves the views in pageViews as pages, matched by identity. pageViews must be assigned
	 * before this adapter is attached.
	 */
	class PageAdapter extends android.support.v4.view.PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager)container).addView(pageViews.get(position));
			return pageViews.get(position);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Handles only the title's left button, which sends event code 1 with the shared request.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, statisticRequest);
			break;


		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		// Each of the three buttons sets its type, returns the week selection to the first row,
		// drops any history id and reapplies the current filter before sending event 4. Other ids
		// do nothing.
		switch (arg1) {
		case R.id.RadioButton1:
			selectedType = "1";
			selectedWeekIndex = 0;
			statisticRequest.setType(selectedType);
			statisticRequest.setHistoryId(null);
			statisticRequest.setFilter(filter);
			mEventCallBack.onEvent2(4, statisticRequest);
			break;
			
		case R.id.RadioButton2:
			selectedType = "2";
			selectedWeekIndex = 0;
			statisticRequest.setType(selectedType);
			statisticRequest.setHistoryId(null);
			statisticRequest.setFilter(filter);
			mEventCallBack.onEvent2(4, statisticRequest);
			break;
			
		case R.id.RadioButton3:
			selectedType = "3";
			selectedWeekIndex = 0;
			statisticRequest.setType(selectedType);
			statisticRequest.setHistoryId(null);
			statisticRequest.setFilter(filter);
			mEventCallBack.onEvent2(4, statisticRequest);
			break;

		default:
			break;
		}
		
	}

	/**
	 * 按默认统计类型请求统计数据
	 */
	public void requestStatistics(){
		// Sends the same request as checking RadioButton1, but leaves the radio group and
		// selectedWeekIndex as they are.
		selectedType = "1";
		statisticRequest.setHistoryId(null);
		statisticRequest.setFilter(filter);
		statisticRequest.setType(selectedType);
		mEventCallBack.onEvent2(4, statisticRequest);
	}

	/**
	 * Only stores the filter. It goes out with the next type change or requestStatistics, not
	 * immediately.
	 */
	public void setFilter(String string) {
		this.filter  =string;
		
	}


}
