/*
 * Holds three text values and implements Serializable so that instances can pass through Java
 * serialization.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class HWResponse implements Serializable
{
	private String HEIGHT_HEIGHT;
	/**
	 * HEIGHT_BMI is stored as given rather than computed from height and weight, so nothing keeps
	 * the three values consistent with each other.
	 */
	private String HEIGHT_BMI;
	private String HEIGHT_WEIGHT;
	

	public String getHEIGHT_HEIGHT()
	{
		return this.HEIGHT_HEIGHT;
	}
	public void setHEIGHT_HEIGHT(String ln){
		this.HEIGHT_HEIGHT = ln;
	}
	
	public String getHEIGHT_BMI()
	{
		return this.HEIGHT_BMI;
	}
	public void setHEIGHT_BMI(String ln){
		this.HEIGHT_BMI = ln;
	}
	
	public String getHEIGHT_WEIGHT()
	{
		return this.HEIGHT_WEIGHT;
	}
	public void setHEIGHT_WEIGHT(String ln){
		this.HEIGHT_WEIGHT = ln;
	}
}
