/*
 * Inflates a ruler layout into this frame a single time, then takes the scrolling line view and
 * the header chart view from it and links the line view to the header. The scale and running calls
 * go straight to the line view. create builds the chart in code and calls onFinishInflate itself,
 * because no XML inflater will call it.
 */
package com.daltalix.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ADFetalHeartChart extends FrameLayout
{
  private FHRAndTocoChartLineView lineView;
  private boolean inflated = false;

  public ADFetalHeartChart(Context context)
  {
    super(context);
  }

  public ADFetalHeartChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ADFetalHeartChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public static ADFetalHeartChart create(Context context) {
    ADFetalHeartChart chart = new ADFetalHeartChart(context);
    chart.onFinishInflate();
    return chart;
  }

  protected int getLayoutId() {
    return ChartResources.ChartLayouts.rulerLayoutId;
  }

  /**
   * lineView stays null until onFinishInflate has run, so this must come after inflation.
   */
  public void setRange(float a, float b) {
    this.lineView.setScale(a, b);
  }

  public void setRunning(boolean running) {
    this.lineView.setHaveToco(running);
  }

  public FHRAndTocoChartLineView getLineView() {
    return this.lineView;
  }

  @Override
  protected void onFinishInflate() {
    // The flag stops the layout from being inflated a second time if onFinishInflate is called
    // again.
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), getLayoutId(), this);
      this.lineView = ((FHRAndTocoChartLineView)findViewById(ChartResources.ChartViews.scrollViewId));
      FHRAndTocoChartView headerView = (FHRAndTocoChartView)findViewById(ChartResources.ChartViews.headerViewId);
      this.lineView.setLinkedChart(headerView);
    }
    super.onFinishInflate();
  }
}
