/*
 * Supplies a time position as separate minutes and seconds, which the chart uses to place a mark.
 */
package com.daltalix.chart.model;

/**
 * A point in time of a recording (e.g. a fetal movement), placed on the chart by minutes and
 * seconds.
 */
public interface TimeSample {

	public int getMinutes();

	public int getSeconds();
}
