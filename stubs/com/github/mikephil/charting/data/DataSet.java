// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.DataSet: the entries of one
// series with its label and colours (the common part of LineDataSet and PieDataSet).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {

	final List<Entry> entries;
	final String label;
	int[] colors = { Color.rgb(140, 234, 255) };
	boolean drawValues = true;

	DataSet(List<Entry> entries, String label) {
		this.entries = entries == null ? new ArrayList<Entry>() : entries;
		this.label = label;
	}

	public void setColor(int color) {
		colors = new int[] { color };
	}

	public void setColors(int[] colors) {
		if (colors != null && colors.length > 0) {
			this.colors = colors.clone();
		}
	}

	public void setDrawValues(boolean enabled) {
		drawValues = enabled;
	}

	// ---- read by the stand-in charts ----

	public List<Entry> getYVals() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	public int getColor(int index) {
		return colors[Math.abs(index) % colors.length];
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}
}
