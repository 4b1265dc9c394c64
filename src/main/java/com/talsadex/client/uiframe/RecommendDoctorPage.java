/*
 * Fragment page that shows a paged, pull-to-refresh list of recommended doctors. A query object is
 * handed in through searchDoctors; it and the pull-down and load-more callbacks set its page
 * number and send it out as event 7 through the event callback. The results come back through
 * showDoctors, which replaces or appends rows depending on isRefreshing, and finishRefresh then
 * closes the matching list indicator. Tapping a row repackages the doctor as a
 * JkxFindDoctorResponse and sends it as event 3; the back button sends event 1. initJkxData must
 * run before showDoctors or setAreaInfo, since it creates the adapter and finds the title views.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.JkxFindDoctorResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多推荐医生
 */
public class RecommendDoctorPage extends BaseJkxFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	// 列表页面
	private DragListView listView;
	// 无结果提示
	private TextView emptyView;
	// 列表适配器
	private RecommendDoctorAdapter adapter;
	// 推荐医生集合
	private ArrayList<JkxHYListResponse> doctors;
	// 标题
	private TextView titleView;
	// 右上方省份显示
	private TextView rightTitleView;
	/**
	 * Stored by setAreaInfo; of these three fields, only areaName is read in this class.
	 */
	private String provinceCode;
	private String levelCode;
	private String areaName;

	// 标识列表的刷新状态，true：下拉，false：滚动刷新
	private boolean isRefreshing = true;
	// 请求对象
	private RecordSerial request = null;

	public RecommendDoctorPage(Context context, EventCallback eventcallBack) {
		super(context, eventcallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_find_doctor_recommand_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * 发起获取推荐医生请求(列表下拉提交)
	 */
	public void searchDoctors(RecordSerial request) {
		// The same object is kept and reused for every later page request, so only its page number
		// changes between calls.
		this.request = request;
		isRefreshing = true;
		// A new search always restarts from page "0" and is treated as a refresh, so its results
		// replace the current list.
		PAGE_No = "0";
		this.request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(7, this.request);
	}

	/**
	 * 显示推荐医生列表
	 * 
	 * @param list
	 */
	public void showDoctors(List<JkxHYListResponse> list) {
		if (doctors == null) {
			doctors = new ArrayList<JkxHYListResponse>();
		}
		// A refresh replaces the whole list; a load-more appends, e.g. 10 rows plus a 10-row page
		// gives 20.
		if (isRefreshing) {
			doctors.clear();
			doctors.addAll(list);
		} else {
			for (int i = 0; i < list.size(); i++) {
				doctors.add(list.get(i));
			}
		}
		// Requires initListView to have run; otherwise adapter is null.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//将推荐医生转换为找医生的数据对象
		JkxHYListResponse rd = (JkxHYListResponse) adapter
				.getItem(position - 1);
		JkxFindDoctorResponse item = new JkxFindDoctorResponse();
		item.setDOCTOR_ID(rd.getDOCTOR_ID());
		item.setHOS_ID(rd.getHOS_ID());
		item.setDEPT_ID(rd.getDEPT_ID());
		item.setDEPT_NAME(rd.getDEPT_NAME());
		item.setHOS_NAME(rd.getHOS_NAME());
		// The map key "FindDoctorResponse" is what the receiver of event 3 looks up.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("FindDoctorResponse", item);
		mEventCallBack.onEvent2(3, map);
	}

	/**
	 * 初始化列表相关
	 */
	public void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.finddoctor_list);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		// The list shows the empty-result text whenever the adapter count is zero, including
		// before the first reply arrives.
		listView.setEmptyView(emptyView);
		adapter = new RecommendDoctorAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		Button titleLeftBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setBackgroundResource(R.drawable.bt_back);
		titleLeftBtn.setOnClickListener(this);
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("更多推荐");
		rightTitleView = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
	}

	/**
	 * 列表下拉刷新
	 */
	@Override
	public void onRefresh() {
		isRefreshing = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(7, request);
	}

	/**
	 * 列表上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		isRefreshing = false;
		// PAGE_No is held as a decimal string, so it is parsed, incremented and turned back into
		// text: "0" becomes "1", then "2".
		PAGE_No = (Integer.parseInt(PAGE_No) + 1) + "";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(7, request);
	}

	/**
	 * 结束列表的刷新状态
	 */
	public void finishRefresh() {
		// Must be called after showDoctors for the same reply, while isRefreshing still holds the
		// value set by the request.
		if (isRefreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}
	
	/**
	 * 设置区域信息
	 * @param province
	 * @param level
	 * @param areaName
	 */
	public void setAreaInfo(String province,String level,String areaName){
		this.provinceCode = province;
		this.levelCode = level;
		this.areaName = areaName;
		// A null area name leaves whatever text the right title already shows.
		if(this.areaName!=null){
			rightTitleView.setText(this.areaName);
		}
	}
	
	public String getRightTitleText(){
		// Appending "" turns the CharSequence into a String.
		return rightTitleView.getText()+"";
	}

	class RecommendDoctorAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reports zero rows until the first result list has been shown.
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Holder pattern: child views are looked up once per inflated row and kept in the
			// view's tag for recycled rows.
			RecommendDoctorViewHolder holder = null;
			if (convertView == null) {
				holder = new RecommendDoctorViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_find_doctor_list_item, null);
				holder.avatar = (ImageView) convertView.findViewById(R.id.hy_img);
				holder.nameView = (TextView) convertView.findViewById(R.id.doctor_name);
				holder.titleView = (TextView) convertView.findViewById(R.id.zhicheng);
				holder.hospitalView = (TextView) convertView.findViewById(R.id.rb_start);
				holder.departmentView = (TextView) convertView.findViewById(R.id.department_name);
				holder.tagContainer = (LinearLayout) convertView.findViewById(R.id.zhengzhuangArray);
				holder.scoreView = (TextView) convertView.findViewById(R.id.score);
				convertView.setTag(holder);
			}else{
				holder = (RecommendDoctorViewHolder)convertView.getTag();
			}
			JkxHYListResponse doctor = (JkxHYListResponse) getItem(position);
			// A default doctor image is shown while the picture loads and when the URL is empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_doctor_default)
					.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(doctor.getDOCTOR_IMG(), holder.avatar, options);
			holder.nameView.setText(doctor.getDOCTOR_NAME());
			holder.hospitalView.setText(doctor.getHOS_NAME());
			holder.titleView.setText(doctor.getDOCTOR_TITLE());
			holder.departmentView.setText(doctor.getDEPT_NAME());
			// A missing score is displayed as "5.0".
			holder.scoreView.setText(doctor.getNS_SCORE()==null?"5.0":doctor.getNS_SCORE());
			// Recycled rows still hold the previous doctor's tags, so they are cleared before new
			// ones are added.
			holder.tagContainer.removeAllViews();
			// Markup is stripped and the specialty text is split on semicolons, e.g. "cough;fever"
			// gives two tags.
			String fuwutese = Html.fromHtml(doctor.getNS_SPECIALTY()).toString();
			String[] zhengzhuangArray = fuwutese.split(";");
			// An empty specialty splits to a single empty string, so this check adds no tags in
			// that case.
			if (zhengzhuangArray.length > 0 && !"".equals(zhengzhuangArray[0])) {
				for (int i = 0; i < zhengzhuangArray.length; i++) {
					View zhengzhuangView = LayoutInflater.from(mContext)
							.inflate(R.layout.jkx_zhengzhuang_item, null);
					TextView zhengzhuangName = (TextView) zhengzhuangView
							.findViewById(R.id.zhengzhuang);
					zhengzhuangName.setText(zhengzhuangArray[i]);
					View v = zhengzhuangView.findViewById(R.id.margin);
					// The first tag hides its margin view so only gaps between tags are shown.
					if (i == 0) {
						v.setVisibility(View.GONE);
					} else {
						v.setVisibility(View.VISIBLE);
					}
					holder.tagContainer.addView(zhengzhuangView);
				}
			}
			return convertView;
		}

		class RecommendDoctorViewHolder {
			ImageView avatar;
			TextView nameView;
			TextView titleView;
			TextView hospitalView;
			TextView departmentView;
			LinearLayout tagContainer;
			TextView scoreView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Event 1 with no payload is sent when the back button is tapped.
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

}
