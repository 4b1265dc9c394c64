/*
 * Paged, pull-to-refresh list of notification items, built on a DragListView and an inner adapter
 * over the notifications list. The view asks for data by sending one shared PagedQuery as event 2
 * through the inherited callback. Results arrive through updateList, and finishRefresh ends the
 * pending gesture. Both read isRefreshing, which onRefresh and onLoadMore set. It decides whether
 * rows are replaced or appended, and which completion call the list gets. Tapping a row sends
 * event 3 with a Bundle holding its title and url. The back button sends event 1.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PagedQuery;
import com.talsadex.client.rsp.obj.JkxNotificationBroadResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;

public class NearbyBusinessView2 extends BaseJkxFragment implements
		OnClickListener, OnItemClickListener, OnRefreshLoadingMoreListener
{
	private DragListView listView;

	private NotificationAdapter adapter;

	private ArrayList<JkxNotificationBroadResponse> notifications;

	/**
	 * Starts true, so the first updateList replaces rather than appends; onRefresh sets it true
	 * and onLoadMore sets it false.
	 */
	private Boolean isRefreshing = true;

	private TextView emptyView;

	/**
	 * Written into slot6 by requestData only, so changing it affects the next request, not rows
	 * already shown.
	 */
	private String broadType = "4";

	private PagedQuery request = new PagedQuery();// 请求参数对象

	private TextView titleView;// 标题view

	public NearbyBusinessView2(final Context context,
			final EventCallback eventCallback)
	{
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_nearby_business_view, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The adapter index is the list position minus one, so tapping position 3 opens
		// notifications[2].
		JkxNotificationBroadResponse n = (JkxNotificationBroadResponse) adapter
				.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("title", n.getTITLE());
		bundle.putString("url", n.getURL());
		mEventCallBack.onEvent2(3, bundle);
	}

	@Override
	public void onRefresh() {// 下拉刷新，从第一页重新请求
		// Page 0 together with isRefreshing true makes the coming updateList replace the whole
		// list.
		PAGE_No = "0";
		isRefreshing = true;
		requestData();
	}

	@Override
	public void onLoadMore() {// 加载下一页数据
		isRefreshing = false;
		if (null == adapter)
		{
			request.setPAGE_NO("0");
		}else{
			// Integer division of the rows shown by the page size: 45 rows with PAGE_SIZE 20 gives
			// page 2, so a partly filled page is requested again.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		// Sends the same request object that requestData filled, so page size and slot6 keep their
		// last values; PAGE_No is not updated when adapter is null.
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;

		}
	}

	@Override
	protected void initJkxData()
	{
		setupTitleBar();
		setupList();
	}

	public void bindHandler(Handler handler)
	{
		ViewHandlerUtil.attachHandler(mJkxView
				.findViewById(R.id.jkx_title_center), handler);
	}

	// 请求数据
	public void requestData() {

		// Uses the current PAGE_No, which onRefresh resets to 0 and onLoadMore advances.
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setSlot6(broadType);
		mEventCallBack.onEvent2(2, request);

	}

	// 设置通知公告类型
	public void setBroadType(String type) {

		broadType = type;

	}

	// 将标题设为疫苗资讯
	public void showTitle() {
		// titleView is assigned in setupTitleBar, so this only works after initJkxData.
		titleView.setText("疫苗资讯");
	}

	private void setupTitleBar()
	{
		Button leftImageBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftImageBtn.setVisibility(View.VISIBLE);
		leftImageBtn.setOnClickListener(this);
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("通知公告");
	}

	private void setupList()
	{
		listView = (DragListView) mJkxView
				.findViewById(R.id.hospital_list);
		// 通知适配器
		adapter = new NotificationAdapter();
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		// The ListView shows emptyView in place of the rows while the adapter count is 0.
		listView.setEmptyView(emptyView);
	}

	/**
	 * Must follow the same gesture that set isRefreshing, otherwise the wrong completion call is
	 * made.
	 */
	public void finishRefresh()
	{
		if(isRefreshing){
			listView.onRefreshComplete(true);// 下拉刷新完成
		}else{
			listView.onLoadMoreComplete(true);// 加载更多完成
		}
	}

	public void updateList(ArrayList<JkxNotificationBroadResponse> data)
	{
		// Created lazily, so the adapter reports 0 rows until the first update.
		if (notifications == null)
		{
			notifications = new ArrayList<JkxNotificationBroadResponse>();
		}
		// Null data leaves the rows as they are, but the adapter is still notified.
		if (null != data)
		{
			if (isRefreshing)
			{
				notifications.clear();
				notifications.addAll(data);
			}else
			{
				// Counts rows missing at the end: the rows that pages 0 to PAGE_No should hold,
				// minus the rows already shown. With PAGE_No 2, PAGE_SIZE 20, 20 returned and 60
				// shown, result is 0 and nothing is added.
				int result = Integer.parseInt(PAGE_No)*Integer.parseInt(PAGE_SIZE)+data.size()-adapter.getCount();
				if(result>0){
					int num = 0;//添加子项数目
					int size = data.size();//返回数据总数
					// Appends the last result returned rows, at most result rows, in server order.
					// With 20 returned and result 15, it appends data[5] up to data[19], in
					// order.
					for(int i = Math.max(size-result,0);i<size;i++){
						notifications.add(data.get(i));
						if(++num==result){//若通知公告增加数目达到系统返回新增加通知公告数目则结束存储
							break;
						}
					}
				}
			}
		}
		// Needed so the ListView re-reads getCount and getView after the list changes.
		adapter.notifyDataSetChanged();//reload
	}

	class NotificationAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// Guards the time before the first updateList, when the list does not exist yet.
			return notifications == null ? 0 : notifications.size();
		}

		@Override
		public Object getItem(int position)
		{
			return notifications == null ? null : notifications.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup container)
		{
			NotificationViewHolder holder;
			// Rows are recycled: a new view and holder are inflated only when there is none to
			// reuse, otherwise the holder is read back from the tag.
			if (view == null)
			{
				view = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_notification_list_item, null);
				holder = new NotificationViewHolder();
				holder.areaNameView = (TextView) view
						.findViewById(R.id.areaName);
				holder.descView = (TextView) view.findViewById(R.id.desc);
				holder.timeView = (TextView) view.findViewById(R.id.time);
				view.setTag(holder);
			}
			else
			{
				holder = (NotificationViewHolder) view.getTag();
			}
			JkxNotificationBroadResponse notification = (JkxNotificationBroadResponse) getItem(position);
			holder.areaNameView.setText(notification.getTITLE());
			// Only an exactly empty description hides the field; a null description falls to the
			// visible branch.
			if ("".equals(notification.getDESC()))
			{
				holder.descView.setVisibility(View.GONE);
			}
			else
			{
				holder.descView.setVisibility(View.VISIBLE);
				holder.descView.setText(notification.getDESC());
			}
			holder.timeView.setText(notification.getCTIME());
			return view;
		}

		class NotificationViewHolder
		{
			TextView areaNameView;
			TextView descView;
			TextView timeView;
		}
	}

}
