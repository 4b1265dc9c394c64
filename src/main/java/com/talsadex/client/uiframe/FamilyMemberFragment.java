/*
 * Shows family members in a pull-to-refresh, load-more list and passes user actions to the host as
 * event codes through mEventCallBack. A refresh or a load-more fills the shared pageRequest and
 * sends it with code 2. The host returns the page through onMembersLoaded and ends the list
 * spinner with finishRefresh. The refreshing flag is set by whichever request went out last. It
 * decides whether a page replaces or extends members, and which completion call finishRefresh
 * makes, so each request should be answered before another starts. MemberListAdapter reads members
 * directly; a row tap sends code 4 with the member, and the back button sends code 1.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberFragment extends JkxBaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener{
	private DragListView listView ;
	private MemberListAdapter memberAdapter;
	/**
	 * Starts true so the first page that arrives replaces the list instead of being appended.
	 */
	private boolean refreshing = true;
	/**
	 * One request object is reused for every page; only its page number and page size are reset
	 * before each send.
	 */
	private AccountRequest pageRequest = new AccountRequest();

	private String keyword;
	/**
	 * Stays null until the first non-null page arrives; the adapter treats null as an empty list.
	 */
	private List<JkxFamilyMemberResponse> members;

	public FamilyMemberFragment(Context conext,EventCallback eventCallBack){
		super(conext,eventCallBack);
	}
			
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_doctor_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initList();
		bindListeners();
	}

	private void initTitle(){
		Button titleLeft = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		titleLeft.setVisibility(View.VISIBLE);
		titleLeft.setOnClickListener(this);
		TextView titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleText.setText("家庭成员列表");
	}

	private void initList(){
		listView = (DragListView) mJkxView.findViewById(R.id.sign_doctor_list);
		memberAdapter = new MemberListAdapter();
		listView.setAdapter(memberAdapter);
	}

	private void bindListeners(){
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	/**
	 * Always asks for page 0 and marks the request as a refresh, so the result replaces the list.
	 */
	public void loadMembers(){	
		refreshing = true;
		pageRequest.setPAGE_NO("0");
		pageRequest.setPAGE_SIZE(PAGE_SIZE);	
		mEventCallBack.onEvent2(2, pageRequest);
	}

	public void setKeyword(String keyword){
		this.keyword = keyword;
	}

	/**
	 * A null page is ignored, so neither the list nor the adapter changes. A refresh page replaces
	 * the rows. A load-more page keeps only the rows the adapter does not yet show.
	 */
	public void onMembersLoaded(ArrayList<JkxFamilyMemberResponse> members){
		if (members != null) {
			if(this.members == null){
				this.members = new ArrayList<JkxFamilyMemberResponse>();
			}
			if (refreshing){
				this.members.clear();
				this.members.addAll(members);
			} else {
				// number of rows on the loaded page that are not yet in the list
				int rowRemain = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + members.size() - memberAdapter.getCount();
				// Zero or less means every row on the page is already shown, so a repeated page
				// adds nothing and creates no duplicates.
				if (rowRemain > 0) {
					// In the example, index = 10-5 = 5, so rows 5 to 9 are appended. The max keeps
					// the index at 0 when rowRemain is larger than the page.
					int index = Math.max(0, members.size() - rowRemain);
					int count = 0;
					// Rows are taken from the end of the page and appended in response order.
					for (int i = index; i < members.size(); i++){
						this.members.add(members.get(i));
						count ++;
						if (count == rowRemain)
							break;
					}
				}
			}
			// Runs after both branches, so the list redraws for a replaced page and for an
			// extended one.
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Relies on the flag set by the last request, so it must be called before another refresh or
	 * load-more changes it.
	 */
	public void finishRefresh(){
		if (refreshing)
			listView.onRefreshComplete(true);
		else
			listView.onLoadMoreComplete(true);
	}

	public void setTitleHandler(Handler handler){
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Resets the shared PAGE_No as well, so the row arithmetic in onMembersLoaded uses page 0
		// after a refresh.
		refreshing = true;
		PAGE_No = "0";
		pageRequest.setPAGE_NO(PAGE_No);
		pageRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, pageRequest);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if (memberAdapter == null)
			pageRequest.setPAGE_NO("0");
		else{
			PAGE_No = String.valueOf(memberAdapter.getCount() / Integer.parseInt(PAGE_SIZE));	
			pageRequest.setPAGE_NO(PAGE_No);
		}
		pageRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, pageRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {			
		// Row positions run one ahead of the member index, so row 1 maps to members.get(0).
		JkxFamilyMemberResponse member = members.get(position - 1);
		mEventCallBack.onEvent2(4, member);
	}

	/**
	 * Binds each member to a row using the fragment's members list, with no copy of its own.
	 */
	class MemberListAdapter extends BaseAdapter{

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
		public View getView(int position, View view, ViewGroup parent) {
			MemberViewHolder viewHolder;
			// Views are inflated only when the list supplies no recycled row; the holder stored in
			// the tag saves repeated findViewById calls.
			if (view == null){
				view = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_member_item, null);
				viewHolder = new MemberViewHolder();
				viewHolder.avatar = (ImageView) view.findViewById(R.id.iv_image);
				viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
				viewHolder.jobTitleView = (TextView) view.findViewById(R.id.tv_jobtitle);
				viewHolder.signNumberView = (TextView) view.findViewById(R.id.tv_sign_number);
				viewHolder.serviceNumberView = (TextView) view.findViewById(R.id.tv_service_number);
				view.setTag(viewHolder);
			} else {
				viewHolder = (MemberViewHolder) view.getTag();
			}
			JkxFamilyMemberResponse member = (JkxFamilyMemberResponse) getItem(position);
			viewHolder.nameView.setText(member.getMEMBER_NAME());
			viewHolder.jobTitleView.setText(member.getSALUATION_NAME());
			// The raw ID from getSFCODE is passed through DateUtil.formatIdNumber and shown after
			// a fixed label.
			viewHolder.signNumberView.setText("身份证号  " + DateUtil.formatIdNumber(member.getSFCODE()));
			
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.ic_doctor_default)
			.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
            
			return view;
		}

		class MemberViewHolder {
			ImageView avatar;
			TextView nameView;
			TextView jobTitleView;
			TextView signNumberView;
			TextView serviceNumberView;
		}

	}
}
