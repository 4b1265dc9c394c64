/*
 * A live chart that takes samples one at a time through addPair or addPoint. It keeps the full
 * record in samples and secondarySamples, and the plotted series in primaryCurve and
 * secondaryCurve. The second series is created only once hasToco is true. Each nonzero primary
 * sample adds to a running sum and count, from which getLabelHeight derives an average. Once the
 * plotted series passes pageCount × 120 points, each new sample starts a 400 ms scroll animation
 * and recomputes scrollOffset. onDraw paints labels at that offset, then both traces, then the
 * overlay markers.
 */
package com.daltalix.chart;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FHRAndTocoChartLineView extends BaseChartView
{
  private static final int textColor = Color.parseColor("#6d696a");
  private static final int lineColor = Color.parseColor("#333333");
  /**
   * The plotted series, cleared by reset but not by clearSamples.
   */
  ArrayList primaryCurve;
  ArrayList secondaryCurve;
  private ArrayList overlayValues;
  /**
   * Full sample record, null until the first addPair; getSamples returns this list itself, not a
   * copy.
   */
  private ArrayList samples;
  private ArrayList secondarySamples;
  private Paint linePaint;
  private Paint textPaint;
  private int averageValue = 0;
  private double sum = 0.0D;
  private int count = 0;
  /**
   * A page is 120 samples, so the default visible width is 360 samples.
   */
  private int pageCount = 3;
  private int zoom = 1;
  private int scrollOffset = 0;

  public FHRAndTocoChartLineView(Context context)
  {
    super(context);
  }

  public FHRAndTocoChartLineView(Context context, AttributeSet attrs) {
    // This passes defStyle 0 to super instead of delegating to the three-argument constructor, so
    // the styled attributes are not read on this path.
    super(context, attrs, 0);
  }

  public FHRAndTocoChartLineView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // This relies on linePaint and textPaint already existing, since they are created in init.
    TypedArray a = context.obtainStyledAttributes(attrs, ChartResources.ChartStyleable.lineAttrs, defStyle, 0);

    // Without attributes, the stroke defaults to the grey textColor and the labels to the dark
    // lineColor.
    int strokeColor = a.getColor( ChartResources.ChartStyleable.markerIndex, textColor);
    // Default stroke width is 1dp.
    float strokeWidth = a.getDimension(ChartResources.ChartStyleable.scaleIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F,
      getDisplayMetrics()));
    int labelColor = a.getColor(ChartResources.ChartStyleable.paddingIndex, lineColor);

    a.recycle();

    this.linePaint.setColor(strokeColor);
    this.linePaint.setStrokeWidth(strokeWidth);
    this.textPaint.setColor(labelColor);
  }

  /**
   * The animated integer runs from zoom × 120 down to 1 over 400 ms; with zoom 1 that is 120 down
   * to 1. The listener also gets the start value.
   */
  private void animateScroll() {
    int dur = this.zoom * 120;
    ValueAnimator animator = new ValueAnimator();
    animator.setDuration(400L);
    animator.setObjectValues(new Object[] { Integer.valueOf(dur), Integer.valueOf(1) });
    animator.setInterpolator(new LinearInterpolator());
    animator.setEvaluator(new IntEvaluator());
    animator.addUpdateListener(new LineTrimAnimationListener(this, dur));
    animator.start();
  }

  /**
   * Integer division: 250 samples gives 2 pages.
   */
  private int getSamplePages() {
    return this.samples.size() / 120;
  }

  private int getPageWidth() {
    return this.pageCount * 120;
  }

  @Override
  protected void init()
  {
    super.init();

    DisplayMetrics metrics = getDisplayMetrics();

    this.linePaint = new Paint();
    this.linePaint.setAntiAlias(true);//防止线锯齿
    this.textPaint = new Paint(this.linePaint);//PAINT初始化在屏幕打印Label

    this.textPaint.setColor(textColor);//字体颜色
    this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, metrics));//字体大小

    this.linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, metrics));//线的宽度
    this.linePaint.setColor(lineColor);//线的颜色
  }

  public void setPageCount(int count) {
    this.pageCount = count;
  }

  public void drawLines(Canvas canvas) {
    drawTrace(canvas, this.linePaint, this.primaryCurve, true);
    drawTrace(canvas, this.linePaint, this.secondaryCurve, false);
  }

  public void setOverlay(ArrayList valueList) {
    this.overlayValues = valueList;
    invalidate();
  }

  public void addPair(int d0, int w0) {
    if (this.samples == null) {
      this.samples = new ArrayList();
      this.primaryCurve = new ArrayList();
    }
    // Second values passed before hasToco turns true are dropped, because no list exists for them
    // yet.
    if ((hasToco()) && (this.secondarySamples == null)) {
      this.secondarySamples = new ArrayList();
      this.secondaryCurve = new ArrayList();
    }

    this.samples.add(Integer.valueOf(d0));
    if (this.secondarySamples != null) {
      this.secondarySamples.add(Integer.valueOf(w0));
    }
    // The check runs before the add. With pageCount 3, the first scroll starts on the 362nd point,
    // when the curve already holds 361. After that it runs on every later point.
    if (this.primaryCurve.size() > getPageWidth()) {
      animateScroll();
      // Example: with 362 samples, pageCount 3 and zoom 1, this is 362/120 − (3 − 1) = 3 − 2 = 1.
      this.scrollOffset = (getSamplePages() - (this.pageCount - this.zoom));
    }
    this.primaryCurve.add(Integer.valueOf(d0));
    if (this.secondaryCurve != null) {
      this.secondaryCurve.add(Integer.valueOf(w0));
    }
    // Zero values are left out of both sum and count, so they do not pull the average down.
    if (d0 != 0) {
      this.sum += d0;
      this.count += 1;
    }
    invalidate();
  }

  public int getLabelHeight() {
    // sum is a double, so with count 0 this is NaN, which the int cast turns into 0. Example:
    // samples 140, 0 and 150 give 290 / 2 = 145.
    this.averageValue = ((int)(this.sum / this.count));
    return this.averageValue;
  }

  public void setZoom(int zoom) {
    this.zoom = zoom;
  }

  public void addPoint(int point) {
    // Single-series form: the second value is always 0.
    addPair(point, 0);
  }

  public boolean isEmpty() {
    return (this.samples == null) || (this.samples.size() == 0);
  }

  public boolean hasEnoughPages(int pageCount) {
    return (this.samples != null) && (this.samples.size() >= 120 * pageCount);
  }

  public List getSamples() {
    return this.samples;
  }

  public boolean hasMinuteData() {
    // True from the 61st sample on.
    return (this.samples != null) && (this.samples.size() > 60.0F);
  }

  /**
   * Resets the record and the average but keeps the plotted curves, the second record and
   * scrollOffset, so the trace stays on screen.
   */
  public void clearSamples() {
    if (this.samples != null) {
      this.samples.clear();
      this.sum = 0.0D;
      this.averageValue = 0;
      this.count = 0;
      invalidate();
    }
  }

  public List getSecondarySamples() {
    return this.secondarySamples;
  }

  /**
   * Hands the label paint to the base class wherever it asks for a paint.
   */
  @Override
  protected Paint createPaint()
  {
    return this.textPaint;
  }

  public boolean hasFullPage() {
    return (this.samples != null) && (this.samples.size() >= 120);
  }

  public void reset() {
    if (this.samples != null) {
      this.samples.clear();
      this.primaryCurve.clear();
      this.averageValue = 0;
      this.count = 0;
      this.sum = 0.0D;
    }
    if (this.secondarySamples != null) {
      this.secondarySamples.clear();
      this.secondaryCurve.clear();
    }
    this.scrollOffset = 0;
    // Only the horizontal scroll goes back to the start; the vertical position is kept.
    scrollTo(0, getScrollY());
    invalidate();
  }

  public boolean isBlankPage() {
    // True only at exactly 120 samples whose sum is zero, as when every sample was 0.
    return (this.samples != null) && (this.samples.size() == 120) && (this.sum == 0.0D);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawLabels(canvas, this.textPaint, this.scrollOffset);
    drawLines(canvas);
    // Markers are drawn last, so they appear over the traces.
    drawMarkers(canvas, this.linePaint, this.overlayValues, this.scrollOffset);
  }
}
