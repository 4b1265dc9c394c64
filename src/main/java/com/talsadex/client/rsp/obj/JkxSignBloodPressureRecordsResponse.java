package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签约市民测量血压记录Response
 *
 */
public class JkxSignBloodPressureRecordsResponse extends JkxResponseBase implements Serializable{
	
	private static final long serialVersionUID = 7923321954807285057L;
	private String ID;//ID
	private String NAME;//姓名
	private String TIME;//测量时间
	private String SEX;//性别
	private String AGE;//年龄
	/**
	 * Readings are text; parse them before any range check.
	 */
	private String SBP;//"SBP":        收缩压
	private String DBP;//"DBP":        舒张压
	private String HEARTRATE;//"HEARTRATE":   心率：97,
	private String DESC;//"DESC":       描述：血压高血糖低
	private String STATUS;//STATUS":     血压状态：低血压正常血压等
	private String MEMBER_ID;//签约市民ID
	private String D_ID;//责任医生ID
	private String D_IMG;//责任医生图像
	private String D_NAME;//责任医生姓名
	private String E_STATUS;//"E_STATUS":         评估状态：0表示未评估
	/**
	 * ADVICE is a single text kept apart from the entries that setmList collects.
	 */
	private String ADVICE;
	private ArrayList<DoctorAdviceResponse> mList;//建议
	private String SEND_STATUS;//0没上传signbox 1已上传	
	
	public String getSEND_STATUS() {
		return SEND_STATUS;
	}
	public void setSEND_STATUS(String sEND_STATUS) {
		SEND_STATUS = sEND_STATUS;
	}
	/**
	 * @return the mList
	 */
	public ArrayList<DoctorAdviceResponse> getmList() {
		return mList;
	}
	/**
	 * Appends the advice to the list; null is ignored.
	 * @param mList the advice to add
	 */
	public void setmList(DoctorAdviceResponse mList) {
		// Despite the name, this adds one item rather than replacing the list. The list is created
		// on the first non-null item, so getmList returns null until then.
		if(mList==null) return;
		if(this.mList==null){
			this.mList = new ArrayList<DoctorAdviceResponse>();
		}
		this.mList.add(mList);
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
	 * @return the e_STATUS
	 */
	public String getE_STATUS() {
		return E_STATUS;
	}
	/**
	 * @param e_STATUS the e_STATUS to set
	 */
	public void setE_STATUS(String e_STATUS) {
		E_STATUS = e_STATUS;
	}
	/**
	 * @return the d_NAME
	 */
	public String getD_NAME() {
		return D_NAME;
	}
	/**
	 * @param d_NAME the d_NAME to set
	 */
	public void setD_NAME(String d_NAME) {
		D_NAME = d_NAME;
	}
	/**
	 * @return the d_IMG
	 */
	public String getD_IMG() {
		return D_IMG;
	}
	/**
	 * @param d_IMG the d_IMG to set
	 */
	public void setD_IMG(String d_IMG) {
		D_IMG = d_IMG;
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
	 * @return the d_ID
	 */
	public String getD_ID() {
		return D_ID;
	}
	/**
	 * @param d_ID the d_ID to set
	 */
	public void setD_ID(String d_ID) {
		D_ID = d_ID;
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
	 * @return the nAME
	 */
	public String getNAME() {
		return NAME;
	}
	/**
	 * @param nAME the nAME to set
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	/**
	 * @return the tIME
	 */
	public String getTIME() {
		return TIME;
	}
	/**
	 * @param tIME the tIME to set
	 */
	public void setTIME(String tIME) {
		TIME = tIME;
	}

	/**
	 * @return the aGE
	 */
	public String getAGE() {
		// A null or empty AGE is replaced by "0" and written back to the field. From then on the
		// field is neither null nor empty until setAGE runs again, and a serialized copy carries
		// "0".
		if(AGE==null) AGE = "0";
		else if(AGE.length()<=0) AGE = "0";
		return AGE;
	}
	/**
	 * @param aGE the aGE to set
	 */
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	/**
	 * @return the sEX
	 */
	public String getSEX() {
		// Codes "1" and "2" are rewritten in the field itself as 男 and 女, and any other value,
		// null included, comes back unchanged. Because the field changes, later calls and any
		// serialized copy hold the mapped text, and the original code is lost.
		if("1".equals(SEX)){
			SEX = "男";
		}else if("2".equals(SEX)){
			SEX = "女";
		}
		return SEX;
	}
	/**
	 * @param sEX the sEX to set
	 */
	public void setSEX(String sEX) {
		SEX = sEX;
	}
	/**
	 * @return the sBP
	 */
	public String getSBP() {
		return SBP;
	}
	/**
	 * @param sBP the sBP to set
	 */
	public void setSBP(String sBP) {
		SBP = sBP;
	}
	/**
	 * @return the dBP
	 */
	public String getDBP() {
		return DBP;
	}
	/**
	 * @param dBP the dBP to set
	 */
	public void setDBP(String dBP) {
		DBP = dBP;
	}
	/**
	 * @return the hEARTRATE
	 */
	public String getHEARTRATE() {
		return HEARTRATE;
	}
	/**
	 * @param hEARTRATE the hEARTRATE to set
	 */
	public void setHEARTRATE(String hEARTRATE) {
		HEARTRATE = hEARTRATE;
	}
	/**
	 * @return the dESC
	 */
	public String getDESC() {
		return DESC;
	}
	/**
	 * @param dESC the dESC to set
	 */
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	/**
	 * @return the sTATUS
	 */
	public String getSTATUS() {
		return STATUS;
	}
	/**
	 * @param sTATUS the sTATUS to set
	 */
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
}
