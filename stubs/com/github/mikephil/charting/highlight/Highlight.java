// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.highlight.Highlight: the touched
// value (x index and data set), handed to the MarkerView.
package com.github.mikephil.charting.highlight;

public class Highlight {

	private final int xIndex;
	private final int dataSetIndex;

	public Highlight(int xIndex, int dataSetIndex) {
		this.xIndex = xIndex;
		this.dataSetIndex = dataSetIndex;
	}

	public int getXIndex() {
		return xIndex;
	}

	public int getDataSetIndex() {
		return dataSetIndex;
	}
}
