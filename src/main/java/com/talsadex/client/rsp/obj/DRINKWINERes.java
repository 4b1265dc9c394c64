/*
 * Collects seven independent String fields, each exposed by a plain getter and setter. No field is
 * derived from another and none is checked, so DAGE and ENDAGE, for example, are never compared or
 * ordered here. Any consistency between the fields is left to whoever fills the object.
 */
package com.talsadex.client.rsp.obj;

public class DRINKWINERes {

	private String DBEND;
	private String DAGE;
	private String DSORT;
	private String DAMOUNT;
	private String QDRINK;
	private String YDRINK;
	private String ENDAGE;
	public String getDBEND() {
		return DBEND;
	}
	public void setDBEND(String dBEND) {
		DBEND = dBEND;
	}
	public String getDAGE() {
		return DAGE;
	}
	public void setDAGE(String dAGE) {
		DAGE = dAGE;
	}
	public String getDSORT() {
		return DSORT;
	}
	public void setDSORT(String dSORT) {
		DSORT = dSORT;
	}
	public String getDAMOUNT() {
		return DAMOUNT;
	}
	public void setDAMOUNT(String dAMOUNT) {
		DAMOUNT = dAMOUNT;
	}
	public String getQDRINK() {
		return QDRINK;
	}
	public void setQDRINK(String qDRINK) {
		QDRINK = qDRINK;
	}
	public String getYDRINK() {
		return YDRINK;
	}
	public void setYDRINK(String yDRINK) {
		YDRINK = yDRINK;
	}
	public String getENDAGE() {
		return ENDAGE;
	}
	public void setENDAGE(String eNDAGE) {
		ENDAGE = eNDAGE;
	}
	
	
}
