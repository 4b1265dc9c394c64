// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.CityInfo: a city suggested for
// an ambiguous keyword. The stand-in searches never suggest one.
package com.baidu.mapapi.search.core;

public class CityInfo {

	public String city;
}
