package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 社区服务通知消息Resonse Serializable
 * 
 */
public class JkxServiceNotificationResponse extends JkxResponseBase implements Serializable{
	
	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long serialVersionUID = -3538188955840300339L;  
	private String ID;
	/**
	 * CTIME is kept as the raw text from the payload; no format is enforced here.
	 */
	private String CTIME;
	private String TITLE;
	private String SIGN;
	private String CONTENT;
	/**
	 * SEND_NUM and READ_NUM are text. Parse them before comparing, since as strings "10" sorts
	 * before "9".
	 */
	private String SEND_NUM;
	private String READ_NUM;
	
	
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
	 * @return the cTIME
	 */
	public String getCTIME() {
		return CTIME;
	}
	/**
	 * @param cTIME the cTIME to set
	 */
	public void setCTIME(String cTIME) {
		CTIME = cTIME;
	}
	/**
	 * @return the tITLE
	 */
	public String getTITLE() {
		return TITLE;
	}
	/**
	 * @param tITLE the tITLE to set
	 */
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	/**
	 * @return the sIGN
	 */
	public String getSIGN() {
		return SIGN;
	}
	/**
	 * @param sIGN the sIGN to set
	 */
	public void setSIGN(String sIGN) {
		SIGN = sIGN;
	}
	/**
	 * @return the cONTENT
	 */
	public String getCONTENT() {
		return CONTENT;
	}
	/**
	 * @param cONTENT the cONTENT to set
	 */
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
	/**
	 * @return the sEND_NUM
	 */
	public String getSEND_NUM() {
		return SEND_NUM;
	}
	/**
	 * @param sEND_NUM the sEND_NUM to set
	 */
	public void setSEND_NUM(String sEND_NUM) {
		SEND_NUM = sEND_NUM;
	}
	/**
	 * @return the rEAD_NUM
	 */
	public String getREAD_NUM() {
		return READ_NUM;
	}
	/**
	 * @param rEAD_NUM the rEAD_NUM to set
	 */
	public void setREAD_NUM(String rEAD_NUM) {
		READ_NUM = rEAD_NUM;
	}

	
}
