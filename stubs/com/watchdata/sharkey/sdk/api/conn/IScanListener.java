// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.conn.IScanListener.
// onScan status: 1 = scanning (device found), 0 = scan finished, anything else = error.
package com.watchdata.sharkey.sdk.api.conn;

import com.watchdata.sharkey.sdk.Sharkey;

import java.util.List;

public interface IScanListener {

	/** MAC addresses to leave out of the scan; null leaves none out */
	List<String> exceptMac();

	void onScan(Sharkey device, int status);
}
