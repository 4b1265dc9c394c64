/*
 * Shows the user's own evaluations in a pull-to-refresh list, with zero-based paging driven by the
 * inherited PAGE_No and PAGE_SIZE. loadFirstPage and onRefresh both send page 0 as event 4, marked
 * as a refresh. onLoadMore sends the page derived from how many rows are shown. The refreshing
 * flag set by these calls tells setEvaluations whether to replace or append, and tells
 * finishLoading which indicator to close. The title's back and right buttons map to events 1 and
 * 7, and submitEvaluation forwards an employee as event 8. Each row shows a doctor photo loaded
 * through Universal Image Loader, a praise level taken from the rating, and the score and comment
 * fields.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxMyEvaluationItemResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationView extends BaseView implements View.OnClickListener,DragListView.OnRefreshLoadingMoreListener {
	
	private DragListView listView;
    private EvaluationAdapter adapter;
    private TextView emptyText;
    private List<JkxMyEvaluationItemResponse> evaluations;
    /**
     * True after a refresh or first-page load and false after load more; it starts true so the
     * first results replace the list.
     */
    private boolean refreshing = true;
    private String queryValue;
	
	public MyEvaluationView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_query_my_valuates, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}
	
	/**
	 * Builds the same request as onRefresh, for the first fetch without a pull gesture.
	 */
	public void loadFirstPage()
	{
		refreshing = true;
		PAGE_No  = "0";
		MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
		myEvaluationRequest.setPAGE_NO(PAGE_No);
		myEvaluationRequest.setPAGE_SIZE(PAGE_SIZE);
		myEvaluationRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4,
				myEvaluationRequest);
	}
	
	public void setEvaluations(List<JkxMyEvaluationItemResponse> evaluationList)
	{
		// A null list only shows the no-data text and keeps the evaluations already held, without
		// notifying the adapter.
		if(evaluationList == null)
		{
			emptyText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else
		{
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			if(evaluations == null)
			{
				evaluations = new ArrayList<JkxMyEvaluationItemResponse>();
			}
			if (refreshing) 
			{
				// On refresh an empty list clears the rows but still shows the list view rather
				// than the no-data text.
				evaluations.clear();
				if((evaluationList != null)&&(evaluationList.size() >0))
				evaluations.addAll(evaluationList);
			} else
			{
				 // Only append the items of the page that are not shown yet
				 int latestCount = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + evaluationList.size()
						- adapter.getCount();
				 // With a page size of 10, page 2, 6 results and 23 rows shown gives 20 + 6 - 23 =
				 // 3, so the last 3 results are appended in their original order.
				 if (latestCount > 0)
				 {
					 int count = 0;
					 int listSize = evaluationList.size();
					 for (int i = listSize - latestCount; i < listSize; i++)
					 {
						 evaluations.add(evaluationList.get(i));
						 count++;
						 if (count == latestCount) 
						 {
							break;
						}
					 }
				 }
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void finishLoading() 
	{
		// The null check lets this be called before initListView has created the list.
		if(listView != null)
		{
			if (refreshing)
			{
				listView.onRefreshComplete(true);
			} else 
			{
				listView.onLoadMoreComplete(true);
			}
		}
	}

	public void initTitleBar()
	{
		Button backBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.my_evaluation);
		
		// The no-data text is looked up here, so initTitleBar must run before setEvaluations.
		emptyText = (TextView) mJkxView.findViewById(R.id.no_data_des);
	}
	
	private void initListView()
	{
		listView = (DragListView) mJkxView.findViewById(R.id.my_evealuation_list);
        listView.setOnRefreshListener(this);
        adapter = new EvaluationAdapter();
        listView.setAdapter(adapter);
	}
	
	public void bindTitleHandler(Handler handler)
	{
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	@Override
	public void onClick(View v) {
		 int id = v.getId();
	        switch(id)
	        {
	            case R.id.jkx_title_left_btn:
	                mEventCallBack.onEvent2(1,
	                        null);
	                break;
	            // initTitleBar registers this listener only on the back button.
	            case R.id.jkx_title_right_btn:
	                mEventCallBack.onEvent2(7,
	                        null);
	                break;
	            default:
	                break;
	        }
	}

	@Override
	public void onRefresh() 
	{
		refreshing = true;
		// Page numbers here start at 0.
		PAGE_No  = "0";
		MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
		myEvaluationRequest.setPAGE_NO(PAGE_No);
		myEvaluationRequest.setPAGE_SIZE(PAGE_SIZE);
		myEvaluationRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4,
				myEvaluationRequest);
	}

	@Override
	public void onLoadMore() 
	{
		refreshing = false;
		MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
		if (adapter == null)
		{
			myEvaluationRequest.setPAGE_NO("0");
		} else 
		{
			// Integer division gives the zero-based page that holds the next row. With a page size
			// of 10, 20 rows gives page 2, a fresh page. 23 rows also gives page 2, which is
			// fetched again, and setEvaluations then keeps only the rows after the 23rd.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			myEvaluationRequest.setPAGE_NO(PAGE_No);
		}
		// Unlike a refresh, the request's refresh-or-load-more flag is left unset here.
		myEvaluationRequest.setPAGE_SIZE(PAGE_SIZE);		
		mEventCallBack.onEvent2(4,
				 myEvaluationRequest);
	}
	
	public void submitEvaluation(Employee emp)
	{
		mEventCallBack.onEvent2(8,emp);
	}
	
	class EvaluationAdapter extends BaseAdapter
	{
		@Override
		public Object getItem(int position) 
		{
			return getEvaluation(position);
		}

		@Override
		public int getCount() 
		{
			return evaluations == null ? 0:evaluations.size();
		}
		
		public JkxMyEvaluationItemResponse getEvaluation(int position)
		{
			// Once evaluations exists, a position outside the list throws; before the first
			// results every position gives null.
			return evaluations == null ?null:evaluations.get(position);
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
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_evaluation_items, null);
                holder = new EvaluationHolder();
                holder.avatar = (CircleImageView)convertView.findViewById(R.id.iv_doc);
                holder.docName = (TextView)convertView.findViewById(R.id.tv_doc_name);
                holder.docTitle = (TextView)convertView.findViewById(R.id.tv_doc_title);
                holder.hospName = (TextView)convertView.findViewById(R.id.tv_hosp_name);
                holder.praiseIcon = (ImageView)convertView.findViewById(R.id.iv_pj);
                holder.praiseLevel = (TextView)convertView.findViewById(R.id.pj_lev);
                holder.servicePrice = (TextView)convertView.findViewById(R.id.tv_service_price);
                holder.techScore = (TextView)convertView.findViewById(R.id.tv_tech);
                holder.envScore = (TextView)convertView.findViewById(R.id.tv_env_val);
                holder.medPrice = (TextView)convertView.findViewById(R.id.tv_med_price);
                holder.content = (TextView)convertView.findViewById(R.id.tv_content);
                holder.time = (TextView)convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else
            {
                holder = (EvaluationHolder)convertView.getTag();
            }
            JkxMyEvaluationItemResponse item = getEvaluation(position);
            // The options are rebuilt on every bind. The default doctor icon shows while the photo
            // loads and when its URL is empty, and the image loader caches the photo in memory and
            // on disk.
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
            .showImageOnLoading(R.drawable.ic_doctor_default)
            .showImageForEmptyUri(R.drawable.ic_doctor_default)
            .build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getDOCTOR_PHOTO(), holder.avatar,options);
            holder.docName.setText(item.getPRODUCT_NAME());
            holder.hospName.setText(item.getHOS_NAME());
            // RATE must be a numeric string, or parseInt throws. Values 1, 2 and 3 map to praise,
            // half praise and no praise. Any other value leaves the text and icon a recycled row
            // showed before.
            switch(Integer.parseInt(item.getRATE())) 
            {
            case 1:
            	holder.praiseLevel.setText(mContext.getResources().getString(R.string.praise));
            	holder.praiseIcon.setImageResource(R.drawable.icon_hx);
				break;
			case 2:
				holder.praiseLevel.setText(mContext.getResources().getString(R.string.half_praise));
            	holder.praiseIcon.setImageResource(R.drawable.icon_zx);
				break;
			case 3:
				holder.praiseLevel.setText(mContext.getResources().getString(R.string.no_praise));
            	holder.praiseIcon.setImageResource(R.drawable.icon_cx);
				break;
			default:
				break;
			}
           
            holder.servicePrice.setText(item.getDC_RATE_SERVICE());
            holder.techScore.setText(item.getDC_RATE_WAIT());
            holder.envScore.setText(item.getDC_RATE_SKIL());
            holder.medPrice.setText(item.getDC_RATE_TRACK());
            holder.content.setText(item.getCOMMENT_COTENT());
            holder.time.setText(item.getCOMMENT_TIME());
            
            return convertView;
		}
		class EvaluationHolder {
			CircleImageView avatar;
			TextView docName;
			TextView docTitle;
			TextView hospName;
			ImageView praiseIcon;
			TextView praiseLevel;
			TextView servicePrice;
			TextView techScore;
			TextView envScore;
			TextView medPrice;
			TextView content;
			TextView time;
		}
	}
}
