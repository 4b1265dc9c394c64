// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.charts.LineChart: draws each
// LineDataSet as a line (straight or cubic) over the x labels, with the left and right value
// axes, grid and legend as set. A tap (touch enabled) highlights the nearest value and shows the
// MarkerView there. Drag, scale and pinch zoom are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private MarkerView markerView;
	private boolean drawGridBackground = true;
	private boolean dragEnabled = true;
	private boolean scaleEnabled = true;
	private boolean pinchZoom;
	private Highlight highlight;

	/** 最近一次绘制时的坐标换算 */
	private RectF content = new RectF();
	private float yMin;
	private float yMax;
	private int xCount;

	public LineChart(Context context) {
		this(context, null);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public void setMarkerView(MarkerView markerView) {
		this.markerView = markerView;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
		invalidate();
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	@Override
	public void setData(LineData data) {
		highlight = null;
		super.setData(data);
	}

	@Override
	boolean isEmpty() {
		for (LineDataSet set : data.getDataSets()) {
			if (!set.getYVals().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	List<String> legendLabels() {
		List<String> labels = new ArrayList<String>();
		for (LineDataSet set : data.getDataSets()) {
			labels.add(set.getLabel());
		}
		return labels;
	}

	@Override
	int legendColor(int index) {
		return data.getDataSets().get(index).getColor(0);
	}

	@Override
	void drawChart(Canvas canvas, RectF area) {
		// 值域
		yMin = Float.MAX_VALUE;
		yMax = -Float.MAX_VALUE;
		xCount = data.getXVals().size();
		for (LineDataSet set : data.getDataSets()) {
			for (Entry e : set.getYVals()) {
				yMin = Math.min(yMin, e.getVal());
				yMax = Math.max(yMax, e.getVal());
				xCount = Math.max(xCount, e.getXIndex() + 1);
			}
		}
		// Both axes share one range: the smallest and largest y value, widened by a tenth of the
		// span on each side, and not forced to include zero as the library's YAxis is by default.
		// For example, values 20..70 give a range of 15..75, and a flat series at 5 gives 4..6.
		if (yMax - yMin < 1e-6f) {
			yMin -= 1f;
			yMax += 1f;
		} else {
			float space = (yMax - yMin) * 0.1f;
			yMin -= space;
			yMax += space;
		}

		// 坐标轴标签占用的位置
		float textHeight = textPaint.getTextSize();
		content = new RectF(area);
		float leftWidth = axisLabelWidth(axisLeft);
		float rightWidth = axisLabelWidth(axisRight);
		content.left += axisLeft.isEnabled() ? leftWidth + dp(4) : 0;
		content.right -= axisRight.isEnabled() ? rightWidth + dp(4) : 0;
		if (xAxis.isEnabled()) {
			if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
				content.bottom -= textHeight + dp(4);
			} else {
				content.top += textHeight + dp(4);
			}
		}
		content.top += textHeight / 2;
		if (content.width() <= 0 || content.height() <= 0) {
			return;
		}

		if (drawGridBackground) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(content, paint);
		}
		drawYAxes(canvas, leftWidth);
		drawXAxis(canvas);

		for (LineDataSet set : data.getDataSets()) {
			drawDataSet(canvas, set);
		}
		drawHighlight(canvas);
	}

	private float axisLabelWidth(YAxis axis) {
		if (!axis.isEnabled()) {
			return 0;
		}
		return Math.max(textPaint.measureText(Utils.formatNumber(yMin, 1, true)),
				textPaint.measureText(Utils.formatNumber(yMax, 1, true)));
	}

	private void drawYAxes(Canvas canvas, float leftWidth) {
		int count = Math.max(axisLeft.getLabelCount(), axisRight.getLabelCount());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f);
		textPaint.setColor(Color.BLACK);
		for (int i = 0; i < count; i++) {
			// Labels split the padded range into equal steps with no rounding, so 15..75 with 6
			// labels gives 15, 27, 39, 51, 63 and 75. The library rounds the step to a tidy number
			// instead.
			float value = yMin + (yMax - yMin) * i / (count - 1);
			float y = yToPixel(value);
			if (axisLeft.isEnabled() || axisRight.isEnabled()) {
				paint.setColor(Color.rgb(220, 220, 220));
				canvas.drawLine(content.left, y, content.right, y, paint);
			}
			String text = Utils.formatNumber(value, 1, true);
			if (axisLeft.isEnabled() && i < axisLeft.getLabelCount()) {
				textPaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(text, content.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
			}
			if (axisRight.isEnabled() && i < axisRight.getLabelCount()) {
				textPaint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(text, content.right + dp(4), y + textPaint.getTextSize() / 3, textPaint);
			}
		}
		textPaint.setTextAlign(Paint.Align.LEFT);
	}

	private void drawXAxis(Canvas canvas) {
		if (!xAxis.isEnabled()) {
			return;
		}
		boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
		float lineY = bottom ? content.bottom : content.top;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(Color.GRAY);
		if (xAxis.isDrawAxisLineEnabled()) {
			canvas.drawLine(content.left, lineY, content.right, lineY, paint);
		}
		List<String> labels = data.getXVals();
		float widest = 0;
		for (String label : labels) {
			widest = Math.max(widest, textPaint.measureText(label == null ? "" : label));
		}
		float slot = widest + xAxis.getSpaceBetweenLabels() * textPaint.measureText("h");
		float step = xCount <= 1 ? content.width() : content.width() / (xCount - 1);
		int every = Math.max(1, (int) Math.ceil(slot / Math.max(step, 1f)));
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < labels.size(); i += every) {
			float x = xToPixel(i);
			if (xAxis.isDrawGridLinesEnabled()) {
				paint.setColor(Color.rgb(220, 220, 220));
				canvas.drawLine(x, content.top, x, content.bottom, paint);
			}
			String label = labels.get(i) == null ? "" : labels.get(i);
			float y = bottom ? content.bottom + dp(2) + textPaint.getTextSize() : content.top - dp(4);
			canvas.drawText(label, x, y, textPaint);
		}
		textPaint.setTextAlign(Paint.Align.LEFT);
	}

	private void drawDataSet(Canvas canvas, LineDataSet set) {
		List<Entry> entries = set.getYVals();
		if (entries.isEmpty()) {
			return;
		}
		paint.setColor(set.getColor(0));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dp(1.5f));
		Path path = new Path();
		for (int i = 0; i < entries.size(); i++) {
			float x = xToPixel(entries.get(i).getXIndex());
			float y = yToPixel(entries.get(i).getVal());
			if (i == 0) {
				path.moveTo(x, y);
			} else if (set.isDrawCubicEnabled()) {
				// 控制点取前后两点的斜率乘以平滑度，和库的画法相同
				Entry prevPrev = entries.get(Math.max(0, i - 2));
				Entry prev = entries.get(i - 1);
				Entry cur = entries.get(i);
				Entry next = entries.get(Math.min(entries.size() - 1, i + 1));
				float intensity = set.getCubicIntensity();
				float prevDx = (xToPixel(cur.getXIndex()) - xToPixel(prevPrev.getXIndex())) * intensity;
				float prevDy = (yToPixel(cur.getVal()) - yToPixel(prevPrev.getVal())) * intensity;
				float curDx = (xToPixel(next.getXIndex()) - xToPixel(prev.getXIndex())) * intensity;
				float curDy = (yToPixel(next.getVal()) - yToPixel(prev.getVal())) * intensity;
				path.cubicTo(xToPixel(prev.getXIndex()) + prevDx, yToPixel(prev.getVal()) + prevDy,
						x - curDx, y - curDy, x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		canvas.drawPath(path, paint);

		if (set.isDrawCirclesEnabled()) {
			paint.setStyle(Paint.Style.FILL);
			for (Entry e : entries) {
				canvas.drawCircle(xToPixel(e.getXIndex()), yToPixel(e.getVal()), dp(3), paint);
			}
		}
		if (set.isDrawValuesEnabled()) {
			textPaint.setColor(data.getValueTextColor());
			textPaint.setTextAlign(Paint.Align.CENTER);
			for (Entry e : entries) {
				canvas.drawText(valueText(e.getVal(), e), xToPixel(e.getXIndex()), yToPixel(e.getVal()) - dp(5), textPaint);
			}
			textPaint.setTextAlign(Paint.Align.LEFT);
		}
	}

	private void drawHighlight(Canvas canvas) {
		if (highlight == null) {
			return;
		}
		Entry entry = entryFor(highlight);
		if (entry == null) {
			return;
		}
		float x = xToPixel(entry.getXIndex());
		float y = yToPixel(entry.getVal());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(Color.rgb(255, 187, 115));
		canvas.drawLine(x, content.top, x, content.bottom, paint);
		canvas.drawLine(content.left, y, content.right, y, paint);
		if (markerView != null) {
			markerView.refreshContent(entry, highlight);
			int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			markerView.measure(spec, spec);
			markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
			canvas.save();
			canvas.translate(x + markerView.getXOffset(x), y + markerView.getYOffset(y));
			markerView.draw(canvas);
			canvas.restore();
		}
	}

	private Entry entryFor(Highlight h) {
		if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) {
			return null;
		}
		for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getYVals()) {
			if (e.getXIndex() == h.getXIndex()) {
				return e;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled || data == null || !data.isHighlightEnabled() || content.width() <= 0) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Every tap highlights the nearest value, even the one already highlighted. In the
			// library, tapping the highlighted value again clears the highlight.
			highlight = nearest(event.getX(), event.getY());
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** 离触点最近的值（先比 x，再比 y） */
	private Highlight nearest(float px, float py) {
		Highlight best = null;
		float bestDx = Float.MAX_VALUE;
		float bestDy = Float.MAX_VALUE;
		for (int s = 0; s < data.getDataSets().size(); s++) {
			for (Entry e : data.getDataSets().get(s).getYVals()) {
				float dx = Math.abs(xToPixel(e.getXIndex()) - px);
				float dy = Math.abs(yToPixel(e.getVal()) - py);
				if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
					bestDx = dx;
					bestDy = dy;
					best = new Highlight(e.getXIndex(), s);
				}
			}
		}
		return best;
	}

	private float xToPixel(int xIndex) {
		if (xCount <= 1) {
			return content.centerX();
		}
		return content.left + content.width() * xIndex / (xCount - 1);
	}

	private float yToPixel(float value) {
		return content.bottom - content.height() * (value - yMin) / (yMax - yMin);
	}
}
