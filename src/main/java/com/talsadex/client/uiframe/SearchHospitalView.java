/*
 * Shows a searchable, paged list of hospitals for one province and city and hands user actions to
 * the parent through event codes. onRefresh, reloadHospitals and onLoadMore fill one shared
 * request and send it with event code 2. The reply comes back through updateHospitals, which
 * replaces or extends the list according to the refreshing flag set by the last request, and
 * completeRefreshing then ends the matching list animation. The adapter holds a reference to the
 * same hospital list, so clicks and rows read the same data.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.HospitalSearchRequest;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses.Hospital;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ClearEditText;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索医院页面
 */
public class SearchHospitalView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	JkxHospitalLevelView levelView;
	JkxHospitalTypeView typeView;
	private TextView cityView;
	private DragListView listView;
	private SearchHospitalAdapter adapter;
	private boolean imageEnabled;
	private String titleText;
	/**
	 * True after a refresh or reload and false after onLoadMore; updateHospitals and
	 * completeRefreshing read it when the reply arrives, so it must not change between request and
	 * reply.
	 */
	private boolean refreshing = true;
	private ArrayList<Hospital> hospitals;
	private String provinceCode = "340000"; //安徽省
	private String cityCode = "1";
	/**
	 * One request object is reused, and fields that a call doesn't set keep the values from
	 * earlier calls.
	 */
	private HospitalSearchRequest request=new HospitalSearchRequest();
	private TextView emptyView;
	ClearEditText searchInput;

	/**
	 * 上下文
	 * 
	 * @param context
	 *            上下文
	 * @param eventCallback
	 *            父视图控制回调
	 */
	public SearchHospitalView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_select_hospital_views, null);

	}

	@Override
	protected void initJkxData() {
		// 加载标题栏
		initTitleBar();
		// 医院列表
		initListView();
	}

	/**
	 * Only empty codes fall back to the defaults, and null is stored as given. cityView comes from
	 * initTitleBar, which must have run first.
	 */
	public void setRegion(String provinceCode, String cityCode, String titleText) {
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		if("".equals(this.provinceCode)){
			this.provinceCode="340000";
		}
		if("".equals(this.cityCode)){
			this.cityCode="1";
		}
		this.titleText = titleText;
		if (this.titleText != null) {
			cityView.setText(this.titleText);

		}
	}

	public String getTitleText() {
		// Appending an empty string turns the CharSequence into a String.
		return cityView.getText() + "";
	}

	public void updateHospitals(List<Hospital> hospitalList) {
		if (hospitals == null) {
			hospitals = new ArrayList<Hospital>();
		}
		// A refresh replaces the whole list, and a null reply empties it; during load more, a null
		// reply changes nothing.
		if (refreshing) {
			if (hospitalList == null) {
				hospitals.clear();
			} else {
				hospitals.clear();
				hospitals.addAll(hospitalList);
			}
		} else if (hospitalList != null) {
			// Load more drops overlap with rows already shown. With a page size of 20 and 45 rows
			// shown, onLoadMore asked for page 2, so loadedCnt is 40. A 20-row reply gives cnt 15,
			// and only its last 15 rows are appended. A negative cnt appends nothing.
			int loadedCnt = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
			int cnt = loadedCnt + hospitalList.size() - adapter.getCount();
			if (cnt > 0) {
				for (int i = Math.max(0, hospitalList.size() - cnt); i < hospitalList.size(); i++) {
					hospitals.add(hospitalList.get(i));
				}
			}
		}
		// The adapter keeps this same list and notifies the list view.
		adapter.setHospitals(hospitals);
	}

	public void setImageEnabled(boolean enabled) {
		this.imageEnabled = enabled;
	}

	/**
	 * 完成刷新及加载更多
	 */
	public void completeRefreshing() {
		// Relies on refreshing still holding the kind of the last request sent.
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	/**
	 * 初始化医院列表
	 */
	public void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.selectHospital_list);
		emptyView=(TextView) mJkxView.findViewById(R.id.search_empty);
		
		listView.setEmptyView(emptyView);
		listView.setLimitPage(PAGE_SIZE);

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// The adapter reports zero rows until updateHospitals supplies a list.
		adapter = new SearchHospitalAdapter(mContext);

		listView.setAdapter(adapter);

		searchInput = (ClearEditText) mJkxView.findViewById(R.id.search);

		searchInput.addTextChangedListener(new SearchTextWatcher2(SearchHospitalView.this));
	}

	/**
	 * bind handler
	 * 
	 * @param handler
	 *            handler
	 */
	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);

	}

	public void hideCityView(){
		cityView.setVisibility(View.GONE);
	}
	public void setSearchText(String searchText) {
		searchInput.setText(searchText);
	}
	
	/**
	 * 重新加载医院列表
	 */
	public void reloadHospitals() {
		// The keyword is read from the input at call time, and the reply replaces the list.
		refreshing = true;
		this.PAGE_No="0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setKeyword(searchInput.getText().toString());
		request.setProvinceCode(provinceCode);
		request.setCityCode(cityCode);
		// Status is fixed to 1 here and in onRefresh, and onLoadMore leaves the value from the
		// last of these.
		request.setStatus("1");
		mEventCallBack.onEvent2(2, request);
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		Button btnLeft = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		cityView = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		cityView.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);

		btnLeft.setVisibility(View.VISIBLE);
		cityView.setVisibility(View.VISIBLE);

		btnLeft.setOnClickListener(this);
		cityView.setOnClickListener(this);
		title.setText(mContext.getResources().getString(R.string.rh_appointment_text));
		cityView.setText(mContext.getResources().getString(R.string.anhui_province));
		Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_citydown);
		// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		cityView.setCompoundDrawablePadding(10);
		cityView.setCompoundDrawables(null, null,drawable, null);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: // 返回
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.jkx_title_right:
		case R.id.jkx_title_center_map:
			mEventCallBack.onEvent2(8, null);
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position 1 maps to index 0 of hospitals, so the clicked row is read one position
		// lower.
		Hospital hospital = hospitals.get(position-1);
		mEventCallBack.onEvent2(1, hospital);
	}
	
	@Override
	public void onRefresh() {
		refreshing = true;
		this.PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setCityCode(cityCode);
		request.setStatus("1");
		request.setProvinceCode(provinceCode); // 省份代码
		request.setKeyword(searchInput.getText().toString());
		mEventCallBack.onEvent2(2, request);

	}

	public void forwardResult(Employee user) {
		mEventCallBack.onEvent2(11, user);
	}
	@Override
	public void onLoadMore() {
		refreshing = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			// Integer division gives the next page: 40 rows with a page size of 20 ask for page 2,
			// and so do 45 rows, whose overlap updateHospitals trims.
			PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		request.setCityCode(cityCode); 
		request.setProvinceCode(provinceCode); 
		request.setKeyword(searchInput.getText().toString());
		mEventCallBack.onEvent2(2, request);
	}

	
	/**
	 * Adapter over the list handed in by setHospitals; it shares that list with the view rather
	 * than keeping its own.
	 */
	class SearchHospitalAdapter extends BaseAdapter{
		private Context context;
		private ArrayList<Hospital> hospitals;
		public SearchHospitalAdapter(Context mContext) {
			this.context=mContext;
		}
		public void setHospitals(ArrayList<Hospital> hospitals) {
			this.hospitals=hospitals;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return hospitals == null ? 0 : hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return hospitals == null ? null : hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchHospitalViewHolder holder = null;
			// Inflates the row and caches its child views once; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.jkx_select_hospital_items, null);
				holder = new SearchHospitalViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.hospital_icon);
				holder.name = (TextView) convertView.findViewById(R.id.tv_hospital_name);
				holder.level = (TextView) convertView.findViewById(R.id.tv_level);
				holder.count = (TextView) convertView.findViewById(R.id.tv_count);
				holder.rating = (RatingBar) convertView.findViewById(R.id.rb_start);

				convertView.setTag(holder);
			} else {
				holder = (SearchHospitalViewHolder) convertView.getTag();
			}
			Hospital hospital = (Hospital) getItem(position);
			// The options show the default hospital image while loading and when the picture URI
			// is empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
					.showImageOnLoading(R.drawable.ic_hospital_default02)
					.showImageForEmptyUri(R.drawable.ic_hospital_default02).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hospital.getPIC(), holder.icon, options);

			holder.name.setText(hospital.getNAME());// ----NAME
			// Visibility is set in both branches because row views are recycled and may still
			// carry the previous row's state.
			if("".equals(hospital.getLEVEL())){
				holder.level.setVisibility(View.GONE);
			}else{
				holder.level.setVisibility(View.VISIBLE);
				holder.level.setText(hospital.getLEVEL());// ----LEVEL
			}
			// The total is wrapped between two string resources, read through the outer view's
			// context.
			holder.count.setText(mContext.getResources().getString(R.string.appointment)+hospital.getTOTAL()+mContext.getResources().getString(R.string.times));
			Float rating;
			// A score that can't be parsed as a number shows as zero stars.
			try{
				rating=Float.valueOf(hospital.getSCORE());
			}catch(NumberFormatException e){
				rating = 0.0f;
			}
			holder.rating.setRating(rating);
			return convertView;
			
		}
		

		class SearchHospitalViewHolder {
			ImageView icon;
			TextView name;
			TextView level;
			TextView count;
			RatingBar rating;
		}
	}
}
