/*
 * Shows a pull-to-refresh list of family members whose pages are fetched through event 3.
 * setMembers either replaces the rows or appends those not yet seen, depending on isRefreshing. A
 * tapped row is sent as event 2 inside a map under "family_member_info", and the back button sends
 * event 1.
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
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponses;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyMemberListPage extends BaseView implements View.OnClickListener,DragListView.OnRefreshLoadingMoreListener,AdapterView.OnItemClickListener{
	private DragListView listView;
	private ArrayList<JkxFamilyMemberResponses> members;
	private FamilyMemberListAdapter adapter;
	/**
	 * One request object is reused and updated for every refresh and load-more.
	 */
	private AccountRequest pageRequest;
	/**
	 * True at construction, so the first setMembers call replaces the list.
	 */
	private boolean isRefreshing=true;
	
	public FamilyMemberListPage(Context context, EventCallback eventhandler) {
		super(context, eventhandler);
		pageRequest = new AccountRequest();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_familymember_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	public void bindTitleHandler(Handler messageHandler) {
		View backView = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.bindHandler(backView, messageHandler);
	}
	
	/**
	 * members_ must be non-null. An empty refresh result clears the list.
	 */
	public void setMembers(List<JkxFamilyMemberResponses> members_) {
		
		if (members == null) {
			members = new ArrayList<JkxFamilyMemberResponses>();
		}

		// A refresh replaces every row with the new page in server order.
		if(isRefreshing){
		    members.clear();
			members.addAll(members_);	
		}else{
			// append only the entries not shown yet, taken from the end of the page
			int pageCount = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
			int total = members_.size() + pageCount;
			// Example: PAGE_No "1" gives pageCount 20. A page of 20 gives total 40, and 25 rows
			// shown leave 15 to append, taken from the page's end in server order.
			int incrementCount = total - adapter.getCount();
			// A result of zero or less means the page is already shown, so nothing is appended.
			if (incrementCount > 0) {
				int size = members_.size();
				for (int i = Math.max(0, size - incrementCount); i < size; ++i) {
					members.add(members_.get(i));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is taken as a header row, so list position 1 maps to members index 0.
		JkxFamilyMemberResponses member = (JkxFamilyMemberResponses)adapter.getItem(position - 1);
		Map<String,Object> map = new HashMap<String, Object>();
        map.put("family_member_info", member);
		mEventCallBack.onEvent2(2, map);
	}

	public void initListView() {
		listView = (DragListView) mJkxView
				.findViewById(R.id.mFamilyMemberList);
		adapter = new FamilyMemberListAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

	}

	public void initTitleBar() {
		Button back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		back.setVisibility(View.VISIBLE);
		back.setBackgroundResource(R.drawable.bt_back);
		back.setOnClickListener(this);

		TextView title = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title.setText("就诊人列表");
	}

	class FamilyMemberListAdapter extends BaseAdapter {

		private int selectedPosition = -1;

		public void setSelectedPosition(int position) {
			selectedPosition = position;
			FamilyMemberListAdapter.this.notifyDataSetChanged();
		}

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
			FamilyMemberViewHolder fdvh;
			if (convertView == null) {
				fdvh = new FamilyMemberViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_family_member_items, null);
				fdvh.name = (TextView) convertView.findViewById(R.id.name);
				fdvh.age = (TextView) convertView.findViewById(R.id.age);
				fdvh.mobile = (TextView) convertView.findViewById(R.id.mobile);
				fdvh.sfCode = (TextView) convertView.findViewById(R.id.sfCODE);
				convertView.setTag(fdvh);
			} else {
				fdvh = (FamilyMemberViewHolder) convertView.getTag();
			}
			JkxFamilyMemberResponses member = (JkxFamilyMemberResponses) getItem(position);
			fdvh.name.setText(member.getNAME());
			// A null or empty age shows nothing. Otherwise the age is followed by a years unit
			// character.
			if(member.getAGE()==null||"".equals(member.getAGE()))
			{
				fdvh.age.setText("");
			}else{
				fdvh.age.setText(member.getAGE()+"岁");
			}
			fdvh.mobile.setText(DateUtil.formatMobile(member.getMOBILE()));
			fdvh.sfCode.setText(DateUtil.formatIdCard(member.getSFCODE()));
			return convertView;
		}

		class FamilyMemberViewHolder {
			TextView name;
			TextView age;
			TextView mobile;
			TextView sfCode;
		}
	}

	@Override
	public void onClick(View v) {
		 switch(v.getId()){
		 case R.id.jkx_title_left_btn:
			 mEventCallBack.onEvent2(1, null);
			 break;
		 default:break;
		 }
	}
	
	@Override
	public void onRefresh() {
		// Refresh and load-more both send event 3. Only isRefreshing, set just before, tells
		// setMembers how to merge the result.
		isRefreshing=true;
		PAGE_No="0";
		pageRequest.setPAGE_SIZE(PAGE_SIZE);
		pageRequest.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(3,pageRequest);
	}

	@Override
	public void onLoadMore() {
		isRefreshing=false;
		// Integer division of the rows shown by the page size. With PAGE_SIZE "20", 25 rows give
		// page 1, and setMembers appends only the unseen tail of that page.
		PAGE_No = String.valueOf(adapter.getCount()/ Integer.parseInt(PAGE_SIZE));
		pageRequest.setPAGE_NO(PAGE_No);
		pageRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(3,pageRequest);
	}
	
	/**
	 * Stops the spinner that matches the last request made.
	 */
	public void completeRefresh() {
		if(isRefreshing){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}
}
