/*
 * Lays out and draws a minute-based strip chart with an upper band of 21 rows and, optionally, a
 * lower band of 10 rows below a strip of time labels. onMeasure derives the height from the width.
 * onLayout then splits the area into a whole number of equal columns, three per minute, and equal
 * rows, and caches those sizes. The helpers that turn minutes, seconds, sample indices and values
 * into pixels all read that cached geometry, so they give zero-based, meaningless positions until
 * the first layout has run. Scale, column-count and toco settings are passed on to an optional
 * linked chart so both views keep the same grid.
 */
package com.daltalix.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.daltalix.chart.model.TimeSample;

import java.util.ArrayList;

public class BaseChartView extends View {
    public static final int TICK_STEP = 3;
    public static final int DEFAULT_STEP = 4;

    public static final int MAX_ROWS = 31;  //21 for fhr and 10 for toco
    /**
     * Number of samples spread across one minute, which is three columns; getUnitWidth and
     * getPointX rely on it.
     */
    public static final int MAX_SAMPLES = 120;

    /**
     * Height-to-width factor that scaleHeight uses while the lower band is shown; the styled
     * constructor replaces it from attributes.
     */
    protected float widthRatio = 0.76f;

    /**
     * Height-to-width factor that scaleHeight uses when the lower band is hidden.
     */
    protected float heightRatio = 0.66f;
    public int topPadding = 10;
    public int bottomPadding = 10;
    /**
     * Always a multiple of TICK_STEP, because every setter multiplies minutes by three; the
     * default of 4 minutes gives 12 columns.
     */
    public int columnCount = TICK_STEP * DEFAULT_STEP;

    /**
     * Height of the gap between the two bands that holds the time labels; it is recomputed on
     * every layout.
     */
    protected int labelHeight;

    protected int rowHeight = 0;
    protected int columnWidth = 0;
    /**
     * Leftover pixels (width % columnCount) placed before the first column, so that all columns
     * have the same integer width.
     */
    protected int leftOffset = 0;

    private boolean haveToco = true;

    /**
     * Measures the label for minute 0 with createPaint and reserves twice its height plus 8 px, so
     * a subclass that returns its own text paint sets the label gap's size.
     */
    private int getLabelHeight() {
        Paint paint = createPaint();
        Rect r = measureText(paint, formatLabel(0, 0));
        return 2 * r.height() + 8;
    }

    /**
     * Receives the same setScale, setColumnCount and setHaveToco calls, so a second view stays in
     * step with this one.
     */
    private BaseChartView linkedChart;

    /**
     * Time 0 sits getTimeMultiplier columns right of leftOffset, and each minute adds three
     * columns. Each second adds two unit widths, since 60 s × 2 × (3 × columnWidth / 120) equals
     * one minute. For example, with columnWidth 40 and startMinute 0, a marker at 2:30 gives
     * leftOffset + 40 + 240 + 60 = leftOffset + 340.
     */
    protected float timeToX(TimeSample marker, int startMinute) {
        int minute = marker.getMinutes();
        int second = marker.getSeconds();

        int logicalCols = getTimeMultiplier() * columnWidth;
        int minuteSeparators = TICK_STEP * columnWidth;
        float ph = second * (getUnitWidth() * 2);

        float x = (leftOffset + logicalCols) + ((minute - startMinute) * minuteSeparators) + ph;

        return x;
    }

    public BaseChartView(Context context) {
        super(context);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs before the attributes are read, so the styled values overwrite any defaults init
     * sets; subclasses overriding init run it before their own field initializers or constructor
     * body.
     */
    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

        TypedArray a = context.obtainStyledAttributes(attrs,
                ChartResources.ChartStyleable.chartAttrs,
                defStyle, 0);

        widthRatio = a.getFloat(ChartResources.ChartStyleable.ratioIndex, 0.76f);
        // The attribute is in minutes, so a step of 5 becomes 15 columns.
        int step = a.getInteger(ChartResources.ChartStyleable.columnCountIndex, DEFAULT_STEP);

        columnCount = TICK_STEP * step;

        a.recycle();

    }

    protected Rect measureText(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Integer division maps three columns to one minute; column 7 with startMinute 10 gives
     * "12min".
     */
    protected String formatLabel(int column, int startMinute) {
        return "" + ((column / TICK_STEP + startMinute) + "min");
    }

    protected void init() {
    }

    /**
     * The height ratio comes first here, unlike the field order. A relayout is requested because
     * onMeasure and onLayout both depend on the ratios.
     */
    public void setScale(float hRatio, float wRatio) {
        widthRatio = wRatio;
        heightRatio = hRatio;

        requestLayout();
        invalidate();

        if (linkedChart != null) {
            linkedChart.setScale(hRatio, wRatio);
        }
    }

    /**
     * Draws labels at columns 4, 7, 10 and so on, and skips column 1 where the axis is. Each label
     * is centred on its column line, with its baseline 1.5 text heights plus 4 px below row 21,
     * inside the label gap.
     */
    protected void drawLabels(Canvas canvas, Paint paint, int startMinute) {
        for (int col = 0; col < getColumnCount(); col++) {
            if (isMajorTick(col)) {
                if (col != 1) {
                    String indicator = formatLabel(col, startMinute);

                    Rect bounds = new Rect();
                    paint.getTextBounds(indicator, 0, indicator.length(), bounds);

                    float x = leftOffset + (columnWidth * col) - (bounds.width() / 2);
                    float y = topPadding + (rowHeight * 21);

                    canvas.drawText(indicator, x, y + (bounds.height() * 1.5f) + 4, paint);
                }
            }
        }
    }

    /**
     * Each marker is a 6 px wide, 12 px tall bar centred on timeToX and starting at row 20; a null
     * list draws nothing.
     */
    protected void drawMarkers(Canvas canvas, Paint paint, ArrayList<TimeSample> markers, int startMinute) {

        if (markers != null) {
            for (int i = 0; i < markers.size(); i++) {
                TimeSample marker = markers.get(i);

                float center = timeToX(marker, startMinute);
                float top = topPadding + (rowHeight * 20);
                float bottom = top + 12;

                canvas.drawRect(center - 3, top, center + 3, bottom, paint);
            }
        }
    }

    /**
     * Each value is placed at getPointX(index) and joined to the previous point. The first point
     * only sets the start, and the upper or lower mapping is chosen by isToco. vStopX holds the
     * raw value and vStopY holds the previous raw value.
     */
    protected void drawTrace(Canvas canvas, Paint paint, ArrayList<Integer> points, boolean isToco) {
        if (points != null) {
            float vStartX = 0.0f;
            float vStartY = 0.0f;
            int vStopY = 0;

            for (int index = 0; index < points.size() - 1; index += 1) {

                int vStopX = points.get(index);
                float vTmpStopX = getPointX(index);
                float vTmpStopY;

                if (isToco) {
                    vTmpStopY = tocoToY(vStopX);
                } else {
                    vTmpStopY = fhrToY(vStopX);
                }

                if (index >= 1) {
                    if(isToco){
                        // skip segments touching a zero value or jumping by more than 30
                        if(vStopY != 0 && vStopX != 0 && Math.abs(vStopY - vStopX) <= 30){
                            canvas.drawLine(vStartX, vStartY, vTmpStopX, vTmpStopY, paint);
                        }
                    }else{
                        canvas.drawLine(vStartX, vStartY, vTmpStopX, vTmpStopY, paint);
                    }
                }
                vStartX = vTmpStopX;
                vStartY = vTmpStopY;
                // Keeps the previous raw value for the zero and jump check on the next segment.
                vStopY = vStopX;

            }
        }
    }

    public void setLinkedChart(BaseChartView view) {
        linkedChart = view;
    }

    /**
     * Returns the view's drawing cache after building it with auto-scaling, not a separate copy.
     */
    public Bitmap getBitmap() {
        invalidate();
        buildDrawingCache(true);
        return getDrawingCache(true);
    }

    /**
     * Changes the row count (31 or 21) and which height ratio applies, so both measure and layout
     * must run again.
     */
    public void setHaveToco(boolean isHaveToco) {
        Log.d("ChartLog","setHaveToco");
        haveToco = isHaveToco;
        if (linkedChart != null) {
            linkedChart.setHaveToco(isHaveToco);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Columns 1, 4, 7 and so on start each minute; column 1 is the time origin used by timeToX and
     * getPointX.
     */
    protected boolean isMajorTick(int col) {
        return col % TICK_STEP == 1;
    }

    /**
     * Sample 0 lies one unit width right of the origin at column 1, and 120 samples fill one
     * minute.
     */
    protected float getPointX(int index) {
        return getUnitWidth() * (index + 1) + leftOffset + columnWidth;
    }

    protected int getChartWidth() {
        return getWidth();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * The argument is in minutes and must be positive, because onLayout divides the width by
     * columnCount.
     */
    public void setColumnCount(int newColumnCount) {
        columnCount = TICK_STEP * newColumnCount;

        requestLayout();
        invalidate();

        if (linkedChart != null) {
            linkedChart.setColumnCount(newColumnCount);
        }
    }

    /**
     * A width of 1000 gives a height of 760 with the lower band (default widthRatio) or 660
     * without it (default heightRatio).
     */
    protected int scaleHeight(int width) {
        int vRet = (int) (width * widthRatio);
        if (!hasToco()) {
            vRet = (int) (width * heightRatio);
        }
        return vRet;
    }

    protected Paint createPaint() {
        return new Paint();
    }

    /**
     * Maps 30 units per 3 rows from the top of the upper band: 240 lands on row 0 and 30 on row
     * 21. Values are not clamped.
     */
    protected int tocoToY(int toco) {
        return (int) (((24.00f - toco * 1.00f/10)) * rowHeight + topPadding);
    }
    /**
     * Clamps to 0..100 and maps the value into the lower band below the label gap: 100 lands on
     * row 21 plus labelHeight, 0 on row 31, and 50 five rows below the top.
     */
    protected int fhrToY(int fhr) {
        if (fhr < 0) {
            fhr = 0;
        } else if (fhr > 100) {
            fhr = 100;
        }

        return (int) (topPadding + (rowHeight * 21) + labelHeight + (rowHeight * (100 - fhr) / 10.0f));
    }

    /**
     * Number of column widths between leftOffset and time 0; subclasses may override it.
     */
    protected int getTimeMultiplier() {
        return 1;
    }

    /**
     * One minute (three columns) divided into 120 samples; a columnWidth of 40 gives 1 px per
     * sample.
     */
    public float getUnitWidth() {
        return (TICK_STEP * columnWidth) / (float) MAX_SAMPLES;
    }

    public int getRowCount() {
        return hasToco()?MAX_ROWS : 21;
    }
    public boolean hasToco() {
        return haveToco;
    }

    /**
     * For example, a width of 1000 with 12 columns gives leftOffset 4 and columnWidth 83. With
     * height 760, paddings of 20 and labelHeight 40, rowHeight is 700 / 31 = 22 by integer
     * division.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getChartWidth();
        leftOffset = width % columnCount;

        labelHeight = getLabelHeight();
        rowHeight = (getHeight() - (topPadding + bottomPadding + labelHeight)) / getRowCount();
        columnWidth = (width - leftOffset) / columnCount;
    }

    /**
     * The height spec is ignored; the height always follows scaleHeight of the given width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = scaleHeight(width);
        setMeasuredDimension(width, height);
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }
}
