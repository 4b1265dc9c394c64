/*
 * Serializable holder for four String fields, PRICE, NUM, FREQUENCY and NAME, each stored and
 * returned unchanged; since every field is a String, instances can pass through Java serialization
 * as they are.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxPRODECTResponse implements Serializable {

	private String PRICE;
	private String NUM;
	private String FREQUENCY;
	private String NAME;
	

	public String getPRICE() {
		return PRICE;
	}

	public void setPRICE(String PRICE) {
		this.PRICE = PRICE;
	}

	public String getNUM() {
		return NUM;
	}

	public void setNUM(String NUM) {
		this.NUM = NUM;
	}

	public String getFREQUENCY() {
		return FREQUENCY;
	}

	public void setFREQUENCY(String FREQUENCY) {
		this.FREQUENCY = FREQUENCY;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}


	
	
}
