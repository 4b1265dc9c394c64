/*
 * Draws a grid on top of the ruler chart base. onDraw lets the base class draw first, then paints
 * a shaded band, the vertical ticks and the horizontal lines, then calls drawGrid. The upper area
 * spans 21 rows. When hasToco is true, a lower area of 10 more rows follows, shifted down by
 * labelHeight. Highlighted columns and every third upper row use linePaint; the rest use the
 * semi-transparent minorLinePaint.
 */
package com.daltalix.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

public class FHRAndTocoChartView extends FHRAndTocoRulerChartView
{
  private static final int primaryColor = Color.parseColor("#7afe296a");
  private static final int secondaryColor = Color.parseColor("#7aa8fbae");
  private Paint minorLinePaint;
  private Paint fillPaint;

  public FHRAndTocoChartView(Context context)
  {
    super(context);
  }

  public FHRAndTocoChartView(Context context, AttributeSet attrs) {
    // This delegates to the three-argument constructor, so the grid colour attributes are read.
    this(context, attrs, 0);
  }

  public FHRAndTocoChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, ChartResources.ChartStyleable.gridAttrs, defStyle, 0);
    // The attribute at heightIndex sets the band fill, and the one at widthIndex sets the minor
    // line colour.
    int fillColor = a.getColor( ChartResources.ChartStyleable.heightIndex, secondaryColor);
    int minorLineColor = a.getColor( ChartResources.ChartStyleable.widthIndex, primaryColor);
    this.minorLinePaint.setColor(minorLineColor);
    this.fillPaint.setColor(fillColor);
    a.recycle();
  }

  private void drawGrid2(Canvas canvas) {
    drawBand(canvas);
    drawTicks(canvas);
    drawHorizontalLines(canvas);
  }

  private void drawBand(Canvas canvas) {
    // The band spans rows 8 to 13 across the full width; with rowHeight 10 and topPadding 20 it
    // covers y 100 to 150.
    Rect rect = new Rect(0, this.rowHeight * 8 + this.topPadding, 
      getScreenWidth(), 
      13 * this.rowHeight + this.topPadding);
    canvas.drawRect(rect, this.fillPaint);
  }

  private void drawTicks(Canvas canvas) {
    for (int i = 0; i < getColumnCount(); i++) {
      int x = this.leftOffset + i * this.columnWidth;
      int y = this.topPadding;
      canvas.drawLine(x, y, x, 21 * this.rowHeight + this.topPadding, 
        isHighlighted(i) ? this.linePaint : this.minorLinePaint);
      if (hasToco()) {
        // The lower ticks start below row 21 plus the label gap and run 10 rows down.
        y = 21 * this.rowHeight + this.labelHeight + this.topPadding;
        canvas.drawLine(x, y, x, y + 10 * this.rowHeight, 
          isHighlighted(i) ? this.linePaint : this.minorLinePaint);
      }
    }
  }

  private void drawHorizontalLines(Canvas canvas) {
    // The loop bound is inclusive, so 22 or 32 lines are drawn.
    int gridRows = hasToco() ? 31 : 21;
    for (int i = 0; i <= gridRows; i++) {
      int y = this.topPadding + i * this.rowHeight;
      int w = getScreenWidth();
      int y2 = this.topPadding + i * this.rowHeight;
      // Row 21 needs its own case because the else branch only handles rows below 21. It closes
      // the upper area, and 21 % 3 == 0 gives it linePaint.
      if (i == 21) {
        canvas.drawLine(0.0F, y, w, y2, 
          i % 3 == 0 ? this.linePaint : this.minorLinePaint);
      }
      // Lower-area rows are shifted by labelHeight and made bold every second row; with toco, row
      // 21 is thus drawn twice, once per area.
      if ((i >= 21) && (hasToco()))
      {
        float y3 = y + this.labelHeight;
        canvas.drawLine(0.0F, y3, w, y2 + this.labelHeight, 
          (i - 21) % 2 == 0 ? this.linePaint : this.minorLinePaint);
      }
      else
      {
        if (i < 21) {
          canvas.drawLine(0.0F, y, w, y2, 
            i % 3 == 0 ? this.linePaint : this.minorLinePaint);
        }
      }
    }
  }

  @Override
  protected void init()
  {
    super.init();

    this.minorLinePaint = new Paint();
    // The fill paint copies the minor paint before its stroke width is set, so only the colour
    // differs afterwards.
    this.fillPaint = new Paint(this.minorLinePaint);
    this.minorLinePaint.setStrokeWidth(1.0F);

    this.minorLinePaint.setColor(primaryColor);
    this.fillPaint.setColor(secondaryColor);
  }

  public void setLineColor2(int c) {
    this.minorLinePaint.setColor(c);
    invalidate();
  }

  public void resetScroll() {
    scrollTo(0, getScrollY());
    invalidate();
  }

  public void setFillColor(int c) {
    this.fillPaint.setColor(c);
    invalidate();
  }

  @Override
  public Bitmap getBitmap() {
    invalidate();
    buildDrawingCache(true);
    return getDrawingCache(true);
  }

  protected boolean isHighlighted(int colIdx) {
    // Columns 1, 4, 7 and so on are drawn with the stronger linePaint.
    return colIdx % 3 == 1;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawGrid2(canvas);
    drawGrid(canvas);
  }
}
