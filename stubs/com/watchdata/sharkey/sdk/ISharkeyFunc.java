// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.ISharkeyFunc: the SDK entry,
// one API object per function group. The stand-in implementation is SharkeyFunc.
package com.watchdata.sharkey.sdk;

import com.watchdata.sharkey.sdk.api.comm.ISharkeyCommApi;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyScanApi;
import com.watchdata.sharkey.sdk.api.pedo.ISharkeyPedoApi;
import com.watchdata.sharkey.sdk.api.sleep.ISharkeySleepApi;

public interface ISharkeyFunc {

	ISharkeyConnApi conn();

	ISharkeyCommApi comm();

	ISharkeyPedoApi pedo();

	ISharkeySleepApi sleep();

	ISharkeyScanApi scan();
}
