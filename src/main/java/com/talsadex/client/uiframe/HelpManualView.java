/*
 * Builds a help screen that lists fifteen fixed questions, each with a title taken from string
 * resources and a page name from "01.jsp" to "15.jsp". initJkxData sets up the title bar first and
 * then the list, and loadHelpItems fills the list before the adapter is attached. Tapping a row
 * sends event 1 with a Bundle holding the help title and a URL made from NetClient.BASE_URL, a
 * fixed path and that row's page name. The title-bar back button sends event 0. The inner adapter
 * reads the shared helpItems list and reports no rows while that list is null.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxHelpManualResponse;

import java.util.ArrayList;

public class HelpManualView extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/**
	 * Rows in display order; a row's index here is its adapter position, which onItemClick uses to
	 * pick the page name.
	 */
	private ArrayList<JkxHelpManualResponse> helpItems;
	
	public HelpManualView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		// Every findViewById in this class reads mJkxView, so this layout has to exist before
		// initJkxData looks anything up.
		mJkxView =  LayoutInflater.from(mContext).inflate(R.layout.jkx_help_manual_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();

		initListView();
	}
	
	private void initListView() {
		// The items are loaded before the adapter is set, so the first getCount already sees all
		// fifteen rows.
		loadHelpItems();
		ListView listView = (ListView)mJkxView.findViewById(R.id.lv_help);
		listView.setAdapter(new HelpAdapter());
		listView.setOnItemClickListener(this);
	}
	
	private void loadHelpItems() {
		// On a repeat call the same list is cleared and reused, so a second load does not append
		// the fifteen items twice.
		if (helpItems == null )
			helpItems = new ArrayList<JkxHelpManualResponse>();
		else 
			helpItems.clear();
		
		// The order of these adds is the row order, so row 0 opens "01.jsp" and row 14 opens
		// "15.jsp".
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip1), "01.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip2), "02.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip3), "03.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip4), "04.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip5), "05.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip6), "06.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip7), "07.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip8), "08.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip9), "09.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip10), "10.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip11), "11.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip12), "12.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip13), "13.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip14), "14.jsp"));
		helpItems.add(new JkxHelpManualResponse(mContext.getResources().getString(R.string.help_tip15), "15.jsp"));
	}
	
	private void initTitleBar() {
		Button left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		TextView center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		center.setText(mContext.getResources().getString(R.string.help));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		Bundle arg = new Bundle();
		arg.putString("title", mContext.getResources().getString(R.string.help));
		// The page name is appended straight after "question", with no separator. For example,
		// position 2 gives "03.jsp", which yields BASE_URL +
		// "/jkxopenapi/app_help/resident/question03.jsp".
		arg.putString("url", com.talsadex.client.net.NetClient.BASE_URL + "/jkxopenapi/app_help/resident/question" + helpItems.get(position).getURL());						
		mEventCallBack.onEvent2(1, arg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		default:
			break;
		}		
	}
	
	public void clearItems() {
		// After this, getCount returns 0 and getItem returns null until loadHelpItems runs again.
		helpItems = null;
	}
	
	public class HelpAdapter extends BaseAdapter {
		

		@Override
		public int getCount() {
			
			return helpItems == null ? 0 : helpItems.size();
		}

		@Override
		public Object getItem(int position) {
			
			return helpItems == null ? null : helpItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when there is one: a new row is inflated once and keeps its
			// holder in the tag, so later binds skip the findViewById lookup.
			HelpViewHolder holder = null;
			if (convertView == null) {
				holder = new HelpViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_help_manual_item, null);
				holder.titleView = (TextView)convertView.findViewById(R.id.tv_question);
				convertView.setTag(holder);
			} else {
				holder = (HelpViewHolder)convertView.getTag();
			}
			
			// Goes through getItem, so it reads the same shared list that getCount counted.
			JkxHelpManualResponse rtn = (JkxHelpManualResponse)getItem(position);
			holder.titleView.setText(rtn.getTITLE());
			
			return convertView;
		}
		
		public class HelpViewHolder {
			TextView titleView;
		}
	}

}
