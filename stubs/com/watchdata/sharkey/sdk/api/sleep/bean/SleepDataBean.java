// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean:
// one night's sleep (res 0 = success). As read from the bracelet it holds the sleep span and the
// deep-sleep periods; the totals (minutes) are filled in by the sleep API's analysisSleepData.
package com.watchdata.sharkey.sdk.api.sleep.bean;

import java.util.ArrayList;
import java.util.List;

public class SleepDataBean {

	private final int res;
	private final long sleepStart;
	private final long sleepEnd;
	private final List<SleepDetailBean> detailList;
	private final int sleepTimeTotal;
	private final int sleepTimeDeep;
	private final int sleepTimeLight;

	/** Made by the stand-in SDK. */
	public SleepDataBean(int res, long sleepStart, long sleepEnd, List<SleepDetailBean> detailList,
			int sleepTimeTotal, int sleepTimeDeep, int sleepTimeLight) {
		this.res = res;
		this.sleepStart = sleepStart;
		this.sleepEnd = sleepEnd;
		this.detailList = detailList == null ? new ArrayList<SleepDetailBean>() : detailList;
		this.sleepTimeTotal = sleepTimeTotal;
		this.sleepTimeDeep = sleepTimeDeep;
		this.sleepTimeLight = sleepTimeLight;
	}

	public int getRes() {
		return res;
	}

	public int getSleep_time_total() {
		return sleepTimeTotal;
	}

	public int getSleep_time_deep() {
		return sleepTimeDeep;
	}

	public int getSleep_time_light() {
		return sleepTimeLight;
	}

	public List<SleepDetailBean> getDetailList() {
		return detailList;
	}

	/** For the stand-in sleep analysis: start of the sleep span, epoch ms. */
	public long getSleepStart() {
		return sleepStart;
	}

	/** For the stand-in sleep analysis: end of the sleep span, epoch ms. */
	public long getSleepEnd() {
		return sleepEnd;
	}
}
