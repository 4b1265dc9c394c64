package com.daltalix.chart;

/**
 * Receives events for ruler and scroll.
 */
public interface ChartScrollListener {

    /**
     * Called when the ruler has been moved.
     *
     * @param percent converted horizontal position
     */
    public void onRulerChanged(final int percent);

    /**
     * Called when scrolling has come to rest.
     *
     * @param percent converted horizontal position
     */
    public void onScrolled(final int percent);

}
