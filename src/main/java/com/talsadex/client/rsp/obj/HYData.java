/*
 * Holds four text values, ID, TIME, COUNT and PERIOD, and is Serializable so that HYDataList can
 * collect it. The fields have package access, so code in this package can read them without going
 * through the getters.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class HYData implements Serializable {
	String ID;
	String TIME;
	String COUNT;
	String PERIOD;
	public String getID()
	{
		return this.ID;
	}
	public void setID(String ln){
		this.ID = ln;
	}
	
	public String getTIME()
	{
		return this.TIME;
	}
	public void setTIME(String ln){
		this.TIME = ln;
	}
	
	public String getCOUNT()
	{
		return this.COUNT;
	}
	public void setCOUNT(String ln){
		this.COUNT = ln;
	}
	
	public String getPERIOD()
	{
		return this.PERIOD;
	}
	public void setPERIOD(String ln){
		this.PERIOD = ln;
	}	
}
