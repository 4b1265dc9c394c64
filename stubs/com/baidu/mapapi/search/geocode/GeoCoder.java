// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder. There is no
// address database here: an address is found only when it is the address the stand-in location
// reports (see com.baidu.location.LocationClient, setting baidu.location.address), which gives
// that location's point; any other address answers RESULT_NOT_FOUND. The answer comes
// asynchronously on the main thread, like the real search.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(GeoCodeOption option) {
		if (destroyed || option == null || option.address == null) {
			return false;
		}
		final GeoCodeResult result = new GeoCodeResult();
		String known = System.getProperty("baidu.location.address", "河北省邯郸市丛台区人民路");
		String address = option.address.trim();
		// The whole known address or any tail of it (such as 人民路) matches, and option.city is
		// never read, while the real geocoder uses the city to narrow the lookup.
		if (address.length() > 0 && (known.equals(address) || known.endsWith(address))) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.location = new LatLng(number("baidu.location.latitude", 36.6256),
					number("baidu.location.longitude", 114.5391));
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	private static double number(String key, double def) {
		try {
			return Double.parseDouble(System.getProperty(key, String.valueOf(def)).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
