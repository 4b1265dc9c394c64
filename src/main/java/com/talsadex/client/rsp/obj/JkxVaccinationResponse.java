/*
 * Holds one vaccination record as eight string fields, each with a plain getter and setter and no
 * checks or defaults. These are the elements that JkxVaccinationPageResponse.setmList collects,
 * and like that class it extends JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

public   class JkxVaccinationResponse extends JkxResponseBase{
	private String DISEASE;
	private String NAME;
	private String DESC;
	private String TIME;
	/**
	 * IS_INOCULATION is typed as a String and its values are not checked here, so callers decide
	 * how to read it.
	 */
	private String IS_INOCULATION;
	/**
	 * NUM and AGE are strings too, so sorting or comparing records by them needs parsing, or "10"
	 * sorts before "9".
	 */
	private String NUM;
	private String AGE;
	private String URL;

	public String getURL() {
		return this.URL;
	}

	public void setURL(String uRL) {
		this.URL = uRL;
	}

	public String getDISEASE() {
		return this.DISEASE;
	}

	public void setDISEASE(String disease) {
		this.DISEASE = disease;
	}

	public String getNAME() {
		return this.NAME;
	}

	public void setNAME(String name) {
		this.NAME = name;
	}

	public String getDESC() {
		return this.DESC;
	}

	public void setDESC(String desc) {
		this.DESC = desc;
	}

	public String getTIME() {
		return this.TIME;
	}

	public void setTIME(String time) {
		this.TIME = time;
	}

	public String getIS_INOCULATION() {
		return this.IS_INOCULATION;
	}

	public void setIS_INOCULATION(String is_inoculation) {
		this.IS_INOCULATION = is_inoculation;
	}

	public String getNUM() {
		return this.NUM;
	}

	public void setNUM(String nUM) {
		this.NUM = nUM;
	}

	public String getAGE() {
		return this.AGE;
	}

	public void setAGE(String aGE) {
		this.AGE = aGE;
	}

}
