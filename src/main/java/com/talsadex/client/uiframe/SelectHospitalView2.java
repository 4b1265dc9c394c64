/*
 * Shows a paged hospital list filtered by region, level and type, with two drop-down tabs for the
 * filters. onRefresh, reloadHospitals and onLoadMore fill one shared RecordPage and send it with
 * event code 8. The parent returns rows through updateHospitals, which replaces or extends the
 * list according to the refreshing flag, and completeRefreshing then ends the matching list
 * animation. The level and type tabs write levelFilter and typeFilter through their handlers and
 * then call onRefresh, and the adapter reads the view's hospitals list directly.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.ExpandTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择医院页面
 */
@SuppressLint("NewApi")
public class SelectHospitalView2 extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	private TextView titleView;
	private DragListView listView;
	private HospitalAdapter adapter;
	private boolean imageEnabled;

	private List<JkxSelectHospitalResponse> hospitals;

	// 医院选择条件
	private String provinceCode;
	private String cityCode;
	private String districtCode;
	private String hospitalId;
	private String collectionStatus;
	/**
	 * Set by each request and read when its reply reaches updateHospitals and completeRefreshing.
	 */
	private boolean refreshing = true;
	/**
	 * Reused across requests. Slots a call leaves unset keep earlier values, so onLoadMore keeps
	 * the region and filters of the last refresh.
	 */
	private RecordPage request = new RecordPage();
	private ExpandTabView expandTabView;
	private LocationClient locationClient;
	/**
	 * 上下文
	 * 
	 * @param context
	 *            上下文
	 * @param eventCallback
	 *            父视图控制回调
	 */
	public SelectHospitalView2(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_select_hospital_view, null);
	}

	@Override
	protected void initJkxData() {
		// 加载标题栏
		initTitleBar();
		// 医院列表
		initListView();
		// 加载顶部菜单
		initTabs();

		// Must follow initTabs, which creates the two tab views these listeners attach to;
		// initTabs in turn needs expandTabView from initTitleBar.
		initTabListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 1 maps to the first hospital, so the adapter is read one position lower.
		mEventCallBack.onEvent2(1, adapter.getItem(position - 1));
	}

	public void setRegion(String provinceCode, String cityCode,String districtCode) {
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		this.districtCode=districtCode;
		if(this.districtCode!=null){
		}
	}

	public String getTitleText() {
		return titleView.getText() + "";
	}

	public void updateHospitals(List<JkxSelectHospitalResponse> hospitalList) {
		if (hospitals == null) {
			hospitals = new ArrayList<JkxSelectHospitalResponse>();
		}
		// Unlike a plain refresh, a null reply clears the list even when loading more.
		if (hospitalList == null) {
			hospitals.clear();
		} else {
			if (refreshing) {
				hospitals.clear();
				hospitals.addAll(hospitalList);
			} else {
				// With PAGE_SIZE 20 and 45 rows shown, onLoadMore sent page 2, so loadedCnt is 40.
				// A 20-row reply gives cnt 15, and only its last 15 rows are added, skipping the 5
				// already shown.
				int loadedCnt = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
				int cnt = loadedCnt + hospitalList.size() - adapter.getCount();

				if (cnt > 0) {
					int newCnt = 0;
					// The cnt entries are taken from the end of the reply, in reply order.
					for (int i = Math.max(0, hospitalList.size() - cnt); i < hospitalList.size(); i++) {
						hospitals.add(hospitalList.get(i));
						newCnt++;
						if (newCnt == cnt) {
							break;
						}
					}
				}
			}
		}
		// An empty result, from either a refresh or a load more, sends event code 9 with a message
		// for the parent.
		if (hospitals.size() == 0) {
			mEventCallBack.onEvent2(9, "未找到符合条件的信息！");
		}
		// The adapter reads hospitals directly, so notifying is enough to redraw.
		adapter.notifyDataSetChanged();
	}

	public void setImageEnabled(boolean enabled) {
		this.imageEnabled = enabled;
	}

	/**
	 * 完成刷新及加载更多
	 */
	public void completeRefreshing() {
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
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new HospitalAdapter();
		listView.setAdapter(adapter);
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

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		// Nothing happens when no location client exists; this class never assigns one itself.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * 重新加载医院列表
	 */
	public void reloadHospitals() {
		// Builds the same request as onRefresh and handles the reply as a refresh.
		refreshing = true;
		this.PAGE_No = "0";
		request.setSlot8(provinceCode);
		request.setSlot9(cityCode);
		// Filters are null until a tab is chosen and empty after the handlers clear them.
		request.setSlot6(levelFilter);
		request.setSlot7(typeFilter);
		request.setSlot5("");
		request.setSlot2(PAGE_No);
		// Page size is sent as the literal 20, while page numbers in onLoadMore and
		// updateHospitals use PAGE_SIZE.
		request.setSlot3("20");
		request.setSlot1("");
		// Unlike onRefresh, this leaves mRefreshOrLoadMore as the last request set it.
		mEventCallBack.onEvent2(8, request);
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		Button btnLeft = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView btnRight = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		expandTabView=(ExpandTabView) mJkxView.findViewById(R.id.expandtab_view);

		btnLeft.setVisibility(View.VISIBLE);
		// 右上角进入医院搜索页（74），要能点到
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText("搜索");

		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		titleView.setText("选择医院");
	}
	private ArrayList<View> tabViews;
    private ArrayList<String> tabTitles;
    JkxHospitalLevelView levelView;
	JkxHospitalTypeView typeView;
	private void initTabs() {
		tabViews = new ArrayList<>();
		tabTitles = new ArrayList<>();

		levelView = new JkxHospitalLevelView(mContext);
		tabViews.add(levelView);
		// Titles and views are parallel lists: index 0 is the level tab and index 1 the type tab,
		// which indexOfTab and setTitle rely on.
		tabTitles.add(0, "医院级别");

		typeView = new JkxHospitalTypeView(mContext);
		tabViews.add(typeView);
		tabTitles.add(1, "机构类型");

		expandTabView.setValue(tabTitles, tabViews);
	}		
	private void initTabListeners(){
		levelView.setOnSelectListener(new LevelSelectHandler(this));
		typeView.setOnSelectListener(new TypeSelectHandler(this));
	}
	// 收起展开的菜单，并更新对应标签的标题
	void updateTabTitle(View view, String value) {
		expandTabView.onPressBack(); // 收缩正在展开的ExpandTabView，如果需要的话
		int position = indexOfTab(view);
		// An unknown view gives -1 and changes nothing; an equal title is left as it is.
		if (position >= 0 && !expandTabView.getTitle(position).equals(value)) {
			expandTabView.setTitle(value, position);
		}
	}

	private int indexOfTab(View view) {
		for (int i = 0; i < tabViews.size(); i++) {
			// Compares by identity, so the argument must be the same view instance that initTabs
			// added.
			if (tabViews.get(i) == view) {
				return i;
			}
		}
		return -1;
	}
	String levelFilter;
	String typeFilter;
	
	/**
	 * hospitals is created by updateHospitals, so a list must be loaded before this is called.
	 */
	public void updateCollection(String hospitalId, String collectionStatus) {
		this.hospitalId = hospitalId;
		this.collectionStatus = collectionStatus;
		for (int i = 0; i < hospitals.size(); i++) {
			// TextUtils.equals treats two nulls as equal and otherwise compares by content.
			if (!TextUtils.equals(hospitals.get(i).getmHospitalId(), this.hospitalId)) {
				continue;
			}
			// Only statuses 0 and 1 are written, and any other value leaves the row unchanged;
			// either way the loop stops at the first matching ID.
			if (this.collectionStatus.equals("0") || this.collectionStatus.equals("1")) {
				hospitals.get(i).setmIs_Collection(this.collectionStatus);
			}
			break;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: // 返回
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.jkx_title_right:
			expandTabView.onPressBack(); // 收缩正在展开的ExpandTabView，如果需要的话
			mEventCallBack.onEvent2(7, null);
			break;
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		this.PAGE_No="0";
		request.setSlot8(provinceCode);
		request.setSlot9(cityCode);
		request.setSlot6(levelFilter);
		request.setSlot7(typeFilter);
		request.setSlot5("");
		request.setSlot2(PAGE_No);
		request.setSlot3("20");
		request.setSlot1("");
		// Marks the request with the refreshing flag, which is true here.
		request.setmRefreshOrLoadMore(refreshing);
		mEventCallBack.onEvent2(8, request);
	}

	public void forwardResult(Employee user) {
		mEventCallBack.onEvent2(10, user);
	}
	@Override
	public void onLoadMore() {
		refreshing = false;
		if (adapter == null) {
			request.setSlot2("0");
		} else {
			// Integer division: 40 rows with PAGE_SIZE 20 ask for page 2, and so do 45 rows, whose
			// overlap updateHospitals trims.
			PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
			request.setSlot2(PAGE_No);
		}
		request.setSlot3("20");
		request.setSlot1("");
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(8, request);

	}
	/**
	 * Reads the outer view's hospitals and imageEnabled fields, so no list is handed to it.
	 */
	class HospitalAdapter extends BaseAdapter {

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

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HospitalViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_select_hospital_item, null);
				holder = new HospitalViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.hospital_icon);
				holder.name = (TextView) convertView.findViewById(R.id.hospital_name);
				holder.level = (TextView) convertView.findViewById(R.id.hospital_level);
				holder.distance = (TextView) convertView.findViewById(R.id.hospital_distance);
				holder.feature = (TextView) convertView.findViewById(R.id.hospital_feature);
				convertView.setTag(holder);
			} else {
				holder = (HospitalViewHolder) convertView.getTag();
			}
			JkxSelectHospitalResponse hospital = (JkxSelectHospitalResponse) getItem(position);
			// With images off, the default icon is set explicitly so a recycled row doesn't keep
			// the previous hospital's picture.
			if (imageEnabled) {
				com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
				// Images load through Universal Image Loader with memory and disk caching, showing
				// the default icon while loading or when the URI is empty.
				builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.ic_hospital_default).showImageOnLoading(R.drawable.ic_hospital_default);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hospital.getmHospitalPic(), holder.icon, builder.build());
			} else {
				holder.icon.setImageResource(R.drawable.ic_hospital_default);
			}
			
			holder.name.setText(hospital.getmHospitalName());
			holder.level.setText(hospital.getmHospitalLevel());
			holder.distance.setText(hospital.getmHospitalDistance());
			holder.feature.setText("特色：" + hospital.getmHospitalFeature());

			return convertView;
		}
		
		class HospitalViewHolder {
			ImageView icon;
			TextView name;
			TextView level;
			TextView distance;
			TextView feature;
		}
	}
}
