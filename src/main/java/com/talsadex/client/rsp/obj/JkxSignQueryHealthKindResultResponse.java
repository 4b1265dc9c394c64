/*
 * Holds one constitution test result with identity fields, per-type score strings, a device report
 * reference and a list of advice entries. Getters rewrite their own field on read. Age, mile and
 * each score default to "0" only when null, sex codes become text labels, and the status code
 * becomes a constitution name. Advice entries arrive one at a time through setmList, which appends
 * rather than replaces.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxSignQueryHealthKindResultResponse extends JkxResponseBase implements Serializable{

	private String             ID;
	private String 		       D_ID;
	private String 		       MEMBER_ID;
	private String        	   D_NAME;
	private String 		       TIME;
	private String 		       SPECIAL;//特征	 8胖，7瘦，6女性，5男性
	private String 		       STATUS;//    1平和质，2气虚质，3阳虚质，4阴虚质，5痰湿质，6湿热质，7血瘀质，8气瘀质，9特禀质
	private String 		       ADVICE;
	private String 		       DESC;
	private String 		       AGE;
	private String 		       SEX;
	private String 		       MILE;
	private String 		       GAS_WEAKNESS;//气虚质
	private String 		       SUN_WEAKNESS;//阳虚质
	private String 		       SHADE_WEAKNESS;//阴虚质
	private String 		       PHLEGM_DAMP;//痰湿质
	private String 		       DAMP_HOT;//湿热质
	private String 		       BOOD_STATIS;//血瘀质
	private String 		       GAS_STASIS;// 气郁质
	
	private String 		       E_STATUS;//设备报告状态，1提交成功，0提交失败，默认0
	private String 		       URL;//设备检测报告
	/**
	 * Null until the first non-null advice entry is added, so getmList can return null.
	 */
	private ArrayList<DoctorAdviceResponse> mList;
	private String             SEND_STATUS;//提交状态
	private String             UPTIME;
	private String             NAME;
	private String             DEVICE;
	
	
	public String getSEND_STATUS() {
		return SEND_STATUS;
	}
	public void setSEND_STATUS(String sEND_STATUS) {
		SEND_STATUS = sEND_STATUS;
	}
	public ArrayList<DoctorAdviceResponse> getmList() {
		return mList;
	}
	/**
	 * Appends the entry and creates the list on first use; a null argument is ignored. Repeated
	 * calls keep earlier entries, so the same entry can appear more than once.
	 */
	public void setmList(DoctorAdviceResponse rsp) {
		if (rsp != null) {
			if (mList == null)
				mList = new ArrayList<DoctorAdviceResponse>();
			mList.add(rsp);
		}
	}
	public String getD_NAME() {
		return D_NAME;
	}
	public void setD_NAME(String d_NAME) {
		D_NAME = d_NAME;
	}
	public String getMEMBER_ID() {
		return MEMBER_ID;
	}
	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}
	public String getD_ID() {
		return D_ID;
	}
	public void setD_ID(String d_ID) {
		D_ID = d_ID;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getADVICE() {
		return ADVICE;
	}
	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	/**
	 * Only null becomes "0"; an empty string is returned as is, unlike the doctor getters, which
	 * also check length.
	 */
	public String getAGE() {
		if(AGE==null){
			AGE="0";
		}
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	/**
	 * Converts "1" to 男 and "2" to 女 and stores the label, so repeated calls return the same text;
	 * other values pass through.
	 */
	public String getSEX() {
		if("1".equals(SEX)){
			SEX="男";
		}else if("2".equals(SEX)){
			SEX="女";
		}
		return SEX;
	}
	public void setSEX(String sEX) {
		SEX = sEX;
	}
	public String getMILE() {
		if(MILE==null){
			MILE="0";
		}
		return MILE;
	}
	public void setMILE(String mILE) {
		MILE = mILE;
	}
	/**
	 * Each score getter from here to the gas stasis one uses the same null-to-"0" rule and writes
	 * the result back.
	 */
	public String getGAS_WEAKNESS() {
		if(GAS_WEAKNESS==null){
			GAS_WEAKNESS="0";
		}
		return GAS_WEAKNESS;
	}
	public void setGAS_WEAKNESS(String gAS_WEAKNESS) {
		GAS_WEAKNESS = gAS_WEAKNESS;
	}
	public String getSUN_WEAKNESS() {
		if(SUN_WEAKNESS==null){
			SUN_WEAKNESS="0";
		}
		return SUN_WEAKNESS;
	}
	public void setSUN_WEAKNESS(String sUN_WEAKNESS) {
		SUN_WEAKNESS = sUN_WEAKNESS;
	}
	public String getSHADE_WEAKNESS() {
		if(SHADE_WEAKNESS==null){
			SHADE_WEAKNESS="0";
		}
		return SHADE_WEAKNESS;
	}
	public void setSHADE_WEAKNESS(String sHADE_WEAKNESS) {
		SHADE_WEAKNESS = sHADE_WEAKNESS;
	}
	public String getPHLEGM_DAMP() {
		if(PHLEGM_DAMP==null){
			PHLEGM_DAMP="0";
		}
		return PHLEGM_DAMP;
	}
	public void setPHLEGM_DAMP(String pHLEGM_DAMP) {
		PHLEGM_DAMP = pHLEGM_DAMP;
	}
	public String getDAMP_HOT() {
		if(DAMP_HOT==null){
			DAMP_HOT="0";
		}
		return DAMP_HOT;
	}
	public void setDAMP_HOT(String dAMP_HOT) {
		DAMP_HOT = dAMP_HOT;
	}
	public String getBOOD_STATIS() {
		if(BOOD_STATIS==null){
			BOOD_STATIS="0";
		}
		return BOOD_STATIS;
	}
	public void setBOOD_STATIS(String bOOD_STATIS) {
		BOOD_STATIS = bOOD_STATIS;
	}
	public String getGAS_STASIS() {
		if(GAS_STASIS==null){
			GAS_STASIS="0";
		}
		return GAS_STASIS;
	}
	public void setGAS_STASIS(String gAS_STASIS) {
		GAS_STASIS = gAS_STASIS;
	}
	public String getSPECIAL() {
		return SPECIAL;
	}
	public void setSPECIAL(String sPECIAL) {
		SPECIAL = sPECIAL;
	}
	/**
	 * Resolves the stored code to a name and keeps it. Several comma-separated codes, such as
	 * "2,5", give 兼夹质. A single code is parsed and mapped by the switch, so "3" becomes 阳虚质. "3,"
	 * also counts as a single code, because split drops trailing empty parts. Values already
	 * ending in 质 are left alone, so a second call returns the same name. Codes outside 1 to 9
	 * stay unchanged, and null or empty is returned as is. Other non-numeric text makes parseInt
	 * throw NumberFormatException.
	 */
	public String getSTATUS() {
		 if(STATUS!=null&&STATUS.length()>0){
			 String [] array=STATUS.split(",");
			 if(array.length>1){
				 STATUS="兼夹质";
			 }else if(!STATUS.endsWith("质")){
				 switch(Integer.parseInt(array[0])) {
				 case 1:
					 STATUS="平和质";
					 break;
				 case 2:
					 STATUS="气虚质";
					 break;
				 case 3:
					 STATUS="阳虚质";
					 break;
				 case 4:
					 STATUS="阴虚质";
					 break;
				 case 5:
					 STATUS="痰湿质";
					 break;
				 case 6:
					 STATUS="湿热质";
					 break;
				 case 7:
					 STATUS="血瘀质";
					 break;
				 case 8:
					 STATUS="气瘀质";
					 break;
				 case 9:
					 STATUS="特禀质";
					 break;
				 }
			 }
			
		 }

		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public String getDEVICE() {
		return DEVICE;
	}
	public void setDEVICE(String dEVICE) {
		DEVICE = dEVICE;
	}
	public String getTIME() {
		return TIME;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public String getUPTIME() {
		return UPTIME;
	}
	public void setUPTIME(String uPTIME) {
		UPTIME = uPTIME;
	}
	

	public String getE_STATUS() {
		return E_STATUS;
	}
	public void setE_STATUS(String e_STATUS) {
		E_STATUS = e_STATUS;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	
	

}
