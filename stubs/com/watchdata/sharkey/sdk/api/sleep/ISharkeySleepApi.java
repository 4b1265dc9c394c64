// Stand-in for the watchdata sharkey SDK's sleep API (ISharkeyFunc#sleep()); the app never names
// this type, so its name is the stand-in's own.
package com.watchdata.sharkey.sdk.api.sleep;

import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;

public interface ISharkeySleepApi {

	/** 由原始睡眠数据算出总睡眠、深睡、浅睡时长（分钟） */
	SleepDataBean analysisSleepData(SleepDataBean raw);
}
