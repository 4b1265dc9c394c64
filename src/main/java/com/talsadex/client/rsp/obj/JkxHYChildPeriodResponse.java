/*
 * Holds three text values for one child entry of a period, as listed in JkxHYPeriodResponse's
 * TIMES; each field starts null and its getter returns whatever its setter last stored.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxHYChildPeriodResponse implements Serializable{

	private String NS_SN;
	private String NS_PERIOD2;
	private String NS_DOCTORSEQ;
	public String getNS_SN() {
		return NS_SN;
	}
	public void setNS_SN(String nS_SN) {
		NS_SN = nS_SN;
	}
	public String getNS_PERIOD2() {
		return NS_PERIOD2;
	}
	public void setNS_PERIOD2(String nS_PERIOD2) {
		NS_PERIOD2 = nS_PERIOD2;
	}
	public String getNS_DOCTORSEQ() {
		return NS_DOCTORSEQ;
	}
	public void setNS_DOCTORSEQ(String nS_DOCTORSEQ) {
		NS_DOCTORSEQ = nS_DOCTORSEQ;
	}
	
	
	
}
