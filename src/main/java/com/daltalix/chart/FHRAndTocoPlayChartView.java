/*
 * Draws a whole recorded series passed through setData, instead of appending live samples. The
 * view widens itself to fit the data. Content width is the unit width times (sample count − 1).
 * The reported screen width and the measured width add that to the base width, and the column
 * count grows by one per 40 samples beyond 13. Samples begin after six leading columns, and ticks
 * are emphasised from column 6 on. onDraw adds labels, both traces and overlay markers over the
 * grid, with the base drawGrid left empty.
 */
package com.daltalix.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.util.ArrayList;

public class FHRAndTocoPlayChartView extends FHRAndTocoChartView
{
  protected float widthRatio2 = 0.66F;
  private static final int defaultColor = Color.parseColor("#333333");
  private ArrayList primaryValues;
  private boolean hasData;
  private ArrayList secondaryValues;
  private Paint tracePaint;
  private ArrayList overlayValues;
  private boolean touchEnabled = true;

  public FHRAndTocoPlayChartView(Context context)
  {
    super(context);
  }

  public FHRAndTocoPlayChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FHRAndTocoPlayChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, ChartResources.ChartStyleable.markerAttrs, defStyle, 0);
    // The attribute at countIndex sets the trace colour; the one at rowIndex sets its width, 1dp
    // by default.
    int traceColor = a.getColor(ChartResources.ChartStyleable.countIndex, defaultColor);
    float traceWidth = a.getDimension(ChartResources.ChartStyleable.rowIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F,
      getDisplayMetrics()));
    a.recycle();

    this.tracePaint.setColor(traceColor);
    this.tracePaint.setStrokeWidth(traceWidth);
  }

  @Override
  protected String formatLabel(int index, int ceil)
  {
    // Example: index 12 with ceil 0 gives (12 − 6) / 3 + 0 = "2min".
    return (index - 6) / 3 + ceil + "min";
  }

  @Override
  protected void init()
  {
    super.init();
    this.tracePaint = new Paint();
    this.tracePaint.setAntiAlias(true);
    this.tracePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getDisplayMetrics()));
    this.tracePaint.setColor(defaultColor);
  }

  @Override
  protected void drawGrid(Canvas canvas)
  {
  }

  public void setOverlayValues(ArrayList values) {
    this.overlayValues = values;
    invalidate();
  }

  /**
   * The lists are kept by reference. requestLayout is needed because the measured width depends on
   * their size.
   */
  public void setData(ArrayList primaryValues, ArrayList secondaryValues) {
    this.primaryValues = primaryValues;
    this.secondaryValues = secondaryValues;
    requestLayout();
    invalidate();
    this.hasData = true;
  }

  public void setHasData(boolean hasData) {
    this.hasData = hasData;
  }

  @Override
  public void resetScroll() {
    scrollTo(0, getScrollY());
    invalidate();
  }

  public void drawTraces(Canvas canvas) {
    drawTrace(canvas, this.tracePaint, this.primaryValues, true);
    drawTrace(canvas, this.tracePaint, this.secondaryValues, false);
  }

  @Override
  public Bitmap getBitmap() {
    invalidate();
    buildDrawingCache(true);
    return getDrawingCache(true);
  }

  @Override
  protected boolean isHighlighted(int colIdx) {
    // Columns 6, 9, 12 and so on; columns before 6 are never highlighted.
    return (colIdx >= 6) && (colIdx % 3 == 0);
  }

  public void setPaintColor(int c) {
    this.tracePaint.setColor(c);
    invalidate();
  }

  public boolean isDataLoaded() {
    return this.hasData;
  }

  /**
   * Pixels between two neighbouring samples, as getPointX places them.
   */
  public float getPointSpacing() {
    return getUnitWidth();
  }

  /**
   * While false the view ignores touches, which then go to the enclosing scroll view.
   */
  public void setTouchEnabled(boolean enabled) {
    this.touchEnabled = enabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // When touch is disabled this returns false without calling super.
    return this.touchEnabled && super.onTouchEvent(event);
  }

  public float getContentWidth() {
    // Example: 241 samples with a unit width of 2 gives 480 pixels.
    return this.primaryValues == null ? 0.0F : getUnitWidth() * (this.primaryValues.size() - 1);
  }

  @Override
  protected boolean isMajorTick(int colIdx)
  {
    return (colIdx >= 6) && (colIdx % 3 == 0);
  }

  @Override
  protected float getPointX(int sampleIndex) {
    // Example: sample 0 with unit width 2, leftOffset 10 and columnWidth 20 lands at 2 + 10 + 120
    // = 132.
    return (sampleIndex + 1) * getUnitWidth() + this.leftOffset + 6 * this.columnWidth;
  }

  @Override
  protected int getChartWidth()
  {
    // The base width, unlike getScreenWidth here, which also includes the content.
    return super.getScreenWidth();
  }

  @Override
  public int getColumnCount() {
    // Example: 400 samples give 13 + 10 = 23 columns; without data the configured columnCount is
    // used.
    return this.primaryValues != null ? 13 + this.primaryValues.size() / 40 : this.columnCount;
  }

  @Override
  public int getScreenWidth() {
    return (int)(getContentWidth() + super.getScreenWidth());
  }

  public int getVisibleWidth() {
    // Caps the width at 90 columns past the content, or at the full view width if that is smaller.
    int contentWidth = (int)getContentWidth() + 90 * this.columnWidth;
    return getScreenWidth() < contentWidth ? getScreenWidth() : contentWidth;
  }

  public int computeHeight() {
    // Based on the base width, so the height does not change as data is added.
    return scaleHeight(super.getScreenWidth());
  }

  @Override
  protected int getTimeMultiplier() {
    // Integer division: 13 columns give 6.
    return this.columnCount / 2;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawLabels(canvas, this.textPaint, 0);
    drawTraces(canvas);
    drawMarkers(canvas, this.tracePaint, this.overlayValues, 0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's measure specs are ignored; the size comes only from the base width and the
    // content.
    int width = super.getScreenWidth();
    int height = scaleHeight(width);
    setMeasuredDimension((int)(width + getContentWidth()), height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The column width, and with it the content width, is set only by layout, so the first
    // measure leaves the content out. A layout requested during layout is dropped, so the new
    // measure is posted.
    if (getMeasuredWidth() != getScreenWidth()) {
      post(new Runnable() {
        @Override
        public void run() {
          requestLayout();
        }
      });
    }
  }
}
