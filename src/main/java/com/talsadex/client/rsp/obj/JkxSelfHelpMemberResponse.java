package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Holds the member block of a self-help record; in the sample above its fields sit inside "DATA".
 * Every value is a String, so numeric ones such as age must be parsed by the caller.
 */
public class JkxSelfHelpMemberResponse implements Serializable {
/*
{"DATA": {
    "ID":"1112222"
 	"MEMBER_ID":"2222",
    "MEMBER_AGE":"40",
    "UNIT_NAME":"东湖街道",
    "MEMBER_GENDER":"男",
    "MEASURE_TIME":"2014-4-17 16:19:00",
    "SEND_STATUS":"0",
    "ADVICE":"耳鼻喉科 感冒"
      }
}
 */

	private String ID;//"DATA": {"ID": 
	private String MEMBER_ID;//"MEMBER_ID":
	private String MEMBER_NAME;//"MEMBER_NAME":
	private String MEMBER_AGE;// "MEMBER_AGE":
	private String UNIT_NAME;// "UNIT_NAME":
	private String MEMBER_GENDER;// "MEMBER_GENDER":
	/**
	 * MEASURE_TIME is kept as text. The sample writes month and day without a leading zero, so a
	 * parser must accept one-digit parts.
	 */
	private String MEASURE_TIME;//"MEASURE_TIME":
	private String SEND_STATUS;//"SEND_STATUS":
	private String ADVICE;	//"ADVICE":
	/**
	 * MEMBER_NAME and RECORD_NO do not appear in the sample above; they stay null when the payload
	 * omits them.
	 */
	private String RECORD_NO;
	
	
	
	/**
	 * @return the rECORD_NO
	 */
	public String getRECORD_NO() {
		return RECORD_NO;
	}
	/**
	 * @param rECORD_NO the rECORD_NO to set
	 */
	public void setRECORD_NO(String rECORD_NO) {
		RECORD_NO = rECORD_NO;
	}
	/**
	 * @return the sEND_STATUS
	 */
	public String getSEND_STATUS() {
		return SEND_STATUS;
	}
	/**
	 * @param sEND_STATUS the sEND_STATUS to set
	 */
	public void setSEND_STATUS(String sEND_STATUS) {
		SEND_STATUS = sEND_STATUS;
	}
	/**
	 * @return the mEMBER_ID
	 */
	public String getMEMBER_ID() {
		return MEMBER_ID;
	}
	/**
	 * @param mEMBER_ID the mEMBER_ID to set
	 */
	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}
	/**
	 * @return the iD
	 */
	public String getID() {
		return ID;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * @return the aDVICE
	 */
	public String getADVICE() {
		return ADVICE;
	}
	/**
	 * @param aDVICE the aDVICE to set
	 */
	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}
	/**
	 * @return the mEMBER_NAME
	 */
	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}
	/**
	 * @param mEMBER_NAME the mEMBER_NAME to set
	 */
	public void setMEMBER_NAME(String mEMBER_NAME) {
		MEMBER_NAME = mEMBER_NAME;
	}
	/**
	 * @return the mEASURE_TIME
	 */
	public String getMEASURE_TIME() {
		return MEASURE_TIME;
	}
	/**
	 * @param mEASURE_TIME the mEASURE_TIME to set
	 */
	public void setMEASURE_TIME(String mEASURE_TIME) {
		MEASURE_TIME = mEASURE_TIME;
	}
	/**
	 * @return the mEMBER_AGE
	 */
	public String getMEMBER_AGE() {
		return MEMBER_AGE;
	}
	/**
	 * @param mEMBER_AGE the mEMBER_AGE to set
	 */
	public void setMEMBER_AGE(String mEMBER_AGE) {
		MEMBER_AGE = mEMBER_AGE;
	}
	/**
	 * @return the uNIT_NAME
	 */
	public String getUNIT_NAME() {
		return UNIT_NAME;
	}
	/**
	 * @param uNIT_NAME the uNIT_NAME to set
	 */
	public void setUNIT_NAME(String uNIT_NAME) {
		UNIT_NAME = uNIT_NAME;
	}
	/**
	 * @return the mEMBER_GENDER
	 */
	public String getMEMBER_GENDER() {
		return MEMBER_GENDER;
	}
	/**
	 * @param mEMBER_GENDER the mEMBER_GENDER to set
	 */
	public void setMEMBER_GENDER(String mEMBER_GENDER) {
		MEMBER_GENDER = mEMBER_GENDER;
	}
}
