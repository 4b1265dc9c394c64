// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch: a nearby search over
// the small place list it ships (pois.json next to it on the class path: pharmacies, a hospital and
// a shop around 南京市玄武区, the README start location, and around 邯郸市丛台区, the default fix of
// the location stand-in). Every word of the keyword must occur in a place's name, address or
// category; places farther than the radius from the centre are left out; the rest, nearest first,
// are cut into pages of pageCapacity and page pageNum (0-based) is answered. No match at all
// answers RESULT_NOT_FOUND, a page past the end NO_ERROR with no places. A search without a centre
// or keyword is refused (returns false). The answer comes asynchronously on the main thread like
// the real search.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

	/** 地球半径（米） */

	private static List<Place> places;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	/** pois.json 中的一个地点 */
	static class Place {
		String uid;
		String name;
		String tag;
		String city;
		String address;
		String phoneNum;
		double latitude;
		double longitude;
	}

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		if (option == null || option.location == null || option.keyword == null) {
			return false;
		}
		final PoiResult result = new PoiResult();
		final LatLng centre = option.location;
		List<Place> found = new ArrayList<Place>();
		for (Place place : places()) {
			if (matches(place, option.keyword) && distance(centre, place) <= option.radius) {
				found.add(place);
			}
		}
		Collections.sort(found, new Comparator<Place>() {
			@Override
			public int compare(Place a, Place b) {
				return Double.compare(distance(centre, a), distance(centre, b));
			}
		});
		if (found.isEmpty()) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			int start = Math.max(0, option.pageNum) * option.pageCapacity;
			int end = Math.min(found.size(), start + option.pageCapacity);
			for (int i = start; i < end; i++) {
				result.pois.add(toPoi(found.get(i)));
			}
		}
		// This stub has no destroy(), unlike the real PoiSearch, so a posted answer always reaches
		// whichever listener is set when it runs.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	/** 关键字按空白分词，每个词都须出现在名称、地址或类别中 */
	private static boolean matches(Place place, String keyword) {
		String text = place.name + " " + place.address + " " + place.tag;
		for (String word : keyword.trim().split("\\s+")) {
			if (word.length() > 0 && !text.contains(word)) {
				return false;
			}
		}
		return true;
	}

	private static PoiInfo toPoi(Place place) {
		PoiInfo poi = new PoiInfo();
		poi.uid = place.uid;
		poi.name = place.name;
		poi.address = place.address;
		poi.city = place.city;
		poi.phoneNum = place.phoneNum;
		poi.location = new LatLng(place.latitude, place.longitude);
		return poi;
	}

	/** 两点间的球面距离（米） */
	private static double distance(LatLng centre, Place place) {
		return RoutePlanSearch.distance(centre, new LatLng(place.latitude, place.longitude));
	}

	private static synchronized List<Place> places() {
		if (places == null) {
			try {
				InputStreamReader in = new InputStreamReader(PoiSearch.class.getResourceAsStream("pois.json"), "UTF-8");
				try {
					places = Arrays.asList(new Gson().fromJson(in, Place[].class));
				} finally {
					in.close();
				}
			} catch (Exception ex) {
				throw new IllegalStateException("pois.json unreadable: " + ex, ex);
			}
		}
		return places;
	}
}
