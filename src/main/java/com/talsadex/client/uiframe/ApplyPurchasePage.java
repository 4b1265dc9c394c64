/*
 * Shows medicine purchase applications in four swipeable tabs (all, pending, processed, bought)
 * and turns taps, swipes and list gestures into numbered events on mEventCallBack. initJkxData
 * builds the title bar, the tab indicator, the tabs and the ViewPager, then the four list pages,
 * which all share one ApplyListAdapter over the single purchases list. A fetch goes out as event 2
 * with an ApplyPurchaseRequest. Results must come back through setPurchases and then
 * completeRefresh, and the refreshing flag decides whether they replace or extend the list and
 * which list spinner is stopped.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class ApplyPurchasePage extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	ImageView tabLine;
	TextView pendingTab;
	TextView processedTab;
	TextView boughtTab;
	/**
	 * Set by initTabLine to an eighth and a quarter of the screen width respectively.
	 */
	int tabLineWidth;
	int tabLineOffset;
	/**
	 * Tab indices double as ViewPager page positions and, except for TAB_ALL, as the type text
	 * that requestPage sends.
	 */
	private static final int TAB_ALL = 0;
	private static final int TAB_PENDING = 1;// 受理中
	private static final int TAB_PROCESSED = 2;// 已处理
	private static final int TAB_BOUGHT = 3;// 已购
	TextView allTab;
	/**
	 * The one list that every tab's page shows. It holds only the rows of the last fetch:
	 * setPurchases replaces it on a refresh and extends it on a load-more. It is null until the
	 * first setPurchases call.
	 */
	private ArrayList<JkxApplyPurchaseResponse> purchases;

	public ApplyPurchasePage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mJkxView = inflater.inflate(R.layout.jkx_apply_purchase_view, null);
	}

	@Override
	protected void initJkxData() {
		// initTabs must run before initPages because it assigns pager, which initPages then gives
		// an adapter. setCurrentItem comes last so that the pager already has its four pages.
		initTitleBar();
		initTabLine();
		initTabs();
		initPages();
		pager.setCurrentItem(TAB_ALL);

	}

	/**
	 * Inflates one list page per tab, each with its own empty-state text but the same adapter, so
	 * every page shows the same purchases rows. The loop bound of 4 must match the four TAB_
	 * constants used as switch cases.
	 */
	private void initPages() {
		pageViews = new ArrayList<View>();
		for (int i = 0; i < 4; ++i) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			View v = inflater.inflate(R.layout.jkx_lists, null);
			DragListView lv = (DragListView) v.findViewById(R.id.Jkx_drag_listview);
			TextView emptyTv = (TextView) v.findViewById(R.id.empty);
			switch (i) {
			case TAB_ALL:
				emptyTv.setText(mContext.getResources().getString(
						R.string.no_medicine_apply_info));
				break;
			case TAB_PENDING:
				emptyTv.setText(mContext.getResources().getString(
						R.string.no_pending_info));
				break;
			case TAB_PROCESSED:
				emptyTv.setText(mContext.getResources().getString(
						R.string.no_already_processed_info));
				break;
			case TAB_BOUGHT:
				emptyTv.setText(mContext.getResources().getString(
						R.string.no_already_buy_info));
			}
			lv.setEmptyView(emptyTv);
			// Created on the first pass only; the later passes reuse the same instance.
			if(listAdapter == null){
				listAdapter = new ApplyListAdapter();
			}
			lv.setAdapter(listAdapter);
			// Every page reports pulls and row taps to this page, which then acts on currentTab
			// rather than on the list that fired.
			lv.setOnRefreshListener(this);
			lv.setOnItemClickListener(this);
			pageViews.add(v);
		}
		pager.setAdapter(new ApplyPagerAdapter());
	}

	private void initTitleBar() {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(mContext.getResources()
						.getString(R.string.medicine_apply));
		Button leftBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		Button rightBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText(mContext.getResources().getString(R.string.apply));
		rightBtn.setOnClickListener(this);
	}

	private void initTabs() {
		allTab = (TextView) mJkxView.findViewById(R.id.tv_all);
		allTab.setOnClickListener(this);
		pendingTab = (TextView) mJkxView.findViewById(R.id.tv_pending);
		pendingTab.setOnClickListener(this);
		processedTab = (TextView) mJkxView
				.findViewById(R.id.tv_already_processed);
		processedTab.setOnClickListener(this);
		boughtTab = (TextView) mJkxView.findViewById(R.id.tv_already_buy);
		boughtTab.setOnClickListener(this);
		pager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		// ViewPager raises limits below 1 to 1, so neighbouring pages stay attached; pageViews
		// keeps all four alive in any case.
		pager.setOffscreenPageLimit(0);
		// The all tab starts highlighted because initJkxData opens the pager on TAB_ALL.
		allTab.setTextColor(mContext.getResources().getColor(
				R.color.rh_background_menu));
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * Starts a fresh first-page fetch for a tab. It sets refreshing so that setPurchases replaces
	 * the list, resets the shared page counter to "0" and sends event 2. The request object is
	 * created once and reused, so onLoadMore and refreshCurrentTab rely on this method having run
	 * first.
	 */
	public void requestPage(int tabIndex) {
		if(request == null){
			request = new ApplyPurchaseRequest();
		}
		refreshing = true;
		super.PAGE_No = "0";
		request.setPAGE_NO(super.PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		// TAB_ALL sends an empty type; the other tabs send their index as text, so TAB_PROCESSED
		// sends "2".
		if(TAB_ALL == tabIndex){
			request.setType("");
		}else{
			request.setType(""+tabIndex);
		}
        mEventCallBack.onEvent2(2, request);
	}
	
	public void attachHandler(Handler mh) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mh);
	}

	@Override
	public void onClick(View v) {
		// The left title button sends event 0 and the right (apply) button sends event 1; tab taps
		// only move the pager.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		case R.id.tv_all:
			pager.setCurrentItem(TAB_ALL);
			break;
		case R.id.tv_pending:
			pager.setCurrentItem(TAB_PENDING);
			break;
		case R.id.tv_already_processed:
			pager.setCurrentItem(TAB_PROCESSED);
			break;
		case R.id.tv_already_buy:
			pager.setCurrentItem(TAB_BOUGHT);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter over the outer purchases list, shared by all four pages. It picks one of four row
	 * layouts per item and fills the status text according to currentTab.
	 */
	class ApplyListAdapter extends BaseAdapter {
		final ApplyPurchasePage page = ApplyPurchasePage.this;

		/**
		 * 撤销申请：先弹出确认框，确认后以事件5发出撤销请求。
		 */
		void onPurchaseClick(String id) {
			showConfirmDialog(id);
		}

		@Override
		public Object getItem(int position) {
			return getPurchase(position);
		}

		@Override
		public int getCount() {
			return purchases == null ? 0 : purchases.size();
		}

		public JkxApplyPurchaseResponse getPurchase(int position) {
			return purchases == null ? null : purchases.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Maps STATUS to a layout. "0" and "1" give type 0. "2" gives type 2 when DOCTOR_OPERATE
		 * is "0" and type 1 otherwise. Any other value, including null, gives type 3. For example,
		 * STATUS "2" with DOCTOR_OPERATE "5" gives type 1.
		 */
		@Override
		public int getItemViewType(int position) {
			int type = "1".equals(purchases.get(position).getSTATUS()) ? 0
					: "2".equals(purchases.get(position).getSTATUS()) ? ("0"
							.equals(purchases.get(position)
									.getDOCTOR_OPERATE()) ? 2 : 1)
							: ("0".equals(purchases.get(position).getSTATUS()) ? 0
									: 3);
			return type;
		}

		@Override
		public int getViewTypeCount() {
			// Must stay at 4 to cover types 0 to 3. ListView only passes back a convertView of the
			// same type, which keeps the holder cast in getView valid.
			return 4;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int typeOrdinal = getItemViewType(position);
			ApplyItemHolder holder = null;
			JkxApplyPurchaseResponse apply = getPurchase(position);
			// Type 0 rows (STATUS "0" or "1") use the layout with call and cancel actions.
			if (typeOrdinal == 0) {
				if (convertView == null) {
					holder = new ApplyItemHolder();
					LayoutInflater inflater = LayoutInflater
							.from(ApplyPurchasePage.this.mContext);
					convertView = inflater.inflate(
							R.layout.jkx_apply_purchase_item, null);
					holder.title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder.status = (TextView) convertView
							.findViewById(R.id.tv_status);
					holder.patient = (TextView) convertView
							.findViewById(R.id.tv_patient);
					holder.doctor = (TextView) convertView
							.findViewById(R.id.tv_doctor);
					holder.call = (TextView) convertView
							.findViewById(R.id.tv_call);
					holder.applyTime = (TextView) convertView
							.findViewById(R.id.tv_apply_time);
					holder.cancelTime = (TextView) convertView
							.findViewById(R.id.tv_cancel_time);
					holder.cancel = (TextView) convertView
							.findViewById(R.id.tv_cancel);
					convertView.setTag(holder);
				} else {
					holder = (ApplyItemHolder) convertView.getTag();
				}
				// A STATUS "0" row has no actions and shows DTIME as its cancel time. Other type 0
				// rows hide the cancel time and get fresh listeners on each bind, so a recycled
				// row acts on the item now shown rather than the one it was inflated for.
				if ("0".equals(apply.getSTATUS())) {
					holder.call.setVisibility(View.GONE);
					holder.cancel.setVisibility(View.GONE);
					holder.cancelTime.setVisibility(View.VISIBLE);
					holder.cancelTime.setText(ApplyPurchasePage.this.mContext
							.getResources().getString(R.string.cancel_time)
							+ ": " + apply.getDTIME());
				} else {
					holder.call.setVisibility(View.VISIBLE);
					holder.call.setOnClickListener(new CallClickListener(this, apply));
					holder.cancel.setVisibility(View.VISIBLE);
					holder.cancel.setOnClickListener(new ApplyPurchaseClickListener(this, apply));
					holder.cancelTime.setVisibility(View.GONE);
				}
				holder.title.setText(ApplyPurchasePage.this.mContext
						.getResources().getString(R.string.medicine_apply));
				if ("0".equals(apply.getSTATUS())) {
					holder.status.setText(ApplyPurchasePage.this.mContext
							.getResources().getString(R.string.already_chexiao));
				} else if ("1".equals(apply.getSTATUS())) {
					// The pending label is shown only on the all tab; on other tabs the status is
					// blanked.
					if (currentTab == TAB_ALL) {
						holder.status.setText(ApplyPurchasePage.this.mContext
								.getResources().getString(R.string.pending));
					} else {
						holder.status.setText("");
					}
				}
				holder.patient.setText(apply.getPATIENT_NAME());
				holder.doctor.setText(apply.getDOCTOR_NAME());
				holder.applyTime.setText(apply.getCTIME());
			} else if (1 == typeOrdinal) {
				if (convertView == null) {
					holder = new ApplyItemHolder();
					LayoutInflater inflater = LayoutInflater
							.from(ApplyPurchasePage.this.mContext);
					convertView = inflater.inflate(
							R.layout.jkx_apply_purchase_item1, null);
					holder.title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder.status = (TextView) convertView
							.findViewById(R.id.tv_status);
					holder.doctor = (TextView) convertView
							.findViewById(R.id.tv_doctor);
					holder.number = (TextView) convertView
							.findViewById(R.id.tv_number);
					holder.openerTime = (TextView) convertView
							.findViewById(R.id.tv_opener_time);
					holder.effectiveTime = (TextView) convertView
							.findViewById(R.id.tv_effective_time);
					convertView.setTag(holder);
				} else {
					holder = (ApplyItemHolder) convertView.getTag();
				}
				// Status text depends on the tab and RECIPE_STATUS. On the processed tab, "0"
				// shows already_shixiao and anything else is blank. On the all tab, "1" shows
				// already_processed and anything else shows already_shixiao.
				if (currentTab == TAB_PROCESSED) {
					if ("0".equals(apply.getRECIPE_STATUS())) {
						holder.status
								.setText(ApplyPurchasePage.this.mContext
										.getResources().getString(
												R.string.already_shixiao));
					} else {
						holder.status.setText("");
					}
				}
				if (currentTab == TAB_ALL) {
					if ("1".equals(apply.getRECIPE_STATUS())) {
						holder.status
								.setText(ApplyPurchasePage.this.mContext
										.getResources().getString(
												R.string.already_processed));
					} else {
						holder.status
								.setText(ApplyPurchasePage.this.mContext
										.getResources().getString(
												R.string.already_shixiao));
					}
				}
				holder.title.setText(ApplyPurchasePage.this.mContext
						.getResources().getString(R.string.medicine_apply));
				holder.number.setText(apply.getRECIPE_NUMBER());
				holder.doctor.setText(apply.getDOCTOR_NAME());
				holder.openerTime.setText(apply.getUTIME());
				holder.effectiveTime.setText(apply.getVALID_TIME());
			} else if (2 == typeOrdinal) {
				if (convertView == null) {
					holder = new ApplyItemHolder();
					LayoutInflater inflater = LayoutInflater
							.from(ApplyPurchasePage.this.mContext);
					convertView = inflater.inflate(
							R.layout.jkx_apply_purchase_item2, null);
					holder.title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder.status = (TextView) convertView
							.findViewById(R.id.tv_status);
					holder.doctor = (TextView) convertView
							.findViewById(R.id.tv_doctor);
					holder.processTime = (TextView) convertView
							.findViewById(R.id.tv_process_time);
					holder.suggestion = (TextView) convertView
							.findViewById(R.id.tv_process_suggestion);
					convertView.setTag(holder);
				} else {
					holder = (ApplyItemHolder) convertView.getTag();
				}
				if (currentTab == TAB_ALL) {
					holder.status.setText(ApplyPurchasePage.this.mContext
							.getResources()
							.getString(R.string.already_processed));
				} else {
					holder.status.setText("");
				}
				holder.title.setText(ApplyPurchasePage.this.mContext
						.getResources().getString(R.string.medicine_apply));
				holder.doctor.setText(apply.getDOCTOR_NAME());
				holder.processTime.setText(apply.getUTIME());
				holder.suggestion.setText(apply.getREASON());
			} else if (3 == typeOrdinal) {
				if (convertView == null) {
					holder = new ApplyItemHolder();
					LayoutInflater inflater = LayoutInflater
							.from(ApplyPurchasePage.this.mContext);
					convertView = inflater.inflate(
							R.layout.jkx_apply_purchase_item3, null);
					holder.title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder.status = (TextView) convertView
							.findViewById(R.id.tv_status);
					holder.number = (TextView) convertView
							.findViewById(R.id.tv_number);
					holder.doctor = (TextView) convertView
							.findViewById(R.id.tv_doctor);
					holder.processTime = (TextView) convertView
							.findViewById(R.id.tv_process_time);
					holder.purchaseTime = (TextView) convertView
							.findViewById(R.id.tv_purchase_time);
					convertView.setTag(holder);
				} else {
					holder = (ApplyItemHolder) convertView.getTag();
				}
				if (currentTab == TAB_ALL) {
					holder.status.setText(ApplyPurchasePage.this.mContext
							.getResources().getString(R.string.already_buy));
				} else {
					holder.status.setText("");
				}
				holder.title.setText(ApplyPurchasePage.this.mContext
						.getResources().getString(R.string.medicine_apply));
				holder.number.setText(apply.getRECIPE_NUMBER());
				holder.doctor.setText(apply.getDOCTOR_NAME());
				holder.processTime.setText(apply.getUTIME());
				holder.purchaseTime.setText(apply.getVTIME());
			}
			return convertView;
		}

		/**
		 * One holder shape serves all four layouts. Each layout fills only the fields it uses, and
		 * the rest stay null for that row type.
		 */
		class ApplyItemHolder {
			TextView title;
			TextView status;
			TextView patient;
			TextView doctor;
			TextView call;
			TextView applyTime;
			TextView cancelTime;
			TextView cancel;
			TextView number;
			TextView openerTime;
			TextView effectiveTime;
			TextView processTime;
			TextView suggestion;
			TextView purchaseTime;
		}

		/**
		 * Builds an ok/cancel dialog from string resources and gives it a DeleteMemberByIdCallback
		 * that carries the application id.
		 */
		private void showConfirmDialog(final String id) {
			CustomAlertDialog
					.show(ApplyPurchasePage.this.mContext,
							2,
							ApplyPurchasePage.this.mContext
									.getResources().getString(
											R.string.medicine_apply_tip),
							ApplyPurchasePage.this.mContext
									.getResources().getString(
											R.string.system_tip),
							new String[] {
									ApplyPurchasePage.this.mContext
											.getResources().getString(
													R.string.ok),
									ApplyPurchasePage.this.mContext
											.getResources().getString(
													R.string.cancel) },
							new DeleteMemberByIdCallback(this, id));
		}

	}

	/**
	 * Index of the tab whose data is loaded and shown, read by getView, completeRefresh and the
	 * refresh paths. Nothing in this class assigns it, so it stays TAB_ALL (0) unless changed from
	 * outside.
	 */
	int currentTab;
	private ViewPager pager;

	/**
	 * Serves the four prebuilt pages. instantiateItem attaches the stored view and returns it as
	 * its own key, and destroyItem detaches it, so pages are never re-inflated and keep their list
	 * state.
	 */
	class ApplyPagerAdapter extends android.support.v4.view.PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

	}

	private ArrayList<View> pageViews;

	/**
	 * Sizes the tab indicator to an eighth of the screen width and records a quarter width as the
	 * per-tab offset. On a 1080-pixel screen that gives a 135-pixel line and a 270-pixel step, one
	 * step per tab.
	 */
	private void initTabLine() {
		tabLine = (ImageView) mJkxView.findViewById(R.id.id_iv_tabline);
		WindowManager windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenW = display.getWidth();
		tabLineWidth = screenW / 8;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine
				.getLayoutParams();
		tabLineOffset = screenW / 4;
		lp.width = tabLineWidth;
		tabLine.setLayoutParams(lp);
	}

	final void resetTabColors() {
		allTab.setTextColor(Color.parseColor("#666666"));
		pendingTab.setTextColor(Color.parseColor("#666666"));
		processedTab.setTextColor(Color.parseColor("#666666"));
		boughtTab.setTextColor(Color.parseColor("#666666"));
	}

	/**
	 * True while the pending fetch is a refresh from page 0 and false for a load-more.
	 * setPurchases and completeRefresh both read it, so it must still hold the value of the
	 * request being answered.
	 */
	private boolean refreshing = true;

	/**
	 * Stops the spinner only on the current tab's list, using refresh or load-more completion as
	 * refreshing says. Does nothing before initPages has run.
	 */
	public void completeRefresh() {
		if (pageViews != null) {
			DragListView lv = (DragListView) pageViews.get(currentTab).findViewById(R.id.Jkx_drag_listview);
			if (refreshing) {
				lv.onRefreshComplete(true);
			} else {
				lv.onLoadMoreComplete(true);
			}
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		requestPage(currentTab);
	}

	/**
	 * Advances the shared page counter by one and resends the last request with its type
	 * unchanged; after a refresh, PAGE_No goes from "0" to "1". Relies on requestPage having
	 * created request.
	 */
	@Override
	public void onLoadMore() {
		refreshing = false;
		if (listAdapter == null) {
			request.setPAGE_NO("0");
		} else {
			super.PAGE_No = String.valueOf(Integer.parseInt(super.PAGE_No) + 1);
			request.setPAGE_NO(super.PAGE_No);
		}
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are indexed one below their list position, so position 1 is purchases[0]. STATUS
		// "0" or "1" always sends event 3. Any other status sends event 3 only when DOCTOR_OPERATE
		// is "0" and event 4 otherwise. In every case the ID travels in a Bundle.
		if ("0".equals(purchases.get(position - 1).getSTATUS())
				|| "1".equals(purchases.get(position - 1).getSTATUS())) {
			Bundle bundle = new Bundle();
			bundle.putString("ID", purchases.get(position - 1).getID());
			mEventCallBack.onEvent2(3, bundle);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("ID", purchases.get(position - 1).getID());
			if ("0".equals(purchases.get(position - 1).getDOCTOR_OPERATE())) {
				mEventCallBack.onEvent2(3, bundle);
			} else {
				mEventCallBack.onEvent2(4, bundle);
			}

		}
	}

	/**
	 * Refresh results replace the list, and a null result empties it; load-more results are
	 * appended. The shared adapter is then notified, so every tab page redraws from the same rows.
	 */
	public void setPurchases(ArrayList<JkxApplyPurchaseResponse> rsp) {
		if (purchases == null) {
			purchases = new ArrayList<JkxApplyPurchaseResponse>();
		}
		if (refreshing) {
			purchases.clear();
			if (rsp != null) {
				purchases.addAll(rsp);
			}
		} else {
			if (rsp != null) {
				for (int i = 0; i < rsp.size(); i++) {
					purchases.add(rsp.get(i));
				}
			}
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * On the all tab the first page is fetched at once. On any other tab only the pager is moved,
	 * and no request is sent here.
	 */
	public void reloadFirstTab() {
		if (currentTab == TAB_ALL) {
			requestPage(TAB_ALL);
		} else {
			pager.setCurrentItem(TAB_ALL);
		}
	}

	private ApplyListAdapter listAdapter;
	private ApplyPurchaseRequest request;
	/**
	 * Re-fetches every row already loaded in one request: page 0 with a page size equal to the
	 * current count, so 30 loaded rows send PAGE_SIZE "30". refreshing makes setPurchases replace
	 * them. PAGE_No is left as it was, so a later load-more continues from the earlier page. Needs
	 * both request and purchases to exist, so it must follow a requestPage and a setPurchases.
	 */
	public void refreshCurrentTab() {
		refreshing = true;
		request.setPAGE_NO("0");
		request.setPAGE_SIZE(""+purchases.size());
		if(currentTab == TAB_ALL){
			request.setType("");
		}else{
			request.setType(""+currentTab);
		}
        mEventCallBack.onEvent2(2, request);
	}

}
