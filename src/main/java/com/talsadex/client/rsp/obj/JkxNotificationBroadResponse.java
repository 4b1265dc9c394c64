/*
 * Subclass of JkxResponseBase that adds six String fields, ID, TITLE, PIC, DESC, CTIME and URL,
 * each set and returned without checks or conversion. CTIME stays text, so any date handling
 * belongs to the caller.
 */
package com.talsadex.client.rsp.obj;

public class JkxNotificationBroadResponse  extends JkxResponseBase{
	
	private String ID;
	private String TITLE;
	private String PIC;
	private String DESC;
	private String CTIME;
	private String URL;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getPIC() {
		return PIC;
	}
	public void setPIC(String pIC) {
		PIC = pIC;
	}
	public String getCTIME() {
		return CTIME;
	}
	public void setCTIME(String cTIME) {
		CTIME = cTIME;
	}
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	
	
	

}
