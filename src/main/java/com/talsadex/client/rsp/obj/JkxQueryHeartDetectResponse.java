package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One monitoring record within a page. It does not extend JkxResponseBase, but it implements
 * Serializable, so every field must stay serializable. That includes each ADVICESRes element in
 * ADVICES.
 */
public class JkxQueryHeartDetectResponse  implements Serializable  {
	/**
	 * With a fixed UID, serialized records stay readable after a field is added or removed. Change
	 * the UID only when older records must be rejected.
	 */
	private static final long serialVersionUID = -3062970625587418363L;
	/**
	 * Every value, including counts, durations and weeks, is kept as the text received. Callers
	 * parse it themselves and must allow for null.
	 */
	private String ID;
	private String MEMBER_ID;
	private String MONITORING_STR;
	private String TYPE;
	private String MONITORING_DURATION;
	private String FETALMOVEMENT_NUM;
	private String GESTATIONAL_WEEKS;
	private String SEND_STATUS;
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
	 * @return the mONITORING_STR
	 */
	public String getMONITORING_STR() {
		return MONITORING_STR;
	}
	/**
	 * @param mONITORING_STR the mONITORING_STR to set
	 */
	public void setMONITORING_STR(String mONITORING_STR) {
		MONITORING_STR = mONITORING_STR;
	}
	/**
	 * @return the tYPE
	 */
	public String getTYPE() {
		return TYPE;
	}
	/**
	 * @param tYPE the tYPE to set
	 */
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	/**
	 * @return the mONITORING_DURATION
	 */
	public String getMONITORING_DURATION() {
		return MONITORING_DURATION;
	}
	/**
	 * @param mONITORING_DURATION the mONITORING_DURATION to set
	 */
	public void setMONITORING_DURATION(String mONITORING_DURATION) {
		MONITORING_DURATION = mONITORING_DURATION;
	}
	/**
	 * @return the fETALMOVEMENT_NUM
	 */
	public String getFETALMOVEMENT_NUM() {
		return FETALMOVEMENT_NUM;
	}
	/**
	 * @param fETALMOVEMENT_NUM the fETALMOVEMENT_NUM to set
	 */
	public void setFETALMOVEMENT_NUM(String fETALMOVEMENT_NUM) {
		FETALMOVEMENT_NUM = fETALMOVEMENT_NUM;
	}
	/**
	 * @return the gESTATIONAL_WEEKS
	 */
	public String getGESTATIONAL_WEEKS() {
		return GESTATIONAL_WEEKS;
	}
	/**
	 * @param gESTATIONAL_WEEKS the gESTATIONAL_WEEKS to set
	 */
	public void setGESTATIONAL_WEEKS(String gESTATIONAL_WEEKS) {
		GESTATIONAL_WEEKS = gESTATIONAL_WEEKS;
	}
	private String MONITORING_TIME;
	private String MONITORING_TIME1;
	private String MONITORING_TIME2;
	/**
	 * @return the mONITORING_TIME
	 */
	public String getMONITORING_TIME() {
		return MONITORING_TIME;
	}
	/**
	 * @param mONITORING_TIME the mONITORING_TIME to set
	 */
	public void setMONITORING_TIME(String mONITORING_TIME) {
		MONITORING_TIME = mONITORING_TIME;
	}
	/**
	 * @return the mONITORING_TIME1
	 */
	public String getMONITORING_TIME1() {
		return MONITORING_TIME1;
	}
	/**
	 * @param mONITORING_TIME1 the mONITORING_TIME1 to set
	 */
	public void setMONITORING_TIME1(String mONITORING_TIME1) {
		MONITORING_TIME1 = mONITORING_TIME1;
	}
	/**
	 * @return the mONITORING_TIME2
	 */
	public String getMONITORING_TIME2() {
		return MONITORING_TIME2;
	}
	/**
	 * @param mONITORING_TIME2 the mONITORING_TIME2 to set
	 */
	public void setMONITORING_TIME2(String mONITORING_TIME2) {
		MONITORING_TIME2 = mONITORING_TIME2;
	}
	/**
	 * @return the mP3
	 */
	public String getMP3() {
		return MP3;
	}
	/**
	 * @param mP3 the mP3 to set
	 */
	public void setMP3(String mP3) {
		MP3 = mP3;
	}
	/**
	 * @return the iMG
	 */
	public String getIMG() {
		return IMG;
	}
	/**
	 * @param iMG the iMG to set
	 */
	public void setIMG(String iMG) {
		IMG = iMG;
	}

	private String MP3;
	private String IMG;
	/**
	 * Null until setADVICES is called. No empty list is created, so callers must check for null
	 * before iterating.
	 */
	private ArrayList<ADVICESRes> ADVICES;

	public ArrayList<ADVICESRes> getADVICES() {
		// Returns the stored list itself, so changes a caller makes to it show up in this record.
		return ADVICES;
	}

	public void setADVICES(ArrayList<ADVICESRes> ADVICES) {
		this.ADVICES = ADVICES;
	}
}
