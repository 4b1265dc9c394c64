/*
 * Lists incoming service confirmation requests in a DragListView that shows an empty-state text
 * when there are none. The host pushes data through setServices, and the adapter shows each entry
 * as a doctor's request with its push time. Tapping a row wraps the chosen entry in a Bundle and
 * reports event 3. The title back button reports event 1 and goBack reports event 2.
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
import com.talsadex.client.rsp.obj.JkxGetConfirmServiceListResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceConfirmListView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener{

	private ServiceConfirmAdapter adapter;
	private DragListView listView;
	/**
	 * Created on the first setServices call. Until then the adapter reports zero rows and getItem
	 * returns null.
	 */
	private List<JkxGetConfirmServiceListResponse> services;
	private boolean firstLoad =true;
	
	public ServiceConfirmListView(Context context, EventCallback newCB) {
		super(context, newCB);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_confirm_service_list_view, null);
	}

	public void setTitleHandler(Handler titleHandler)
	{
		ViewHandlerUtil.attachTitleHandler(mJkxView.findViewById(R.id.jkx_title_center),titleHandler);
	}
	
	/**
	 * Must run before setServices, which calls notifyDataSetChanged on the adapter created here.
	 * initJkxData makes that call.
	 */
	public void initListView()
	{
		listView = (DragListView)mJkxView.findViewById(R.id.confirm_service_list);
		TextView emptyView = (TextView)mJkxView.findViewById(R.id.empty);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
		adapter = new ServiceConfirmAdapter(mContext);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Reports event 2, a different code from the title bar's back button, which reports event 1.
	 */
	public void goBack()
	{
		mEventCallBack.onEvent2(2, null);
	}

	private void initTitleBar()
	{
		Button backBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView title = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("服务确认");
	}
	
	/**
	 * Replaces the whole list with the given entries and refreshes the rows.
	 */
	public void setServices(ArrayList<JkxGetConfirmServiceListResponse> list)
	{
		if(services == null) services = new ArrayList<JkxGetConfirmServiceListResponse>();
		services.clear();
		services.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	class ServiceConfirmAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        public ServiceConfirmAdapter(Context ctx) {
        	context = ctx;
    		inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
        	return services==null?0:services.size();
        }

        @Override
        public Object getItem(int location) {
        	return services==null?null:services.get(location);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
             
    		ServiceConfirmViewHolder holder;
            // A recycled row keeps its holder in the view tag, so findViewById runs only when a
            // new row is inflated.
            if (convertView == null) {
            	convertView = inflater.inflate(R.layout.jkx_confirm_service_list_item, null);
                holder = new ServiceConfirmViewHolder();
                holder.doctorName = (TextView) convertView.findViewById(R.id.docotor_name);
                holder.pushTime = (TextView)convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (ServiceConfirmViewHolder) convertView.getTag();
            }
            JkxGetConfirmServiceListResponse item = (JkxGetConfirmServiceListResponse)getItem(position);
            // Places the doctor name between a fixed prefix and a sentence saying a confirmation
            // request was sent. The push time is shown as given.
            holder.doctorName.setText("医生"+item.getDOCTOR_NAME()+",向你发送了服务确认请求。");
            holder.pushTime.setText(item.getPUSH_TIME());
            return convertView;
        }
        
        class ServiceConfirmViewHolder {
        	TextView doctorName;
        	TextView pushTime;
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is lowered by one before the lookup, so the row at position 1 maps to
		// the first entry, index 0.
		JkxGetConfirmServiceListResponse  confirmResponse = 	(JkxGetConfirmServiceListResponse)adapter.getItem(position-1);
		Bundle bundle = new Bundle();
		// Stored under the "service_confirm" key for the host that handles event 3.
		bundle.putSerializable("service_confirm", confirmResponse);
		mEventCallBack.onEvent2(3, bundle);
	}
}
