/*
 * Lists discounted businesses in one pull-to-refresh list. Fetches go out as event 2 with a
 * RequestStatus, a tapped business goes out as event 3, and the back button sends event 1. Results
 * come back through setBusinesses and then completeRefresh, and the refreshing flag tells both
 * whether the answer belongs to a refresh or a load-more.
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
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class CheapBusinessPage extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	private DragListView listView;

	public CheapBusinessPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mJkxView = inflater.inflate(R.layout.jkx_nearby_business_view, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is one above the adapter index, so position 1 opens the first business.
		JkxCheapBusinessResponse business = (JkxCheapBusinessResponse) adapter.getItem(position - 1);
		mEventCallBack.onEvent2(3, business);
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page "0" and marks the answer for replacement.
		PAGE_No = "0";
		refreshing = true;
		requestPage();
	}

	@Override
	public void onLoadMore() {
		// The page number is derived from the rows held, not counted up. With 45 rows and
		// PAGE_SIZE "20", integer division asks for page 2, which repeats the partial last page;
		// setBusinesses then keeps only the rows past those already held. PAGE_SIZE stays as the
		// last requestPage set it.
		refreshing = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initList();

	}

	public void attachHandler(Handler mh) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mh);
	}

	private RequestStatus request = new RequestStatus();

	/**
	 * Sends PAGE_No as it stands without resetting it, so callers set it first, as onRefresh does.
	 */
	public void requestPage() {
		request.setPAGE_NO(super.PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("优惠商家");
	}

	/**
	 * True while the pending fetch is a refresh and false for a load-more; setBusinesses and
	 * completeRefresh both read it.
	 */
	private Boolean refreshing = true;

	public void completeRefresh() {
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	private BusinessListAdapter adapter;
	private TextView emptyView;

	private void initList() {
		listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		adapter = new BusinessListAdapter();
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		listView.setEmptyView(emptyView);
	}

	public void setBusinesses(ArrayList<JkxCheapBusinessResponse> rsp) {
		if (businesses == null) {
			businesses = new ArrayList<JkxCheapBusinessResponse>();
		}
		// A refresh that returns null keeps the old list and only redraws, whereas a refresh with
		// rows replaces the list.
		if (refreshing) {
			if (rsp != null) {
				businesses.clear();
				businesses.addAll(rsp);
			} else {
				adapter.notifyDataSetChanged();
				return;
			}
		} else {
			if (rsp != null) {
				// number of items in this page that are not yet in the list
				int num = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + rsp.size() - adapter.getCount();
				// For example, PAGE_No "2", 45 rows held and 8 returned gives num = 40 + 8 - 45 =
				// 3. The loop appends the last 3 rows of rsp in their original
				// order. Zero or less adds nothing.
				if (num > 0) {
					int add = 0;
					// Starting at rsp.size() - num takes the tail of rsp. When num exceeds
					// rsp.size(), the start is clamped to 0 and the whole page is appended.
					for (int i = Math.max(0, rsp.size() - num); i < rsp.size(); ++i) {
						businesses.add(rsp.get(i));
						++add;
						if (add == num) {
							break;
						}
					}
				}
			} else {
				adapter.notifyDataSetChanged();
				return;
			}
		}
		adapter.notifyDataSetChanged();
	}

	private ArrayList<JkxCheapBusinessResponse> businesses;

	class BusinessListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Before the first setBusinesses the count is 0, so getItem and getView are not
			// reached with a null list.
			return businesses == null ? 0 : businesses.size();
		}

		@Override
		public Object getItem(int position) {
			return businesses == null ? null : businesses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BusinessItemHolder holder = null;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater
						.from(CheapBusinessPage.this.mContext);
				convertView = inflater.inflate(
						R.layout.jkx_near_business_item, null);
				holder = new BusinessItemHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.image);
				holder.name = (TextView) convertView
						.findViewById(R.id.hospital);
				holder.type = (TextView) convertView
						.findViewById(R.id.hospitalType);
				holder.distance = (TextView) convertView
						.findViewById(R.id.distance);
				convertView.setTag(holder);
			} else {
				holder = (BusinessItemHolder) convertView.getTag();
			}
			JkxCheapBusinessResponse business = (JkxCheapBusinessResponse) getItem(position);
			holder.name.setText(business.getNAME());
			holder.type.setText(business.getTYPE());
			// DISTANCE is parsed as a float and divided by 1000, so "1500" shows as "1.5 km"; a
			// non-numeric value throws here.
			holder.distance.setText((Float.parseFloat(business.getDISTANCE()) / 1000)
					+ " km");

			// Images are cached in memory and on disc, and the business placeholder shows while
			// loading and when PIC is empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory()
					.cacheOnDisc().showImageOnLoading(R.drawable.img_businesser)
					.showImageForEmptyUri(R.drawable.img_businesser).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(business.getPIC(),
					holder.image, options);
			return convertView;
		}

		class BusinessItemHolder {
			ImageView image;
			TextView name;
			TextView type;
			TextView distance;
		}
	}
}
