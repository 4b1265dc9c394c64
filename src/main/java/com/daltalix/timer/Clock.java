/*
 * Holds minutes and seconds in fields a subclass updates, and formats them as zero-padded text.
 */
package com.daltalix.timer;

/**
 * Minutes and seconds of a running time; ElapsedTimer advances them.
 */
public class Clock {

	protected int seconds = 0;
	protected int minutes = 0;

	public void reset() {
		this.seconds = 0;
		this.minutes = 0;
	}

	/**
	 * "mm:ss", e.g. "03:07"; FetalMovementInfo parses it back.
	 */
	public String getTimeText() {
		return twoDigits(minutes) + ":" + twoDigits(seconds);
	}

	private static String twoDigits(int v) {
		// Pads only below 10; values of 100 or more print all their digits.
		return v < 10 ? "0" + v : String.valueOf(v);
	}
}
