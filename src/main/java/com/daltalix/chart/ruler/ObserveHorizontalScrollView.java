package com.daltalix.chart.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll position to an observer.
 */
public class ObserveHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Single observer. Setting another replaces it, and null stops the reports.
	 */
	private RulerPositionListener observer;

	public ObserveHorizontalScrollView(Context context) {
		super(context);
	}

	public ObserveHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObserveHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollObserver(RulerPositionListener observer) {
		this.observer = observer;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first, so the view's own scroll handling is done before the observer is told.
		super.onScrollChanged(l, t, oldl, oldt);
		if (observer != null) {
			// Only the new left offset l is passed on; the vertical values are dropped.
			observer.onRulerScroll(l);
		}
	}
}
