/*
 * Forwards diagnosis-named setters to NumberSourceRequest: code to hosId, name to deptId, type to
 * nsId, date to date and doctor to period.
 */
package com.talsadex.client.request.obj;

/**
 * 229 号源时段 as built by the slot listeners.
 */
public class Diagnosis extends NumberSourceRequest {

	public void setDiagnosisCode(String value) {
		setHosId(value);
	}

	public void setDiagnosisName(String value) {
		setDeptId(value);
	}

	public void setDiagnosisType(String value) {
		setNsId(value);
	}

	public void setDiagnosisDate(String value) {
		setDate(value);
	}

	public void setDiagnosisDoctor(String value) {
		setPeriod(value);
	}
}
