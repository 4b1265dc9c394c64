/*
 * Flips pages with one self-rescheduling Runnable, nextPage, that keeps posting itself every
 * INTERVAL while autoScroll is true. Starting, lifting a finger and reattaching all remove any
 * pending copy before posting, so at most one copy is ever queued.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动翻页的 ViewPager（首页轮播图）：startAutoScroll 后每隔 INTERVAL 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，松开后继续。
 */
public class AutoScrollViewPager extends ViewPager {

	private static final long INTERVAL = 3000;

	private boolean autoScroll;

	private final Runnable nextPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			// Wrap case: from the last page, next equals the count, so the pager jumps to 0
			// without animation. With 3 pages the order is 0→1→2 with animation, then 2→0
			// instantly.
			if (autoScroll && adapter != null && adapter.getCount() > 1) {
				int next = getCurrentItem() + 1;
				setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
			}
			// Rescheduling depends only on autoScroll, so an empty or single-page adapter keeps
			// polling and starts flipping once more pages arrive.
			if (autoScroll) {
				postDelayed(this, INTERVAL);
			}
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		autoScroll = true;
		removeCallbacks(nextPage);
		postDelayed(nextPage, INTERVAL);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		removeCallbacks(nextPage);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (autoScroll) {
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				// Press cancels the pending flip so the page cannot change under the finger;
				// release or cancel restarts a full interval.
				removeCallbacks(nextPage);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				removeCallbacks(nextPage);
				postDelayed(nextPage, INTERVAL);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop while off-screen; autoScroll stays set, so onAttachedToWindow resumes it.
		removeCallbacks(nextPage);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			removeCallbacks(nextPage);
			postDelayed(nextPage, INTERVAL);
		}
	}
}
