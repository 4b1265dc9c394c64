/*
 * Shows the user's appointment orders in a list with pull-down refresh and load-more, and turns
 * list and title-bar taps into numbered events on the callback inherited from BaseView. Page
 * requests go out through onEvent2 as event 2, carrying the reused AccountRequest. The host then
 * passes the page back through updateOrders and calls finishLoading. The isRefresh flag, set by
 * loadFirstPage, onRefresh or onLoadMore, decides two things: whether updateOrders replaces or
 * appends, and which completion method finishLoading calls. Each reply should therefore be handled
 * before the next request changes the flag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

/**
 * <p>FileName:MyAppointmentView</p>
 * <p/>
 * <p>Description: 预约列表View</p>
 */
public class MyAppointmentView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
	private DragListView listView;
	private OrderListAdapter adapter;
	/**
	 * Backing list shared with OrderListAdapter; it stays null until the first updateOrders call,
	 * and until then the adapter reports zero rows.
	 */
	private ArrayList<JkxGetOrderDetailResponse> orders;
	/**
	 * True after a first-page or refresh request and false after a load-more request; both
	 * updateOrders and finishLoading read it.
	 */
	private boolean isRefresh = true;
	/**
	 * One request object is reused for every page call, so the page size set in loadFirstPage
	 * carries over into onRefresh and onLoadMore, which only change the page number.
	 */
	private AccountRequest orderRequest = new AccountRequest();

	public MyAppointmentView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_make_order_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * On a refresh the shown list is replaced with the new page, otherwise the page is appended
	 * after the rows already shown; in both cases the adapter is told to redraw.
	 */
	public void updateOrders(ArrayList<JkxGetOrderDetailResponse> orders) {
		if (this.orders == null) {
			this.orders = new ArrayList<JkxGetOrderDetailResponse>();
		}
		if (isRefresh) {
			this.orders.clear();
			this.orders.addAll(orders);
		} else {
			for (int i = 0; i < orders.size(); i++) {
				this.orders.add(orders.get(i));
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Must run after createJkxLayout has filled mJkxView; the list shows the empty text view
	 * whenever the adapter has no rows.
	 */
	public void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.make_order_list);
		TextView emptyTextView = (TextView) mJkxView.findViewById(R.id.search_empty);
		listView.setEmptyView(emptyTextView);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new OrderListAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {
		Button titleLeftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setBackgroundResource(R.drawable.bt_back);
		titleLeftBtn.setOnClickListener(this);
		TextView titleCenter = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleCenter.setText(mContext.getResources().getString(R.string.my_appointment));
	}

	/**
	 * Starts at page "0" with the inherited page size and marks the call as a refresh, so the
	 * reply replaces any rows already listed.
	 */
	public void loadFirstPage() {
		isRefresh = true;
		PAGE_No = "0";
		orderRequest.setPAGE_NO(PAGE_No);
		orderRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, orderRequest);
	}

	/**
	 * Pull-down refresh resets to page "0" but keeps whatever page size orderRequest already
	 * holds.
	 */
	@Override
	public void onRefresh() {
		isRefresh = true;
		PAGE_No = "0";
		orderRequest.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(2, orderRequest);
	}

	/**
	 * The page string is parsed, incremented and stored back, e.g. "0" becomes "1", and the reply
	 * is then appended instead of replacing the list.
	 */
	@Override
	public void onLoadMore() {
		isRefresh = false;
		PAGE_No = (Integer.parseInt(PAGE_No) + 1) + "";
		orderRequest.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(2, orderRequest);
	}

	/**
	 * Ends whichever busy indicator matches the last request kind, so call it only after the reply
	 * to that request has been passed to updateOrders.
	 */
	public void finishLoading() {
		if (isRefresh) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter index is one less than the list position, so tapping list position 3 opens
		// order 2.
		JkxGetOrderDetailResponse order = (JkxGetOrderDetailResponse) adapter.getItem(position - 1);
		Bundle data = new Bundle();
		data.putString("ORDER_ID", order.getORDER_ID());
		mEventCallBack.onEvent2(3, data);
	}

	@Override
	public void onClick(View view) {
		// Only the title back button is handled; clicks from any other view id are ignored.
		switch (view.getId()) {
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;
		}
	}

	/**
	 * Reads the outer orders list directly, so changes made in updateOrders appear once
	 * notifyDataSetChanged runs.
	 */
	class OrderListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return orders == null ? 0 : orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders == null ? null : orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderViewHolder holder;
			// Only a new row is inflated and has its child views cached in a holder; recycled rows
			// reuse the holder stored in their tag.
			if (convertView == null) {
				holder = new OrderViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_make_order_list_item, null);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
				holder.residentNameView = (TextView) convertView.findViewById(R.id.Resident_name);
				holder.doctorNameView = (TextView) convertView.findViewById(R.id.doctor_name);
				holder.doctorTitleView = (TextView) convertView.findViewById(R.id.doctor_title);
				holder.hospitalNameView = (TextView) convertView.findViewById(R.id.hospital_name);
				holder.departNameView = (TextView) convertView.findViewById(R.id.depart_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.price);
				holder.statusImage = (ImageView) convertView.findViewById(R.id.img_status);
				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}

			JkxGetOrderDetailResponse order = (JkxGetOrderDetailResponse) getItem(position);
			holder.dateView.setText(order.getIN_STIME());
			holder.departNameView.setText(order.getDEPT_NAME());
			holder.hospitalNameView.setText(order.getHOS_NAME());
			// The patient label comes from a string resource and is joined to the receiver's name
			// with a colon.
			holder.residentNameView.setText(mContext.getResources().getString(R.string.patient) + ":" + order.getRECEIVE_NAME());
			holder.doctorNameView.setText(order.getPRODUCT_NAME());
			holder.doctorTitleView.setText(order.getDOCTOR_TITLE());
			// The raw price value is shown with a yuan sign in front.
			holder.priceView.setText("￥" + order.getPRODUCT_PRICE());
			// set order status flag
			if ("0".equals(order.getORDER_STATUS())) {
				//已取消
				holder.statusImage.setImageResource(R.drawable.icon_yquxiao);
			} else if ("1".equals(order.getORDER_STATUS()) && "3".equals(order.getORDER_FLOW())) {
				//待就诊
				holder.statusImage.setImageResource(R.drawable.icon_daijiuzhen);
			} else if ("1".equals(order.getORDER_STATUS()) && ("4".equals(order.getORDER_FLOW()) || "9".equals(order.getORDER_FLOW()))) {
				//待评价
				holder.statusImage.setImageResource(R.drawable.icon_daipingj);
			} else if ("1".equals(order.getORDER_STATUS()) && "7".equals(order.getORDER_FLOW())) {
				//双约
				holder.statusImage.setImageResource(R.drawable.icon_shuangyue);
			} else if ("1".equals(order.getORDER_STATUS()) && "5".equals(order.getORDER_FLOW())) {
				//已评价
				holder.statusImage.setImageResource(R.drawable.icon_yipingjia);
			} else {
				// Fallback icon for every combination not matched above, such as status "1" with
				// flow "6", or any status other than "0" and "1".
				holder.statusImage.setImageResource(R.drawable.icon_tingzhen);
			}

			return convertView;
		}

		class OrderViewHolder {
			TextView dateView;
			TextView residentNameView;
			TextView doctorNameView;
			TextView doctorTitleView;
			TextView hospitalNameView;
			TextView departNameView;
			TextView priceView;
			ImageView statusImage;
		}
	}
}
