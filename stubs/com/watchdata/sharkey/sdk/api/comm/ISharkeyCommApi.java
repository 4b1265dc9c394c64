// Stand-in for the watchdata sharkey SDK's communication API (ISharkeyFunc#comm()): reading data
// from and sending reminders to the connected bracelet. The app never names this type, so its
// name is the stand-in's own. Calls block until the bracelet answers; results carry res 0 on
// success.
package com.watchdata.sharkey.sdk.api.comm;

import com.watchdata.sharkey.sdk.api.comm.bean.CommRes;
import com.watchdata.sharkey.sdk.api.comm.bean.ElecQuantityRes;
import com.watchdata.sharkey.sdk.api.comm.bean.PedoRes;
import com.watchdata.sharkey.sdk.api.sleep.bean.SleepDataBean;

public interface ISharkeyCommApi {

	ElecQuantityRes queryElecQuantity();

	SleepDataBean getSleepData();

	/** 最近 days 天的计步数据，第 0 项是今天 */
	PedoRes getPedo(int days);

	CommRes smsReminder(int fun, int smsType, int smsTotalId, String sms);

	CommRes callReminder(String time, String number, String name);
}
