// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.LineDataSet: one line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {

	boolean drawCubic;
	float cubicIntensity = 0.2f;
	boolean drawCircles = true;

	public LineDataSet(List<Entry> entries, String label) {
		super(entries, label);
	}

	public void setDrawCubic(boolean enabled) {
		drawCubic = enabled;
	}

	/** 曲线平滑度，限制在 0.05 到 1 之间 */
	public void setCubicIntensity(float intensity) {
		cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
	}

	public void setDrawCircles(boolean enabled) {
		drawCircles = enabled;
	}

	// ---- read by the stand-in LineChart ----

	public boolean isDrawCubicEnabled() {
		return drawCubic;
	}

	public float getCubicIntensity() {
		return cubicIntensity;
	}

	public boolean isDrawCirclesEnabled() {
		return drawCircles;
	}
}
