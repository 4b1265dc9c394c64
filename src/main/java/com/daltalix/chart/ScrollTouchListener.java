/*
 * Tracks touches on the chart. A touch down sets touchEnabled so ruler moves are relayed. Lifting
 * the finger clears it and starts polling that later reports the final scroll position as a
 * percent to chart.listener.
 */
package com.daltalix.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Listens for touch and scroll events for the chart.
 */
class ScrollTouchListener implements View.OnTouchListener {

    final ADFetalHeartPlayChart chart;

    int lastScrollX;

    Runnable scrollChecker;

    ScrollTouchListener(ADFetalHeartPlayChart chart) {
        this.chart = chart;

        this.lastScrollX = 0;
        // This one runnable reposts itself until scrolling stops.
        this.scrollChecker = new ScrollCheckRunnable(this);
    }

    /**
     * The argument must be a HorizontalScrollView, or the cast throws.
     */
    final void reportScroll(Object view) {
        int currentX = ((HorizontalScrollView) view).getScrollX();

        if (chart.listener != null) {
            chart.listener.onScrolled(chart.toPercent(currentX));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            chart.touchEnabled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            chart.postDelayed(scrollChecker, 5);
            chart.touchEnabled = false;
        }
        // Returns false so the touch still reaches the view's own handling and it keeps scrolling.
        return false;
    }
}
