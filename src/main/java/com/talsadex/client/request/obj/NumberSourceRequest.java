/*
 * Carries hospital, department, number-source id, date and period on top of AccountRequest, each a
 * plain string with a matching setter and getter.
 */
package com.talsadex.client.request.obj;

/**
 * 229 号源时段.
 */
public class NumberSourceRequest extends AccountRequest {

	private String hosId;
	private String deptId;
	private String nsId;
	/**
	 * Date and period are untyped strings, and no format or range is checked here, so callers must
	 * supply them already formatted.
	 */
	private String date;
	private String period;

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getNsId() {
		return nsId;
	}

	public void setNsId(String nsId) {
		this.nsId = nsId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
}
