// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi:
// connecting to a bracelet. Methods answering int return 0 on success.
package com.watchdata.sharkey.sdk.api.conn;

import com.watchdata.sharkey.sdk.Sharkey;

public interface ISharkeyConnApi {

	/** 1 = connected */
	int getConnStatus();

	Sharkey getSharkey();

	int handShake(Sharkey sharkey);

	int pair();

	int pairConfirm(String pin);

	void setConnStatusListener(ISharkeyConnListener listener);

	void disConnect();
}
