// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.CandleEntry: an entry with
// high, low, open and close values; its value is the mean of high and low, as in the library.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

	private final float high;

	public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
		super((shadowH + shadowL) / 2f, xIndex);
		this.high = shadowH;
	}

	public float getHigh() {
		return high;
	}
}
