/*
 * Shows the vaccination schedule in a pull-to-refresh list and pages it through the event
 * callback. onRefresh and onLoadMore set isRefreshing and the page number, then send the shared
 * request as event 2. Rows passed to setVaccinationList replace or extend vaccinationList
 * depending on isRefreshing. The same flag picks which DragListView completion completeRefresh
 * runs. Rows are grouped under age headings in the same way as on the detail page.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.rsp.obj.JkxVaccinationResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 疫苗接种列表页面
 */
public class VaccinationListPage extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
	private DragListView listView;
	private VaccinationAdapter adapter;
	private List<JkxVaccinationResponse> vaccinationList;
	/**
	 * Shared by requestVaccinationList and onLoadMore. onLoadMore changes only the paging fields,
	 * so the query type and memberId come from the last requestVaccinationList call.
	 */
	private PageRequest2 request = new PageRequest2();
	/**
	 * Set to true by onRefresh and to false by onLoadMore; read by completeRefresh and
	 * setVaccinationList.
	 */
	private boolean isRefreshing = true;
	private String memberId;

	public VaccinationListPage(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_vaccination_list_view, null);
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	public void initViews() {
		listView = (DragListView) mJkxView.findViewById(R.id.rh_vaccination_list);
		listView.setOnItemClickListener(this);
		adapter = this.new VaccinationAdapter();
		listView.setAdapter(adapter);
		// This page receives both the pull-down refresh callback and the load-more callback.
		listView.setOnRefreshListener(this);
	}

	/**
	 * Ends the animation that matches the last request: refresh after onRefresh, load-more after
	 * onLoadMore.
	 */
	public void completeRefresh() {
		if (isRefreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	public void requestVaccinationList() {
		request.setQueryType("1");
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		// memberId is copied even when null, whereas the detail page skips a null id.
		request.setMemberId(memberId);
		this.mEventCallBack.onEvent2(2, request);
	}

	private void initTitleBar() {
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("疫苗接种");
	}

	/**
	 * Must run after initViews because it uses adapter. A null list returns before
	 * notifyDataSetChanged, except on refresh, where the cleared list is shown first.
	 */
	public void setVaccinationList(ArrayList<JkxVaccinationResponse> list) {
		if (vaccinationList == null) {
			vaccinationList = new ArrayList<JkxVaccinationResponse>();
		}

		if (isRefreshing) {
			vaccinationList.clear();
			if (list == null) {
				adapter.notifyDataSetChanged();
				return;
			} else {
				vaccinationList.addAll(list);
			}

		} else {
			if (list == null) {
				return;
			}
			// 本次需要追加到列表的条数
			int displayNum = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + list.size()
					- adapter.getCount();
			// Example with PAGE_SIZE "20": with 45 rows shown, onLoadMore sets PAGE_No to "2".
			// When 20 rows arrive, 2*20+20-45 = 15, so j runs from 5 to 19 and the page's rows 0
			// to 4, already shown, are skipped.
			if (displayNum > 0) {
				int size = list.size();
				int i = 0;
				// Skips the rows of this page already shown and copies the last displayNum rows.
				for (int j = size - displayNum; j < size; j++) {

					vaccinationList.add(list.get(j));
					i++;
					if (i == displayNum) {
						break;
					}
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;

		default:
			break;
		}

	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		// Resetting PAGE_No to "0" requests the first page, and the replace branch of
		// setVaccinationList then drops the old rows.
		PAGE_No = "0";
		requestVaccinationList();
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		// Without an adapter, only the request gets page "0" and PAGE_No keeps its value.
		if(adapter==null){
			request.setPAGE_NO("0");
		}else{
			// The page number is the shown row count divided by the page size, rounded down. With
			// PAGE_SIZE "20", both 40 rows and 45 rows give "2", so a partly filled page is
			// requested again.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		
		request.setPAGE_SIZE(PAGE_SIZE);
		this.mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is lowered by one before the lookup, so position 1 maps to item 0.
		JkxVaccinationResponse response = (JkxVaccinationResponse) adapter
				.getItem(position - 1);

		Bundle b = new Bundle();
		b.putString("title", "疫苗详情");
		b.putString("url", response.getURL());
		mEventCallBack.onEvent2(3, b);
	}

	class VaccinationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return vaccinationList == null ? 0 : vaccinationList.size();
		}

		@Override
		public Object getItem(int position) {
			return vaccinationList == null ? null : vaccinationList
					.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_vaccination_list_item, null);
				holder = this.new ViewHolder();
				holder.birthtimeLayout = (LinearLayout) convertView
						.findViewById(R.id.ifDisplay_birthtime);
				holder.ageView = (TextView) convertView
						.findViewById(R.id.age);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.vaccination_time);
				holder.marginView = convertView.findViewById(R.id.ifDisplay_margin);
				holder.descView = (TextView) convertView
						.findViewById(R.id.vaccination_desc);
				holder.mustView = (TextView) convertView
						.findViewById(R.id.ifmust);
				holder.detailDescView = (TextView) convertView
						.findViewById(R.id.vaccination_detail_desc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 同一年龄段的第一项显示年龄标题
			if (position == indexOfAge(getAgeAt(position))) {
				holder.birthtimeLayout.setVisibility(View.VISIBLE);
				holder.ageView.setText(vaccinationList.get(position).getAGE());
				holder.marginView.setVisibility(View.GONE);
				// Heading rows also show a fixed label followed by the row's TIME, while other
				// rows leave timeView as it was.
				holder.timeView.setText("接种时间:"+vaccinationList.get(position).getTIME());
			} else {
				holder.birthtimeLayout.setVisibility(View.GONE);
				holder.marginView.setVisibility(View.VISIBLE);
			}

			JkxVaccinationResponse response = (JkxVaccinationResponse) getItem(position);
			holder.descView.setText(response.getNAME());
			holder.detailDescView.setText(response.getDISEASE());
			
			if("1".equals(response.getIS_INOCULATION())){
				holder.mustView.setVisibility(View.VISIBLE);
			}else{
				holder.mustView.setVisibility(View.GONE);
			}

			return convertView;
		}
		
		public String getAgeAt(int position) {
			String age = vaccinationList.get(position).getAGE();
			if (age.trim().equals("")) {
				return "";
			}
			return age;
		}
		
		public int indexOfAge(String age) {
			if (age.equals("")) {
				return -1;
			}
			for (int i = 0; i < getCount(); i++) {
				String tempAge = vaccinationList.get(i).getAGE();
				if (!tempAge.equals("") && tempAge.equals(age)) {
					return i;
				}
			}
			return -1;
		}
		
		class ViewHolder {
			LinearLayout birthtimeLayout;
			TextView ageView;
			TextView timeView;
			View marginView;
			TextView descView;
			TextView mustView;
			TextView detailDescView;
		}

	}

	public void setMemberId(String id) {
		memberId = id;
	}

}
