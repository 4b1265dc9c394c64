// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.charts.PieChart: draws the
// PieDataSet as slices in its colours, with the hole and the transparent circle, and on each
// slice its x label and value. Rotation is kept as a setting only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

	private float holeRadiusPercent = 50f;
	private float transparentCircleRadiusPercent = 55f;
	private float centerTextSize;
	private boolean usePercentValues;
	private boolean rotationEnabled = true;

	public PieChart(Context context) {
		this(context, null);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		centerTextSize = dp(12);
	}

	/** 中间空洞的半径，占饼半径的百分比 */
	public void setHoleRadius(float percent) {
		holeRadiusPercent = percent;
		invalidate();
	}

	public void setTransparentCircleRadius(float percent) {
		transparentCircleRadiusPercent = percent;
		invalidate();
	}

	/** 中心文字大小（dp）；替身不画中心文字 */
	public void setCenterTextSize(float size) {
		centerTextSize = dp(size);
	}

	/** 为真时扇区上显示百分比而不是原值 */
	public void setUsePercentValues(boolean enabled) {
		usePercentValues = enabled;
		invalidate();
	}

	public void setRotationEnabled(boolean enabled) {
		rotationEnabled = enabled;
	}

	private PieDataSet dataSet() {
		return data.getDataSets().isEmpty() ? null : data.getDataSets().get(0);
	}

	@Override
	boolean isEmpty() {
		PieDataSet set = dataSet();
		return set == null || set.getYVals().isEmpty();
	}

	@Override
	List<String> legendLabels() {
		List<String> labels = new ArrayList<String>();
		PieDataSet set = dataSet();
		if (set != null) {
			for (Entry e : set.getYVals()) {
				int i = e.getXIndex();
				labels.add(i >= 0 && i < data.getXVals().size() ? data.getXVals().get(i) : "");
			}
		}
		return labels;
	}

	@Override
	int legendColor(int index) {
		return dataSet().getColor(index);
	}

	@Override
	void drawChart(Canvas canvas, RectF area) {
		PieDataSet set = dataSet();
		float total = 0;
		for (Entry e : set.getYVals()) {
			total += Math.abs(e.getVal());
		}
		float radius = Math.min(area.width(), area.height()) / 2f - set.getSelectionShift() / 2f;
		if (radius <= 0) {
			return;
		}
		float cx = area.centerX();
		float cy = area.centerY();
		RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

		// 扇区，从 270°（正上方）开始顺时针
		List<Entry> entries = set.getYVals();
		float angle = 270f;
		float[] mids = new float[entries.size()];
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < entries.size(); i++) {
			float sweep = total > 0 ? 360f * Math.abs(entries.get(i).getVal()) / total : 360f / entries.size();
			mids[i] = angle + sweep / 2f;
			float gap = entries.size() > 1 ? Math.min(set.getSliceSpace(), sweep / 2f) : 0f;
			paint.setColor(set.getColor(i));
			canvas.drawArc(circle, angle + gap / 2f, sweep - gap, true, paint);
			angle += sweep;
		}

		// 透明圆环和中间空洞
		if (transparentCircleRadiusPercent > holeRadiusPercent) {
			paint.setColor(Color.argb(105, 255, 255, 255));
			canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
		}
		if (holeRadiusPercent > 0) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
		}

		// 每个扇区的标签和值，画在空洞和外沿之间
		float labelRadius = holeRadiusPercent > 0 ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f;
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < entries.size(); i++) {
			Entry e = entries.get(i);
			double rad = Math.toRadians(mids[i]);
			float x = cx + (float) (labelRadius * Math.cos(rad));
			float y = cy + (float) (labelRadius * Math.sin(rad));
			int xIndex = e.getXIndex();
			String label = xIndex >= 0 && xIndex < data.getXVals().size() ? data.getXVals().get(xIndex) : null;
			textPaint.setColor(data.getValueTextColor());
			// Here the x label goes above the value. The library draws the value first and puts
			// the label one line below it.
			if (label != null) {
				canvas.drawText(label, x, y, textPaint);
				y += textPaint.getTextSize() + dp(2);
			}
			if (set.isDrawValuesEnabled()) {
				float value = usePercentValues && total > 0 ? Math.abs(e.getVal()) / total * 100f : e.getVal();
				canvas.drawText(valueText(value, e), x, y, textPaint);
			}
		}
		textPaint.setTextAlign(Paint.Align.LEFT);
	}
}
