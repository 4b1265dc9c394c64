/*
 * Lists hospitals for an area, page by page, in a DragListView. The host calls setRequestValue
 * first, then getSignHospitalRequest or loadTemplate. Each request goes out as event 3 with one
 * shared HospitalRequest, and the host answers with notifyData and then closeView. The refreshing
 * flag ties these steps together: refreshes and new queries set it so the next page replaces the
 * list, load-more clears it so the page is appended, and closeView sets it back after hiding the
 * matching indicator. Tapping a row sends event 4 with the hospital's BASEAGENCY_ID; the left
 * title button sends event 1.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.hospitalResponse;
import com.talsadex.client.uiframe.BaseView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.ArrayList;

/**
 * 社区医院列表（页面 191）：按所在地区和位置分页列出社区卫生服务中心，下拉刷新、上拉加载更多。
 * 事件：1 返回，3 查询医院（HospitalRequest），4 打开医院的医生团队（Bundle 里的 BASEAGENCY_ID）。
 */
public class JkxCommunityListView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;
	private TextView titleView;
	private TextView emptyView;
	private HospitalAdapter adapter;
	/** 在 initJkxData 里建（父类构造时就会用到） */
	private ArrayList<hospitalResponse> hospitals;
	/**
	 * Reused for every query: setRequestValue fills the search fields and sendRequest fills the
	 * paging fields.
	 */
	private HospitalRequest request;
	/** true 时下一次回来的数据替换列表，false 时接在后面 */
	private boolean refreshing = true;

	public JkxCommunityListView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_nearby_business_view, null);
	}

	@Override
	protected void initJkxData() {
		hospitals = new ArrayList<hospitalResponse>();
		request = new HospitalRequest();
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("社区医院");
		mJkxView.findViewById(R.id.jkx_title_left_btn).setOnClickListener(this);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		emptyView.setText("附近没有社区医院");
		emptyView.setVisibility(View.GONE);
		listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		adapter = new HospitalAdapter();
		listView.setAdapter(adapter);
	}

	/**
	 * 查询条件：地区取最细的一级（区县、城市、省），加上经纬度。
	 */
	public void setRequestValue(String province, String city, String district, String latitude, String longitude) {
		// The most specific non-empty name wins: if district is empty and city is "X", the area is
		// "X"; if all three are empty, the province value is used as it is.
		String area = !TextUtils.isEmpty(district) ? district : (!TextUtils.isEmpty(city) ? city : province);
		request.setAreaName(area);
		request.setKeyword("");
		request.setLatitude(latitude);
		request.setLongitude(longitude);
	}

	/** 从第一页重新查询 */
	public void getSignHospitalRequest() {
		refreshing = true;
		// Pages are numbered from "0".
		PAGE_No = "0";
		sendRequest();
	}

	private void sendRequest() {
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		// The list only changes when the host passes the result back to notifyData.
		mEventCallBack.onEvent2(3, request);
	}

	/**
	 * 一页医院：刷新时替换列表，加载更多时接在后面。
	 */
	public void notifyData(ArrayList<hospitalResponse> page) {
		// refreshing is read here and again in closeView, so for each response the host has to
		// call notifyData before closeView.
		if (refreshing) {
			hospitals.clear();
		}
		// A null page leaves the list unchanged on load-more, or empty after a refresh.
		if (page != null) {
			hospitals.addAll(page);
		}
		adapter.notifyDataSetChanged();
		// Emptiness is judged on the whole list, not on the latest page.
		emptyView.setVisibility(hospitals.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** 收起下拉头或加载更多的底部 */
	public void closeView() {
		// This closes the indicator of the request that just finished. Setting refreshing back to
		// true makes a later query replace the list by default.
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
		refreshing = true;
	}

	/**
	 * 地区变了以后的首页模板：地区开通了（IS_DEPLOY 为 "1"）就用首页菜单的名字作标题并按新地区重新查询，
	 * 没开通就清空列表。
	 */
	public void loadTemplate(JkxHomeTemplateResponse template) {
		// Any value other than "1", including null, counts as not deployed: the list is emptied
		// and the empty hint shown, and no request is sent.
		if (!"1".equals(template.getIS_DEPLOY())) {
			hospitals.clear();
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.VISIBLE);
			return;
		}
		if (template.getTEMPLATE() != null) {
			for (JkxHomeTemplateBean bean : template.getTEMPLATE()) {
				// If several entries have menu code "1", the last one with a name sets the title.
				if ("1".equals(bean.getMENU_CODE()) && !TextUtils.isEmpty(bean.getMENU_NAME())) {
					titleView.setText(bean.getMENU_NAME());
				}
			}
		}
		getSignHospitalRequest();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.jkx_title_left_btn) {
			mEventCallBack.onEvent2(1, null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第 0 行是下拉头，数据从第 1 行开始
		int index = position - listView.getHeaderViewsCount();
		if (index < 0 || index >= hospitals.size()) {
			return;
		}
		Bundle data = new Bundle();
		data.putString("BASEAGENCY_ID", hospitals.get(index).getBASEAGENCY_ID());
		mEventCallBack.onEvent2(4, data);
	}

	@Override
	public void onRefresh() {
		getSignHospitalRequest();
	}

	@Override
	public void onLoadMore() {
		// The next page number is the count of whole pages already loaded. Example: 20 hospitals
		// with PAGE_SIZE "10" request page "2".
		refreshing = false;
		PAGE_No = String.valueOf(hospitals.size() / Integer.parseInt(PAGE_SIZE));
		sendRequest();
	}

	class HospitalAdapter extends BaseAdapter {

		/**
		 * One set of options is shared by all rows; the default hospital image shows while loading
		 * and when the URL is empty.
		 */
		private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
				.showImageOnLoading(R.drawable.ic_hospital_default02)
				.showImageForEmptyUri(R.drawable.ic_hospital_default02).build();

		@Override
		public int getCount() {
			return hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Rows are recycled: a new row looks up its views once and keeps them in a Holder tag,
			// which recycled rows reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_hospital_item, null);
				holder = new Holder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
				holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			hospitalResponse item = hospitals.get(position);
			holder.nameView.setText(item.getBASEAGENCY_NAME());
			holder.addressView.setText(item.getBASEAGENCY_ADDRESS());
			// A missing distance shows a placeholder string; otherwise "km" is appended to the
			// value.
			holder.distanceView.setText(item.getDISTANCE() == null
					? mContext.getResources().getString(R.string.zan_wu) : item.getDISTANCE() + "km");
			ImageLoader.getInstance().displayImage(item.getBASEAGENCY_URL(), holder.icon, options);
			return convertView;
		}
	}

	static class Holder {
		ImageView icon;
		TextView nameView;
		TextView addressView;
		TextView distanceView;
	}
}
