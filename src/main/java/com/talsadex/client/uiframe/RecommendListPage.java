/*
 * Shows a pull-to-refresh, load-more list of recommended doctors with their next open booking
 * slot. requestFirstPage stores the request and sends it as event 7 for page 0. onRefresh and
 * onLoadMore reuse the same request with page 0 or the next page number. The caller feeds each
 * result into appendHospitals and then calls finishRefresh. The firstPage flag, set by those three
 * methods, decides whether results replace or extend hospitalList and which list spinner stops.
 * Row buttons raise event 2 for a slot and event 6 for all slots, and a choice in the period popup
 * raises event 4.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.HYPeriodPopupWindows;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多推荐列表页
 * */
public class RecommendListPage extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener , HYPeriodPopupWindows.TransmitData {
	private DragListView listView;
	private HospitalListAdapter adapter;
	private ArrayList<JkxHYListResponse> hospitalList;
	/**
	 * True after a refresh or a first request and false after load-more; appendHospitals and
	 * finishRefresh both read it.
	 */
	private boolean firstPage = true;
	/**
	 * Null until requestFirstPage runs; onRefresh and onLoadMore dereference it, so that call must
	 * come first.
	 */
	private RecordSerial request = null;
	private HYPeriodPopupWindows periodPopup;
	
	public RecommendListPage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_recommand_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initList();
	}
	
	public void bindLoadingHandler(Handler h) {
		//绑定加载提示框
		ViewHandlerUtil.bindHandler(this.mJkxView.findViewById(R.id.jkx_title_center), h);
	}

	public void requestFirstPage(RecordSerial para) {
		request = para;
		firstPage = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(7, request);
	}
	
	/** 
	 * 显示时间段弹窗
	 */
	public void showPeriodPopup(JkxHYPeriodResponse jkxHYPeriodResponse) {
		// The popup is created once and reused; later calls only swap its data before showing it
		// at the bottom.
		if(periodPopup == null){
			periodPopup = new HYPeriodPopupWindows(mContext);
			periodPopup.setTransmitData(this);
		}
		periodPopup.setAdapter(jkxHYPeriodResponse);
		periodPopup.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void TransmitStringData(JkxHYPeriodResponse jkxHYPeriodResponse,
			JkxHYChildPeriodResponse jkxHYChildPeriodResponse) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Period", jkxHYPeriodResponse);
		bundle.putSerializable("Child_Period", jkxHYChildPeriodResponse);
		// Event 4 carries the chosen period and sub-period under the keys "Period" and
		// "Child_Period".
		mEventCallBack.onEvent2(4, bundle);
	}
	
	public void appendHospitals(List<JkxHYListResponse> newHospitals) {
		// Created on the first response; until then the adapter reports zero rows.
		if (hospitalList == null) {
			hospitalList = new ArrayList<JkxHYListResponse>();
		}
		if (firstPage) {
			// A first page replaces everything, so a refresh drops all pages loaded before it.
			hospitalList.clear();
			hospitalList.addAll(newHospitals);
		}else{
			// i is how many items this page adds beyond those the adapter already holds, at 20 per
			// page. Example: PAGE_No "1" with 20 new items and 20 shown gives 1*20+20-20 = 20
			// added. With 40 already shown it gives 0, and nothing is added. The last items of
			// newHospitals are appended in page order.
			int i = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + newHospitals.size() - adapter.getCount();
			if (i > 0) {
				int j = 0;
				// Example: 20 new items and i = 5 start k at 15 and copy items 15 to 19. If i
				// exceeds the page's size, k starts at 0 and the loop ends after the whole page,
				// before j reaches i.
				for (int k = Math.max(0, newHospitals.size() - i); k < newHospitals.size(); k++) {
					hospitalList.add(newHospitals.get(k));
					j = j + 1;
					if (j == i) {
						break;
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void initList() {
		listView = (DragListView) mJkxView.findViewById(R.id.mHYList);
		adapter = new HospitalListAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}


	public void initTitleBar() {
		Button leftBackButton = (Button) (mJkxView.findViewById(R.id.jkx_title_left_btn));
		leftBackButton.setVisibility(View.VISIBLE);
		leftBackButton.setBackgroundResource(R.drawable.bt_back);
		leftBackButton.setOnClickListener(this);
		TextView titleText = (TextView) (mJkxView.findViewById(R.id.jkx_title_center));
		titleText.setText("更多推荐");
	}

	@Override
	public void onRefresh() {
		this.firstPage = true;
		// Refresh goes back to page 0 and resends the same request object with only its page
		// number changed.
		this.PAGE_No = "0";
		this.request.setPAGE_NO(this.PAGE_No);
		mEventCallBack.onEvent2(7, request);
	}

	@Override
	public void onLoadMore() {
		this.firstPage = false;
		// PAGE_No is kept as a decimal string; it is parsed, incremented and written back, so "0"
		// becomes "1".
		int i = Integer.parseInt(PAGE_No);
		i++;
		PAGE_No = i + "";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(7, request);
	}
	
	public void finishRefresh() {
		// Must follow the matching request, since firstPage tells the list whether the refresh or
		// the load-more indicator is finishing.
		if(firstPage){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jkx_title_left_btn :
				mEventCallBack.onEvent2(1, null);
				break;
			default :
				break;
		}
	}
	
	/**
	 * Reads the outer hospitalList directly, so any change to that list needs a
	 * notifyDataSetChanged call, as appendHospitals makes.
	 */
	class HospitalListAdapter extends BaseAdapter {
		private int selectedPosition = -1;
		/**
		 * Scratch slot list rebuilt for each row in getView; after a call it holds only the slots
		 * of the last bound row.
		 */
		private ArrayList<HYData> list = new ArrayList<HYData>();

		public void setSelectedPosition(int position) {
			selectedPosition = position;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return hospitalList == null ? 0 : hospitalList.size();
		}

		@Override
		public Object getItem(int position) {
			return hospitalList == null ? null : hospitalList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HospitalViewHolder holder;
			// A fresh HYDataList on each bind collects this row's slots for the more listener.
			HYDataList hyDataList = new HYDataList();
			// Recycled rows keep their holder in the tag, so child lookups happen only when a row
			// is first inflated.
			if (convertView == null) {
				holder = new HospitalViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_list_item, null);
				holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.hy_img);
				holder.nameText = (TextView) convertView.findViewById(R.id.doctor_name);
				holder.titleText = (TextView) convertView.findViewById(R.id.zhicheng);
				holder.starText = (TextView) convertView.findViewById(R.id.rb_start);
				holder.tagsLayout = (LinearLayout) convertView.findViewById(R.id.zhengzhuangArray);
				holder.countText = (TextView) convertView.findViewById(R.id.yuyueTimes);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.yuyue_img);
				holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.haveHY);
				holder.noButton = (Button) convertView.findViewById(R.id.noHY);
				convertView.setTag(holder);
			} else {
				holder = (HospitalViewHolder) convertView.getTag();
			}

			JkxHYListResponse item = (JkxHYListResponse) getItem(position);
			//加载图片
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_doctor_default)          // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.ic_doctor_default)  // 设置图片Uri为空或是错误的时候显示的图片
			.build();                                   // 创建配置过得DisplayImageOption对象
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getDOCTOR_IMG(), holder.avatarImage, options);
			holder.nameText.setText(item.getNS_NAME());
			holder.starText.setText(item.getHOS_NAME());
			holder.titleText.setText(item.getDOCTOR_TITLE());

			// A recycled row still holds the previous item's tags, so they are cleared before this
			// item's are added.
			holder.tagsLayout.removeAllViews();
			String[] zhengzhuang = item.getNS_SPECIALTY().split(";");
			// An empty specialty string splits to one empty element, which this check skips,
			// leaving no tags; "a;b" gives two tags, the second with its margin shown.
			if (zhengzhuang.length > 0 && !"".equals(zhengzhuang[0])) {
				int index = 0;
				while (index < zhengzhuang.length) {
					LayoutInflater inflater = LayoutInflater.from(mContext);
					View convertView2 = inflater.inflate(R.layout.jkx_zhengzhuang_item, null);
					TextView zhengzhuangText = (TextView)convertView2.findViewById(R.id.zhengzhuang);
					zhengzhuangText.setText(zhengzhuang[index]);
					View marginView = convertView2.findViewById(R.id.margin);
					if (index == 0) {
						marginView.setVisibility(View.GONE);
					} else {
						marginView.setVisibility(View.VISIBLE);
					}
					index = index + 1;
					holder.tagsLayout.addView(convertView2);
				}
			}
			// Each ";"-separated entry must hold four "##"-separated parts, or the indexing below
			// throws. Example: "x##y##3##0" gives ID x, TIME y, COUNT 3, PERIOD 0.
			String[] DAYNUM = item.getDAYNUM().split(";");
			list.clear();
			if (DAYNUM.length > 0 && !"".equals(DAYNUM[0])) {
				for (int i = 0; i < DAYNUM.length; i++) {
					HYData hYData = new HYData();
					String[] day = DAYNUM[i].split("##");
					hYData.setID(day[0]);
					hYData.setTIME(day[1]);
					hYData.setCOUNT(day[2]);
					hYData.setPERIOD(day[3]);
					hyDataList.setmListJg(hYData);
					list.add(hYData);
				}
			}
			
			// Only the first slot is shown on the button; a row with no slots shows the no-booking
			// button and the other status image instead.
			if (list.size() > 0) {
				holder.timeLayout.setVisibility(View.VISIBLE);
				holder.noButton.setVisibility(View.GONE);
				holder.statusIcon.setBackgroundResource(R.drawable.img_keyuyue);
				
				Button hyTime = (Button) holder.timeLayout.findViewById(R.id.hy_time);
				HYData data = list.get(0);
				String time = data.getTIME();
				// PERIOD "0" appends the morning marker; any other value appends the afternoon
				// one.
				if (data.getPERIOD().equals("0")) {
					time = time + "上午";
				} else {
					time = time + "下午";
				}
				hyTime.setText(time);
				// New listeners on each bind replace the ones a recycled row carried for its
				// previous item.
				hyTime.setOnClickListener(new HospitalTimeClickListener(RecommendListPage.this, item, data));
				
				LinearLayout more = (LinearLayout)holder.timeLayout.findViewById(R.id.more);
				// The more control gets the full slot list gathered in hyDataList along with the
				// row's item.
				more.setOnClickListener(new HospitalMoreClickListener(RecommendListPage.this, hyDataList, item));
			} else {
				holder.timeLayout.setVisibility(View.GONE);
				holder.noButton.setVisibility(View.VISIBLE);
				holder.statusIcon.setBackgroundResource(R.drawable.img_yiman);
			}
			return convertView;
		}

		class HospitalViewHolder {
			CircleImageView avatarImage;
			TextView nameText;
			TextView titleText;
			TextView starText;
			LinearLayout tagsLayout;
			TextView countText;
			ImageView statusIcon;
			LinearLayout timeLayout;
			Button noButton;
		}
	}
	
}
