/*
 * Shows a paged, pull-to-refresh list of doctor evaluations. loadEvaluations fills the shared
 * request and sends it with event code 2; onRefresh and onLoadMore resend that same request with
 * only the page number changed. When results arrive, showResponses replaces or appends them
 * according to the refreshing flag set by whichever call started the request, and finishLoading
 * closes the matching indicator on the list. The back button sends event code 1.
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
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorEvaluationListView extends BaseView implements View.OnClickListener,
	AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener
{
	/**
	 * Shared by all three request paths; only loadEvaluations sets the query type, user id and
	 * page size, so it must run before a refresh or load more for the request to carry a query.
	 */
	private MyEvaluationRequest request = new MyEvaluationRequest();
	private DragListView listView;
	private EvaluationAdapter adapter;
	private ArrayList<JkxUserEvaluationNewResponse> responses;
	/**
	 * True for the first load and for refresh, false for load more; showResponses and
	 * finishLoading both read it, so it must not change between a request and its results.
	 */
	private boolean refreshing = true;
	
	public DoctorEvaluationListView(Context context, EventCallback callBack)
	{
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout()
	{
		this.mJkxView = LayoutInflater.from(this.mContext).inflate(R.layout.jkx_doctor_evaluate_list, null);
	}
	
	@Override
	protected void initJkxData()
	{
		initTitleBar();
		initListView();
	}
	
	public void bindTitleHandler(Handler handler)
	{
		ViewHandlerUtil.bindHandler(this.mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * The incoming list must not be null. Example: after a load more, 20 shown rows plus a 20-row
	 * page give 40 rows; after a refresh the same page leaves 20.
	 */
	public void showResponses(List<JkxUserEvaluationNewResponse> slist)
	{
		if (responses == null)
		{
			responses = new ArrayList<JkxUserEvaluationNewResponse>();
		}
		if (refreshing)
		{
			responses.clear();
			responses.addAll(slist);
		}
		else
		{
			for (int j = 0; j < slist.size(); j++)
			{
				responses.add(slist.get(j));
			}
		}
		// adapter is created in initListView, so results can only be shown after initJkxData has
		// run.
		adapter.notifyDataSetChanged();
	}
	
	public void initListView()
	{
		listView = (DragListView) mJkxView.findViewById(R.id.make_order_list);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new EvaluationAdapter();
		listView.setAdapter(adapter);
	}
	
	public void initTitleBar()
	{
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); 
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(R.drawable.bt_back);
		button.setOnClickListener(this);
		
		TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		tv.setText("医生评价列表");
	}
	
	public void loadEvaluations(String userId)
	{
		refreshing = true;
		// Paging restarts at "0"; the page number is kept as a decimal string and parsed back in
		// onLoadMore.
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setQueryType("A");
		request.setQueryId(userId);
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.jkx_title_left_btn:
			this.mEventCallBack.onEvent2(1, null);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onRefresh()
	{
		refreshing = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onLoadMore()
	{
		refreshing = false;
		// Example: page "0" becomes "1", then "2". The number is advanced before the request is
		// sent, whether or not the last page was full.
		int current = Integer.parseInt(PAGE_No);
		PAGE_No = (current + 1) + "";
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(2, request);
	}
	
	public void finishLoading()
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
	
	class EvaluationAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			// Before the first results the list is null and the view shows no rows.
			return responses == null ? 0 : responses.size();
		}

		@Override
		public Object getItem(int position)
		{
			return responses == null ? null : responses.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			EvaluationHolder holder = null;
			// Rows are inflated once and then reused; the holder stored in the view's tag saves
			// repeated lookups.
			if (convertView == null)
			{
				holder = new EvaluationHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_evaluate_list_items, null);
				holder.mobileText = (TextView) convertView.findViewById(R.id.mobile);
				holder.rateImage = (ImageView) convertView.findViewById(R.id.pingjia_img);
				holder.rateText = (TextView) convertView.findViewById(R.id.pingjia_text);
				holder.contentText = (TextView) convertView.findViewById(R.id.pingjia_content);
				holder.dateText = (TextView) convertView.findViewById(R.id.pingjia_date);
				convertView.setTag(holder);
			}
			else
			{
				holder = (EvaluationHolder)convertView.getTag();
			}
			JkxUserEvaluationNewResponse response = (JkxUserEvaluationNewResponse) getItem(position);
			holder.mobileText.setText(response.getRESIDENT_MOBILE());
			// Only "1" and "2" are matched; any other rate, null included, shows the third icon
			// and label.
			if ("1".equals(response.getRATE()))
			{
				holder.rateImage.setBackgroundResource(R.drawable.icon_hx);
				holder.rateText.setText("好评");
			}
			else if ("2".equals(response.getRATE()))
			{
				holder.rateImage.setBackgroundResource(R.drawable.icon_zx);
				holder.rateText.setText("中评");
			}
			else
			{
				holder.rateImage.setBackgroundResource(R.drawable.icon_cx);
				holder.rateText.setText("差评");
			}
			holder.contentText.setText(response.getCOMMENT_COTENT());
			holder.dateText.setText(response.getCOMMENT_TIME());
			return convertView;
		}
		
		class EvaluationHolder 
		{
			TextView mobileText;
			ImageView rateImage;
			TextView rateText;
			TextView contentText;
			TextView dateText;
		}
	}
}
