// Stand-in for the watchdata sharkey SDK's scan API (ISharkeyFunc#scan()); the app never names this
// type, so its name is the stand-in's own.
package com.watchdata.sharkey.sdk.api.conn;

public interface ISharkeyScanApi {

	/** 异步搜索手环，结果回调给 listener（在搜索线程上） */
	void scan(IScanListener listener);
}
