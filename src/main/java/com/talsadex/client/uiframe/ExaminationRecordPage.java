/*
 * Shows a paged, pull-to-refresh list of examination records and asks the host for each page
 * through event callbacks. A refresh or a load-more first sets the refreshing flag, then writes
 * the page number and size into the shared RecordPair and sends it as event 2. setRecords and
 * completeRefresh read that same flag: the first decides whether to replace or append rows, and
 * the second decides which list state to end. The inner adapter draws its rows straight from the
 * records list. A tap on a row sends event 5, and a tap on the title's left button sends event 1.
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
import com.talsadex.client.request.obj.RecordPair;
import com.talsadex.client.rsp.obj.ADVICESRes;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class ExaminationRecordPage extends BaseView implements View.OnClickListener,
        AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

    /**
     * Rows shown by the adapter. The list is created on the first setRecords call, so until then
     * the adapter reports zero rows.
     */
    private List<JkxQuanMinExaminationResponse> records;
    private DragListView recordList;
    private ExaminationRecordAdapter adapter;
    private String searchKeyword;
	 private String searchCode;

    /**
     * One request object serves every page request, and each request overwrites its page number
     * and size before sending it.
     */
    private RecordPair requestParams = new RecordPair();
    /**
     * Zero-based number of the last page appended by load-more. reloadFirstPage resets it to 0.
     */
    int pageIndex = 0;
    /**
     * True when the pending request is a refresh and false for a load-more. It starts true, so a
     * response that arrives before any load-more replaces the list.
     */
    private boolean refreshing = true;


    public ExaminationRecordPage(Context context, EventCallback cb) {
        super(context, cb);
    }
    /**
     * Only stores the values; they reach the request at the next reloadFirstPage.
     */
    public void setSearchParams(String searchKeyword, String searchCode){
        this.searchKeyword =searchKeyword;
		this.searchCode = searchCode;
    }
    /**
     * Starts again from page 0. It fills slot1 and slot2 from the values stored by
     * setSearchParams, sets page 0 and PAGE_SIZE, and sends the request as event 2.
     */
    public  void reloadFirstPage(String searchKeyword, boolean needShadow){
        this.pageIndex = 0;
        this.requestParams.setSlot1(this.searchKeyword);
		 this.requestParams.setSlot2(this.searchCode);
        this.requestParams.setPAGE_NO("0");
        this.requestParams.setPAGE_SIZE(PAGE_SIZE);
        this.mEventCallBack.onEvent2(2, requestParams);
    }


    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_selfhelp_examination_view, null);
    }

    /**
     * Needs initRecordList to have run, because adapter is used here. On a refresh, the rows
     * replace the list, and a null list leaves it empty. On a load-more, a null list changes
     * nothing and rows are appended. Example: a refresh of 10 rows followed by a load-more of 4
     * leaves 14 rows and moves pageIndex from 0 to 1.
     */
    public void setRecords(List<JkxQuanMinExaminationResponse> list) {
        if (records == null) {
            records = new ArrayList<JkxQuanMinExaminationResponse>();
        }
        if (refreshing) {
            records.clear();
            if (list == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            records.addAll(list);
        } else {
            if (list == null) {
               return;
            }
            // Only a page that brought rows counts as loaded, so the next load-more asks for the
            // page after it.
            if (list.size() > 0) {
                pageIndex++;
            }
            for (int i = 0; i < list.size(); i++) {
                records.add(list.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initJkxData() {
        initTitleBar();
        initRecordList();
        initExtras();
    }

    private void initTitleBar() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(mContext.getResources().getString(R.string.examination_record));
        leftBtn.setOnClickListener(this);
    }

    private void initRecordList() {
        recordList = (DragListView) mJkxView.findViewById(R.id.health_records_list);
        TextView emptyView = (TextView) mJkxView.findViewById(R.id.empty);
        recordList.setEmptyView(emptyView);
        recordList.setOnRefreshListener(this);
        recordList.setOnItemClickListener(this);
        // The adapter reads the page's records field directly, so setRecords only has to notify
        // it.
        adapter = new ExaminationRecordAdapter(mContext);
        recordList.setAdapter(adapter);
    }

    private void initExtras() {
    }

    /**
     * Asks for page 0 again with whatever search slots requestParams already holds. pageIndex and
     * refreshing keep their values, so the response is handled in the mode of the last refresh or
     * load-more.
     */
    public void resendRequest() {
        requestParams.setPAGE_NO("0");
        requestParams.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, requestParams);
    }

    public void attachHandler(Handler handler){
        ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Event 1 carries no data.
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list position is reduced by one before indexing records, so position 1 maps to the
        // first record.
        JkxQuanMinExaminationResponse jkxHealthRecordsResponse = records.get(position-1);
        Bundle bundle = new Bundle();
        // The host receives the record's examination id under the key service_id, along with event
        // 5.
        bundle.putString("service_id", jkxHealthRecordsResponse.getEXAMINATIONID());
        mEventCallBack.onEvent2(5, bundle);
    }

    public void completeRefresh() {
        // Ends the refresh or the load-more state of the list, chosen by the same flag that
        // setRecords uses.
        if (refreshing) {
            recordList.onRefreshComplete(true);
        } else {
            recordList.onLoadMoreComplete(true);
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so that the response replaces the rows instead of appending to
        // them.
        refreshing = true;
        reloadFirstPage("",true);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so that setRecords appends the response and counts the page.
        refreshing = false;
        // Without an adapter no rows are loaded, so the first page is requested.
        if(adapter == null) {
            requestParams.setPAGE_NO("0");
        }else {
            int count = adapter.getCount();
            int size = Integer.parseInt(PAGE_SIZE);
            int page = count / size;
            // Page numbers are zero-based. After one refresh and two load-mores, the request asks
            // for page 2. pageIndex advances in setRecords once the page brought rows, so a
            // load-more that failed or came back empty asks for the same page again.
            requestParams.setPAGE_NO("" + (pageIndex + 1));
        }
        requestParams.setPAGE_SIZE(PAGE_SIZE);
        mEventCallBack.onEvent2(2, requestParams);
    }

    public class ExaminationRecordAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ExaminationRecordAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Returns 0 until the first setRecords call, while records is still null.
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int i) {
            return records == null ? null : records.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
			ExaminationRecordViewHolder holder ;
			// Inflates a row and caches its views in a holder only when there is no recycled view.
			// A recycled view carries its holder in its tag.
			if (convertView==null){
			    convertView=inflater.inflate(R.layout.jkx_quanmin_examination_item,null);
			    holder=new ExaminationRecordViewHolder();
			    holder.dateView= (TextView) convertView.findViewById(R.id.tv_date);
			    holder.codeView= (TextView) convertView.findViewById(R.id.examination_code);
			    holder.nameView= (TextView) convertView.findViewById(R.id.name);
			    holder.genderView= (TextView) convertView.findViewById(R.id.sex);
			    holder.ageView= (TextView) convertView.findViewById(R.id.age);
			    holder.communityView= (TextView) convertView.findViewById(R.id.shequ);
			    holder.adviceView= (TextView) convertView.findViewById(R.id.advice);
				holder.quanMinView= (TextView) convertView.findViewById(R.id.ifquanmin);
			    convertView.setTag(holder);
			}else {
			    holder= (ExaminationRecordViewHolder) convertView.getTag();
			}
            JkxQuanMinExaminationResponse item = records.get(i);
            holder.nameView.setText(item.getNAME());
            // The age text is followed by the string resource sui.
            holder.ageView.setText(item.getAGE() + mContext.getResources().getString(R.string.sui));
            holder.genderView.setText(item.getGENDER());
            holder.communityView.setText(item.getORG());
            holder.dateView.setText(item.getDATETIME());

           // Only the first advice is shown. When there is none, the text is still set but the
           // view is hidden, so a recycled row never shows an earlier record's advice.
           if (item.getADVICES() != null && item.getADVICES().size() > 0) {
			    ADVICESRes resEntity=item.getADVICES().get(0);
			    holder.adviceView.setText(mContext.getResources().getString(R.string.direct_advice)+":"
					    +resEntity.getADVICE());
                holder.adviceView.setVisibility(View.VISIBLE);
            } else {
			    holder.adviceView.setText(mContext.getResources().getString(R.string.direct_advice)+":"
					    +mContext.getResources().getString(R.string.none));
                holder.adviceView.setVisibility(View.GONE);
            }

           // Only EXAM_TYPE "1" shows quanMinView. Any other value, null included, hides it, which
           // also clears the state left by a recycled row.
           if("1".equals(item.getEXAM_TYPE())){
			   holder.quanMinView.setVisibility(View.VISIBLE);
		   }else{
			   holder.quanMinView.setVisibility(View.GONE);
		   }
            return convertView;
        }

        /**
         * Holds one row's views, so getView looks them up only once per inflated row.
         */
        public class ExaminationRecordViewHolder {
			    TextView dateView ;
			    TextView codeView  ;
			    TextView nameView  ;
			    TextView genderView  ;
			    TextView ageView  ;
			    TextView communityView ;
			    TextView adviceView ;
				TextView quanMinView;
		}
    }
}
