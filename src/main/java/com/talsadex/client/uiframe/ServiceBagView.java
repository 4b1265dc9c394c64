/*
 * Lists signed members, and each member row holds a nested list of that member's service bags.
 * requestServiceBags sends event 4 with a Location. The host answers through updateMembers with
 * the members, sign status and team id, and can later replace one member's bags through
 * setServiceBags. MemberAdapter rebuilds each row with its own ServiceBagAdapter and two click
 * listeners, which read members, signStatus and teamId from this view. Members are shown and
 * events sent only for sign statuses "1", "5" and "7"; other statuses clear the list or show a
 * toast.
 */
package com.talsadex.client.uiframe;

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
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.rsp.obj.JkxServiceBagResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>FileName:ServiceBagView</p>
 * <p/>
 * <p>Description: 已开通服务包列表View</p>
 */
public class ServiceBagView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private MemberAdapter memberAdapter;
	/**
	 * Package-private so the row click listeners can read it; updateMembers creates it on first
	 * use, and the adapter shows no rows while it is null.
	 */
	List<JkxSignFriendsResponse> members;
	/**
	 * Last sign status passed to updateMembers; "1", "5" and "7" count as signed throughout this
	 * view and both listeners.
	 */
	String signStatus;
	String teamId;
	private boolean isRefresh = true;

	public ServiceBagView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	/**
	 * <b>function:</b>   创建View
	 */
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_service_bag_view, null);
	}

	/**
	 * <b>function:</b>   设置页面的headview事件
	 *
	 * @param titleHandler 配置的前端handler
	 */
	public void bindTitleHandler(Handler titleHandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), titleHandler);
	}

	/**
	 * <b>function:</b>   供外界调用的方法
	 */
	public void requestServiceBags() {
		Location location = new Location();
		location.setLocationName("");
		location.setLocationCode("1");
		mEventCallBack.onEvent2(4, location);
	}

	/**
	 * <b>function:</b>   ListView初始化
	 */
	public void initListView() {
		// Needs mJkxView from createJkxLayout; taps on bags inside a row go to the nested list's
		// own listener rather than this one.
		listView = (ListView) mJkxView.findViewById(R.id.rh_vaccination_list);
		listView.setOnItemClickListener(this);
		TextView emptyTextView = (TextView) mJkxView.findViewById(R.id.search_empty);
		listView.setEmptyView(emptyTextView);
		memberAdapter = new MemberAdapter();
		listView.setAdapter(memberAdapter);
	}

	private void initTitleBar() {
		Button titleLeftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setOnClickListener(this);
		TextView titleCenter = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		TextView titleRight = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		titleRight.setVisibility(View.VISIBLE);
		titleRight.setOnClickListener(this);
		titleRight.setText(mContext.getResources().getString(R.string.wait_confirm_service));
		titleCenter.setText(mContext.getResources().getString(R.string.already_open_service_bag));
	}

	/**
	 * Finds the first member whose id equals memberID and replaces that member's bag list contents
	 * in place, so the next redraw builds the nested list from the new bags.
	 */
	public void setServiceBags(ArrayList<JkxServiceBagResponse> bagsList, String memberID) {
		JkxSignFriendsResponse tempModel = null;
		for (int i = 0; i < members.size(); i++) {
			if (memberID.equals(members.get(i).getID())) {
				tempModel = members.get(i);
				break;
			}
		}
		tempModel.getBAG().clear();
		tempModel.getBAG().addAll(bagsList);
		memberAdapter.notifyDataSetChanged();
	}
	/**
	 * <b>function:</b>   更新team信息
	 *
	 * @param mList      成员列表
	 * @param signStatus 签约状态
	 * @param teamId     团队ID
	 */
	public void updateMembers(ArrayList<JkxSignFriendsResponse> mList, String signStatus, String teamId) {
		this.signStatus = signStatus;
		this.teamId = teamId;
		if (this.members == null) {
			this.members = new ArrayList<JkxSignFriendsResponse>();
		}
		// An unsigned status empties the list and stops, so members from an earlier call do not
		// stay on screen.
		if (!"1".equals(signStatus) && !"5".equals(signStatus) && !"7".equals(signStatus)) {
			members.clear();
			memberAdapter.notifyDataSetChanged();
			return;
		}
		if (isRefresh) {
		// 如果是第一次加载（刷新）,那么直接把数据设置进去
			members.clear();
			if (mList == null) {
				return;
			}
			this.members.addAll(mList);
		} else {
			// 如果不是第一次加载，那么逻辑稍微复杂点
			if (mList == null) {
				return;
			}
			// Counts how many new items fall beyond the rows already shown: with page "1", size
			// "10", 10 new items and 15 rows, start is 1*10+10-15 = 5, so only the last 5 items
			// are appended.
			int start = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + mList.size() - memberAdapter.getCount();
			int m = 0;
			if (start > 0) {
				// Copying starts at the tail of mList, so only the last start items are added, or
				// all of them when start exceeds the list size.
				for (int len = mList.size(), i = Math.max(0, len - start); i < len; i++) {
					// 判断总共是否已经加载完
					members.add(mList.get(i));
					m++;
					if (m == start) {
						break;
					}
				}
			}
		}
		memberAdapter.notifyDataSetChanged();
	}

	/**
	 * <b>function:</b>  处理点击事件
	 *
	 */
	@Override
	public void onClick(View view) {
		// The back button always sends event 1; the right title text sends event 6 only for a
		// signed status.
		switch (view.getId()) {
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.jkx_title_right:
				if ("1".equals(signStatus) || "5".equals(signStatus) || "7".equals(signStatus)) {
					mEventCallBack.onEvent2(6, null);
				} else {
					Toast.makeText(mContext, mContext.getResources().getString(
							R.string.you_not_signed), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * <b>function:</b>   初始化页面
	 */
	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	/**
	 * <b>function:</b>   ListView中的item点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 *  service bag list  adapter
	 */
	class ServiceBagAdapter extends BaseAdapter {
		private ArrayList<JkxServiceBagResponse> bags;
		private Context context;
		private LayoutInflater inflater;

		/**
		 * Copies the given bags into a new list of its own, so later changes to the caller's list
		 * do not reach this adapter.
		 */
		public ServiceBagAdapter(Context context, ArrayList<JkxServiceBagResponse> bags) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			if (this.bags == null) {
				this.bags = new ArrayList<>();
			}
			this.bags.clear();
			this.bags.addAll(bags);
		}

		@Override
		public int getCount() {
			return bags == null ? 0 : bags.size();
		}

		@Override
		public Object getItem(int position) {
			return bags == null ? null : bags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ServiceBagViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jkx_service_bag_item1, null);
				holder = new ServiceBagViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.service_bag_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.price);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
				holder.renewView = (TextView) convertView.findViewById(R.id.xuyue);
				holder.waitPayView = (TextView) convertView.findViewById(R.id.wait_pay);
				convertView.setTag(holder);
			} else {
				holder = (ServiceBagViewHolder) convertView.getTag();
			}
			JkxServiceBagResponse bag = (JkxServiceBagResponse) getItem(position);
			holder.nameView.setText(bag.getNAME());
			// Shows the favorable price followed by the per-year unit string.
			holder.priceView.setText(bag.getFAVORABLE_PRICE() + mContext.getResources().getString(R.string.yuan_per_year));
			holder.dateView.setText(bag.getVALIDITY_DATE());
			return convertView;
		}

		class ServiceBagViewHolder {
			TextView nameView;
			TextView priceView;
			TextView dateView;
			TextView renewView;
			TextView waitPayView;
		}
	}

	/**
	 * member information list adapter
	 */
	class MemberAdapter extends BaseAdapter {
		// outer view, used by the item click listeners
		final ServiceBagView serviceBagView = ServiceBagView.this;

		@Override
		public int getCount() {
			return members == null ? 0 : members.size();
		}

		@Override
		public Object getItem(int position) {
			return members == null ? null : members.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MemberViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_service_bag_item, null);
				holder = new MemberViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.addBagView = (TextView) convertView.findViewById(R.id.add_service_bag);
				holder.bagListView = (ListView) convertView.findViewById(R.id.my_service_bag_list);
				convertView.setTag(holder);
			} else {
				holder = (MemberViewHolder) convertView.getTag();
			}
			JkxSignFriendsResponse member = (JkxSignFriendsResponse) getItem(position);
			holder.nameView.setText(member.getMEMBER_NAME());
			// A new list on each bind keeps only bags whose IS_DEFAULT is "1" or "2"; the nested
			// adapter and the item listener both use this filtered order.
			ArrayList<JkxServiceBagResponse> list = new ArrayList<>();
			list.clear();
			for (int i = 0; i < member.getBAG().size(); i++) {
				JkxServiceBagResponse tempModel = member.getBAG().get(i);
				if ("1".equals(tempModel.getIS_DEFAULT()) || "2".equals(tempModel.getIS_DEFAULT())) {
					list.add(tempModel);
				}
			}
			// A new adapter and new listeners are attached on every bind, because a recycled row
			// still carries those of the member it showed before.
			ServiceBagAdapter serviceBagAdapter = new ServiceBagAdapter(mContext, list);
			holder.bagListView.setAdapter(serviceBagAdapter);
			holder.bagListView.setOnItemClickListener(new ServiceBagItemClickListener(this, position, list));
			holder.addBagView.setOnClickListener(new ServiceBagBuyClickListener(this, position));
			// The nested list sits inside a list row, so its height is set to fit every bag row.
			fitListViewHeight(holder.bagListView);
			return convertView;
		}

		/**
		 * Adds up each row's height and the dividers between rows: three rows of 40 px with a 2 px
		 * divider give 120 + 2*2 = 124.
		 */
		private void fitListViewHeight(ListView listView) {
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter != null) {
				int totalHeight = 0;
				for (int index = 0; index < listAdapter.getCount(); index++) {
					View child = listAdapter.getView(index, null, listView);
					// A spec of 0 means unspecified mode with size 0, so each row reports its
					// natural height.
					child.measure(0, 0);
					totalHeight += child.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
				listView.setLayoutParams(params);
			}
		}

		class MemberViewHolder {
			TextView nameView;
			TextView addBagView;
			ListView bagListView;
		}
	}
}
