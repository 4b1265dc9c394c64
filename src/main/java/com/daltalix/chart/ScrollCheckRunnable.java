/*
 * Polls the scroll view every 5 ms after a touch ends and reports the scroll position once two
 * consecutive checks see the same offset.
 */
package com.daltalix.chart;

/**
 * Handles scroll end.
 */
class ScrollCheckRunnable implements Runnable {

    final ScrollTouchListener touchListener;

    ScrollCheckRunnable(ScrollTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // An unchanged offset means scrolling has stopped; otherwise the check is posted again and
        // the new offset recorded.
        if (touchListener.lastScrollX == touchListener.chart.scrollView.getScrollX()) {
            touchListener.reportScroll(touchListener.chart.scrollView);
        } else {
            touchListener.chart.postDelayed(touchListener.scrollChecker, 5);
            touchListener.lastScrollX = touchListener.chart.scrollView.getScrollX();
        }
    }
}
