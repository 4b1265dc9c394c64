/*
 * Shows a pull-to-refresh, load-more list of sign records and turns taps into numbered events sent
 * through mEventCallBack.onEvent2 (codes 1, 2, 5, 6 and 7). Refresh and load-more gestures do not
 * fetch data themselves; they fill the shared PageRequest and send event 2. The host is then
 * expected to call updateRecords with the page it got and finishRefresh to close the list's
 * indicator. The refreshing flag, set by the last gesture, ties these calls together: it decides
 * whether a result replaces or extends the records and which completion call is made.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PageRequest;
import com.talsadex.client.request.obj.RequestPaging;
import com.talsadex.client.rsp.obj.JkxSignRecordResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.CustomAlertDialog.UzCustomAlertDialogCallBack;
import com.talsadex.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignRecordListView extends BaseJkxFragment implements OnClickListener, OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	/**
	 * Stays null until the first updateRecords call; until then the adapter reports zero rows and
	 * getItem returns null.
	 */
	private ArrayList<JkxSignRecordResponse> records;
	private SignRecordAdapter adapter;
	private DragListView listView;
	private TextView emptyView;
	/**
	 * True after onRefresh and false after onLoadMore. It starts true, so a result arriving before
	 * any gesture replaces the list.
	 */
	private Boolean refreshing = true;
	/**
	 * One request object is reused for every fetch; onLoadMore only changes its page number, so
	 * the page size is whatever loadPage last set.
	 */
	private PageRequest request = new PageRequest();
	
	public SignRecordListView(Context context, EventCallback ck) {
		super(context, ck);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_record_list, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Back button in the title bar sends event 1 with no payload.
			mEventCallBack.onEvent2(1, null);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of adapter indices here, so the position is shifted down by
		// one before the lookup.
		JkxSignRecordResponse record = (JkxSignRecordResponse) adapter.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("signed_list", record);
		// The tapped record is passed under the key "signed_list" with event 7, the same key the
		// row action buttons use.
		mEventCallBack.onEvent2(7, bundle);
	}
	

	@Override
	public void onRefresh() {
		// PAGE_No is inherited state shared with loadPage and updateRecords; resetting it to "0"
		// makes the next fetch start from the first page.
		PAGE_No = "0";
		refreshing = true;
		loadPage();
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		}else{
			// The next page number is the number of full pages already shown. For example, 25 rows
			// with PAGE_SIZE "10" gives 25/10 = 2, so page "2" is requested; 20 rows also gives
			// "2".
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		
		// Uses the same event code as loadPage; the host tells refresh from load-more only through
		// the page number in the request.
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}
	
	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void loadPage() {
		// Sends whatever PAGE_No currently holds, so after onRefresh this asks for page "0".
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	private void initTitleBar() {
		Button leftBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView textView = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		textView.setText(mContext.getResources().getString(R.string.sign_record));
	}
	
	public void finishRefresh() {
		// Must run after the result for the same gesture; a second gesture started in between
		// would flip refreshing and close the other indicator.
		if (refreshing) {
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}
	
	private void initListView() {
		listView = (DragListView)mJkxView.findViewById(R.id.hospital_list);
	  	// The adapter reads the outer records field directly, so updateRecords only needs to
	  	// change that list and notify.
	  	adapter = new SignRecordAdapter();
	  	listView.setOnItemClickListener(this);
	  	listView.setOnRefreshListener(this);
	  	listView.setAdapter(adapter);
	  	emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
	  	// The list shows emptyView whenever the adapter count is zero, including before any data
	  	// arrives.
	  	listView.setEmptyView(emptyView);
	}
	
	public void updateRecords(ArrayList<JkxSignRecordResponse> lists) {
		if (records == null) {
			records = new ArrayList<JkxSignRecordResponse>();
		}
			
		if (refreshing) {
			// A null result keeps the rows already shown and only redraws them, in both refresh
			// and load-more mode.
			if (lists == null) {
				adapter.notifyDataSetChanged();
				return;
			}
			records.clear();
			records.addAll(lists);
		}else{
			if (lists == null) {
				adapter.notifyDataSetChanged();
				return;
			}
			// number of new items on this page not yet shown
			int load = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + lists.size() - adapter.getCount();
			// Example: PAGE_No "2", PAGE_SIZE "10", 10 items returned and 25 rows shown gives 20 +
			// 10 - 25 = 5. The loop then appends items 5 to 9, the tail of the page, and skips the
			// five already displayed. When the count is zero or less, nothing is added.
			if (load > 0) {
				int count = 0;
				for (int i = lists.size() - load; i <= lists.size() - 1; i++) {
					records.add(lists.get(i));
					count++;
					if (count == load) {
						break;
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	
	class SignRecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return records == null ? 0 : records.size();
		}

		@Override
		public Object getItem(int position) {
			return records == null ? null : records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder tag;
			// Child views are looked up only when a new row is inflated. defaultOperateText keeps
			// the layout's own button text before any status branch overwrites it.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_record_list_item, null);
				tag = new ViewHolder();
				tag.avatar = (CircleImageView)convertView.findViewById(R.id.shequ_img);
				tag.name = (TextView)convertView.findViewById(R.id.name);
				tag.time = (TextView)convertView.findViewById(R.id.time);
				tag.status = (TextView)convertView.findViewById(R.id.status);
				tag.description = (TextView)convertView.findViewById(R.id.descript);
				tag.operateButton = (TextView)convertView.findViewById(R.id.operate_status);
				tag.defaultOperateText = tag.operateButton.getText();
				convertView.setTag(tag);
			}else{
				tag = (ViewHolder)convertView.getTag();
			}
			
			final JkxSignRecordResponse record = records.get(position);
			tag.name.setText(record.getBASEAGENCY_NAME());
			tag.time.setText(record.getCTIME());
			tag.description.setText(record.getDESCRIBE());
			
			// Rows are recycled, so each status branch sets the status text and the button's
			// visibility again. Otherwise a row would keep the state of the record it last showed.
			if ("0".equals(record.getSTATUS())) {
				tag.status.setText(mContext.getResources().getString(R.string.already_jieyue));
				tag.operateButton.setVisibility(View.GONE);
			}else if ("1".equals(record.getSTATUS())) {  //已签约
				tag.status.setText(mContext.getResources().getString(R.string.already_sign));
				// When IS_ONESELF is "0", the action button is hidden, though its text and
				// listener are still set.
				if ("0".equals(record.getIS_ONESELF())) {
					tag.operateButton.setVisibility(View.GONE);
				}else{
					tag.operateButton.setVisibility(View.VISIBLE);
				}
				tag.operateButton.setText(mContext.getResources().getString(R.string.jieyue_apply));
				// The listener closes over this row's final record, and binding it on every
				// getView replaces the one left from the row's previous record.
				tag.operateButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("signed_list", record);
						// Event 5 carries the record under "signed_list".
						mEventCallBack.onEvent2(5, bundle);
					}
				});
			}else if ("2".equals(record.getSTATUS())) {
				tag.status.setText(mContext.getResources().getString(R.string.wait_check));
				if ("0".equals(record.getIS_ONESELF())) {
					tag.operateButton.setVisibility(View.GONE);
				}else{
					tag.operateButton.setVisibility(View.VISIBLE);
				}
				tag.operateButton.setText(mContext.getResources().getString(R.string.cancel_apply));
				tag.operateButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CustomAlertDialog.show(mContext, 
					    		   1,
					    		   mContext.getResources().getString(R.string.apply_tip1), 
					    		   mContext.getResources().getString(R.string.apply_tip2), 
					    		   new String[]{mContext.getResources().getString(R.string.ok), mContext.getResources().getString(R.string.cancel)},
					    		   new UzCustomAlertDialogCallBack() {
					    		  @Override
					    		  public void onClickConfirm(int index) {
					    			  RequestPaging page = new RequestPaging();
					    			  page.setValue(record.getSIGNED_ID());
					    			  // After confirmation, event 6 is sent with the record's
					    			  // SIGNED_ID. The key is "1" for status "2" rows and "2" for
					    			  // status "5" rows.
					    			  page.setKey("1");
					    			  mEventCallBack.onEvent2(6, page);
					    		  }
									
									@Override
									public void onClickCancel(int index) {
										
									}
	    	   });
					}
				});
			}else if ("3".equals(record.getSTATUS())) {   //已取消
				tag.status.setText(mContext.getResources().getString(R.string.already_cancel));
				tag.operateButton.setVisibility(View.GONE);
			}else if ("4".equals(record.getSTATUS())) {  //已拒绝
				tag.status.setText(mContext.getResources().getString(R.string.already_jujue));
				tag.operateButton.setVisibility(View.GONE);
			}else if ("5".equals(record.getSTATUS())) {
				tag.status.setText(mContext.getResources().getString(R.string.wait_jieyue));
				if ("0".equals(record.getIS_ONESELF())) {
					tag.operateButton.setVisibility(View.GONE);
				}else{
					tag.operateButton.setVisibility(View.VISIBLE);
				}
				tag.operateButton.setText(mContext.getResources().getString(R.string.cancel_jieyue));
				tag.operateButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CustomAlertDialog.show(mContext, 
					    		   1,
					    		   mContext.getResources().getString(R.string.apply_tip1), 
					    		   mContext.getResources().getString(R.string.apply_tip2), 
					    		   new String[]{mContext.getResources().getString(R.string.ok), mContext.getResources().getString(R.string.cancel)},
					    		   new UzCustomAlertDialogCallBack() {
					    		  @Override
					    		  public void onClickConfirm(int index) {
					    			  RequestPaging page = new RequestPaging();
					    			  page.setValue(record.getSIGNED_ID());
					    			  page.setKey("2");
					    			  mEventCallBack.onEvent2(6, page);
					    			  
					    		  }
									
									@Override
									public void onClickCancel(int index) {
										
									}
	    	   });
					}
				});
			}else if ("6".equals(record.getSTATUS())) {
				tag.status.setText(mContext.getResources().getString(R.string.sign_qiman));
				tag.operateButton.setVisibility(View.VISIBLE);
				// Puts back the layout's original button text and removes any listener left from a
				// recycled row, so the button shows but does nothing.
				tag.operateButton.setText(tag.defaultOperateText);
				tag.operateButton.setOnClickListener(null);
			}else{
				tag.status.setVisibility(View.GONE);
				tag.operateButton.setVisibility(View.GONE);
			}
			
			// The options are rebuilt for each row; the default doctor drawable shows while
			// loading and when the image URI is empty.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_doctor_default)
			.showImageForEmptyUri(R.drawable.ic_doctor_default)
			.build();
			
			ImageLoader.getInstance().displayImage(record.getDOCTOR_IMG(), tag.avatar, options);
			return convertView;
		}
		
		/**
		 * Holds one row's child views, stored as the row's tag, so getView skips findViewById on
		 * reused rows.
		 */
		class ViewHolder {
			CircleImageView avatar;
			TextView name, time, status, description, operateButton;
			CharSequence defaultOperateText;
		}
		
	}
	
}
