/*
 * Lists health browser records in a pull-to-refresh, load-more list and forwards requests and
 * clicks to the event callback. queryRecords starts a fresh query with code 1, onRefresh reloads
 * the first page with code 4 and onLoadMore asks for the next page with code 5. All three reuse
 * one PatientRecord request. The caller answers with updateRecords and finishRefresh, which read
 * the isRefresh flag set by the last request. That flag decides whether rows are replaced or
 * appended and which completion the list receives. Tapping a row sends its title and URL in a
 * Bundle with code 2.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams") 
public class HealthBrowserView2 extends BaseView implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener{
	
	/**
	 * Record type sent as the request's record ID on every query.
	 */
	private static final String TYPE_CODE = "3";
	
	private List<JkxQueryBrChildResponse> records;
	
	private DragListView listView;
	
	private RecordAdapter adapter;
	
	private boolean isRefresh = true;
	
	private PatientRecord queryRequest = new PatientRecord();
	
	private ViewPager mViewPager;
	
	protected final String pageSize="20";
	
	/**
	 * Last page requested: reset to 0 by queryRecords and onRefresh, advanced by onLoadMore.
	 */
	int pageIndex=0;
	
	public HealthBrowserView2(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_browser_child_view, null);
	}
	
	public void bindHandler(Handler handler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}
	
	public void initViews(){
		mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		TextView tv_empty = (TextView) mJkxView.findViewById(R.id.empty);
		listView = (DragListView) mJkxView.findViewById(R.id.health_file_list);
		listView.setEmptyView(tv_empty);
		listView.setOnRefreshListener(this);
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * Resets paging before sending: page "0", page size "20", plus the birth and token values.
	 */
	public void queryRecords(String birth,String token,int currentCity,boolean isCurrent){
    	isRefresh = true;
    	pageIndex = 0;
    	queryRequest.setRecordId(TYPE_CODE);
    	// The first query passes false for refresh-or-load-more, while onRefresh and onLoadMore
    	// pass true.
    	queryRequest.setmRefreshOrLoadMore(false);
    	queryRequest.setPAGE_NO("0");
    	queryRequest.setPAGE_SIZE(pageSize);
    	queryRequest.setRecordBirth(birth);
    	queryRequest.setRecordUpdated(token);
    	mEventCallBack.onEvent2(1,queryRequest);
    }
	
	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		}
	}

	@Override
	public void onRefresh() {
		isRefresh=true;
		pageIndex=0;
		queryRequest.setPAGE_NO("0");
		queryRequest.setRecordId(TYPE_CODE);
		queryRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4, queryRequest);
	}

	@Override
	public void onLoadMore() {
		isRefresh=false;
		// initViews creates the adapter, so once it has run the else branch is taken. The first
		// load-more after a refresh then asks for page "1", the next for page "2".
		if(adapter==null){
			queryRequest.setPAGE_NO("1");
		}
		else{
			pageIndex++;
			queryRequest.setPAGE_NO(""+pageIndex);
		}
		queryRequest.setRecordId(TYPE_CODE);
		queryRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(5, queryRequest);
	}
	
	/**
	 * Reads the isRefresh left by the last request: a refresh ends with onRefreshComplete, a
	 * load-more with onLoadMoreComplete.
	 */
	public void finishRefresh() {
		if (listView != null) {
			if (isRefresh==true) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}
	
	/**
	 * On refresh the list is emptied first, so a null result leaves no rows and the empty view
	 * shows. On load-more a null result returns early and the earlier rows stay. Results are
	 * appended in the order given, so 20 loaded plus 20 more gives 40.
	 */
	public void updateRecords(List<JkxQueryBrChildResponse> records_) {
		if (records == null) {
			records = new ArrayList<JkxQueryBrChildResponse>();
		}
		if (isRefresh) {
			records.clear();
			if (records_!=null) {
				records.addAll(records_);
			}else{
				adapter.notifyDataSetChanged();
			}
		} else {
			if (records_==null) {
				return;
			}
			if (records_!=null) {
				for (int i = 0; i < records_.size(); i++) {
					records.add(records_.get(i));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	class RecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return records == null ? 0 : records.size();
		}

		@Override
		public Object getItem(int position) {
			return records == null ? null : records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecordHolder holder = null;
			// A new row caches its views in a RecordHolder stored as the row's tag, so recycled
			// rows skip the findViewById lookups.
			if (convertView == null) {
				holder = new RecordHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_item, null);
				holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
				holder.hospitalView = (TextView) convertView.findViewById(R.id.tv_hosp_name);
				holder.departmentView = (TextView) convertView.findViewById(R.id.tv_dep_name);
				holder.caseView = (TextView) convertView.findViewById(R.id.iv_case);
				holder.hospitalLabelView =(TextView) convertView.findViewById(R.id.tv_hosp); 
				holder.departmentLabelView = (TextView) convertView.findViewById(R.id.tv_keshi);
				holder.titleView = (TextView) convertView.findViewById(R.id.lv_titles);
				convertView.setTag(holder);
			} else {
				holder = (RecordHolder) convertView.getTag();
			}

			JkxQueryBrChildResponse item = records.get(position);
			holder.dateView.setText(DateUtil.formatDate(item.getARCHIVES_DATE()));
			
			String caseValue = item.getARCHIVES_NAME();
			
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(caseValue);
				
			holder.hospitalView.setText(DateFormatUtil.formatValue(item.getHospital()));
			holder.departmentView.setText(DateFormatUtil.formatValue(item.getDepartment()));
			
			// SOURCE "0" labels the two fields as institution and type, and "1" labels them as
			// hospital and department. Any other value, or null, leaves the labels untouched, so a
			// recycled row keeps its previous ones.
			if (item.getSOURCE()!=null&&item.getSOURCE().equals("0")) {
				holder.hospitalLabelView.setText(mContext.getResources().getString(R.string.institution)+":");
				holder.departmentLabelView.setText(mContext.getResources().getString(R.string.type)+":");
			}
			if (item.getSOURCE()!=null&&item.getSOURCE().equals("1")) {
				holder.hospitalLabelView.setText(mContext.getResources().getString(R.string.hospital)+":");
				holder.departmentLabelView.setText(mContext.getResources().getString(R.string.department)+":");
			}
			
			return convertView;
		}

		class RecordHolder {
			TextView spareTextView;
			TextView spareTextView2;
			TextView dateView;
			TextView hospitalView;
			TextView departmentView;
			TextView titleView;
			TextView caseView;
			TextView hospitalLabelView;
			TextView departmentLabelView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // The position is shifted down by one before the lookup, so list position 1 maps to the
		 // first record.
		 JkxQueryBrChildResponse record=(JkxQueryBrChildResponse) adapter.getItem(position-1);
		 Bundle bundle=new Bundle();
		 bundle.putString("title", record.getARCHIVES_NAME());
		 bundle.putString("url", record.getURL());
		 mEventCallBack.onEvent2(2,bundle);
	}
}
