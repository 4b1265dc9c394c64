/*
 * Hosts a horizontally scrolling playback chart with a ruler view layered over it. After inflating
 * its layout once, it finds the scroll view, the play view and the ruler view. It gives the ruler
 * the play view's height, links the two, and installs scroll and touch listeners. Data and scale
 * calls go to the play view. saveImage draws the scroll view and the ruler into one bitmap and
 * writes it as a PNG. toPercent turns a pixel offset into a share of the play view's content
 * width.
 */
package com.daltalix.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.daltalix.chart.ruler.ObserveHorizontalScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ADFetalHeartPlayChart extends FrameLayout
{
  ObserveHorizontalScrollView scrollView;
  private FHRAndTocoPlayChartView playView;
  boolean touchEnabled;
  private boolean inflated = false;
  ChartScrollListener listener;
  private FHRAndTocoRulerChartView rulerView;

  /**
   * Gives offset as a percentage of the content width, rounded half up (mode 4). Example: 25 with
   * width 200 gives 12.5, which rounds to 13. Gives 0 with no play view or no content.
   */
  int toPercent(int offset)
  {
    if (getContentWidth() != 0.0F) {
      float f = offset / getContentWidth() * 100.0F;
      BigDecimal decimal = new BigDecimal(Float.toString(f));
      return decimal.setScale(0, 4).intValue();
    }
    return 0;
  }

  public ADFetalHeartPlayChart(Context context) {
    super(context);
  }

  public ADFetalHeartPlayChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ADFetalHeartPlayChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public static ADFetalHeartPlayChart create(Context context) {
    ADFetalHeartPlayChart chart = new ADFetalHeartPlayChart(context);
    chart.onFinishInflate();
    return chart;
  }

  /**
   * Returns the filename on success, or null if opening, compressing or flushing throws.
   */
  private String saveBitmap(Bitmap bitmap, String filename) {
    String str = filename;
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(filename);
      // PNG is lossless, so the quality value of 100 has no effect here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
    } catch (Exception e) {
      str = null;
      return str;
    } finally {
      // Any failure while closing is ignored, including when the stream never opened and fos is
      // still null.
      try {
        fos.close();
      } catch (Exception ignored) {
      }
    }
    return str;
  }

  /**
   * Skips null bitmaps and ones already recycled, so calling this twice is harmless.
   */
  private void recycleBitmap(Bitmap bitmap) {
    if ((bitmap != null) && (!bitmap.isRecycled()))
      bitmap.recycle();
  }

  private void setupListeners()
  {
    // Both helpers receive this chart, so the scroll view must already have been found in
    // onFinishInflate.
    this.scrollView.setScrollObserver(new RulerScrollRelay(this));
    this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
  }

  private Bitmap captureBitmap() {
    // The width comes from getVisibleWidth, which is the content width plus 90 columns, capped at
    // the play view's full width.
    Bitmap b = Bitmap.createBitmap(this.playView.getVisibleWidth(), this.playView.computeHeight(), Bitmap.Config.RGB_565);//此函数用于创建一个新的位图b，并设置了其大小和色彩质量。
    // -1 is opaque white, so the capture gets a white background under the trace.
    this.playView.setBackgroundColor(-1);
    Canvas canvas = new Canvas(b);//创建画布
    canvas.drawColor(0);
    // Flag value 3 combines anti-aliasing (1) and bitmap filtering (2); no flags are cleared.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));//图像的抗锯齿
    // The scroll view is drawn first and the ruler after it, so the ruler ends up on top in the
    // image.
    this.scrollView.draw(canvas);
    this.rulerView.draw(canvas);
    return b;
  }

  private float getContentWidth() {
    return this.playView == null ? 0.0F : this.playView.getContentWidth();
  }

  protected int getLayoutId() {
    return ChartResources.ChartLayouts.chartLayoutId;
  }

  public void setRange(float hRatio, float wRatio) {
    this.playView.setScale(hRatio, wRatio);
  }

  public void setListener(ChartScrollListener listener) {
    this.listener = listener;
  }

  public void saveImage(String filename) {
    // The bitmap is recycled whether or not the write succeeded.
    Bitmap b = captureBitmap();
    saveBitmap(b, new File(filename).getPath());
    recycleBitmap(b);
  }

  public void setData(ArrayList   primaryValues, ArrayList secondaryValues) {
    this.playView.setData(primaryValues, secondaryValues);
  }

  public FHRAndTocoPlayChartView getPlayView() {
    return this.playView;
  }

  public HorizontalScrollView getScrollView() {
    return this.scrollView;
  }

  public void setRulerVisible(boolean visible) {
    this.rulerView.setRulerEnabled(visible);
  }

  @Override
  protected void onFinishInflate() {
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), getLayoutId(), this);
      // The casts depend on the inflated layout holding these view types at these ids.
      this.scrollView = ((ObserveHorizontalScrollView)findViewById(ChartResources.ChartViews.chartViewId));
      this.playView = ((FHRAndTocoPlayChartView)findViewById(ChartResources.ChartViews.rulerViewId));
      // The ruler is then sized to the play view's computed height, so the overlay covers the same
      // rows.
      this.rulerView = ((FHRAndTocoRulerChartView)findViewById(ChartResources.ChartViews.lineChartViewId));

      ((ViewGroup.MarginLayoutParams) this.rulerView.getLayoutParams()).height = this.playView
    .computeHeight();
      this.rulerView.setRulerEnabled(true);
      this.playView.setLinkedChart(this.rulerView);
      // This must come after the lookups above, since the listeners work on scrollView.
      setupListeners();
    }
    super.onFinishInflate();
  }
}
