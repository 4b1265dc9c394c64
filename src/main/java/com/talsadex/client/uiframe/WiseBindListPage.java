/*
 * Loads bind records page by page and groups them under month headers, each header holding a
 * nested list of that month's records. requestFirstPage and onLoadMore put paging and filter
 * values into the shared queryRequest and raise event 3. onDataLoaded takes the fetched records,
 * replaces or extends the responses list, and rebuilds bindItems by month. finishLoading ends the
 * list's refresh or load-more state. The refreshing flag, set by the two request methods, tells
 * onDataLoaded and finishLoading which case applies. Records of one month must arrive next to each
 * other, or that month forms more than one group.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.bean.BindItem;
import com.talsadex.client.request.obj.RecordLink;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class WiseBindListPage extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener {

	DragListView listView;
	BindMonthAdapter adapter;
	/**
	 * All records received since the last refresh, in arrival order; null until the first
	 * onDataLoaded call.
	 */
	private List<JkxQueryBindResponse> responses;
	/**
	 * Month groups built from responses; rebuilt from scratch on every load.
	 */
	private List<BindItem> bindItems;
	private PopupMenu popupMenu;
	private TextView filterButton;

	/**
	 * Shared request object, also edited by FilterMenuListener and sent as the payload of event 3.
	 */
	RecordLink queryRequest = new RecordLink();
	/**
	 * True after a first-page request and false after a load-more; it decides whether onDataLoaded
	 * replaces or appends.
	 */
	private boolean refreshing = true;
	/**
	 * Page number of the latest request, starting at 0.
	 */
	private int groupCount = 0;
    /**
     * Position in responses where groupByMonth picks up; reset to 0 before each regrouping.
     */
    private int responseCursor = 0;
    /**
     * Filter for slot 1: empty for all records, or "1" or "2" as set by FilterMenuListener.
     */
    String bindType = "";
	public WiseBindListPage(Context context, EventCallback cb) {
		super(context, cb);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_wise_bind_list_view, null);
	}

	public void bindHandler(Handler handler) {
		View titleTxt = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(titleTxt, handler);
	}
	

	/**
	 * Starts over at page 0 with 20 records per page, clears slot 2 and applies the current filter
	 * before raising event 3.
	 */
	public void requestFirstPage() {
		refreshing = true;
		groupCount = 0;
		queryRequest.setPAGE_NO("" + groupCount);
		queryRequest.setPAGE_SIZE(20 + "");
		queryRequest.setSlot2("");
		queryRequest.setSlot1(bindType);
		mEventCallBack.onEvent2(3, queryRequest);
	}

	// Counts the month groups in the responses; the month is characters 5-7 of TIME.
	private int countMonths() {
		int count = 0;
		boolean flag = false;

		if (responses == null || responses.isEmpty()) {
			return 0;
		}

		// Each TIME must be at least 7 characters long, or substring throws.
		String month = responses.get(0).getTIME().substring(5, 7);
		for (int i = 0; i < responses.size(); i++) {
			String time = responses.get(i).getTIME();
			// A record stays in the current group when characters 5-7 of its TIME equal the
			// month digits.
			if (!time.substring(5, 7).equals(month)) {
				count++;
				month = time.substring(5, 7);
			}
			flag = true;
		}
		// flag is true whenever the loop ran, so the open last group is counted. Keys A, A, B, A
		// change twice, which gives 3 groups; a month that comes back later starts a new group.
		return flag ? count + 1 : count;
	}
	
	/**
	 * Walks responses from responseCursor and puts each run of adjacent records with the same
	 * month key into one BindItem. Because countMonths gives the number of runs, the cursor ends
	 * at responses.size(). Example: keys A, A, B give group A with 2 records, then group B with 1.
	 */
	public void groupByMonth() {
		int monthCount = countMonths();
		for (int i = 0; i < monthCount; i++) {
			JkxQueryBindResponse response = responses.get(responseCursor);
			BindItem group = new BindItem();
			String month = response.getTIME().substring(5, 7);
			group.setDate(month);
			for (int j = responseCursor; j < responses.size(); j++) {
				response = responses.get(j);
				// The first record of another month ends this group without being consumed, so it
				// opens the next group.
				if (!response.getTIME().substring(5, 7).equals(month)) {
					break;
				}
				group.addItem(response);
				responseCursor++;
			}
			bindItems.add(group);
		}
	}

	/**
	 * A refresh replaces all records with data, or shows an empty list when data is null; a
	 * load-more appends any records it gets. Grouping is then redone over the whole list, so a
	 * month split across two pages becomes one group.
	 */
	public void onDataLoaded(List<JkxQueryBindResponse> data){
		// Both lists are created on the first delivery; until then, the adapter reports 0 rows.
		if (responses == null) {
			responses = new ArrayList<JkxQueryBindResponse>();
			bindItems = new ArrayList<BindItem>();
		}
		if(refreshing){
			responses.clear();
			bindItems.clear();
			if(data==null){
				// The notify removes the cleared rows, and the early return skips grouping because
				// there is nothing to group.
				adapter.notifyDataSetChanged();
				return;
			}
	        responses.addAll(data);
		} else {
			if (data != null && data.size() > 0) {
				for(int index=0;index<data.size();index++){
					responses.add(data.get(index));
				}
			}
		}

		responseCursor = 0;
		bindItems.clear();
		groupByMonth();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Event codes raised here: 1 for back, 5 for select and 2 for start bind; 3 is kept for
		// queries.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right:
			// Opens the filter menu under the right title view, offset by two dimension resources,
			// and attaches a new FilterMenuListener each time it opens.
			popupMenu.showAsDropDown(filterButton, -(int) mContext.getResources().getDimension(R.dimen.x30), (int) mContext.getResources().getDimension(R.dimen.y10));
			popupMenu.setOnItemClickListener(new FilterMenuListener(this));
			break;
		case R.id.bind_select:
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.beginBind:
			mEventCallBack.onEvent2(2, null);
			break;

		}
	}
	
	public void initViews(){
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		
		TextView titleTxt = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		RelativeLayout beginBind = (RelativeLayout) mJkxView.findViewById(R.id.beginBind);
		beginBind.setOnClickListener(this);
		titleTxt.setText(mContext.getResources().getString(R.string.wise_bind));

		TextView select = (TextView) mJkxView.findViewById(R.id.bind_select);
		select.setVisibility(View.VISIBLE);
		select.setOnClickListener(this);

		filterButton = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		filterButton.setOnClickListener(this);
		filterButton.setVisibility(View.VISIBLE);
		filterButton.setBackgroundResource(R.drawable.menu_icon);
		// mContext must be an Activity, or this cast throws ClassCastException.
		popupMenu = new PopupMenu((Activity) mContext);
		
		listView = (DragListView) mJkxView.findViewById(R.id.wise_bind_list);
		listView.setOnRefreshListener(this);
		listView.setLimitPage("12");
		listView.setOnItemClickListener(this);
		adapter = new BindMonthAdapter(mContext);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}
	
	/**
	 * Ends whichever state the latest request began: a refresh when refreshing is true, otherwise
	 * a load-more.
	 */
	public void finishLoading() {
		if(refreshing){			
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {}
	
	/**
	 * One row per month group in bindItems; each row holds a month label and a nested ListView
	 * with that group's records.
	 */
	class BindMonthAdapter extends BaseAdapter{
		final WiseBindListPage owner = WiseBindListPage.this;

		private Context context;
		private LayoutInflater inflater;
		private BindRecordAdapter recordAdapter;
		
		public BindMonthAdapter(Context context){
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return bindItems==null?0:bindItems.size();
		}

		@Override
		public Object getItem(int position) {
			return bindItems==null?null:bindItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BindItem bindItem = bindItems.get(position);
			BindMonthHolder holder;
			if(convertView==null){
				convertView = inflater.inflate(R.layout.jkx_wise_bind_list, null);
				holder = new BindMonthHolder();
				holder.monthView = (TextView)convertView.findViewById(R.id.month);
				holder.recordList = (ListView)convertView.findViewById(R.id.lv_contain);
				convertView.setTag(holder);
			}else{
				holder = (BindMonthHolder)convertView.getTag();
			}
			// A fresh record adapter is built on every call, so a recycled row never shows the
			// previous group's records.
			recordAdapter = new BindRecordAdapter(context, R.layout.jkx_wise_bind_list_item, bindItem.getList());
			holder.recordList.setAdapter(recordAdapter);
			holder.recordList.setOnItemClickListener(new BindListItemClickListener(this, bindItem));
			holder.monthView.setText(bindItem.getDate()+mContext.getResources().getString(R.string.month));
			// Must come after setAdapter, because measureListHeight reads the adapter that has
			// just been set.
			measureListHeight(holder.recordList);
			return convertView;
		}
		
		// Sizes the nested list to the full height of its rows.
		private void measureListHeight(ListView listView){
			ListAdapter adapter = listView.getAdapter();
			if(adapter!=null){				
				int totalHeight = 0 ;
				
				for (int i = 0; i < adapter.getCount(); i++) {
					View listItem = adapter.getView(i, null, listView);
					// An UNSPECIFIED spec lets each row report its natural height.
					listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
					totalHeight += listItem.getMeasuredHeight();
				}
				
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				// Adds one divider between each pair of rows: 3 rows of 50 px with 2 px dividers
				// give 150 + 2*2 = 154.
				params.height = totalHeight+(listView.getDividerHeight() * (adapter.getCount()-1));
				listView.setLayoutParams(params);
			}
		}
		
		class BindMonthHolder{
			TextView monthView;
			ListView recordList;
		}
		
	}

	@Override
	public void onRefresh() {
		requestFirstPage();
	}

	/**
	 * Asks for the next page: each call raises groupCount by one, so after requestFirstPage sets 0
	 * the calls request pages 1, 2 and so on. Page size and slots keep their last values.
	 */
	@Override
	public void onLoadMore() {
		refreshing = false;
		// adapter is null only before initViews has run; in that case page 0 is requested and
		// groupCount stays unchanged.
		if(adapter==null){
			queryRequest.setPAGE_NO("0");
		}else{			
			groupCount++;
			queryRequest.setPAGE_NO(""+groupCount);
		}
		mEventCallBack.onEvent2(3, queryRequest);
	}
	
	/**
	 * Rows for one month's records, each showing the name, the TIME and a device line chosen by
	 * TYPE.
	 */
	class BindRecordAdapter extends BaseAdapter{

		private int rowTemplate;
		private LayoutInflater inflater;
		List<JkxQueryBindResponse> records;
		
		public BindRecordAdapter(Context context,int res,List<JkxQueryBindResponse> records){
			rowTemplate = res;
			this.inflater = LayoutInflater.from(context);
			this.records = records;
		}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BindRecordHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jkx_wise_bind_list_item, null);
				holder = new BindRecordHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
				holder.deviceView = (TextView) convertView.findViewById(R.id.device);
				convertView.setTag(holder);
			} else {
				holder = (BindRecordHolder) convertView.getTag();
			}
			holder.nameView.setText(records.get(position).getNAME());
			holder.dateView.setText(records.get(position).getTIME());
			// TYPE "1" or "2" selects the R.string.blood_glucose_meter or
			// R.string.sphygmomanometer label, followed by ":" and DEVICE_ID. Any other value
			// clears the line, which also wipes text left on a recycled row. TYPE must not be
			// null, since equals is called on it.
			if(records.get(position).getTYPE().equals("1")){
				holder.deviceView.setText(mContext.getResources().getString(R.string.blood_glucose_meter)+":"+records.get(position).getDEVICE_ID());
			}else if(records.get(position).getTYPE().equals("2")){
				holder.deviceView.setText(mContext.getResources().getString(R.string.sphygmomanometer)+":"+records.get(position).getDEVICE_ID());
			}else{
				holder.deviceView.setText("");
			}
			return convertView;
		}

		class BindRecordHolder{
			TextView nameView;
			TextView dateView;
			TextView deviceView;
		}
		
	}

}
