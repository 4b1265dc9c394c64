/*
 * Receives the new horizontal scroll offset, in pixels, each time the observed view scrolls.
 */
package com.daltalix.chart.ruler;

/**
 * Told the horizontal scroll position of ObserveHorizontalScrollView whenever it changes.
 */
public interface RulerPositionListener {

	public void onRulerScroll(int scrollX);
}
