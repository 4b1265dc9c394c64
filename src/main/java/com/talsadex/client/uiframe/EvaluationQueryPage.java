/*
 * Shows a doctor's evaluation statistics and a paged list of evaluations filtered by tab, and
 * reaches its host only through numbered onEvent2 codes. loadDoctorInfo reads the doctor id from
 * GlobalState.cache and sends code 2. showStatistics takes the statistics response, fills the
 * counters and, when a total is present, asks for page 0 of type "A" with code 3. Tab clicks ask
 * for page 0 of the chosen type with code 3, while pull-to-refresh and load-more both send code 4.
 * Rows arrive through updateList, which replaces or appends according to the refreshMode flag set
 * by the last action, and finishLoading then ends the matching list indicator.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.bramerel.client.tool.DateUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者对医生的评价界面
 */
public class EvaluationQueryPage extends BaseView  implements
View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {
	
	private DragListView listView;
	private EvaluationAdapter adapter;
	/**
	 * Backing list read directly by the adapter; it is null until the first updateList call, and
	 * getCount reports 0 until then.
	 */
	private List<JkxUserEvaluationNewResponse> evaluations;
	/**
	 * True makes the next updateList replace the rows and false makes it append; only onLoadMore
	 * sets it false, while tab clicks and onRefresh set it back to true. finishLoading also reads
	 * it to pick which completion to signal.
	 */
	private boolean refreshMode = true;
	/**
	 * Set true by onRefresh and onLoadMore and set false only by a tab click; while it is true,
	 * clearList does nothing.
	 */
	private boolean refreshing;
	
	/**
	 * Filter code sent with every list request: A, D, G, M or B from the five tabs, with A also
	 * set by showStatistics.
	 */
	private String evaluateType;
	/**
	 * Set by loadDoctorInfo and reused by every later list request; it stays null if
	 * GlobalState.cache was null.
	 */
	private String doctorId;

	public EvaluationQueryPage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_query_evaluate, null);
	}
	
	/**
	 * 清空评价列表
	 */
	public void clearList() {
		// Does nothing before the first updateList call, since evaluations is created there; the
		// adapter must already exist from initListView.
		if (evaluations != null && !refreshing) {
			evaluations.clear();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 完成加载
	 */
	public void finishLoading() {
		if (listView != null) {
			// Both calls pass true; the branch must match the action in progress so the list view
			// ends the right indicator.
			if (refreshMode) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	/**
	 * 列表更新
	 */
	public void updateList(List<JkxUserEvaluationNewResponse> _evaluations) {
		// Created lazily here, so updateList must run before clearList can have any effect.
		if (evaluations == null) {
			evaluations = new ArrayList<JkxUserEvaluationNewResponse>();
		}
		
		// Refresh mode discards the rows on screen; a null or empty result leaves the list empty.
		if (refreshMode) {
			evaluations.clear();
			if (_evaluations != null && _evaluations.size() > 0) {
				evaluations.addAll(_evaluations);
			}
		} else {
			// A null page in append mode returns early without notifying the adapter.
			if (_evaluations == null) {
				return;
			}
			// currentPageNumber is the page onLoadMore requested; both PAGE_No and PAGE_SIZE must
			// hold integer text or parseInt throws.
			int currentPageNumber = Integer.parseInt(PAGE_No);
			int currentSize = adapter.getCount();
			// 本页中尚未显示的条数
			int offset = currentPageNumber * Integer.parseInt(PAGE_SIZE) + _evaluations.size() - currentSize;
			// Example with PAGE_SIZE 10 and 23 rows shown: onLoadMore asked for page 2 (23 / 10),
			// the server returns 10 rows, and offset = 2*10 + 10 - 23 = 7. The loop starts at
			// index 3 and appends rows 3 to 9. An offset of zero or less appends nothing.
			if (offset > 0) {
			    int length = _evaluations.size();
			    int len = 0;
			    // Rows are taken in order from the last offset rows of the returned page,
			    // so only the tail not shown yet is appended.
			    for (int i = Math.max(0, length - offset); i < length; i++) {
					evaluations.add(_evaluations.get(i));
					len++;
					if (len == offset) {
						break;
					}
				}
			}
		}
		
		// Runs in both modes, so a refresh with an empty result also clears the rows on screen.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 显示统计数据
	 * @param jkxUserEvaluationNumberResponse	从服务器获取的数据
	 */
	public void showStatistics(JkxUserEvaluationNumberResponse jkxUserEvaluationNumberResponse) {
		if (jkxUserEvaluationNumberResponse != null) {
			String tjd;
			TextView textView = (TextView) mJkxView.findViewById(R.id.pj_tjd_des);
			// A null recommendation is shown as 0%.
			if (jkxUserEvaluationNumberResponse.getRECOMMENDATION() == null) {
				tjd = "0";
			} else {
				tjd = jkxUserEvaluationNumberResponse.getRECOMMENDATION();
			}
			textView.setText(tjd + "%");
			//初始化进度条
			ProgressBar progressBar = (ProgressBar) mJkxView.findViewById(R.id.pj_progress);
			// The recommendation text must be a whole number, since parseInt throws on an empty
			// string or a decimal.
			progressBar.setProgress(Integer.parseInt(tjd));
			//显示评价条数
			((TextView) mJkxView.findViewById(R.id.all_pj_num)).setText(
					jkxUserEvaluationNumberResponse.getTOTAL_ITME() == null ? "0" : jkxUserEvaluationNumberResponse.getTOTAL_ITME());
			((TextView) mJkxView.findViewById(R.id.after_pj_num)).setText(
					jkxUserEvaluationNumberResponse.getDIAGNOSIS_ITEM() == null ? "0" : jkxUserEvaluationNumberResponse.getDIAGNOSIS_ITEM());
			((TextView) mJkxView.findViewById(R.id.good_pj_num)).setText(
					jkxUserEvaluationNumberResponse.getGOOD_COMMENT_ITEMS() == null ? "0" : jkxUserEvaluationNumberResponse.getGOOD_COMMENT_ITEMS());
			((TextView) mJkxView.findViewById(R.id.mid_pj_num)).setText(
					jkxUserEvaluationNumberResponse.getMIDDLE_COMMENT_ITEM() == null ? "0" : jkxUserEvaluationNumberResponse.getMIDDLE_COMMENT_ITEM());
			((TextView) mJkxView.findViewById(R.id.low_pj_num)).setText(
					jkxUserEvaluationNumberResponse.getBAD_COMMENT_ITEM() == null ? "0" : jkxUserEvaluationNumberResponse.getBAD_COMMENT_ITEM());
			
			// Resets the filter to A without changing which tab is highlighted.
			evaluateType = "A";
			
			//开始加载评价
			//总评价数为空时不进行评价信息加载的动作
			if (jkxUserEvaluationNumberResponse.getTOTAL_ITME() == null || jkxUserEvaluationNumberResponse.getTOTAL_ITME().trim().length() < 1) {
				// A null or blank total skips the list request, so the rows stay as they were.
				return;
			} else {
				requestEvaluations(evaluateType, false);
			}
		}
	}
	
	/**
	 * 请求评价信息
	 * @param evaluationType 要查询的评价类型
	 * @param isRefresh 是否为刷新操作
	 */
	private void requestEvaluations(String evaluationType, boolean isRefresh) {
		// Always restarts at page 0, so a tab change or refresh never continues the old paging;
		// PAGE_No is also read by updateList and rewritten by onLoadMore.
		PAGE_No = "0";
		// The request goes out with code 4 for pull-to-refresh and code 3 for the first load and
		// tab switches.
		MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
		myEvaluationRequest.setDoctorId(doctorId);
		myEvaluationRequest.setEvaluateType(evaluationType);
		myEvaluationRequest.setPAGE_NO(PAGE_No);
		myEvaluationRequest.setPAGE_SIZE(PAGE_SIZE);
		//根据是否刷新判定
		mEventCallBack.onEvent2(isRefresh ? 4 : 3, myEvaluationRequest);
	}
	
	/**
	 * 请求评价统计信息
	 */
	public void loadDoctorInfo() {
		//如果存在参数数据
		if (GlobalState.cache != null) {
			// The id is kept in the field for later list requests; when the cache is null nothing
			// is sent.
			doctorId = (String) GlobalState.cache.get("evaluation_doctor_id");
			MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
			myEvaluationRequest.setDoctorId(doctorId);
			// Code 2 carries only the doctor id, with no type or paging.
			mEventCallBack.onEvent2(2,
					myEvaluationRequest);
		}
	}

	@Override
	protected void initJkxData() {
		// initListView must run before any request, since it creates the adapter that updateList,
		// clearList and onLoadMore use.
		initTitleBar();
		initListView();
	}
	
	public void initTitleBar() {
		// 头部返回按钮数据加载
		Button titleBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(this);
		
		// 标题栏标题加载
		TextView titleTxt = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleTxt.setText(R.string.pj_title);
	}
	
	//初始化视图信息
	private void initListView() {
		((RelativeLayout)mJkxView.findViewById(R.id.all_pj_button)).setOnClickListener(this);
		((RelativeLayout)mJkxView.findViewById(R.id.after_pj_button)).setOnClickListener(this);
		((RelativeLayout)mJkxView.findViewById(R.id.good_pj_button)).setOnClickListener(this);
		((RelativeLayout)mJkxView.findViewById(R.id.mid_pj_button)).setOnClickListener(this);
		((RelativeLayout)mJkxView.findViewById(R.id.low_pj_button)).setOnClickListener(this);
		listView = (DragListView) mJkxView.findViewById(R.id.query_pj_list);
		// The same PAGE_SIZE string given to the list view is sent with every request.
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnRefreshListener(this);
		// The adapter has no list of its own; it reads the evaluations field on each call.
		adapter = new EvaluationAdapter();
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.jkx_title_left_btn) {
			// The back button sends code 1 with no request.
			mEventCallBack.onEvent2(1, null);
		} else {
			// Every tab is first drawn unselected, then highlightTab marks the clicked one.
			resetTabs();
			//点击不同的评价项后切换评价类型
			switch (v.getId()) {
			case R.id.all_pj_button:
				evaluateType = "A";
				break;
			case R.id.after_pj_button:
				evaluateType = "D";
				break;
			case R.id.good_pj_button:
				evaluateType = "G";
				break;
			case R.id.mid_pj_button:
				evaluateType = "M";
				break;
			case R.id.low_pj_button:
				evaluateType = "B";
				break;
			}
			//高亮选中的按钮
			highlightTab(v.getId());
			// Clears the flag so clearList works again after a refresh or load-more.
			refreshing = false;
			requestEvaluations(evaluateType, false);
		}
	}

	/**
	 * 高亮选中的按钮
	 * @param selectedId	选中按钮的标识
	 */
	private void highlightTab(int selectedId) {
		// Forces replace mode so the first page of the new type overwrites the rows of the
		// previous type.
		refreshMode = true;
		switch (selectedId) {
		case R.id.all_pj_button:
			((RelativeLayout)mJkxView.findViewById(R.id.all_pj_button)).setBackgroundResource(R.drawable.bg_evalyation_select);
			((TextView) mJkxView.findViewById(R.id.all_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			((TextView) mJkxView.findViewById(R.id.all_pj_num)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			break;
		case R.id.after_pj_button:
			((RelativeLayout)mJkxView.findViewById(R.id.after_pj_button)).setBackgroundResource(R.drawable.bg_evalyation_select);
			((TextView) mJkxView.findViewById(R.id.after_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			((TextView) mJkxView.findViewById(R.id.after_pj_num)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			break;
		case R.id.good_pj_button:
			((RelativeLayout)mJkxView.findViewById(R.id.good_pj_button)).setBackgroundResource(R.drawable.bg_evalyation_select);
			((TextView) mJkxView.findViewById(R.id.good_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			((TextView) mJkxView.findViewById(R.id.good_pj_num)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			break;
		case R.id.mid_pj_button:
			((RelativeLayout)mJkxView.findViewById(R.id.mid_pj_button)).setBackgroundResource(R.drawable.bg_evalyation_select);
			((TextView) mJkxView.findViewById(R.id.mid_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			((TextView) mJkxView.findViewById(R.id.mid_pj_num)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			break;
		case R.id.low_pj_button:
			((RelativeLayout)mJkxView.findViewById(R.id.low_pj_button)).setBackgroundResource(R.drawable.bg_evalyation_select);
			((TextView) mJkxView.findViewById(R.id.low_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			((TextView) mJkxView.findViewById(R.id.low_pj_num)).setTextColor(mContext.getResources().getColor(R.color.bg_withe));
			break;
		}
	}

	/**
	 * 原先存在的高亮都还原成最初的状态
	 */
	private void resetTabs() {
		((RelativeLayout)mJkxView.findViewById(R.id.all_pj_button)).setBackgroundResource(R.drawable.bg_evaluation_un_select);
		((TextView) mJkxView.findViewById(R.id.all_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_black));
		((TextView) mJkxView.findViewById(R.id.all_pj_num)).setTextColor(mContext.getResources().getColor(R.color.pj_number));
		
		((RelativeLayout)mJkxView.findViewById(R.id.after_pj_button)).setBackgroundResource(R.drawable.bg_evaluation_un_select);
		((TextView) mJkxView.findViewById(R.id.after_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_black));
		((TextView) mJkxView.findViewById(R.id.after_pj_num)).setTextColor(mContext.getResources().getColor(R.color.pj_number));
		
		((RelativeLayout)mJkxView.findViewById(R.id.good_pj_button)).setBackgroundResource(R.drawable.bg_evaluation_un_select);
		((TextView) mJkxView.findViewById(R.id.good_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_black));
		((TextView) mJkxView.findViewById(R.id.good_pj_num)).setTextColor(mContext.getResources().getColor(R.color.pj_number));
		
		((RelativeLayout)mJkxView.findViewById(R.id.mid_pj_button)).setBackgroundResource(R.drawable.bg_evaluation_un_select);
		((TextView) mJkxView.findViewById(R.id.mid_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_black));
		((TextView) mJkxView.findViewById(R.id.mid_pj_num)).setTextColor(mContext.getResources().getColor(R.color.pj_number));
		
		((RelativeLayout)mJkxView.findViewById(R.id.low_pj_button)).setBackgroundResource(R.drawable.bg_evaluation_un_select);
		((TextView) mJkxView.findViewById(R.id.low_pj_des)).setTextColor(mContext.getResources().getColor(R.color.bg_black));
		((TextView) mJkxView.findViewById(R.id.low_pj_num)).setTextColor(mContext.getResources().getColor(R.color.pj_number));
	}
	
	/**
	 * 刷新操作的处理办法
	 */
	@Override
	public void onRefresh() {
		// Replace mode, so the page-0 result overwrites the list.
		refreshMode = true;
		refreshing = true;
		//发送刷新消息
		requestEvaluations(evaluateType, true);
	}
	
	/**
	 * 加载更多操作的处理办法
	 */
	@Override
	public void onLoadMore() {
		// Append mode, so the next updateList adds rows after the current ones.
		refreshMode = false;
		refreshing = true;
		MyEvaluationRequest myEvaluationRequest = new MyEvaluationRequest();
		myEvaluationRequest.setDoctorId(doctorId);
		myEvaluationRequest.setEvaluateType(evaluateType);
		// Without an adapter page 0 is requested and PAGE_No is left unchanged.
		if (adapter == null) {
			myEvaluationRequest.setPAGE_NO("0");
		} else {
			// Integer division by the page size: 20 rows with size 10 gives page 2, and 23 rows
			// also gives page 2, whose first 3 rows updateList then skips.
			PAGE_No = String.valueOf(adapter.getCount() / Integer.parseInt(PAGE_SIZE));
			myEvaluationRequest.setPAGE_NO(PAGE_No);
		}
		myEvaluationRequest.setPAGE_SIZE(PAGE_SIZE);
		// Sent with the same code as a refresh; only refreshMode tells updateList to append rather
		// than replace.
		mEventCallBack.onEvent2(4,
				myEvaluationRequest);
	}

	/**
	 * 评价信息操作Adapter
	 */
	class EvaluationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reports 0 until updateList has created the list.
			return evaluations == null ? 0 : evaluations.size();
		}

		@Override
		public Object getItem(int position) {
			return getEvaluation(position);
		}

		public JkxUserEvaluationNewResponse getEvaluation(int position) {
			return evaluations == null ? null : evaluations.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids change whenever the list is replaced.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated once and its child views are cached in a ViewHolder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_user_evaluation_item, null);
				holder = new ViewHolder();
				holder.phoneView = (TextView) convertView.findViewById(R.id.user_phone);
				holder.diagnosisView = (TextView) convertView.findViewById(R.id.is_diagnosis);
				holder.rateView = (TextView) convertView.findViewById(R.id.user_rate);
				holder.rateImageView = (ImageView) convertView.findViewById(R.id.user_rate_image);
				holder.ratingBar = (RatingBar) convertView.findViewById(R.id.user_rating_xing);
				holder.timeView = (TextView) convertView.findViewById(R.id.user_pj_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.user_pj_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxUserEvaluationNewResponse userEvaluationResponse = getEvaluation(position);
			
			// The mobile number passes through DateUtil.maskPhone before display.
			holder.phoneView.setText(DateUtil
					.maskPhone(userEvaluationResponse.getRESIDENT_MOBILE()));
			String isdiagnosis = userEvaluationResponse.getISDIAGNOSIS();
			// Both branches set visibility, since a recycled row may still carry the other state.
			if(isdiagnosis==null||isdiagnosis.equals("0")){
				holder.diagnosisView.setVisibility(View.GONE);
			}else{
				holder.diagnosisView.setVisibility(View.VISIBLE);
			}
			// Only 1, 2 and 3 set the label and icon; text that is not a number counts as 0.
			int rateValue = 0;
			try {
				// parseInt also throws NumberFormatException on null, so a missing RATE is caught
				// as well and counts as 0.
				rateValue = Integer.parseInt(userEvaluationResponse.getRATE());
			} catch (NumberFormatException e) {
			}
			switch (rateValue) {
			case 1:
				holder.rateView.setText("好评");
				holder.rateImageView.setImageResource(R.drawable.ic_good_pj);
				break;
			case 2:
				holder.rateView.setText("中评");
				holder.rateImageView.setImageResource(R.drawable.ic_mid_pj);
				break;
			case 3:
				holder.rateView.setText("差评");
				holder.rateImageView.setImageResource(R.drawable.ic_bad_pj);
				break;
			}
			// A null or blank SYNTHETICAL_SCORE leaves the stars unchanged.
			String score = userEvaluationResponse.getSYNTHETICAL_SCORE();
			// Non-blank text must parse as a float; parseFloat throws otherwise and nothing here
			// catches it.
			if (score != null && score.trim().length() > 0)
				holder.ratingBar.setRating(Float.parseFloat(score));
			holder.timeView.setText(userEvaluationResponse.getCOMMENT_TIME());
			holder.contentView.setText(userEvaluationResponse.getCOMMENT_COTENT());
			return convertView;
		}

		/**
		 * Holds one row's child views so findViewById runs only when a row is inflated.
		 */
		class ViewHolder {
			TextView phoneView;
			TextView diagnosisView;
			TextView rateView;
			ImageView rateImageView;
			RatingBar ratingBar;
			TextView timeView;
			TextView contentView;
		}
	}
}
