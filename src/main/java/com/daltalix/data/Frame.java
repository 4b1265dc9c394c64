/*
 * Implementations supply the raw getters. getHeartRate and isSettled are derived from getFhr1 and
 * isTocoToZeroSuccess unless overridden.
 */
package com.daltalix.data;

/**
 * One decoded monitor reading: heart rate, toco, fetal movement (manual and automatic), power.
 * The decoders fill it from a status packet (fhr2.FhrData, fhr2.MonitorData); in local mode
 * fetal.SimpleFrame carries the rate of the audio analyzer.
 */
public interface Frame {

	public int getFhr1();

	public int getToco();

	public boolean isTocoToZeroSuccess();

	public int getPowerPercent();

	public int getDevicePower();

	public int getFetalMovement();

	public int getAutoFetalMovement();

	/**
	 * The heart rate is the first FHR channel.
	 */
	public default int getHeartRate() {
		// Overriding getFhr1 also changes the value returned here.
		return getFhr1();
	}

	/**
	 * A frame settles a pending state request once the monitor confirms it (toco zeroed).
	 */
	public default boolean isSettled() {
		return isTocoToZeroSuccess();
	}
}
