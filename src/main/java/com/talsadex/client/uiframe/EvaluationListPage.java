/*
 * Shows a refreshable, load-more list of evaluations, each row with a name, time, text and star
 * rating. onRefresh and onLoadMore only set the refreshing flag and the page number in request and
 * issue no fetch themselves. A batch passed to updateList replaces the list after a refresh and,
 * after a load-more, appends only the items not yet shown; finishLoading then ends whichever of
 * the two operations the flag names.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.rsp.obj.JkxEvaluationResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class EvaluationListPage extends BaseJkxFragment implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {
	
	private DragListView listView;
	private List<JkxEvaluationResponse> evaluations;
	private EvaluationAdapter adapter;
	
	/**
	 * Holds the paging parameters; prepareRequest, onRefresh and onLoadMore all write PAGE_NO and
	 * PAGE_SIZE into it.
	 */
	private HospitalRequest request = new HospitalRequest();
	
	/**
	 * Starts true so the first batch replaces rather than appends; onRefresh and onLoadMore flip
	 * it, and updateList and finishLoading both read it.
	 */
	private boolean refreshing = true;

	public EvaluationListPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}
	
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_cancel_sign_doctor_view, null);
	}

	protected void initJkxData() {
		initTitleBar();
		listView = (DragListView) mJkxView.findViewById(R.id.evaluation_list);
		adapter = new EvaluationAdapter();
		listView.setAdapter(adapter);
	}
	
	private void initTitleBar() {
		Button backbBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backbBtn.setVisibility(View.VISIBLE);
		backbBtn.setOnClickListener(this);
		TextView titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleText.setText("详细信息");
	}
	
	public void bindHandler(Handler Handler) {
		View titleView = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(titleView, Handler);
	}
	
	public void prepareRequest(){
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.layout_add_friends:
			mEventCallBack.onEvent2(2,null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * A null batch is ignored entirely, with no adapter notification.
	 */
	public void updateList(ArrayList<JkxEvaluationResponse> list){
		if(list!=null){
			if(evaluations==null){
				evaluations = new ArrayList<JkxEvaluationResponse>();
			}
			if(adapter==null){
				adapter = new EvaluationAdapter();
			}
			if(refreshing){
				// After a refresh the batch replaces all items, so an empty batch empties the
				// list.
				evaluations.clear();
				evaluations.addAll(list);
			}else{
				// number of loaded items that are not in the list yet
				int declare = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + list.size()
						- adapter.getCount();
				// The last declare items of the batch are appended, in batch order.
				// Example: with PAGE_No "2", a batch of 20 and 40 shown, declare is 20 and the
				// whole batch is added. With 50 shown it is 10, so only the last
				// 10 items are added.
				int loop = 0;
				// A declare of zero or less adds nothing; if it exceeds the batch size the start
				// index clamps to 0 and the loop stops at the batch end, so the whole batch is
				// added.
				if (declare > 0) {
					for (int i = Math.max(0, list.size() - declare); i < list.size(); i++) {
						evaluations.add(list.get(i));
						loop++;
						if (loop == declare) {
							break;
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void finishLoading(){
		if(refreshing){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Resets paging to page "0"; PAGE_No is a string and is parsed as a number in updateList
		// and onLoadMore.
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if(adapter==null){
			request.setPAGE_NO("0");
		}else{
			// The next page is the shown count divided by page size, rounded down: 45 items with
			// size 20 gives page "2". A partly filled page is thus fetched again, and updateList's
			// declare count keeps its first items out: 2*20+20-45 leaves only the last 15 of that
			// batch.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
	}
	
	class EvaluationAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return evaluations==null?0:evaluations.size();
		}

		@Override
		public Object getItem(int position) {
			return evaluations==null?null:evaluations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Reuses the recycled row and its ViewHolder when one is given, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_evaluation_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
				holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxEvaluationResponse evalResult = (JkxEvaluationResponse) getItem(position);
			holder.nameView.setText(evalResult.getmResidentName());
			holder.timeView.setText(evalResult.getmCtime());
			holder.contentView.setText(evalResult.getmContent());
			int rate = 0;
			// A null or non-numeric score leaves the rating at 0 stars.
			try {
				rate = Integer.valueOf(evalResult.getmScore());
			} catch (NumberFormatException e) {
				
			}
			holder.ratingBar.setRating(rate);
			return convertView;
		}
		
		class ViewHolder{
			TextView nameView;
			TextView timeView;
			TextView contentView;
			RatingBar ratingBar;
		}
		
	}
}
