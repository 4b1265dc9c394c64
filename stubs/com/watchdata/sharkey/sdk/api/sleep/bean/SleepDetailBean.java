// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.sleep.bean.SleepDetailBean:
// one deep-sleep period. Start and end are epoch milliseconds (the app formats them as dates);
// getDeep() is its length in minutes.
package com.watchdata.sharkey.sdk.api.sleep.bean;

public class SleepDetailBean {

	private final long sleepStart;
	private final long sleepEnd;

	/** Made by the stand-in SDK. */
	public SleepDetailBean(long sleepStart, long sleepEnd) {
		this.sleepStart = sleepStart;
		this.sleepEnd = sleepEnd;
	}

	public int getDeep() {
		return (int) ((sleepEnd - sleepStart) / 60000L);
	}

	public long getSleepStartMinutes() {
		return sleepStart;
	}

	public long getSleepEndMinutes() {
		return sleepEnd;
	}
}
