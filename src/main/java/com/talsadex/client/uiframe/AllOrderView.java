/*
 * Shows a paged list of appointment orders split into three tabs, chosen by orderType "", "1" or
 * "2". Tab clicks, pull-to-refresh and load-more each go through requestOrders, which sends the
 * page number, page size and type out as an event. The result comes back through updateOrders,
 * which replaces the list on refresh and appends on load-more; finishRefreshOrLoad then ends the
 * list's animation. The refreshing flag links these steps, so updateOrders must run before
 * finishRefreshOrLoad for each response. A tapped item is sent out and its index is kept for
 * refreshAfterChange.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class AllOrderView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private Button allButton, waitButton, overButton;
	private TextView titleText;
	private DragListView listView;

	/**
	 * False only between onLoadMore and the next finishRefreshOrLoad; updateOrders uses it to
	 * choose between replacing the list and appending to it.
	 */
	private boolean refreshing;
	/**
	 * Stays null until updateOrders first gets a response; until then the adapter reports no rows.
	 */
	private ArrayList<JkxAllOrderResponse> orders;
	private OrderAdapter adapter;
	/**
	 * Sent as slot3 of every request: "" for all orders, "1" for waiting and "2" for finished;
	 * refreshAfterChange also branches on it.
	 */
	private String orderType;

	/**
	 * Adapter index of the last tapped order, which is the list position minus one.
	 */
	public int selectedPosition;
	
	public AllOrderView(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	@SuppressLint("InflateParams")
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_all_order_view, null);
	}

	@Override
	protected void initJkxData() {
		// These calls bind the views that selectTab, resetTabs and onClick use, so none of those
		// may run before this.
		initTitleBar();

		initListView();

		PAGE_No = "0";
	}

	/**
	 * Sets only the highlight, the title and orderType; unlike a tab click, it neither resets
	 * PAGE_No nor sends a request. Type 1 selects all, type 2 selects waiting, and any other value
	 * selects finished.
	 */
	public void selectTab(int type) {
		resetTabs();
		switch (type) {
		case 1:
			orderType = "";
			titleText.setText("我的预约");
			allButton.setTextColor(Color.parseColor("#00c4ad"));
			allButton.setBackgroundResource(R.drawable.tab_select);
			break;
		case 2:
			orderType = "1";
			titleText.setText("待就诊预约");
			waitButton.setTextColor(Color.parseColor("#00c4ad"));
			waitButton.setBackgroundResource(R.drawable.tab_select);
			break;
		default:
			orderType = "2";
			titleText.setText("已完成预约");
			overButton.setTextColor(Color.parseColor("#00c4ad"));
			overButton.setBackgroundResource(R.drawable.tab_select);
			break;
		}
	}

	private void resetTabs() {
		allButton.setTextColor(mContext.getResources().getColor(R.color.bg_black));
		allButton.setBackgroundResource(R.drawable.tab_unselect);
		waitButton.setTextColor(mContext.getResources().getColor(R.color.bg_black));
		waitButton.setBackgroundResource(R.drawable.tab_unselect);
		overButton.setTextColor(mContext.getResources().getColor(R.color.bg_black));
		overButton.setBackgroundResource(R.drawable.tab_unselect);
	}

	public void bindTitleHandler(Handler handler) {
		// Passes the title text view and the handler to ViewHandlerUtil.attachHandler.
		ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * codeWhat picks the event: 4 for a tab switch, 2 for refresh, 3 for load more. The size "20"
	 * must match setLimitPage(PAGE_SIZE) in initListView.
	 */
	public void requestOrders(int codeWhat) {
		//切换标签时先清空列表
		if (codeWhat == 4 && orders != null && orders.size() > 0) {
			// On a tab switch, the old tab's rows are cleared at once, before the new page
			// arrives; refresh and load-more keep their rows until updateOrders runs.
			orders.clear();
			adapter.notifyDataSetChanged();
		}
		
		// PAGE_No and orderType are read at call time, so callers must set them before calling.
		RecordTimes recordTimes = new RecordTimes();
		recordTimes.setSlot1(PAGE_No);
		recordTimes.setSlot2(PAGE_SIZE);
		recordTimes.setSlot3(orderType);
		mEventCallBack.onEvent2(codeWhat, recordTimes);
	}
	
	/**
	 * Updates the selected order locally instead of reloading. On the all tab it sets the status
	 * to "0", which getView draws as cancelled; on the waiting tab it removes the row; on the
	 * finished tab it only redraws. selectedPosition must still point to the same order.
	 */
	public void refreshAfterChange(){
		if ("".equals(orderType)) {
			orders.get(selectedPosition).setmOrderStatus("0");
		} else if ("1".equals(orderType)) {
			orders.remove(selectedPosition);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
		// The list position runs one ahead of the adapter, so tapping position 1 reads order 0.
		JkxAllOrderResponse data = (JkxAllOrderResponse) adapter.getItem(position - 1);

		if(data != null){
			selectedPosition = position - 1;
			mEventCallBack.onEvent2(1, data);
		}

	}

	/**
	 * Ends the animation that matches the last request, then switches back to refresh mode.
	 */
	public void finishRefreshOrLoad() {
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
		refreshing = true;//完成后恢复为刷新模式
	}

	/**
	 * Null responses are ignored while there is no list yet. Otherwise the list is created if
	 * needed, then either replaced (when refreshing, a null response empties it) or appended to
	 * after a load-more, and redrawn.
	 */
	public void updateOrders(List<JkxAllOrderResponse> responses) {
		if (responses == null && orders == null) {
			return;
		} else {
			if(orders==null){
				orders = new ArrayList<JkxAllOrderResponse>();
			}
			if (refreshing) {
				orders.clear();
				if (responses != null) {
					orders.addAll(responses);
				}
			} else {
				if (responses != null) {
					orders.addAll(responses);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	public void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.allOrder_list);
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new OrderAdapter();
		listView.setAdapter(adapter);

		allButton = (Button) mJkxView.findViewById(R.id.order_all);
		allButton.setOnClickListener(this);
		waitButton = (Button) mJkxView.findViewById(R.id.order_wait);
		waitButton.setOnClickListener(this);
		overButton = (Button) mJkxView.findViewById(R.id.order_over);
		overButton.setOnClickListener(this);

		// Starts in refresh mode, so the first result replaces the list rather than appending to
		// it.
		refreshing = true;
	}

	public void initTitleBar() {
		titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);

		Button noBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		noBtn.setVisibility(View.VISIBLE);
		noBtn.setBackgroundResource(R.drawable.bt_back);
		noBtn.setOnClickListener(this);
	}

	public void submitRequest(Employee employee) {
		// Forwards the employee unchanged as event 6.
		mEventCallBack.onEvent2(6, employee);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			// Sets the shared static exit flag before raising event 5 with no payload.
			JkxContentActivity.hasExited = true;
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.order_all:
			// Each tab click repeats the highlighting that selectTab does, and also rewinds to
			// page 0 and requests with code 4, which clears the current rows first.
			orderType = "";
			titleText.setText("我的预约");
			resetTabs();
			allButton.setTextColor(Color.parseColor("#00c4ad"));
			allButton.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";	//点击后页置零
			requestOrders(4);
			break;
		case R.id.order_wait:
			orderType = "1";
			titleText.setText("待就诊预约");
			resetTabs();
			waitButton.setTextColor(Color.parseColor("#00c4ad"));
			waitButton.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";	//点击后页置零
			requestOrders(4);
			break;
		case R.id.order_over:
			orderType = "2";
			titleText.setText("已完成预约");
			resetTabs();
			overButton.setTextColor(Color.parseColor("#00c4ad"));
			overButton.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";	//点击后页置零
			requestOrders(4);
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		PAGE_No = "0";
		requestOrders(2);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		// The page number is kept as a string, so it is parsed, incremented and stored back: "0"
		// becomes "1". A non-numeric value would throw NumberFormatException.
		PAGE_No = String.valueOf((Integer.parseInt(PAGE_No) + 1));
		requestOrders(3);
	}

	/**
	 * Reads directly from orders, so any change to that list needs notifyDataSetChanged before it
	 * shows.
	 */
	class OrderAdapter extends BaseAdapter {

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

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A row is inflated, and its child views cached in a ViewHolder tag, only the first
			// time; after that the recycled row is reused.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_all_order_item, null);
				viewHolder.shopName = (TextView) convertView.findViewById(R.id.tv_SHOP_NAME);
				viewHolder.pcateName = (TextView) convertView.findViewById(R.id.tv_PCATE_NAME);
				viewHolder.productName = (TextView) convertView.findViewById(R.id.tv_PRODUCT_NAME);
				viewHolder.patientName = (TextView) convertView.findViewById(R.id.patient_name);
				viewHolder.orderDate = (TextView) convertView.findViewById(R.id.order_date);
				viewHolder.orderState = (TextView) convertView.findViewById(R.id.order_state);
				viewHolder.orderNameLabel = (TextView) convertView.findViewById(R.id.order_name_label);
				viewHolder.piNumText = (TextView) convertView.findViewById(R.id.order_piNum);
				viewHolder.piNumLayout = (LinearLayout)convertView.findViewById(R.id.layout_piNum);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			JkxAllOrderResponse order = (JkxAllOrderResponse) getItem(position);
			// This only happens when orders is null, and in that case getCount already reports no
			// rows.
			if (order == null) {
				return null;
			}
			// 医院名称
			viewHolder.shopName.setText(order.getmHospitalName());
			viewHolder.pcateName.setText(order.getmPcateName());
			viewHolder.productName.setText(order.getmProductName());
			// 就诊人/体检人
			viewHolder.patientName.setText(order.getmReceiveName());
			String piNum = order.getmPiNum();
			// An empty or "0" count hides the whole section; any other value is shown.
			if("".equals(piNum) || "0".equals(piNum)){
				viewHolder.piNumLayout.setVisibility(View.GONE);
			} else {
				viewHolder.piNumText.setText(piNum);
				viewHolder.piNumLayout.setVisibility(View.VISIBLE);
			}
			// 根据预约状态和流程显示订单状态
			String orderStatus = order.getmOrderStatus();// 预约状态
			// Both values are compared with equals, so they must be non-null. Each branch sets
			// text, colour and size together, because a recycled row would otherwise keep the
			// previous order's style.
			String orderFlow = order.getmOrderFlow();
			
			// 已取消
			if (orderStatus.equals("0")) {
				viewHolder.orderState.setText("订单已取消");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
				// 待就诊
			} else if (orderStatus.equals("1") && orderFlow.equals("3")) {
				viewHolder.orderState.setText("待就诊");
				viewHolder.orderState.setTextColor(0xFFFF0000);
				// The waiting state is the only one drawn in red at size 13; all the others use
				// blue at size 11.
				viewHolder.orderState.setTextSize(13);
				// 待评价
			} else if (orderStatus.equals("1") && orderFlow.equals("4")) {
				viewHolder.orderState.setText("待评价");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
				// 已评价
			} else if (orderStatus.equals("1") && orderFlow.equals("5")) {
				viewHolder.orderState.setText("已评价");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
				// 停诊
			} else if (orderStatus.equals("2")) {
				viewHolder.orderState.setText("停诊");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
				// 未就诊
			} else if (orderStatus.equals("1") && orderFlow.equals("7")) {
				viewHolder.orderState.setText("未就诊");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
				// 其他情况
			} else {
				// Any other combination of status and flow gets the same text and style as flow
				// "4".
				viewHolder.orderState.setText("待评价");
				viewHolder.orderState.setTextColor(0xFF3AA6D6);
				viewHolder.orderState.setTextSize(11);
			}
			// 产品类型 0 为挂号，其他为体检
			String prouctType = order.getmProductType();
			String prefixDate = "";//还是拼接成一个完整的字符串，填充到TextView中

			if (prouctType.equals("0")) {
				viewHolder.orderNameLabel.setText("就诊人：");
				prefixDate = "取号日期： ";
			} else {
				viewHolder.orderNameLabel.setText("体检人：");
				prefixDate = "体检日期： ";
			}
			
			String startTime = order.getmInStime();
			String endTime = order.getmInEtime();
			// Times of 10 characters or fewer are shown unchanged. For type 0, the text becomes
			// the first 16 characters of start, a dash, then characters 11 to 15 of end, so both
			// strings need at least 16 characters. Other types keep the first 11 characters of
			// start.
			if(startTime.length()>10 && endTime.length()>10){
				if(prouctType.equals("0")){
					startTime = startTime.substring(0, 16) + "-" + endTime.substring(11, 16);
				} else {
					startTime = startTime.substring(0, 11);
				}
			}
			
			viewHolder.orderDate.setText(prefixDate + startTime);
			
			//保存拼接后的时间
			order.setmProductTime(startTime);
			
			return convertView;
		}

		/**
		 * Holds one row's child views so that getView skips findViewById when a row is reused.
		 */
		class ViewHolder {
			TextView shopName;
			TextView pcateName;
			TextView productName;
			TextView patientName;
			TextView orderDate;
			TextView orderState;
			TextView orderNameLabel;
			TextView piNumText;
			LinearLayout piNumLayout;
		}
	}

}
