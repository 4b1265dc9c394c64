// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult: the error code
// every search result carries.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR,
		RESULT_NOT_FOUND,
		AMBIGUOUS_KEYWORD,
		NOT_SUPPORT_BUS,
		NOT_SUPPORT_BUS_2CITY,
		ST_EN_TOO_NEAR
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
