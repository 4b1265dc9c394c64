/*
 * Shows the family members, each with an on/off authorization switch drawn from H_RECORD_SWITCH,
 * where "1" means on. setMembers supplies the members and refreshes the adapter. Tapping a row
 * flips the flag on that member object and its switch icon at once, then puts the id, the new
 * state, the name and SFCODE into a ScheduleItem and sends it as event 2. The back button sends
 * event 0, and goBack sends event 1.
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
import android.widget.ListView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.ScheduleItem;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDoctorAuthorizeView extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private ListView listView;
	/**
	 * Null until setMembers is called; while it is null the adapter shows no rows.
	 */
	private ArrayList<JkxFamilyMemberResponse> members;
	/**
	 * Created in initListView. setMembers calls notifyDataSetChanged on it, so setMembers has to
	 * come after initJkxData.
	 */
	private AuthorizeAdapter adapter;
	
	public HomeDoctorAuthorizeView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView =  LayoutInflater.from(mContext).inflate(R.layout.jkx_home_doctor_authorize_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}
	
	private void initListView() {
		listView = (ListView)this.mJkxView.findViewById(R.id.home_authorize_list);
		adapter = new AuthorizeAdapter(mContext);
		listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(this);
	}
	
	private void initTitleBar() {
		Button left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		TextView center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		center.setText(mContext.getResources().getString(R.string.electronic_history_shouquan));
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ScheduleItem item = new ScheduleItem();
		JkxFamilyMemberResponse rsp = (JkxFamilyMemberResponse)adapter.getItem(position);
		// The tapped row's own switch image is updated directly, so the change shows without
		// waiting for a rebind.
		ImageView switchs = (ImageView)view.findViewById(R.id.iv_switchs);
		item.setScheduleId(rsp.getID());
		
		// Only "1" counts as on. Any other value, including null, is treated as off, so the tap
		// turns it on.
		if ("1".equals(rsp.getH_RECORD_SWITCH())) {
			item.setScheduleDate("0");
			// The flag is also written back to the member, so a later getView of this row draws
			// the same icon that the tap just set.
			rsp.setH_RECORD_SWITCH("0");
			switchs.setBackgroundResource(R.drawable.but_close);
		} else {
			rsp.setH_RECORD_SWITCH("1");
			item.setScheduleDate("1");
			switchs.setBackgroundResource(R.drawable.but_open);
		}
			
		// ScheduleItem fields carry other data here: scheduleDate holds the new "0"/"1" state,
		// scheduleSlot holds the member name and scheduleDoctor holds SFCODE.
		item.setScheduleSlot(rsp.getMEMBER_NAME());
		item.setScheduleDoctor(rsp.getSFCODE());
		
		mEventCallBack.onEvent2(2, item);
	}
	
	public void bindTitleHandler(Handler handler) {
		// Passes the title back button to ViewHandlerUtil.bindHandler with the given handler.
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}
	
	public void goBack() {
		// Sends event 1, which is different from the event 0 that the back button sends in
		// onClick.
		mEventCallBack.onEvent2(1, null);
	}
	
	public void setMembers(ArrayList<JkxFamilyMemberResponse> members) {
		this.members = members;
		adapter.notifyDataSetChanged();
	}
	
	class AuthorizeAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		
		public AuthorizeAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}
		
		@Override
		public int getCount() {
			return members == null ? 0 : members.size();
		}

		@Override
		public Object getItem(int position) {
			
			// Returns an empty string instead of null when no list has been set.
			return members == null ? "" : (Serializable)members.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AuthorizeViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jkx_home_authorize_listitem, null);
				holder = new AuthorizeViewHolder();
				holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
				holder.switchView = (ImageView)convertView.findViewById(R.id.iv_switchs);
				convertView.setTag(holder);
			} else {
				holder = (AuthorizeViewHolder)convertView.getTag();
			}
			// Reads members directly; this is reached only for positions below getCount, which is
			// 0 while the list is null.
			JkxFamilyMemberResponse rsp = members.get(position);
			holder.nameView.setText(rsp.getMEMBER_NAME());
			// Uses the same rule as onItemClick: "1" draws the open image and any other value
			// draws the closed one.
			if ("1".equals(rsp.getH_RECORD_SWITCH()))
				holder.switchView.setBackgroundResource(R.drawable.but_open);
			else
				holder.switchView.setBackgroundResource(R.drawable.but_close);
			
			return convertView;
		}
		
		public class AuthorizeViewHolder {
			TextView nameView;
			ImageView switchView;
		}
	}
}
