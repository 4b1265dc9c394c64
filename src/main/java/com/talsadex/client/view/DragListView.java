/*
 * Adds pull-to-refresh and load-more to a ListView by hand. The header and footer are rows whose
 * height changes instead of their visibility. A four-state machine in onTouchEvent grows the
 * header as the finger pulls, and the scroll listener plus a footer click trigger paging. The host
 * gets onRefresh or onLoadMore and must answer with the matching complete call, which counts data
 * rows after a post to set noMore. headerState and loadingMore block each other, so a refresh and
 * a load never overlap.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表。头部（下拉提示）是列表的第 0 行，所以数据行的位置比适配器下标大 1。
 * 拉过头部高度松手就刷新，滚到底或点底部就加载下一页；页面拿到数据后调 onRefreshComplete /
 * onLoadMoreComplete 收起。设了每页条数（setLimitPage）时，一页不满就显示“没有更多了”，不再加载。
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface OnRefreshLoadingMoreListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * DONE: header hidden. PULL: pulled less than headerHeight. RELEASE: pulled at least
	 * headerHeight, so lifting the finger refreshes. REFRESHING: header held at headerHeight until
	 * onRefreshComplete.
	 */
	private static final int STATE_DONE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	private LinearLayout headerView;
	private TextView headerText;
	private ProgressBar headerProgress;
	private LinearLayout footerView;
	private TextView footerText;
	private ProgressBar footerProgress;

	private int headerHeight;
	private int headerState = STATE_DONE;
	private boolean enableRefresh = true;
	private boolean loadingMore;
	private boolean noMore;
	/**
	 * Zero means no page size is known; countBeforeLoad is the data-row count when a load began,
	 * used to count the rows it added.
	 */
	private int limitPage;
	private int countBeforeLoad;
	/**
	 * -1 means no drag origin has been recorded for this gesture.
	 */
	private float startY = -1;
	private int touchSlop;

	private OnRefreshLoadingMoreListener listener;

	public DragListView(Context context) {
		super(context);
		init(context);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private LinearLayout makeBar(Context context) {
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER);
		bar.setPadding(0, dp(10), 0, dp(10));
		return bar;
	}

	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = dp(50);
		headerView = makeBar(context);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerText = new TextView(context);
		headerText.setPadding(dp(8), 0, 0, 0);
		headerView.addView(headerProgress);
		headerView.addView(headerText);
		hideHeader();
		// Added as a non-selectable row, so taps on the header produce no item click.
		addHeaderView(wrap(headerView), null, false);

		footerView = makeBar(context);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerText = new TextView(context);
		footerText.setPadding(dp(8), 0, 0, 0);
		footerView.addView(footerProgress);
		footerView.addView(footerText);
		footerView.setOnClickListener(this);
		// The footer starts at zero height; updateFooter sizes it once data rows exist.
		setBarHeight(footerView, 0);
		addFooterView(wrap(footerView), null, false);
		updateFooter();

		// The list listens to its own scrolling, so a later setOnScrollListener call from outside
		// replaces this and ends automatic loading.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
		this.listener = listener;
	}

	/** 关掉时不响应下拉 */
	public void setEnableRefresh(boolean enable) {
		enableRefresh = enable;
	}

	/** 每页条数，如 "20"；不是数字时不按页判断有没有更多 */
	public void setLimitPage(String pageSize) {
		try {
			limitPage = Integer.parseInt(pageSize);
		} catch (NumberFormatException e) {
			limitPage = 0;
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		noMore = false;
		updateFooter();
	}

	/** 适配器里的数据行数（不含头部和底部） */
	private int dataCount() {
		ListAdapter adapter = getAdapter();
		if (adapter == null) {
			return 0;
		}
		// getAdapter returns the wrapper that also counts the header and footer. With 20 data rows
		// it reports 22, so this returns 20.
		return adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
	}

	/** 头部和底部各包在一层 FrameLayout 里：列表把高 0 的行按内容量，外层里的高 0 才真正不占 */
	private static FrameLayout wrap(View bar) {
		FrameLayout frame = new FrameLayout(bar.getContext());
		frame.addView(bar);
		return frame;
	}

	/**
	 * 头部和底部靠高度显隐（列表里的 GONE 行仍会占位）。height 为 -1 时按内容高。
	 */
	private static void setBarHeight(View bar, int height) {
		android.view.ViewGroup.LayoutParams lp = bar.getLayoutParams();
		if (lp == null) {
			lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = height < 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : height;
		bar.setLayoutParams(lp);
	}

	private void hideHeader() {
		setBarHeight(headerView, 0);
	}

	private void setHeaderState(int state, int pull) {
		headerState = state;
		if (state == STATE_DONE) {
			hideHeader();
			return;
		}
		headerProgress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
		if (state == STATE_PULL) {
			headerText.setText("下拉刷新");
			setBarHeight(headerView, pull);
		} else if (state == STATE_RELEASE) {
			headerText.setText("松开刷新");
			// The release height is capped at twice headerHeight, however far the finger goes.
			setBarHeight(headerView, Math.min(pull, headerHeight * 2));
		} else {
			headerText.setText("正在刷新...");
			setBarHeight(headerView, headerHeight);
		}
	}

	private void updateFooter() {
		if (footerView == null) {
			return;
		}
		boolean show = dataCount() > 0 || loadingMore;
		// Layout params change only when the shown state flips, so repeated onScroll calls do not
		// keep requesting layout.
		if (show != (footerView.getLayoutParams() != null && footerView.getLayoutParams().height != 0)) {
			setBarHeight(footerView, show ? -1 : 0);
		}
		footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
		// 文字不变就不再设：setText 会重新布局，而布局中又会回调 onScroll 到这里
		String text = loadingMore ? "正在加载..." : (noMore ? "没有更多了" : "加载更多");
		if (!text.contentEquals(footerText.getText())) {
			footerText.setText(text);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag origin is kept only when the header row is the first visible position.
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!enableRefresh || listener == null || headerState == STATE_REFRESHING || loadingMore) {
				break;
			}
			// If the list reached the top mid-gesture, the origin is taken at that point.
			if (startY < 0 && getFirstVisiblePosition() == 0) {
				startY = ev.getY();
			}
			if (startY >= 0 && getFirstVisiblePosition() == 0) {
				// The header grows at half the finger's travel. With headerHeight 100px, a 150px
				// move gives pull 75 (PULL) and a 220px move gives 110 (RELEASE).
				int pull = (int) ((ev.getY() - startY) / 2);
				// The touch slop is checked only when starting from DONE, so small jitters do not
				// open the header.
				if (pull > 0 && (headerState != STATE_DONE || ev.getY() - startY > touchSlop)) {
					if (headerState == STATE_DONE) {
						// 开始下拉：让列表放弃这次按下（不再触发点击和长按）
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					setHeaderState(pull >= headerHeight ? STATE_RELEASE : STATE_PULL, pull);
					// Keeps the header row pinned at the top while it grows, and consuming the
					// move stops the list from scrolling.
					setSelection(0);
					return true;
				} else if (headerState != STATE_DONE) {
					setHeaderState(STATE_DONE, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// Only a real lift starts a refresh; a cancel collapses the header. noMore is reset so
			// paging can resume after fresh data.
			if (headerState == STATE_RELEASE && ev.getAction() == MotionEvent.ACTION_UP) {
				setHeaderState(STATE_REFRESHING, 0);
				noMore = false;
				listener.onRefresh();
				return true;
			} else if (headerState == STATE_PULL || headerState == STATE_RELEASE) {
				setHeaderState(STATE_DONE, 0);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 刷新结束，收起头部。checkMore 为 true 时按这次拿到的条数判断还有没有下一页。
	 */
	public void onRefreshComplete(final boolean checkMore) {
		setHeaderState(STATE_DONE, 0);
		// 页面可能在调用之后才把数据交给适配器，所以等这一轮消息处理完再数
		post(new Runnable() {
			@Override
			public void run() {
				int count = dataCount();
				// With limitPage 20, 15 rows set noMore and 20 rows do not. Without a page size,
				// only an empty list counts as the end.
				noMore = checkMore && (limitPage > 0 ? count < limitPage : count == 0);
				updateFooter();
			}
		});
	}

	/**
	 * 加载更多结束。checkMore 为 true 时，新增条数不满一页（没设每页条数时为没有新增）就显示“没有更多了”；
	 * 为 false 时底部回到“加载更多”，可以再试。
	 */
	public void onLoadMoreComplete(final boolean checkMore) {
		post(new Runnable() {
			@Override
			public void run() {
				// Measured against the snapshot taken in loadMore. 20 rows before and 40 after
				// gives added 20, which is not below a 20-row page, so more may follow.
				int added = dataCount() - countBeforeLoad;
				loadingMore = false;
				noMore = checkMore && (limitPage > 0 ? added < limitPage : added <= 0);
				updateFooter();
			}
		});
	}

	private void loadMore() {
		// Also refuses on an empty list, so the first page must come from a refresh or the host.
		if (listener == null || loadingMore || noMore || headerState == STATE_REFRESHING || dataCount() == 0) {
			return;
		}
		loadingMore = true;
		countBeforeLoad = dataCount();
		updateFooter();
		listener.onLoadMore();
	}

	@Override
	public void onClick(View v) {
		if (v == footerView) {
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so reaching the last index means the footer is
		// on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Keeps the footer in step with rows that reach the adapter directly; while loading, only
		// loadMore and onLoadMoreComplete change it.
		if (!loadingMore) {
			updateFooter();
		}
	}
}
