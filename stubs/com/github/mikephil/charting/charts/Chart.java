// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.charts.Chart: the common part of
// the chart views. It holds the data it is given and draws it plainly (no animation, zoom or
// drag): the chart itself (subclass), then the legend and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

	static final String NO_DATA_TEXT = "No chart data available.";

	T data;
	String description = "Description";
	final Legend legend = new Legend();
	boolean touchEnabled = true;
	float extraLeft;
	float extraTop;
	float extraRight;
	float extraBottom;

	final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(dp(10));
	}

	public void setDescription(String description) {
		this.description = description;
		invalidate();
	}

	public void setTouchEnabled(boolean enabled) {
		// Only LineChart's tap handling reads this flag. PieChart has no touch handling here, so
		// the flag changes nothing there, unlike the library, where a pie chart can be tapped to
		// highlight a slice.
		touchEnabled = enabled;
	}

	public Legend getLegend() {
		return legend;
	}

	/** 额外留白（dp） */
	public void setExtraOffsets(float left, float top, float right, float bottom) {
		extraLeft = dp(left);
		extraTop = dp(top);
		extraRight = dp(right);
		extraBottom = dp(bottom);
		invalidate();
	}

	/** 替身不做动画：直接画出全部数据 */
	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	// ---- drawing ----

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null || isEmpty()) {
			textPaint.setColor(Color.rgb(247, 189, 51));
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
			textPaint.setTextAlign(Paint.Align.LEFT);
			return;
		}
		RectF area = new RectF(getPaddingLeft() + extraLeft + dp(5), getPaddingTop() + extraTop + dp(5),
				getWidth() - getPaddingRight() - extraRight - dp(5), getHeight() - getPaddingBottom() - extraBottom - dp(5));
		List<String> labels = legendLabels();
		if (legend.isEnabled() && !labels.isEmpty()) {
			area.bottom -= drawLegend(canvas, area, labels);
		}
		if (description != null && description.length() > 0) {
			textPaint.setColor(Color.BLACK);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, area.right, area.bottom, textPaint);
			textPaint.setTextAlign(Paint.Align.LEFT);
			area.bottom -= textPaint.getTextSize() + dp(4);
		}
		if (area.width() > 0 && area.height() > 0) {
			drawChart(canvas, area);
		}
	}

	/** 在最下面一行画图例，返回占用的高度 */
	private float drawLegend(Canvas canvas, RectF area, List<String> labels) {
		float form = dp(8);
		float x = area.left;
		float y = area.bottom - dp(2);
		textPaint.setColor(Color.BLACK);
		for (int i = 0; i < labels.size(); i++) {
			String label = labels.get(i) == null ? "" : labels.get(i);
			paint.setColor(legendColor(i));
			if (legend.getForm() == Legend.LegendForm.LINE) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(dp(3));
				canvas.drawLine(x, y - form / 2, x + form, y - form / 2, paint);
			} else {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(x, y - form, x + form, y, paint);
			}
			x += form + dp(4);
			canvas.drawText(label, x, y, textPaint);
			x += textPaint.measureText(label) + dp(10);
		}
		return textPaint.getTextSize() + dp(8);
	}

	/** 值的文字：有 formatter 用 formatter，否则保留一位小数 */
	String valueText(float value, Entry entry) {
		ValueFormatter formatter = data.getValueFormatter();
		if (formatter != null) {
			return formatter.getFormattedValue(value, entry);
		}
		// Always one decimal here. The library's default formatter picks the number of decimals
		// from the range of the data.
		return Utils.formatNumber(value, 1, true);
	}

	float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	abstract boolean isEmpty();

	abstract void drawChart(Canvas canvas, RectF area);

	abstract List<String> legendLabels();

	abstract int legendColor(int index);
}
