// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.ChartData: the x labels and
// the data sets of a chart, with the value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet> {

	final List<String> xVals;
	final List<T> dataSets;
	ValueFormatter valueFormatter;
	int valueTextColor = Color.BLACK;
	boolean highlightEnabled = true;

	ChartData(List<String> xVals, List<T> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
	}

	public void setValueFormatter(ValueFormatter formatter) {
		valueFormatter = formatter;
	}

	public void setValueTextColor(int color) {
		valueTextColor = color;
	}

	public void setHighlightEnabled(boolean enabled) {
		highlightEnabled = enabled;
	}

	// ---- read by the stand-in charts ----

	public List<String> getXVals() {
		return xVals;
	}

	public List<T> getDataSets() {
		return dataSets;
	}

	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	public boolean isHighlightEnabled() {
		return highlightEnabled;
	}
}
