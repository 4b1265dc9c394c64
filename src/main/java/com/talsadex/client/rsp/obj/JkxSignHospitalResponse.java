/*
 * Holds one service agency entry with name, address, identifier, link and distance, all as strings
 * passed through unchanged except the distance.
 */
package com.talsadex.client.rsp.obj;

public class JkxSignHospitalResponse extends JkxResponseBase{
	  private String  BASEAGENCY_NAME;
	  private String  BASEAGENCY_ADDRESS;
	  private String  BASEAGENCY_ID;
	  private String  BASEAGENCY_URL;
	  private String  DISTANCE;
	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}
	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}
	public String getBASEAGENCY_ADDRESS() {
		return BASEAGENCY_ADDRESS;
	}
	public void setBASEAGENCY_ADDRESS(String bASEAGENCY_ADDRESS) {
		BASEAGENCY_ADDRESS = bASEAGENCY_ADDRESS;
	}
	public String getBASEAGENCY_ID() {
		return BASEAGENCY_ID;
	}
	public void setBASEAGENCY_ID(String bASEAGENCY_ID) {
		BASEAGENCY_ID = bASEAGENCY_ID;
	}
	public String getBASEAGENCY_URL() {
		return BASEAGENCY_URL;
	}
	public void setBASEAGENCY_URL(String bASEAGENCY_URL) {
		BASEAGENCY_URL = bASEAGENCY_URL;
	}
	/**
	 * Null or empty distance becomes "0" and is written back to the field; any other text, such as
	 * a value with units, is returned without parsing.
	 */
	public String getDISTANCE() {
		if(DISTANCE==null||DISTANCE.length()<=0){
			DISTANCE="0";
		}
		return DISTANCE;
	}
	public void setDISTANCE(String dISTANCE) {
		DISTANCE = dISTANCE;
	}
	

}
