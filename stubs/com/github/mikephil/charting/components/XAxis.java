// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.XAxis: where the x
// labels go and what is drawn with them.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

	public enum XAxisPosition {
		TOP,
		BOTTOM
	}

	XAxisPosition position = XAxisPosition.TOP;
	boolean drawGridLines = true;
	boolean drawAxisLine = true;
	int spaceBetweenLabels = 4;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public void setDrawGridLines(boolean enabled) {
		drawGridLines = enabled;
	}

	public void setDrawAxisLine(boolean enabled) {
		drawAxisLine = enabled;
	}

	/** 相邻两个标签之间至少空出的标签数 */
	public void setSpaceBetweenLabels(int characters) {
		spaceBetweenLabels = Math.max(0, characters);
	}

	// ---- read by the stand-in charts ----

	public XAxisPosition getPosition() {
		return position;
	}

	public boolean isDrawGridLinesEnabled() {
		return drawGridLines;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public int getSpaceBetweenLabels() {
		return spaceBetweenLabels;
	}
}
