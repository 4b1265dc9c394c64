/*
 * Shows a paged, pull-to-refresh list of friend entries and turns taps, long presses and title-bar
 * buttons into numbered events sent through mEventCallBack. Results come back through addFriends,
 * addFriend, updateFriend and removeSelected. The friends list is the one data source:
 * FriendAdapter reads it, and the item handlers and FriendDialogCallback find the current entry
 * through selectedIndex. The refreshing flag, set by onRefresh or onLoadMore, decides both how
 * addFriends merges the next batch and which completion finishRefresh reports.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class FriendsInfoPage extends BaseJkxFragment implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,DragListView.OnRefreshLoadingMoreListener
{
	private SwipeMenuListView listView;
	/**
	 * True while a full reload is pending: addFriends then replaces the list, and finishRefresh
	 * ends the refresh rather than a load-more.
	 */
	private boolean refreshing;
	
	/**
	 * When true, taps toggle a single checked entry instead of opening it.
	 */
	private boolean selectMode;
	
	FriendAdapter adapter;
	private ArrayList<JkxFriendsInfoResponse> friends;
	/**
	 * Adapter index of the entry hit by the last tap or long press; -1 until one happens.
	 */
	int selectedIndex=-1;
	/**
	 * Set to 2 or 3 from whether the chosen entry has a non-blank guardian name, and read back
	 * through getGuardianStatus.
	 */
	int guardianStatus;
	
	public FriendsInfoPage(Context context, EventCallback callback) 
	{
		super(context, callback);
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_friends_info_view, null);
	}

	@Override
	protected void initJkxData()
	{
		// A fresh page starts as a refresh, so its first batch replaces the list rather than being
		// appended.
		refreshing=true;
		initTitleBar();
		initList();
	}
	
	public void setSelectMode(boolean select)
	{
		selectMode=select;
		// Passing false only clears the flag; the right button keeps whatever state it had.
		if (selectMode)
		{
			Button button=(Button)mJkxView.findViewById(R.id.jkx_title_right_btn);
			button.setVisibility(View.VISIBLE);
			button.setText(mContext.getResources().getString(R.string.save));
			button.setOnClickListener(this);
		}
	}
	
	public void attachHandler(Handler messageHandler)
	{
		View titleView=mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bindHandler(titleView, messageHandler);
	}

	public void onHidden()
	{

	}
	
	public void finishRefresh()
	{
		if (refreshing)
		{
			listView.onRefreshComplete(true);
		}
		else
		{
			listView.onLoadMoreComplete(true);
		}
	}
	
	public void requestFriends()
	{
		RecordTimes times=new RecordTimes();
		times.setSlot1(PAGE_No);
		times.setSlot2(PAGE_SIZE);
		// Sends the current PAGE_No as it stands, whereas onRefresh first resets it to "0".
		mEventCallBack.onEvent2(6, times);
	}
	
	public JkxFriendsInfoResponse getSelectedFriend()
	{
		if (-1==selectedIndex)
		{
			return null;
		}
		
		return (JkxFriendsInfoResponse)adapter.getItem(selectedIndex);
	}
	
	public void initList()
	{
		LinearLayout ll_add_friend=(LinearLayout)mJkxView.findViewById(R.id.friend_add_layout);
		ll_add_friend.setOnClickListener(this);
		
		listView =(SwipeMenuListView)mJkxView.findViewById(R.id.friends_list);
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		//下拉刷新
		listView.setOnRefreshListener(FriendsInfoPage.this);
		// The adapter is created only here, so addFriends and the other data calls need initList
		// to have run first.
		adapter=new FriendAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar()
	{
		Button button=(Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(R.drawable.bt_back);
		button.setOnClickListener(this);
		
		TextView textView=(TextView)mJkxView.findViewById(R.id.jkx_title_center);
		textView.setText(R.string.friends_info_title);
	}
	
	public void addFriends(List<JkxFriendsInfoResponse> list)
	{
		// An empty or null batch changes nothing, even on refresh, so the old list stays on
		// screen.
		if ((null==list || list.size()<1))
		{
			return;
		}
		
		if (null==friends)
		{
			friends=new ArrayList<JkxFriendsInfoResponse>();
		}
		
		if(refreshing){
			friends.clear();
			for (int i = 0; i < list.size(); i++)
			{
				// Entries whose friend type is "0" are dropped; a null type would throw here.
				if(!(list.get(i).getmFriendType().equals("0")))
				{
					friends.add(list.get(i));
				}
			}
		}else{
			int more = 0;
			// Counts how many entries of the batch are new. For example, PAGE_No "1", PAGE_SIZE
			// "10", 10 received and 15 already shown gives 1*10+10-15 = 5.
			more = (Integer.parseInt(PAGE_No)*Integer.parseInt(PAGE_SIZE)+list.size())-adapter.getCount();
			if(more>0)
			{
				int base=friends.size();
				// Walks the batch from its end and inserts each kept entry at the same index,
				// base, so the last more entries land after the old list in their original order.
				// j counts the entries seen, including dropped type "0" ones.
				for (int i = list.size()-1,j=0; i >=0; i--,j++)
				{
					if(!(list.get(i).getmFriendType().equals("0")))
					{
						friends.add(base, list.get(i));
					}
					if(j==(more-1))
					{
						break;
					}
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}

	public void addFriend(PatientProfile  profile){
		if (null != profile)
		{
			// Copies the profile into a new entry of type "1", so it passes the type filter, and
			// appends it at the end.
			JkxFriendsInfoResponse infoResponse=new JkxFriendsInfoResponse();
			infoResponse.setmFriendId(profile.getBloodType());
			infoResponse.setmFriendName(profile.getAllergy());
			infoResponse.setmFriendSfCode(profile.getDiagnosis());
			infoResponse.setmFriendMobile(profile.getMedication());
			infoResponse.setmFriendCardNum(profile.getHistory());
			infoResponse.setmFriendAge(profile.getGuardian());
			infoResponse.setmFriendAddr(profile.getInsurance());
			infoResponse.setmFriendGender(profile.getOccupation());
			infoResponse.setmFriendMaritalStatus(profile.getMaritalStatus());
			infoResponse.setmGuardianName(profile.getEducation());
			infoResponse.setmGuardianMobile(profile.getReligion());
			infoResponse.setmGuardianSfCode(profile.getResidence());
			infoResponse.setmFriendBirthDay(profile.getRemark());
			infoResponse.setmFriendType("1");
			
			if (null==friends)
			{
				friends=new ArrayList<JkxFriendsInfoResponse>();
			}
			friends.add(infoResponse);
			adapter.notifyDataSetChanged();
		}
	}
	
	public void updateFriend(PatientProfile  profile){
		if (null != profile)
		{
			// Edits the selected entry in place with the same field copy as addFriend, leaving its
			// type unchanged; a valid selectedIndex is required.
			JkxFriendsInfoResponse infoResponse=(JkxFriendsInfoResponse)adapter.getItem(selectedIndex);
			infoResponse.setmFriendId(profile.getBloodType());
			infoResponse.setmFriendName(profile.getAllergy());
			infoResponse.setmFriendSfCode(profile.getDiagnosis());
			infoResponse.setmFriendMobile(profile.getMedication());
			infoResponse.setmFriendCardNum(profile.getHistory());
			infoResponse.setmFriendAge(profile.getGuardian());
			infoResponse.setmFriendAddr(profile.getInsurance());
			infoResponse.setmFriendGender(profile.getOccupation());
			infoResponse.setmFriendMaritalStatus(profile.getMaritalStatus());
			infoResponse.setmGuardianName(profile.getEducation());
			infoResponse.setmGuardianMobile(profile.getReligion());
			infoResponse.setmGuardianSfCode(profile.getResidence());
			infoResponse.setmFriendBirthDay(profile.getRemark());
			
			adapter.notifyDataSetChanged();
		}
	}
	
	public void removeSelected()
	{
		if (-1!=selectedIndex)
		{
			// Removes by adapter index; selectedIndex itself is left as it was.
			friends.remove(selectedIndex);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Each title or add button maps to a fixed event code with no payload: left 9, add 1,
		// right 10.
		switch (v.getId())
		{
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(9, null);
			break;
		case R.id.friend_add_layout:	
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.onEvent2(10, null);
			break;
		default:
			break;
		}
	}
	
	public void fillSelfInfo()
	{
		// Needs a valid selectedIndex and an Activity context whose Application is a JkxApp, or a
		// cast fails.
		JkxFriendsInfoResponse response=(JkxFriendsInfoResponse)adapter.getItem(selectedIndex);
		Context context=((Activity)mContext).getApplication();
		UserInfo userInfo=((JkxApp)context).getHelper();
		// Only the name and id code are overwritten, taken from the app's UserInfo.
		response.setmFriendName(userInfo.name);
		response.setmFriendSfCode(userInfo.sfCode);
		
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		selectedIndex=position-1;//需要剪一，position多一 原因未知
		if (selectMode)
		{
			int size=adapter.getCount();
			JkxFriendsInfoResponse response;
			// Clears every other entry and flips the tapped one, so at most one stays checked and
			// a second tap unchecks it.
			for (int i = 0; i < size; i++)
			{
				response=(JkxFriendsInfoResponse)adapter.getItem(i);
				if (i==selectedIndex)
				{
					response.setmSelect(!response.ismSelect());
				}
				else
				{
					response.setmSelect(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
		else
		{
			JkxFriendsInfoResponse response=(JkxFriendsInfoResponse)adapter.getItem(selectedIndex);
			String guardianName=response.getmGuardianName();
			if (guardianName !=null && guardianName.trim().length()>=1)
			{
				guardianStatus=3;
			}
			else
			{
				guardianStatus=2;
			}
			// Outside select mode the tap opens the entry via event 2, with guardianStatus already
			// set for the receiver to read.
			mEventCallBack.onEvent2(2, response);	
		}
		
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		// 长按一行：选中它并打开修改/删除菜单
		selectedIndex=position-1;
		confirmDelete();
		// Returning true consumes the long press.
		return true;
	}
	
	public int getGuardianStatus()
	{
		return guardianStatus;
	}
	
	public void confirmDelete()
	{
		if (-1!=selectedIndex)
		{
			// The dialog's buttons are handled by FriendDialogCallback, which reads the same
			// selectedIndex.
			CustomAlertDialog.show(
					mContext, 
					4, 
					null, 
					mContext.getResources().getString(R.string.operate), 
					null,
					new FriendDialogCallback(this));
		}
	}
	class FriendAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// A list that was never loaded counts as empty, so the adapter works before the first
			// batch arrives.
			return null==friends?0:friends.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null==friends?null:friends.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// Recycles row views and keeps their child views in a ViewHolder tag, so lookups run
			// only once per row view.
			if (null==convertView)
			{
				convertView=LayoutInflater.from(mContext).inflate(R.layout.jkx_friends_info_item, null);
				holder=new ViewHolder();
				holder.nameView=(TextView)convertView.findViewById(R.id.fridens_name);
				holder.phoneView=(TextView)convertView.findViewById(R.id.friends_phoncard);
				holder.selectIcon=(ImageView)convertView.findViewById(R.id.image_select);
				convertView.setTag(holder);
			}
			else
			{
				holder=(ViewHolder)convertView.getTag();
			}
			
			JkxFriendsInfoResponse response=(JkxFriendsInfoResponse)getItem(position);
			holder.nameView.setText(response.getmFriendName());
			holder.phoneView.setText(DateUtil.formatIdCode(response.getmFriendSfCode()));
			
			// Outside select mode the check icon is left as the row view already has it.
			if (selectMode)
			{
				if (response.ismSelect())
				{
					holder.selectIcon.setVisibility(View.VISIBLE);
					holder.selectIcon.setImageResource(R.drawable.ic_choice);
				}
				else
				{
					holder.selectIcon.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		
		class ViewHolder
		{
			TextView nameView,phoneView;
			ImageView selectIcon;
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		RecordTimes times=new RecordTimes();
		// A refresh always restarts from page "0", and event 3 asks for that first page.
		PAGE_No="0";
		times.setSlot1(PAGE_No);
		times.setSlot2(PAGE_SIZE);
		mEventCallBack.onEvent2(3, times);
	}

	
	@Override
	public void onLoadMore() {
		refreshing = false;
		RecordTimes times=new RecordTimes();
		// 数据是第几页哈
		if(adapter ==null)
		{
			 times.setSlot1("0");
		}
		else{
			 // The next page index is the number of rows shown divided by the page size, rounded
			 // down: 25 rows with PAGE_SIZE "10" give "2".
			 PAGE_No=String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			 times.setSlot1(PAGE_No);
		}
		times.setSlot2(PAGE_SIZE);
		mEventCallBack.onEvent2(4, times);
		}
	 
	public void forwardRequest(Employee t)
	{
		mEventCallBack.onEvent2(11, t);
	}
}
