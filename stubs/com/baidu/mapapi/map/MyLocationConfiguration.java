// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration: how the
// "my location" layer is shown. The app passes no custom icon (null).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}

	final LocationMode mode;
	final boolean enableDirection;

	/**
	 * customMarker is dropped here; the real SDK draws it as the location icon, using its default
	 * icon when null.
	 */
	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker) {
		this.mode = mode;
		this.enableDirection = enableDirection;
	}
}
