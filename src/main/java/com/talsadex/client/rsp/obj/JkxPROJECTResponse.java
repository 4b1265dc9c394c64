/*
 * Holds one project entry: six String fields plus a PLAN list of JkxPLANResponse items, all stored
 * as given with no parsing of the price, count or frequency text.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxPROJECTResponse {
	
	private String STRETCH_STATUS;
    private String FREQUENCY;
    private String PRICE;
    private String NAME;
    private String NUM;
    private ArrayList<JkxPLANResponse> PLAN;
    private String ID;
    
	public String getSTRETCH_STATUS() {
		return STRETCH_STATUS;
	}
	public void setSTRETCH_STATUS(String STRETCH_STATUS) {
		this.STRETCH_STATUS = STRETCH_STATUS;
	}
	public String getFREQUENCY() {
		return FREQUENCY;
	}
	public void setFREQUENCY(String FREQUENCY) {
		this.FREQUENCY = FREQUENCY;
	}
	public String getPRICE() {
		return PRICE;
	}
	public void setPRICE(String PRICE) {
		this.PRICE = PRICE;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String NAME) {
		this.NAME = NAME;
	}
	public ArrayList<JkxPLANResponse> getPLAN() {
		return PLAN;
	}
	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * getPLAN; null is accepted and returned as null.
	 */
	public void setPLAN(ArrayList<JkxPLANResponse> PLAN) {
		this.PLAN = PLAN;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getNUM() {
		return NUM;
	}
	public void setNUM(String NUM) {
		this.NUM = NUM;
	}
    
}
