/*
 * Draws the chart's fixed scale: a vertical axis at column 1 with dotted, labelled ticks for the
 * upper band and, when the lower band is shown, for that band too. It can also draw a full-height
 * ruler line at column 6. The paints are created in init, which the base constructor calls before
 * this class's constructor body, so styled colours and size then override the defaults. All
 * positions come from the geometry that BaseChartView.onLayout caches.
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
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class FHRAndTocoRulerChartView extends BaseChartView {
    /**
     * Colours used when the view has no styled ruler attributes or is built from code.
     */
    private static final int defaultTextColor = Color.parseColor("#6d696a");
    private static final int defaultLineColor = Color.parseColor("#333333");

    /**
     * When true, onDraw adds the ruler and onMeasure takes its own branch.
     */
    private boolean rulerEnabled;

    protected Paint textPaint;
    protected Paint linePaint;

    public FHRAndTocoRulerChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FHRAndTocoRulerChartView(Context context) {
        super(context);
    }

    /**
     * textPaint and linePaint already exist here because the base constructor has run init.
     */
    public FHRAndTocoRulerChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                ChartResources.ChartStyleable.rulerAttrs,
                defStyle, 0);

        int textColor = a.getColor(ChartResources.ChartStyleable.textColorIndex, defaultTextColor);
        int lineColor = a.getColor(ChartResources.ChartStyleable.lineColorIndex, defaultLineColor);
        // Falls back to 10 sp, converted to pixels with the display metrics.
        float textSize = a.getDimension(ChartResources.ChartStyleable.textSizeIndex,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getDisplayMetrics()));

        a.recycle();

        textPaint.setColor(textColor);
        linePaint.setColor(lineColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void init() {
        super.init();
        DisplayMetrics metrics = getDisplayMetrics();

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Copied right after anti-aliasing is set, so the line paint gets that flag but not the
        // text colour or size set below.
        this.linePaint = new Paint(textPaint);

        textPaint.setColor(defaultTextColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics));

        linePaint.setStrokeWidth(1f);
        linePaint.setColor(defaultLineColor);
    }



    /**
     * Upper band: a dot every 3 rows, labelled 240 at row 0 down to 30 at row 21. Lower band: a
     * dot every 2 rows from row 21 to row 31, labelled 100 down to 0 and shifted down by
     * labelHeight to sit below the time labels.
     */
    protected void drawGrid(Canvas canvas) {
        // vertical axis of the FHR scale
        canvas.drawLine(leftOffset + columnWidth,
                topPadding,
                leftOffset + columnWidth,
                topPadding + (rowHeight * 21),
                linePaint);

        if(hasToco()){
            canvas.drawLine(leftOffset + columnWidth,
                    topPadding + (rowHeight * 21)+ labelHeight,
                    leftOffset + columnWidth,
                    topPadding + (rowHeight * 31)+ labelHeight,
                    linePaint);
        }

            for (int row = 0; row <= 21; row++) {
                if (row % 3 == 0) {
                    float x = leftOffset + columnWidth;
                    float y = topPadding + (rowHeight * row);

                    canvas.drawCircle(x, y, 5f, linePaint);

                    // Integer division steps the label every 3 rows; row 6 gives (8 − 2) × 30 =
                    // 180.
                    String indicator = "" + (8 - (row / 3)) * 30;
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(indicator, 0, indicator.length(), bounds);

                    // Right-aligns the text 8 px left of the axis and centres it vertically on the
                    // dot.
                    canvas.drawText(indicator,
                            x - bounds.width() - 8,
                            y + (bounds.height() / 2),
                            textPaint);
                }
            }

            if(hasToco()){
                for (int row = 21; row <= 31; row++) {
                    if ((row-21) % 2 == 0) {
                        float x = leftOffset + columnWidth;
                        float y = topPadding+ (rowHeight * row)+labelHeight;

                        canvas.drawCircle(x, y, 5, linePaint);

                        // Row 25 gives 100 − 4 × 10 = 60.
                        String indicator = "" + (100 - (row-21)*10);
                        Rect bounds = new Rect();
                        textPaint.getTextBounds(indicator, 0, indicator.length(), bounds);

                        canvas.drawText(indicator,
                                x - bounds.width() - 8,
                                y + (bounds.height() / 2),
                                textPaint);
                    }
                }
            }
    }

    /**
     * Resets horizontal scrolling of this view's content and keeps the vertical offset.
     */
    public void scrollToStart(){
        scrollTo(0, getScrollY());
        invalidate();
    }

    /**
     * Toggles ruler.
     *
     * @param enabled true to enable ruler
     */
    public void setRulerEnabled(boolean enabled) {
        this.rulerEnabled = enabled;
        invalidate();
    }

    /**
     * Generates screenshot.
     *
     * @return image
     */
    @Override
    public Bitmap getBitmap() {
        invalidate();
        buildDrawingCache(true);
        return getDrawingCache(true);
    }

    /**
     * Draws ruler.
     *
     * @param canvas on which to draw
     */
    protected void drawRuler(Canvas canvas) {
        // The ruler sits at a fixed column 6 and spans the view with a 2 px margin at each end,
        // with a slightly larger circle at the top.
        float x = leftOffset + (columnWidth * 6);

        float top = 2;
        float bottom = getHeight() - 2;

        canvas.drawCircle(x, top, 6, linePaint);
        canvas.drawCircle(x, bottom, 5, linePaint);
        canvas.drawLine(x, top, x, bottom, linePaint);
    }

    /**
     * Updates text color.
     *
     * @param color text color
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Updates line color.
     *
     * @param color line color
     */
    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /**
     * Returns the shared text paint rather than a new one, so the base getLabelHeight measures
     * with this view's text size; callers must not change it.
     */
    @Override
    protected Paint createPaint() {
        return this.textPaint;
    }


    /**
     * The grid is drawn first so that the ruler paints over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);
        if (rulerEnabled) {
            drawRuler(canvas);
        }
    }

    /**
     * With the ruler enabled, the height comes from scaleHeight of the width and the height spec
     * is not consulted; otherwise the base class does the same.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rulerEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            int height = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);

            int adjusted = scaleHeight(width);
            setMeasuredDimension(widthMeasureSpec, adjusted);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
