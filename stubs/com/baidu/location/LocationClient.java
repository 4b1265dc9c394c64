// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. There is no GPS or
// network positioning here: start() reports one fix, built from system properties, to every
// registered listener through onReceiveLocation, on the main thread (as the real SDK does).
//
// Settings (system properties; the defaults are the centre of 邯郸市, bd09ll coordinates):
//   baidu.location.latitude   (default 36.6256)
//   baidu.location.longitude  (default 114.5391)
//   baidu.location.province   (default 河北省)
//   baidu.location.city       (default 邯郸市)
//   baidu.location.district   (default 丛台区)
//   baidu.location.address    (default 河北省邯郸市丛台区人民路)
//   baidu.location.radius     (default 40, metres)
//   baidu.location.fail=true  reports a failed fix instead (locType 167, no city, no address)
// One fix per start(): the app's listeners call stop() after the first fix in any case, and a
// repeating scan would never let the main looper become idle in tests.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	/** 定位失败（真实SDK的 TypeServerError） */
	static final int TYPE_SERVER_ERROR = 167;

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Unlike the Baidu SDK's client, which keeps locating every scan span when that is at least
	 * 1000 ms, this posts one fix only and never reads the option; a stop() before the post runs
	 * drops that fix.
	 */
	public void start() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = currentLocation();
				List<BDLocationListener> copy = new ArrayList<BDLocationListener>(listeners);
				for (BDLocationListener listener : copy) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	/** 从系统属性读取当前位置 */
	static BDLocation currentLocation() {
		BDLocation location = new BDLocation();
		if (Boolean.parseBoolean(System.getProperty("baidu.location.fail", "false"))) {
			location.locType = TYPE_SERVER_ERROR;
			return location;
		}
		location.latitude = number("baidu.location.latitude", 36.6256);
		location.longitude = number("baidu.location.longitude", 114.5391);
		location.radius = (float) number("baidu.location.radius", 40);
		location.province = System.getProperty("baidu.location.province", "河北省");
		location.city = System.getProperty("baidu.location.city", "邯郸市");
		location.district = System.getProperty("baidu.location.district", "丛台区");
		location.addrStr = System.getProperty("baidu.location.address", "河北省邯郸市丛台区人民路");
		return location;
	}

	private static double number(String key, double def) {
		String value = System.getProperty(key);
		if (value == null) {
			return def;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
