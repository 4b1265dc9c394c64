/*
 * Shows a paged list of family members that the host loads through the event callback.
 * requestMembers, onRefresh and onLoadMore send a page index and size as events 4, 2 and 3. The
 * host then passes the rows to showMembers and calls finishRefresh. The isRefreshing flag, set by
 * the request that started the load, decides whether showMembers replaces or appends rows and
 * which loading indicator finishRefresh stops. PAGE_No and PAGE_SIZE are strings and are parsed
 * wherever they feed arithmetic.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭成员浏览页
 */
public class FamilyInfoPage2 extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, 
	 																 DragListView.OnRefreshLoadingMoreListener {
	/**
	 * 下拉列表框
	 */
	private SwipeMenuListView memberListView;
	/**
	 * 成员列表的adapter
	 */
	private FamilyMemberAdapter adapter;
	/**
	 * 联系人列表
	 */
	private ArrayList<JkxFamilyMemberResponse> members;
	/**
	 * 是否刷新列表(true=刷新列表 false=加载更多)
	 */
	private boolean isRefreshing;
	/**
	 * 家庭ID
	 */
	private String familyId;
	
	/**
	 * 构造函数
	 */
	public FamilyInfoPage2(Context context, EventCallback callback) {
		super(context, callback);
	}
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_info_view, null);
	}
	
	/**
	 * 绑定主窗口的Handler对象
	 */
	public void attachHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * 启动家庭联系人下载
	 */
	public void requestMembers() {
		RecordTimes pageRequestParam = new  RecordTimes();
		// Sends the page index with a page size of 20, matching setLimitPage(PAGE_SIZE). Event 4 is the
		// first load, 2 a refresh and 3 a load-more.
		pageRequestParam.setSlot1(PAGE_No);
		pageRequestParam.setSlot2(PAGE_SIZE);
		mEventCallBack.onEvent2(4, pageRequestParam);
	}
	
	@Override
	protected void initJkxData() {
		// Set before the first load so that the result of requestMembers replaces the list instead
		// of being appended.
		isRefreshing = true;
		bindTitleBar();
		bindListView();
	}
	
	/**
	 * 绑定标题栏
	 */
	public void bindTitleBar() {
		// 绑定标题栏左侧控件
		Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.bt_back);
		backBtn.setOnClickListener(this);

		// 绑定标题栏中间控件
		TextView centerView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerView.setText(R.string.family_info_title);
	}
	
	public void bindListView() {
		LinearLayout addLayout = (LinearLayout) mJkxView.findViewById(R.id.friend_add_layout);
		addLayout.setOnClickListener(this);
		addLayout.setVisibility(View.GONE);
		
		memberListView = (SwipeMenuListView) mJkxView.findViewById(R.id.friends_list);
		// The list is given the same page size that every request sends, so its paging matches the
		// server pages.
		memberListView.setLimitPage(PAGE_SIZE);
		memberListView.setOnItemClickListener(this);
		memberListView.setOnRefreshListener(this);
		adapter = new FamilyMemberAdapter();
		memberListView.setAdapter(adapter);
	}
	
	/**
	 * 展示联系人列表
	 */
	public void showMembers(List<JkxFamilyMemberResponse> friends) {
		// A null or empty result returns without touching members or notifying the adapter, so the
		// rows already shown stay as they are.
		if (friends == null || friends.size() < 1) {
			return;
		}
		if (members == null) {
			members = new ArrayList<JkxFamilyMemberResponse>();
		}
		if (isRefreshing) {
			members.clear();
			members.addAll(friends);
		} else {
			// currSize counts the rows in this page that the adapter does not hold yet. With 25
			// rows shown, onLoadMore asks for page 1. If that page returns 8 rows, then 1*20+8-25
			// = 3, so only its last 3 rows are appended and the 5 already listed are skipped.
			int currSize = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + friends.size() - adapter.getCount();
			if (currSize > 0) { // 更新了数据
				int addNum = 0;
				// Appends at most currSize rows, taken in order from the end of friends.
				for (int i = Math.max(0, friends.size() - currSize); i < friends.size(); ++i) {
					members.add(friends.get(i));
					addNum++;
					if (addNum == currSize) break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 结束下拉列表的刷新动作
	 */
	public void finishRefresh() {
		// The flag left by the request that started this load picks the indicator, so a refresh
		// and a load-more are each closed by the matching call.
		if (isRefreshing) {
			memberListView.onRefreshComplete(true);
		} else {
			memberListView.onLoadMoreComplete(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is reduced by one before indexing, so a tap at position 1 opens members.get(0).
		// The member is passed to the host as event 1 in a map under family_member_info.
		JkxFamilyMemberResponse member = members.get(position - 1);
		Map<String, Object> sharedObj = new HashMap<String, Object>();
		sharedObj.put("family_member_info", member);
		mEventCallBack.onEvent2(1, sharedObj);
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		RecordTimes pageRequestParam = new RecordTimes();
		// Resets the shared page index and requests page 0 as event 2. Because isRefreshing is
		// true, showMembers clears the list before adding the result.
		PAGE_No = "0";
		pageRequestParam.setSlot1(PAGE_No);
		pageRequestParam.setSlot2(PAGE_SIZE);
		mEventCallBack.onEvent2(2, pageRequestParam);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		RecordTimes pageRequestParam = new RecordTimes();
		if (adapter == null) {
			pageRequestParam.setSlot1("0");
		} else {
			// The next page index is the row count divided by the page size using integer
			// division, e.g. 45 rows with size 20 give page 2. A partly filled page is therefore
			// requested again, and showMembers appends only the rows beyond those already shown.
			// PAGE_No keeps this index for that calculation.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			pageRequestParam.setSlot1(PAGE_No);
		}
		pageRequestParam.setSlot2(PAGE_SIZE);
		mEventCallBack.onEvent2(3, pageRequestParam);
	}
	
	/**
	 * 联系人列表
	 *
	 */
	class FamilyMemberAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A members list that has not been created yet counts as empty, so the adapter can be
			// attached in bindListView before any data arrives.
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

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			ViewHolder holder;
			// Each row is inflated once and its TextViews are kept in a ViewHolder tag, so a
			// recycled row only has its text reset.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_members_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.mobileView = (TextView) convertView.findViewById(R.id.mobile);
				holder.relationView = (TextView) convertView.findViewById(R.id.relationName);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			JkxFamilyMemberResponse member = (JkxFamilyMemberResponse) getItem(position);
			holder.nameView.setText(member.getMEMBER_NAME());
			// The mobile field shows SFCODE after passing it through DateUtil.formatCode.
			holder.mobileView.setText(DateUtil.formatCode(member.getSFCODE()));
			holder.relationView.setText(member.getSALUATION_NAME());
			return convertView;
		}

		class ViewHolder {
			TextView nameView;
			TextView mobileView;
			TextView relationView;
		}
	}
	
	public void setFamilyId(String familyId) {
		this.familyId = familyId;
	}
}
