/*
 * Holds the indicator expression. Paging has no fields here: setPageNo and setPageSize forward to
 * the inherited PAGE_NO and PAGE_SIZE accessors, and the getters read them back.
 */
package com.talsadex.client.request.obj;

/**
 * 112 健康指标: indicator and paging.
 */
public class IndicatorExpRequest extends AccountRequest {

	private String indExp;

	public String getIndExp() {
		return indExp;
	}

	public void setIndExp(String indExp) {
		this.indExp = indExp;
	}

	public void setPageNo(String value) {
		setPAGE_NO(value);
	}

	public String getPageNo() {
		return getPAGE_NO();
	}

	public void setPageSize(String value) {
		setPAGE_SIZE(value);
	}

	public String getPageSize() {
		return getPAGE_SIZE();
	}
}
