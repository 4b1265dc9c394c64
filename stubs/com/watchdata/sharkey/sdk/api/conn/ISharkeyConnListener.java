// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.conn.ISharkeyConnListener:
// told the new connection status (1 = connected, 0 = disconnected).
package com.watchdata.sharkey.sdk.api.conn;

public interface ISharkeyConnListener {

	void connStatus(int status);
}
