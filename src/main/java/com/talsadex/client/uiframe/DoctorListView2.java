/*
 * Lists doctors in a drag-to-refresh list that the user narrows by keyword, department and title
 * filters and a two-way sort. Each query is a RecordWide sent through mEventCallBack.onEvent2:
 * event 2 for a new search, 3 for a pull refresh and 4 for the next page. Each of these sets
 * refreshing, which setDoctors reads to replace or append and completeRefresh reads to end the
 * matching list state. Other events carry the tapped doctor (1), back (5), the screen button (6)
 * and a screen result (7).
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordWide;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorListView2 extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
		DragListView.OnRefreshLoadingMoreListener {
	private DragListView listView;
	private DoctorAdapter adapter;
	private String deptFilter;
	private String titleFilter;
	private EditText keywordInput;
	private CheckBox screenCheckBox;
	private List<JkxSelectDoctorResponse> doctors;
	/**
	 * True for a first page and false while a load-more is pending. It starts true so the first
	 * setDoctors replaces the list.
	 */
	private boolean refreshing = true;
	/**
	 * The sort order sent in slot 8: "1" by default and "2" for the other radio choice.
	 */
	private String sortType = "1";

	public DoctorListView2(Context context, EventCallback callback) {
		super(context, callback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_select_doctor_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();

	}

	// implement xClickListener
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doctor_search:
			requestDoctors();
			break;
		case R.id.doctor_screen_layout:
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.jkx_title_left_btn:
			// When the soft keyboard was showing, the back press only hides it. Event 5 fires when
			// there is no decor view or nothing was hidden.
			View currentView = ((JkxContentActivity) mContext)
					.getWindow().peekDecorView();
			if (currentView != null) {
				InputMethodManager manager = ((InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE));
				if (manager.hideSoftInputFromWindow(
						currentView.getWindowToken(), 0))
					break;
				else {
					mEventCallBack.onEvent2(5, null);
				}
			} else
				mEventCallBack.onEvent2(5, null);
			break;
		}
	}

	// implement RadioGroup CheckedChange Listener
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each sort choice restarts the query from page "0"; checks on other ids are ignored.
		switch (checkedId) {
		case R.id.doctor_zhpx:
			sortType = "1";
			requestDoctors();
			break;
		case R.id.doctor_hpyx:
			sortType = "2";
			requestDoctors();
			break;
		}
	}

	// implement xItemClickListener
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The code treats list position 1 as the first doctor, so the position is shifted down by
		// one before indexing the adapter.
		mEventCallBack.onEvent2(1, adapter.getItem(position - 1));
	}

	// implement xRefreshListener
	@Override
	public void onRefresh() {
		// Builds the same query as requestDoctors with page "0", but raises event 3 and leaves
		// slot 4 unset.
		refreshing = true;
		RecordWide record = new RecordWide();
		PAGE_No = "0";
		record.setSlot5(PAGE_No);

		if (keywordInput != null && keywordInput.getText() != null) {
			record.setSlot1(keywordInput.getText().toString().trim());
		}
		record.setSlot2(deptFilter);
		record.setSlot3(titleFilter);
		record.setSlot8(sortType);
		record.setSlot6(PAGE_SIZE);
		mEventCallBack.onEvent2(3, record);

	}

	// implement xLoadMoreListener
	@Override
	public void onLoadMore() {
		refreshing = false;
		RecordWide record = new RecordWide();
		// With no adapter the request asks for page "1" without updating PAGE_No.
		if (adapter == null) {
			record.setSlot5("1");
		} else {
			// The next page comes from the rows already shown, by integer division. 40 rows at
			// size 20 give page 3, and 45 rows also give page 3, whose overlap setDoctors trims.
			PAGE_No = String.valueOf((adapter.getCount())
					/ Integer.parseInt(PAGE_SIZE) + 1);
			record.setSlot5(PAGE_No);
		}

		if (keywordInput != null && keywordInput.getText() != null) {
			record.setSlot1(keywordInput.getText().toString().trim());
		}
		record.setSlot2(deptFilter);
		record.setSlot3(titleFilter);
		record.setSlot8(sortType);
		record.setSlot6(PAGE_SIZE);
		mEventCallBack.onEvent2(4, record);
	}

	/**
	 * Ends whichever operation was last started, as recorded in refreshing.
	 */
	public void completeRefresh() {
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(false);
		}
	}

	/**
	 * The screen checkbox is checked whenever either filter is non-empty. Any filter change then
	 * reruns the search from the first page.
	 */
	public void setFilter(String deptName, String subTitle) {
		if (TextUtils.isEmpty(deptName) && TextUtils.isEmpty(subTitle)) {
			screenCheckBox.setChecked(false);
		} else {
			screenCheckBox.setChecked(true);
		}
		this.deptFilter = deptName;
		this.titleFilter = subTitle;
		requestDoctors();
	}

	/**
	 * A refresh replaces the whole list and scrolls to the top, with null giving an empty list. A
	 * load-more appends only the rows not yet shown.
	 */
	public void setDoctors(List<JkxSelectDoctorResponse> doctors) {
		if (this.doctors == null) {
			this.doctors = new ArrayList<JkxSelectDoctorResponse>();
		}
		if (refreshing) {
			this.doctors.clear();
			if (doctors != null)
				this.doctors.addAll(doctors);
			adapter.notifyDataSetChanged();
			listView.setSelection(0);
		} else {
			if (doctors != null) {
				// diff counts the rows this page adds beyond those already listed. Page 3 of size
				// 20 returning 20 rows over 45 shown gives 40 + 20 - 45 = 15, and a zero or
				// negative diff appends nothing.
				int loadMore = Integer.parseInt(PAGE_No);
				int diff = (loadMore - 1) * Integer.parseInt(PAGE_SIZE) + doctors.size()
						- adapter.getCount();
				if (diff > 0) {
					// The last diff rows of the returned page are appended in order. With diff 15
					// of 20, those are items 5 to 19.
					int startPos = doctors.size() - diff;
					int iPos = 0;
					for (int i = startPos; i < doctors.size(); i++) {
						this.doctors.add(doctors.get(i));
						iPos++;
						if (iPos == diff) {
							break;
						}
					}
				}
			}

			adapter.notifyDataSetChanged();
		}
	}

	public void initViews() {
		keywordInput = (EditText) mJkxView.findViewById(R.id.doctor_key);
		Button searchButton = (Button) mJkxView
				.findViewById(R.id.doctor_search);
		searchButton.setOnClickListener(this);

		LinearLayout screenLayout = (LinearLayout) mJkxView
				.findViewById(R.id.doctor_screen_layout);
		screenLayout.setOnClickListener(this);

		screenCheckBox = (CheckBox) mJkxView
				.findViewById(R.id.doctor_screen_checkbox);

		RadioGroup selectGroup = (RadioGroup) mJkxView
				.findViewById(R.id.doctor_group);
		selectGroup.setOnCheckedChangeListener(this);

		// PAGE_SIZE feeds both the list's page limit and slot 6 of every query.
		listView = (DragListView) mJkxView.findViewById(R.id.selectDoctor_list);
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new DoctorAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {
		Button backButton;
		backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText(R.string.select_doctor_title);
	}

	public void bindBackHandler(Handler handler) {
		View titleView = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(titleView, handler);
	}

	/**
	 * Starts a new search from page "0" with the current keyword, filters and sort. Slot 4 is sent
	 * empty only here.
	 */
	public void requestDoctors() {
		PAGE_No = "0";
		refreshing = true;
		RecordWide record = new RecordWide();
		record.setSlot5(PAGE_No);

		if (keywordInput != null && keywordInput.getText() != null) {
			record.setSlot1(keywordInput.getText().toString().trim());
		}
		record.setSlot2(deptFilter);
		record.setSlot3(titleFilter);
		record.setSlot8(sortType);
		record.setSlot6(PAGE_SIZE);
		record.setSlot4("");
		mEventCallBack.onEvent2(2, record);
	}

	public void postScreenResult(Employee employee) {
		mEventCallBack.onEvent2(7, employee);
	}

	/**
	 * Row views are reused through the holder stored in the view tag, so every field is set again
	 * on each bind, including an empty specialty line.
	 */
	class DoctorAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return doctors == null ? 0 : doctors.size();
		}

		@Override
		public Object getItem(int position) {
			return doctors == null ? null : doctors.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DoctorViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_select_doctor_item, null);
				viewHolder = new DoctorViewHolder();
				viewHolder.headerImage = (ImageView) convertView
						.findViewById(R.id.doctor_header);
				viewHolder.doctorName = (TextView) convertView
						.findViewById(R.id.doctor_name);
				viewHolder.hospitalName = (TextView) convertView
						.findViewById(R.id.doctor_hosptail_name);
				viewHolder.titleText = (TextView) convertView
						.findViewById(R.id.doctor_zc);
				viewHolder.departmentText = (TextView) convertView
						.findViewById(R.id.doctor_ks);
				viewHolder.specialtyText = (TextView) convertView
						.findViewById(R.id.doctor_sc);
				viewHolder.ratingBar = (RatingBar) convertView
						.findViewById(R.id.doctor_rating);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (DoctorViewHolder) convertView.getTag();
			}

			JkxSelectDoctorResponse doctor = (JkxSelectDoctorResponse) getItem(position);
			viewHolder.doctorName.setText(doctor.getmDoctorName());
			viewHolder.hospitalName.setText(doctor.getmDoctorAuthor());
			viewHolder.titleText.setText(doctor.getmDoctorSubtitle());
			viewHolder.departmentText.setText(doctor.getmDoctorSummary());
			if (!TextUtils.isEmpty(doctor.getmDoctorKeyWords()))
				viewHolder.specialtyText.setText("擅长："
						+ doctor.getmDoctorKeyWords());
			else
				viewHolder.specialtyText.setText("");

			// A missing, non-numeric or zero score shows five stars; Integer.valueOf throws
			// NumberFormatException for null as well.
			int tempVal = 0;
			try {
				tempVal = Integer.valueOf(doctor.getmDoctorScore());
			} catch (NumberFormatException e) {
			}
            if(tempVal == 0){
                tempVal =5;
            }
			viewHolder.ratingBar.setRating(tempVal);

			// Photos are cached in memory and on disk, with the default doctor drawable shown
			// while loading or when the URL is empty.
			DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.bg_doctor_default)
					.showImageForEmptyUri(R.drawable.bg_doctor_default)
					.build();
			ImageLoader.getInstance().displayImage(
					doctor.getmDoctorImage(), viewHolder.headerImage,
					imageOptions);
			return convertView;
		}

		class DoctorViewHolder {
			ImageView headerImage;
			TextView doctorName;
			TextView hospitalName;
			TextView titleText;
			TextView departmentText;
			TextView specialtyText;
			RatingBar ratingBar;
		}
	}
}
