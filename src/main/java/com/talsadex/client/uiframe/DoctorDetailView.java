/*
 * Shows one doctor's profile, an eight-day two-period appointment grid and up to three recommended
 * doctors, and reports user actions to the host through mEventCallBack.onEvent2 with integer
 * codes. initJkxData sets up the title bar, the date header row and the view references;
 * showDoctor then fills the profile, sends a recommendation request and rebuilds scheduleDays.
 * ScheduleLoader then posts what = 1 to scheduleHandler, and ScheduleResultHandler refreshes the
 * grid and the date range text. ScheduleAdapter draws scheduleDays and gives each bookable cell an
 * OrderClickListener. showRecommend keeps the recommended doctors so that tapping one runs
 * showDoctor again with that doctor's parsed schedule, replacing everything shown.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.ExpandableTextView;
import com.talsadex.client.view.HYPeriodPopupWindows;
import com.talsadex.client.view.NoScrollGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>功能：</b>医生详情 DoctorDetailView<br>
 */
public class DoctorDetailView extends BaseJkxFragment implements
		View.OnClickListener, HYPeriodPopupWindows.TransmitData {
	/**
	 * Scrolled back to the top when a recommended doctor is opened, so the newly shown profile
	 * starts in view.
	 */
	private ScrollView scrollView;
	private CircleImageView doctorImage;
	private TextView doctorName, doctorTitle, hospitalName, departmentName,
			lookMoreView, recommendMoreView;
	private ExpandableTextView briefText;
	private LinearLayout symptomsLayout;
	private NoScrollGridView scheduleGrid;
	/**
	 * Package-private so ScheduleResultHandler can call notifyDataSetChanged once the loader has
	 * refilled scheduleDays.
	 */
	ScheduleAdapter scheduleAdapter;
	/**
	 * Written only by ScheduleResultHandler with the month/day range covered by the grid.
	 */
	TextView appointmentTime;
	/**
	 * Holds 16 entries once loaded: indexes 0-7 are period "0" for today and the next seven days,
	 * indexes 8-15 are period "1" for the same days. Cleared in showDoctor, refilled there by
	 * ScheduleLoader on the UI thread, which also draws the grid from it.
	 */
	ArrayList<ScheduleDay> scheduleDays = null;
	/**
	 * Assigned only inside showRecommend, so showEmptyRecommend needs showRecommend to have run at
	 * least once before it can touch these layouts.
	 */
	RelativeLayout recommendEmptyLayout, recommendLayout, recommendLayout2,
			recommendLayout3;
	/**
	 * Schedule entries of the doctor currently shown; ScheduleLoader searches its HY list to mark
	 * cells as available.
	 */
	private HYDataList scheduleData;
	/**
	 * Package-private because OrderClickListener reads the hospital and department ids from it
	 * when a cell is booked.
	 */
	JkxHYListResponse doctor;
	/**
	 * Created on first use in showPeriodPopup and reused afterwards; only its adapter changes
	 * between calls.
	 */
	private HYPeriodPopupWindows periodPopup;
	/**
	 * Private copy of the last recommendation list; the tuijian click cases index into it at 0, 1
	 * and 2.
	 */
	private ArrayList<JkxHYListResponse> recommendList;

	/**
	 * 推荐详情数据请求
	 */
	private RecordSerial recommendRequest = new RecordSerial();

	private final int MSG_SUCCESS = 1;
	private final int MSG_FAILURE = 2;

	public DoctorDetailView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_hy_detail, null);

	}

	/**
	 * Gap placed between the look-more text and its arrow icon; fillDoctorInfo and the look_more
	 * click both apply it so the icon does not shift when it is swapped.
	 */
	private int drawablePadding = 10;

	@Override
	protected void initJkxData() {
		// Both steps only look up and configure views, so they need mJkxView to have been inflated
		// by createJkxLayout first.
		initTitleBar();
		initViews();
	}

	/**
	 * Passes the handler to ViewHandlerUtil together with the title text view, so it needs
	 * initJkxData to have run.
	 */
	public void setTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	private void initViews() {
		LinearLayout layout = (LinearLayout) mJkxView
				.findViewById(R.id.date_layout);
		// The header shows eight columns, today plus seven days, matching the eight cells per
		// period that ScheduleLoader builds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		for (int i = 0; i < 8; i++) {
			Calendar c = addDays(date, i);
			String time = sdf.format(c.getTime());
			// Dropping the first five characters of a "yyyy-MM-dd" text leaves "MM-dd", so the
			// year is not shown in the header.
			String week = time.substring(5, time.length());
			// Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, which getWeekdayName
			// maps to localized names.
			String weekday = getWeekdayName(String.valueOf(c.get(Calendar.DAY_OF_WEEK)));

			View view = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_hy_detail_date, null);

			TextView weekText = (TextView) view.findViewById(R.id.week);
			TextView dateText = (TextView) view.findViewById(R.id.date);

			// The first column sits above the grid's row labels, so it shows the scheduling label
			// and hides the date line instead of today's date.
			if (i == 0) {
				weekText.setText(mContext.getResources().getString(
						R.string.scheduling));
				dateText.setVisibility(View.GONE);
			} else {
				// The week view gets the "MM-dd" date and the date view gets the weekday name.
				weekText.setText(week);
				dateText.setText(weekday);
			}

			layout.addView(view);
		}

		scheduleGrid = (NoScrollGridView) mJkxView.findViewById(R.id.gridview);
		scheduleAdapter = new ScheduleAdapter(mContext);
		scheduleGrid.setAdapter(scheduleAdapter);

		scrollView = (ScrollView) mJkxView.findViewById(R.id.scrollView);

		doctorImage = (CircleImageView) mJkxView.findViewById(R.id.hy_img);
		doctorName = (TextView) mJkxView.findViewById(R.id.doctor_name);
		doctorTitle = (TextView) mJkxView.findViewById(R.id.zhicheng);
		hospitalName = (TextView) mJkxView.findViewById(R.id.hospital_name);
		departmentName = (TextView) mJkxView.findViewById(R.id.hospital_depart);

		symptomsLayout = (LinearLayout) mJkxView
				.findViewById(R.id.zhengzhuangArray);

		briefText = (ExpandableTextView) mJkxView.findViewById(R.id.brief_tell);
		lookMoreView = (TextView) mJkxView.findViewById(R.id.look_more);
		lookMoreView.setOnClickListener(this);

		recommendMoreView = (TextView) mJkxView.findViewById(R.id.recommand_more);
		recommendMoreView.setOnClickListener(this);
		
		appointmentTime = (TextView) mJkxView.findViewById(R.id.yuyue_time);
		
	}

	/**
	 * Returns a new Calendar, so the passed Date is left as it is.
	 */
	private Calendar addDays(Date date, int addAmount) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar is lenient by default, so a day beyond the month's end rolls forward: the 30th
		// plus 3 in a 31-day month becomes the 2nd of the next month.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + addAmount);
		return c;
	}

	/**
	 * Maps "1" to "7" onto the Sunday to Saturday strings; any other input is returned unchanged.
	 */
	private String getWeekdayName(String weekday) {

		if ("1".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.sunday);
		} else if ("2".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.monday);
		} else if ("3".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.tuesday);
		} else if ("4".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.wednesday);
		} else if ("5".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.thursday);
		} else if ("6".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.friday);
		} else if ("7".equals(weekday)) {
			weekday = mContext.getResources().getString(R.string.saturday);
		}

		return weekday;
	}

	/**
	 * Also used when a recommended doctor is tapped, so every step replaces what the previous
	 * doctor left. The list is emptied and refilled here, on the UI thread. The grid is only
	 * told to redraw when the loader's message arrives.
	 */
	public void showDoctor(HYDataList dataList,
			JkxHYListResponse jkxhyListResponse) {
		this.doctor = jkxhyListResponse;
		this.scheduleData = dataList;
		fillDoctorInfo();
		// The request is sent before the grid is rebuilt; the recommendation results are shown
		// later through showRecommend.
		requestRecommend();

		if (scheduleDays == null) {
			scheduleDays = new ArrayList<DoctorDetailView.ScheduleDay>();
		}

		// Emptying first keeps the list at exactly 16 entries after the loader;
		// ScheduleResultHandler reads index 1 and the last index as the date range.
		scheduleDays.clear();

		// run() is called directly rather than start(), so the list is filled synchronously before
		// showDoctor returns; only the redraw waits for the handler message.
		new ScheduleLoader().run();
	}

	/**
	 * Fills the shared recommendRequest with the current doctor's department name, doctor id and
	 * hospital id, always asking for page "0".
	 */
	private void requestRecommend() {
		recommendRequest.setSlot1(doctor.getDEPT_NAME());
		recommendRequest.setSlot3(doctor.getDOCTOR_ID());
		recommendRequest.setSlot2(doctor.getHOS_ID());
		// PAGE_SIZE is not declared in this class.
		recommendRequest.setPAGE_SIZE(PAGE_SIZE);
		recommendRequest.setPAGE_NO("0");

		// Event 5 asks the host to load recommendations; the same request object is later passed
		// on by the recommand_more click, so "more" searches with the last doctor's criteria.
		mEventCallBack.onEvent2(5, recommendRequest);
	}

	/**
	 * Replaces every profile field of the previous doctor, which matters because showDoctor is
	 * re-entered for recommended doctors.
	 */
	private void fillDoctorInfo() {
		// The default doctor icon is shown while the photo loads and when its URI is empty.
		com.nostra13.universalimageloader.core.DisplayImageOptions doctorImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(doctor.getDOCTOR_IMG(), doctorImage, doctorImageOptions);

		doctorName.setText(doctor.getNS_NAME());
		doctorTitle.setText(doctor.getNS_TITLE());
		hospitalName.setText(doctor.getHOS_NAME());
		departmentName.setText(doctor.getDEPT_NAME());

		// Html.fromHtml removes the summary's markup, and trim drops surrounding whitespace before
		// the length checks below.
		String originalBriefText = Html.fromHtml(doctor.getNS_SUMMARY())
				.toString().trim();
		briefText.setText(originalBriefText, null);

		// An empty summary is replaced by the no_introduction text.
		if (originalBriefText.length() <= 0) {
			briefText.setText(mContext.getResources().getString(
					R.string.no_introduction));
		}

		// The look-more control appears only when the plain summary is longer than 30 characters;
		// a 30-character summary keeps it hidden.
		if (originalBriefText.length() <= 30) {
			lookMoreView.setVisibility(View.GONE);
		} else {
			lookMoreView.setVisibility(View.VISIBLE);

			Drawable lookMoreTextDrawable = mContext.getResources()
					.getDrawable(R.drawable.icon_xiangqing);
			lookMoreTextDrawable.setBounds(0, 0,
					lookMoreTextDrawable.getMinimumWidth(),
					lookMoreTextDrawable.getMinimumHeight());
			lookMoreView.setCompoundDrawables(null, null, lookMoreTextDrawable,
					null);
			lookMoreView.setCompoundDrawablePadding(drawablePadding);
		}

		// Specialties arrive as one ";"-separated text; a null value would throw here. For "a;b"
		// two items are added, while an empty text splits to [""] and adds none.
		String[] array = doctor.getNS_SPECIALTY().split(";");

		// drop the specialties of a previously shown doctor
		symptomsLayout.removeAllViews();

		// The second check catches the single empty element that splitting an empty text yields.
		if (array.length > 0 && !"".equals(array[0])) {

			for (int i = 0; i < array.length; i++) {

				View view = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_zhengzhuang_item, null);
				TextView zhengzhuang = (TextView) view
						.findViewById(R.id.zhengzhuang);
				zhengzhuang.setText(array[i]);
				
				View margin = view.findViewById(R.id.margin);
				
				// The margin view is hidden on the first item only, so spacing appears between
				// items and not before the first.
				if(i == 0){
					margin.setVisibility(View.GONE);
				}else{
					margin.setVisibility(View.VISIBLE);
				}
				symptomsLayout.addView(view);
			}

		}
	}

	/**
	 * Called by the popup when the user picks a period and child period; both are sent as event 3
	 * under the keys "Period" and "Child_Period".
	 */
	@Override
	public void TransmitStringData(JkxHYPeriodResponse period,
			JkxHYChildPeriodResponse chilidPeriod) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Period", period);
		bundle.putSerializable("Child_Period", chilidPeriod);

		mEventCallBack.onEvent2(3, bundle);
	}

	public void showPeriodPopup(JkxHYPeriodResponse period) {
		// The popup is created only once and registers this view as its TransmitData receiver so
		// selections come back through TransmitStringData.
		if (periodPopup == null) {
			periodPopup = new HYPeriodPopupWindows(mContext);
			periodPopup.setTransmitData(this);
		}
		// The adapter is replaced with the new period on every call before the popup is shown
		// anchored to the bottom of the page.
		periodPopup.setAdapter(period);
		periodPopup.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Shows only the empty-state layout and hides all three recommendation slots and the more
	 * link.
	 */
	public void showEmptyRecommend() {
		recommendEmptyLayout.setVisibility(View.VISIBLE);
		recommendLayout.setVisibility(View.GONE);
		recommendLayout2.setVisibility(View.GONE);
		recommendLayout3.setVisibility(View.GONE);
		recommendMoreView.setVisibility(View.GONE);
	}
	
	/**
	 * Fills at most three recommendation slots from the list; with three or more entries only the
	 * first three are drawn and the more link appears.
	 */
	public void showRecommend(ArrayList<JkxHYListResponse> recommeds) {
		
		if (recommendList == null) {
			recommendList = new ArrayList<JkxHYListResponse>();
		}
		
		// The list is copied in rather than kept by reference, so later changes by the caller do
		// not move the slots the click cases index.
		recommendList.clear();
		recommendList.addAll(recommeds);
		
		// Views are looked up and listeners attached on every call, which also sets the layout
		// fields that showEmptyRecommend relies on.
		recommendEmptyLayout = (RelativeLayout) mJkxView
				.findViewById(R.id.tuijian_empty);
		
		recommendLayout = (RelativeLayout) mJkxView
				.findViewById(R.id.tuijian);
		recommendLayout2 = (RelativeLayout) mJkxView
				.findViewById(R.id.tuijian1);
		recommendLayout3 = (RelativeLayout) mJkxView
				.findViewById(R.id.tuijian2);
		recommendLayout.setOnClickListener(this);
		recommendLayout2.setOnClickListener(this);
		recommendLayout3.setOnClickListener(this);
		
		// Resets to the empty state first, so an empty list leaves just the empty layout and the
		// branches below only need to reveal slots.
		showEmptyRecommend();
		
		if (recommeds.size() > 0) {
			// Exactly one recommendation: unused slots are INVISIBLE rather than GONE so they keep
			// their space and the first slot stays in place.
			if (recommeds.size() > 0 && recommeds.size() <= 1) {
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendLayout.setVisibility(View.VISIBLE);
				recommendLayout2.setVisibility(View.INVISIBLE);
				recommendLayout3.setVisibility(View.INVISIBLE);
				recommendMoreView.setVisibility(View.GONE);
				
				CircleImageView doc1Image = (CircleImageView) recommendLayout
						.findViewById(R.id.tuijian_img);
				TextView doc1Name = (TextView) recommendLayout
						.findViewById(R.id.tuijian_doctor_name);
				TextView doc1Title = (TextView) recommendLayout
						.findViewById(R.id.tuijian_zhicheng);
				
				// The same display options, with the default doctor icon for loading and for an
				// empty URI, are reused for every slot in a branch.
				com.nostra13.universalimageloader.core.DisplayImageOptions doc1ImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_doctor_default)
						.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(0).getDOCTOR_IMG(),
						doc1Image, doc1ImageOptions);
				doc1Name.setText(recommeds.get(0).getNS_NAME());
				doc1Title.setText(recommeds.get(0).getDOCTOR_TITLE());
				
			} else if (recommeds.size() > 1 && recommeds.size() <= 2) {
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendLayout.setVisibility(View.VISIBLE);
				recommendLayout2.setVisibility(View.VISIBLE);
				recommendLayout3.setVisibility(View.INVISIBLE);
				recommendMoreView.setVisibility(View.GONE);
				
				CircleImageView doc1Image = (CircleImageView) recommendLayout
						.findViewById(R.id.tuijian_img);
				TextView doc1Name = (TextView) recommendLayout
						.findViewById(R.id.tuijian_doctor_name);
				TextView doc1Title = (TextView) recommendLayout
						.findViewById(R.id.tuijian_zhicheng);
				
				com.nostra13.universalimageloader.core.DisplayImageOptions doc1ImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_doctor_default)
						.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(0).getDOCTOR_IMG(),
						doc1Image, doc1ImageOptions);
				doc1Name.setText(recommeds.get(0).getNS_NAME());
				doc1Title.setText(recommeds.get(0).getDOCTOR_TITLE());
				
				CircleImageView doc2Image = (CircleImageView) recommendLayout2
						.findViewById(R.id.tuijian_img1);
				TextView doc2Name = (TextView) recommendLayout2
						.findViewById(R.id.tuijian_doctor_name1);
				TextView doc2Title = (TextView) recommendLayout2
						.findViewById(R.id.tuijian_zhicheng1);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(1).getDOCTOR_IMG(),
						doc2Image, doc1ImageOptions);
				doc2Name.setText(recommeds.get(1).getNS_NAME());
				doc2Title.setText(recommeds.get(1).getDOCTOR_TITLE());
			} else {
				recommendEmptyLayout.setVisibility(View.GONE);
				recommendLayout.setVisibility(View.VISIBLE);
				recommendLayout2.setVisibility(View.VISIBLE);
				recommendLayout3.setVisibility(View.VISIBLE);
				recommendMoreView.setVisibility(View.VISIBLE);

				CircleImageView doc1Image = (CircleImageView) recommendLayout
						.findViewById(R.id.tuijian_img);
				TextView doc1Name = (TextView) recommendLayout
						.findViewById(R.id.tuijian_doctor_name);
				TextView doc1Title = (TextView) recommendLayout
						.findViewById(R.id.tuijian_zhicheng);
				
				com.nostra13.universalimageloader.core.DisplayImageOptions doc1ImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_doctor_default)
						.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(0).getDOCTOR_IMG(),
						doc1Image, doc1ImageOptions);
				doc1Name.setText(recommeds.get(0).getNS_NAME());
				doc1Title.setText(recommeds.get(0).getDOCTOR_TITLE());
				
				CircleImageView doc2Image = (CircleImageView) recommendLayout2
						.findViewById(R.id.tuijian_img1);
				TextView doc2Name = (TextView) recommendLayout2
						.findViewById(R.id.tuijian_doctor_name1);
				TextView doc2Title = (TextView) recommendLayout2
						.findViewById(R.id.tuijian_zhicheng1);
				
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(1).getDOCTOR_IMG(),
						doc2Image, doc1ImageOptions);
				doc2Name.setText(recommeds.get(1).getNS_NAME());
				doc2Title.setText(recommeds.get(1).getDOCTOR_TITLE());
				
				CircleImageView doc3Image = (CircleImageView) recommendLayout3
						.findViewById(R.id.tuijian_img2);
				TextView doc3Name = (TextView) recommendLayout3
						.findViewById(R.id.tuijian_doctor_name2);
				TextView doc3Title = (TextView) recommendLayout3
						.findViewById(R.id.tuijian_zhicheng2);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recommeds.get(2).getDOCTOR_IMG(),
						doc3Image, doc1ImageOptions);
				doc3Name.setText(recommeds.get(2).getNS_NAME());
				doc3Title.setText(recommeds.get(2).getDOCTOR_TITLE());
			}

		}
		
	}

	/**
	 * Builds the 16 schedule cells on the calling thread, then posts what = 1 so the grid is
	 * refreshed through scheduleHandler. A cell is available only when an HYData entry has the
	 * same trimmed PERIOD and a trimmed TIME exactly equal to the "yyyy-MM-dd" date. The first
	 * match supplies id and count.
	 */
	class ScheduleLoader extends Thread {
		/**
		 * Each loop builds one row of eight cells, period "0" first and then period "1", so index
		 * = period × 8 + day offset; day 3 of period "1" lands at 11.
		 */
		@Override
		public void run() {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date(System.currentTimeMillis());
			for (int i = 0; i < 8; i++) {
				Calendar c = addDays(date, i);
				String time = sdf.format(c.getTime());
				time.substring(5, time.length());
				getWeekdayName(String.valueOf(c
						.get(Calendar.DAY_OF_WEEK)));

				ScheduleDay scheduleDay = new ScheduleDay();
				scheduleDay.setDate(time);
				scheduleDay.setPeriod("0");

				// The linear search stops at the first match, so with duplicate period/date
				// entries only the earliest one's id and count are used.
				boolean flag = false;
				// Every HYData must have non-null PERIOD and TIME, since both are trimmed before
				// comparison.
				for (int j = 0; j < scheduleData.getHYList().size(); j++) {
					HYData h = scheduleData.getHYList().get(j);
					if (h.getPERIOD().trim().equals(scheduleDay.getPeriod())
							&& h.getTIME().trim().equals(scheduleDay.getDate())) {
						scheduleDay.setId(h.getID());
						scheduleDay.setCount(h.getCOUNT());
						flag = true;
						break;
					}
				}

				if (flag == true) {
					scheduleDay.setAvailable("true");
				} else {
					scheduleDay.setAvailable("false");
				}

				// Unmatched cells are still added with a null id and count, so every row always
				// has eight cells and the adapter's positions stay aligned.
				scheduleDays.add(scheduleDay);
			}

			// Same matching as the first row, done for period "1".
			for (int k = 0; k < 8; k++) {
				Calendar c = addDays(date, k);

				String time = sdf.format(c.getTime());
				time.substring(5, time.length());
				getWeekdayName(String.valueOf(c
						.get(Calendar.DAY_OF_WEEK)));

				ScheduleDay scheduleDay = new ScheduleDay();
				scheduleDay.setDate(time);
				scheduleDay.setPeriod("1");

				boolean flag = false;
				for (int l = 0; l < scheduleData.getHYList().size(); l++) {
					HYData h = scheduleData.getHYList().get(l);
					if (h.getPERIOD().trim().equals(scheduleDay.getPeriod())
							&& h.getTIME().trim().equals(scheduleDay.getDate())) {
						scheduleDay.setId(h.getID());
						scheduleDay.setCount(h.getCOUNT());
						flag = true;
						break;
					}
				}

				if (flag == true) {
					scheduleDay.setAvailable("true");
				} else {
					scheduleDay.setAvailable("false");
				}

				scheduleDays.add(scheduleDay);
			}

			// what = 1 is the only message ScheduleResultHandler acts on; it refreshes the adapter
			// and writes the date range.
			Message msg = new Message();
			msg.what = 1;
			scheduleHandler.sendMessage(msg);
		}

	}

	/**
	 * Declared before scheduleHandler because field initializers run in textual order, so the
	 * listener already exists when the handler is created with it.
	 */
	MessageHandlers.MessageListener scheduleCallback = new ScheduleResultHandler(this);

	MessageHandlers.ListenerHandler scheduleHandler = MessageHandlers
			.createWithListener(this, scheduleCallback);

	/**
	 * Turns a ";"-separated list of "##"-separated items into HYData entries in the order ID,
	 * TIME, COUNT, PERIOD; "a##b##c##d;e##f##g##h" gives two entries.
	 */
	private HYDataList parseSchedule(String schedule) {

		HYDataList dataresultList = new HYDataList();
		String[] array = schedule.split(";");

		// An empty text splits to [""], which this check turns into an empty list rather than a
		// parse of one blank item.
		if (array.length > 0 && !"".equals(array[0])) {

			for (int i = 0; i < array.length; i++) {
				HYData d = new HYData();
				// Each item must have at least four "##" parts; a shorter item throws
				// ArrayIndexOutOfBoundsException.
				String[] itemArray = array[i].split("##");
				d.setID(itemArray[0]);
				d.setTIME(itemArray[1]);
				d.setCOUNT(itemArray[2]);
				d.setPERIOD(itemArray[3]);
				// The items are handed to setmListJg in input order.
				dataresultList.setmListJg(d);
			}
		}

		return dataresultList;
	}

	/**
	 * Draws scheduleDays as a grid whose positions 0 and 8 show the morning and afternoon row
	 * labels; the other cells show book, full or unavailable states.
	 */
	class ScheduleAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		// lets OrderClickListener reach the enclosing view
		final DoctorDetailView owner = DoctorDetailView.this;

		public ScheduleAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Returns zero before the first showDoctor, when scheduleDays is still null.
			return scheduleDays == null ? 0 : scheduleDays.size();
		}

		@Override
		public Object getItem(int position) {
			return scheduleDays == null ? null : scheduleDays.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderViewHolder viewHolder = null;

			// A recycled row keeps its holder in the view tag, so findViewById runs only for newly
			// inflated rows.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.jkx_hy_detail_date_order, null);

				viewHolder = new OrderViewHolder();

				viewHolder.orderText = (TextView) convertView
						.findViewById(R.id.order);
				viewHolder.morningText = (TextView) convertView
						.findViewById(R.id.period0);
				viewHolder.afternoonText = (TextView) convertView
						.findViewById(R.id.period1);

				viewHolder.fullText = (TextView) convertView
						.findViewById(R.id.full);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderViewHolder) convertView.getTag();
			}

			ScheduleDay scheduleDay = (ScheduleDay) getItem(position);

			// Every branch sets the visibility of all four views, because a recycled row still
			// carries the state of the cell it last showed.
			if (position == 0) {
				viewHolder.orderText.setVisibility(View.GONE);
				viewHolder.afternoonText.setVisibility(View.GONE);
				viewHolder.fullText.setVisibility(View.GONE);

				viewHolder.morningText.setVisibility(View.VISIBLE);
				viewHolder.morningText.setText(mContext.getResources()
						.getString(R.string.forenoon));
			} else if (position == 8) {
				viewHolder.orderText.setVisibility(View.GONE);
				viewHolder.afternoonText.setVisibility(View.GONE);
				viewHolder.fullText.setVisibility(View.GONE);

				viewHolder.morningText.setVisibility(View.VISIBLE);
				viewHolder.morningText.setText(mContext.getResources()
						.getString(R.string.afternoon));
			} else {
				// A cell is bookable only when the loader found a match; its count must then parse
				// as an integer, or parseInt throws.
				if (scheduleDay.getAvailable().equals("true")) {
					// A count above zero shows the order view; zero or a negative count shows the
					// full view instead.
					if (Integer.parseInt(scheduleDay.getCount()) > 0) {
						viewHolder.orderText.setVisibility(View.VISIBLE);
						viewHolder.fullText.setVisibility(View.GONE);
					} else {
						viewHolder.orderText.setVisibility(View.GONE);
						viewHolder.fullText.setVisibility(View.VISIBLE);
					}

					viewHolder.morningText.setVisibility(View.GONE);
					viewHolder.afternoonText.setVisibility(View.GONE);
					// The listener is replaced on every bind so a recycled view books the day it
					// now shows, not the one it showed before.
					viewHolder.orderText
							.setOnClickListener((new OrderClickListener(this,
									scheduleDay)));
				} else {
					// Unmatched cells show only afternoonText.
					viewHolder.orderText.setVisibility(View.GONE);
					viewHolder.morningText.setVisibility(View.GONE);
					viewHolder.fullText.setVisibility(View.GONE);
					viewHolder.afternoonText.setVisibility(View.VISIBLE);
				}
			}

			return convertView;
		}

		class OrderViewHolder {
			TextView orderText, morningText, afternoonText, fullText;

		}
	}

	/**
	 * One grid cell: date as "yyyy-MM-dd", period as "0" or "1", and available as the text "true"
	 * or "false"; id and count stay null unless a schedule entry matched.
	 */
	class ScheduleDay {

		public String getAvailable() {
			return available;
		}

		public void setAvailable(String available) {
			this.available = available;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getPeriod() {
			return period;
		}

		public void setPeriod(String period) {
			this.period = period;
		}

		String id, date, period, count, available;

	}

	/**
	 * Shows the back button with its back drawable and sets the page title; the back tap is
	 * handled in onClick.
	 */
	private void initTitleBar() {

		Button Left_Back_Button = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		Left_Back_Button.setVisibility(View.VISIBLE);
		Left_Back_Button.setBackgroundResource(R.drawable.bt_back);
		Left_Back_Button.setOnClickListener(this);

		TextView titleTxet = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleTxet.setText(mContext.getResources().getString(
				R.string.source_detail));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.jkx_title_left_btn:
			// Event 1 is sent with no payload when the back button is tapped.
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.recommand_more:
			// The shared recommendRequest, last filled by requestRecommend, is sent as event 4
			// under "recommand_request".
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("recommand_request", recommendRequest);
			mEventCallBack.onEvent2(4, map);
			break;
		case R.id.look_more:
			// The icon is chosen from the open state before openOrCloseText toggles it.
			if (briefText.isOpen()) {
				Drawable lookMoreTextDrawable = mContext.getResources()
						.getDrawable(R.drawable.icon_xiangqings);
				lookMoreTextDrawable.setBounds(0, 0,
						lookMoreTextDrawable.getMinimumWidth(),
						lookMoreTextDrawable.getMinimumHeight());

				lookMoreView.setCompoundDrawablePadding(drawablePadding);
				lookMoreView.setCompoundDrawables(null, null,
						lookMoreTextDrawable, null);

			} else {
				Drawable lookMoreTextDrawable = mContext.getResources()
						.getDrawable(R.drawable.icon_xiangqing);
				lookMoreTextDrawable.setBounds(0, 0,
						lookMoreTextDrawable.getMinimumWidth(),
						lookMoreTextDrawable.getMinimumHeight());

				lookMoreView.setCompoundDrawablePadding(drawablePadding);
				lookMoreView.setCompoundDrawables(null, null,
						lookMoreTextDrawable, null);
			}

			briefText.openOrCloseText();
			break;
		case R.id.tuijian:
			// Each recommendation slot scrolls to the top and runs showDoctor with its doctor and
			// DAYNUM schedule, which also requests that doctor's own recommendations.
			scrollView.scrollTo(0, 0);
			showDoctor(parseSchedule(recommendList.get(0).getDAYNUM()),
					recommendList.get(0));
			break;
		case R.id.tuijian1:
			scrollView.scrollTo(0, 0);
			showDoctor(parseSchedule(recommendList.get(1).getDAYNUM()),
					recommendList.get(1));
			break;
		case R.id.tuijian2:
			scrollView.scrollTo(0, 0);
			showDoctor(parseSchedule(recommendList.get(2).getDAYNUM()),
					recommendList.get(2));
			break;
		default:
			break;
		}
	}

}
