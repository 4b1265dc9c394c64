// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (a tapped map label). The stand-in
// map has no labels, so none is ever passed to onMapPoiClick.
package com.baidu.mapapi.map;

/**
 * Baidu's MapPoi offers getName and getPosition; this stub has no members.
 */
public class MapPoi {
}
