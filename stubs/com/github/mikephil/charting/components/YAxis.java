// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.YAxis: a value axis
// with its number of labels.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

	int labelCount = 6;
	boolean forceLabels;

	/** 标签数，限制在 2 到 25 之间 */
	public void setLabelCount(int count, boolean force) {
		labelCount = Math.max(2, Math.min(25, count));
		forceLabels = force;
	}

	// ---- read by the stand-in charts ----

	public int getLabelCount() {
		return labelCount;
	}
}
