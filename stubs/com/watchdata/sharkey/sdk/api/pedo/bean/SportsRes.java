// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.pedo.bean.SportsRes:
// distance (km) and calories (kcal) of walking, running and both together.
package com.watchdata.sharkey.sdk.api.pedo.bean;

public class SportsRes {

	private final float distanceWalk;
	private final float kCalWalk;
	private final float distanceRun;
	private final float kCalRun;

	/** Made by the stand-in SDK; values are rounded to two decimals. */
	public SportsRes(float distanceWalk, float kCalWalk, float distanceRun, float kCalRun) {
		this.distanceWalk = round(distanceWalk);
		this.kCalWalk = round(kCalWalk);
		this.distanceRun = round(distanceRun);
		this.kCalRun = round(kCalRun);
	}

	public float getDistance() {
		return round(distanceWalk + distanceRun);
	}

	public float getkCal() {
		return round(kCalWalk + kCalRun);
	}

	public float getDistanceWalk() {
		return distanceWalk;
	}

	public float getkCalWalk() {
		return kCalWalk;
	}

	public float getDistanceRun() {
		return distanceRun;
	}

	public float getkCalRun() {
		return kCalRun;
	}

	private static float round(float value) {
		return Math.round(value * 100f) / 100f;
	}
}
