// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.PieDataSet: the slices.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {

	float sliceSpace;
	float selectionShift = 18f;

	public PieDataSet(List<Entry> entries, String label) {
		super(entries, label);
	}

	/** 扇区之间的间隔角度，0 到 45 度 */
	public void setSliceSpace(float degrees) {
		sliceSpace = Math.max(0f, Math.min(45f, degrees));
	}

	public void setSelectionShift(float shift) {
		selectionShift = shift;
	}

	// ---- read by the stand-in PieChart ----

	public float getSliceSpace() {
		return sliceSpace;
	}

	public float getSelectionShift() {
		return selectionShift;
	}
}
