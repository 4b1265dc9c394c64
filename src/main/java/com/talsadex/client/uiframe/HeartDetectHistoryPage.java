/*
 * Shows a paged list of past fetal heart monitoring records and asks the host, through the event
 * callback, to fetch them. loadRecords, requestRecords and onLoadMore fill one shared RecordTitle
 * request and fire event 2; the host later delivers results through updateRecords, and
 * finishRefresh closes the list's loading indicator. The refreshing flag, set by onRefresh or
 * onLoadMore, decides whether results replace or extend the list and which completion DragListView
 * receives. HeartDetectAdapter reads the page's records list directly.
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
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordTitle;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class HeartDetectHistoryPage extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

    private List<JkxQueryHeartDetectResponse> records;
    
    private DragListView listView;
    private HeartDetectAdapter adapter;
    private String memberId;
    /**
     * One request object reused for every fetch; each fetch overwrites its page number and size,
     * and only loadRecords sets the member id, so the other fetches send the last id set there.
     */
    private RecordTitle request = new RecordTitle();
    /**
     * Page number of the last load-more request; every full reload resets it to 0.
     */
    int pageIndex = 0;
    
    /**
     * Starts true, so the first delivered results replace the list and finishRefresh completes a
     * refresh.
     */
    private boolean refreshing = true;
    
    public HeartDetectHistoryPage(Context mContext, EventCallback mEventCallBack) {
        super(mContext, mEventCallBack);
    }
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Restarts from page 0 using the id given to setMemberId.
     */
    public void loadRecords(String userId, boolean reload) {
            pageIndex = 0;
            
            request.setMemberId(memberId);
            request.setPAGE_NO("0");
            request.setPAGE_SIZE(PAGE_SIZE);
            mEventCallBack.onEvent2(2, request);
    }
    
    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_heart_detect_history_view, null);
    }
    
    /**
     * In refresh mode the list is cleared first, and a null result leaves it empty and redrawn; in
     * load-more mode the page is appended, and a null result changes nothing, not even a redraw.
     */
    public void updateRecords(List<JkxQueryHeartDetectResponse> records) {
        if (this.records == null) {
            this.records = new ArrayList<JkxQueryHeartDetectResponse>();
        }
        if (refreshing) {
            this.records.clear();
            if (records == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            this.records.addAll(records);
        } else {
            if (records == null) {
                return;
            }
            for (int i = 0; i < records.size(); i++) {
                this.records.add(records.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initListView();
        initPlaceholder();
    }
    
    private void initTitleBar() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        TextView titleTv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        titleTv.setText(mContext.getResources().getString(R.string.fetal_heart_monitor));
        leftBtn.setOnClickListener(this);
        
        TextView rightBtn = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        rightBtn.setText(mContext.getResources().getString(R.string.link_device));
    }
    
    private void initListView() {
        listView = (DragListView) mJkxView.findViewById(R.id.health_records_list);
        TextView tvListEmpty = (TextView) mJkxView.findViewById(R.id.empty);
        listView.setEmptyView(tvListEmpty);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new HeartDetectAdapter(mContext);
        listView.setAdapter(adapter );
    }
    
    private void initPlaceholder() {
    }
    
    public void requestRecords() {
        pageIndex = 0;
        request.setPAGE_NO("0");
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, request);
    }
    
    public void bindTitleHandler(Handler handler) {
        View leftBtn = mJkxView.findViewById(R.id.jkx_title_left_btn);
        ViewHandlerUtil.bindHandler(leftBtn, handler);
    }

    @Override
    public void onClick(View v) {
        // Back fires event 1 with no data; the right title button fires event 6 carrying the
        // member id.
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:
        {
            mEventCallBack.onEvent2(1, null);
            break;
        }
        case R.id.jkx_title_right:
        {
            Bundle data = new Bundle();
            data.putString("member_id", memberId);
            mEventCallBack.onEvent2(6, data);
        }
        }
    }
    
    
    public class HeartDetectAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        
        /**
         * Assigning mContext here writes the outer page's field, and the inflater is then built
         * from it.
         */
        public HeartDetectAdapter(Context c) {
            mContext = c;
            inflater = LayoutInflater.from(mContext);
        }
        
        @Override
        public int getCount() {
            // A null records list, which lasts until the first updateRecords, counts as empty.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DetectItemHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.jkx_heart_detect_history_item, null);
                holder = new DetectItemHolder();
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                holder.adviceView = (TextView) convertView.findViewById(R.id.advice);
                holder.averageView = (TextView) convertView.findViewById(R.id.pingjunzhi);
                holder.countView = (TextView) convertView.findViewById(R.id.taidong_times);
                convertView.setTag(holder);
            } else {
                holder = (DetectItemHolder) convertView.getTag();
            }
            JkxQueryHeartDetectResponse record = records.get(position);
            // Only the first advice is shown; with none, the text is still set but the view is
            // hidden.
            if (record.getADVICES()!=null&&record.getADVICES().size()>0) {
				holder.adviceView.setText(mContext.getResources().getString(R.string.direct_advice)+":"+record.getADVICES().get(0).getADVICE());
				holder.adviceView.setVisibility(View.VISIBLE);
			}else{
				holder.adviceView.setText(mContext.getResources().getString(R.string.direct_advice)+":无");
				holder.adviceView.setVisibility(View.GONE);
			}
				
			
            /*胎动的次数*/
            if(!"".equals(record.getFETALMOVEMENT_NUM())){
            	// The count is the number of comma-separated entries, so "3,10,25" shows 3.
            	String[] times = record.getFETALMOVEMENT_NUM().split(",");
            	holder.countView.setText(""+times.length);
            } else {
            	holder.countView.setText("");
            }
            
            
            holder.dateView.setText(record.getMONITORING_TIME());
            
            /*平均值 */
            if(!"".equals(record.getMONITORING_STR())){
            	// The compound += truncates to int after every addition: for "140.7,139.6" total
            	// goes to 140, then 279, and integer division gives 139.
            	int total = 0;
            	String[] value = record.getMONITORING_STR().split(",");
            	for(int i=0; i<value.length; i++){
            		total+=Float.parseFloat(value[i]);
            	}
            	int average=total/value.length;
            	holder.averageView.setText(average+"");
            } else {
            	holder.averageView.setText("");
            }
            
            return convertView;
        }
        
        public class DetectItemHolder {
            TextView dateView;
            TextView adviceView;
            TextView averageView;
            TextView countView;
        }
        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of record indexes here: position 1 opens records[0].
        JkxQueryHeartDetectResponse detect = records.get(position-1);
        Bundle data = new Bundle();
        data.putSerializable("heart_detect_detail", detect);
        mEventCallBack.onEvent2(5, data);
    }
    
    /**
     * Uses the mode set by the last onRefresh or onLoadMore to pick which DragListView indicator
     * to close.
     */
    public void finishRefresh() {
        if (refreshing) {
        	listView.onRefreshComplete(true);
        } else {
        	listView.onLoadMoreComplete(true);
        }
    }

	@Override
	public void onRefresh() {
		// The flag is set first, so that updateRecords treats the results of this fetch as a
		// replacement.
		refreshing = true;
        loadRecords("", true);
		
	}

	@Override
	public void onLoadMore() {
		// Append mode: with an adapter the next page is pageIndex plus one, so after a reload
		// successive calls request pages 1, 2, 3; without one, page 0 is requested and pageIndex
		// stays put.
		refreshing = false;
        if (adapter == null) {
            request.setPAGE_NO("0");
        } else {
            int count = adapter.getCount();
            int pageSize = Integer.parseInt(PAGE_SIZE);
            int pageNo =  adapter.getCount() / pageSize;
            pageIndex++;
            request.setPAGE_NO(pageIndex + "");
        }
        request.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, request);
		
	}
}
