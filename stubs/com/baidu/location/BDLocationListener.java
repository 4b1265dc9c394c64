// Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (the real SDK is a
// native AAR that is not served here). Only the callbacks the app implements.
package com.baidu.location;

public interface BDLocationListener {

	/** 每次定位结果 */
	void onReceiveLocation(BDLocation location);

	/** 周边POI结果；这个替身从不调用它，实现类可不覆盖 */
	default void onReceivePoi(BDLocation location) {
	}
}
