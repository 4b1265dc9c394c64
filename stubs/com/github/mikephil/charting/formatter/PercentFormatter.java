// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.formatter.PercentFormatter: a value
// with one decimal and a percent sign, e.g. 33 becomes "33.0 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PercentFormatter implements ValueFormatter {

	private final DecimalFormat format = new DecimalFormat("###,###,##0.0", DecimalFormatSymbols.getInstance(Locale.US));

	public PercentFormatter() {
	}

	@Override
	public String getFormattedValue(float value, Entry entry) {
		return format.format(value) + " %";
	}
}
