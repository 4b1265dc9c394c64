// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.data.Entry: one value at an x
// index (MPAndroidChart is served only from JitPack, not from the registry used here).
package com.github.mikephil.charting.data;

public class Entry {

	private final float val;
	private final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() {
		return val;
	}

	public int getXIndex() {
		return xIndex;
	}
}
