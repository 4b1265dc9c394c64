/*
 * Shows a pull-to-refresh, load-more list of discount businesses and sends each request and user
 * action out through the event callback: code 1 for back, 2 for a data request and 3 for a chosen
 * business. onRefresh and onLoadMore set the refreshing flag and the inherited PAGE_No, then send
 * the shared RequestStatus. The owner is expected to pass the results to showBusinesses and then
 * call finishRefresh; both read that flag to choose between replacing and appending and between
 * the two completion calls. initJkxData must run first, because it creates the listView and
 * adapter that those methods use.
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

public class NearbyBusinessPage extends BaseView implements
		View.OnClickListener,
		AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener
{

	private DragListView listView;
	private CheapBusinessAdapter adapter;
	private ArrayList<JkxCheapBusinessResponse> businesses;
	private TextView emptyView;
	/**
	 * Starts true so that the first result set replaces the list rather than being appended to it.
	 */
	private Boolean refreshing = true;
	/**
	 * A single request object is reused and mutated for every page request, so its fields carry
	 * over from one call to the next.
	 */
	private RequestStatus request = new RequestStatus();
	
	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_nearby_business_view, null);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The clicked position is shifted down by one before the adapter lookup, so row position 1
		// maps to the first business.
		JkxCheapBusinessResponse business = (JkxCheapBusinessResponse) adapter.getItem(position-1);
		mEventCallBack.onEvent2(3,business);
		
	}



	@Override
	public void onRefresh()
	{
		// A refresh always restarts from page "0"; showBusinesses then clears the list because
		// refreshing is true.
		PAGE_No = "0";
		refreshing = true;
		requestBusinesses();
	}



	@Override
	public void onLoadMore()
	{
		refreshing = false;
		if(adapter==null)
			request.setPAGE_NO("0");
		else
		{
			// The page is derived from how many rows are already loaded, using integer division.
			// For example, 45 rows with PAGE_SIZE "20" gives page 2, so page 2 is fetched again
			// and showBusinesses keeps only its unseen tail. This request keeps whatever PAGE_SIZE
			// an earlier requestBusinesses call set.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		
		mEventCallBack.onEvent2(2,request);
	}

	public NearbyBusinessPage(Context context, EventCallback eventCallback)
	{
		super(context, eventCallback);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.jkx_title_left_btn://标题栏返回按钮
				mEventCallBack.onEvent2(1,null);
				break;
		}
	}

	@Override
	protected void initJkxData()
	{
		// The title bar is set up before the list; both look up views in mJkxView, which
		// createJkxLayout must already have inflated.
		initTitleBar();
		initListView();
	}

	public void bindHandler(Handler handler)
	{
		ViewHandlerUtil.bindHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void requestBusinesses()
	{
		// Copies the current page and size into the shared request before sending it with code 2.
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2,request);
	}
	private void initTitleBar()
	{
		Button cancelButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this);
		
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("优惠商家");
	}
	
	public void finishRefresh()
	{
		// The flag set by the last onRefresh or onLoadMore decides which loading indicator the
		// DragListView closes.
		if( refreshing )
			listView.onRefreshComplete(true);
		else
			listView.onLoadMoreComplete(true);
	}
	
	
	private void initListView()
	{
		listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		
		adapter = new CheapBusinessAdapter();

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		// The DragListView shows the search_empty text whenever the adapter reports zero rows.
		listView.setEmptyView(emptyView);
	
	}
	
	public void showBusinesses(ArrayList<JkxCheapBusinessResponse> businessList)
	{
		// A null result leaves the data unchanged and only redraws the list.
		if( businessList == null )
			adapter.notifyDataSetChanged();
		else
		{
			if( businesses == null )
				businesses = new ArrayList<JkxCheapBusinessResponse>();
	
			if( refreshing )
			{
				businesses.clear();
				businesses.addAll(businessList);
			}
			else
			{
				// number of items of this page not yet in the list
				int starti = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + businessList.size() - adapter.getCount();
				// Example: PAGE_No 2, 45 rows shown and 10 returned gives 2*20+10-45 = 5. The loop
				// then appends the last 5 entries of the page, in their original order. Nothing is
				// added when the value is 0 or less.
				if(starti>0){
					for(int j=Math.max(0,businessList.size()-starti);j<businessList.size();j++){
						businesses.add(businessList.get(j));
					}
				}
			}
	
			adapter.notifyDataSetChanged();
		}
	}
	
	class CheapBusinessAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{

			// Null-safe, so the list shows as empty before the first result arrives.
			return businesses==null ? 0:businesses.size();
		}

		@Override
		public Object getItem(int position)
		{
		
			return businesses==null ? null:businesses.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent)
		{
			// Recycled rows carry their BusinessViewHolder in the view tag, so the child lookups
			// run only when a row is first inflated.
			BusinessViewHolder holder = null;
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_near_business_item, null);
				holder = new BusinessViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.nameText = (TextView) convertView.findViewById(R.id.hospital);
				holder.typeText = (TextView) convertView.findViewById(R.id.hospitalType);
				holder.distanceText = (TextView) convertView.findViewById(R.id.distance);
		
		
				convertView.setTag(holder);
			}
			else
			{
				holder = (BusinessViewHolder) convertView.getTag();
			}
			
			JkxCheapBusinessResponse business = (JkxCheapBusinessResponse) this.getItem(index);
			holder.nameText.setText(business.getNAME());
			holder.typeText.setText(business.getTYPE());
			// The distance string is parsed as a float and divided by 1000, so "2500" is shown as
			// "2.5 km". A value that is not a number makes parseFloat throw NumberFormatException.
			holder.distanceText.setText(Float.parseFloat(business.getDISTANCE())/1000+" km");
			
			// The options are rebuilt for every row and show img_businesser while the picture
			// loads and when its URL is empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.img_businesser).showImageForEmptyUri(R.drawable.img_businesser).build();
			
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(business.getPIC(), holder.image,options);	
			
			return convertView;
		}

		class BusinessViewHolder
		{
			ImageView image;
			TextView nameText;
			TextView typeText;
			TextView distanceText;
		}
		
		
	}

	
	


}
