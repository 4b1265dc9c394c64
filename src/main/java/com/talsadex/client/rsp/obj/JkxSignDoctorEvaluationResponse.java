package com.talsadex.client.rsp.obj;

/**
 * 市民对自己签约医生评价
 *
 */
public class JkxSignDoctorEvaluationResponse extends JkxResponseBase{
	
	private String RESIDENT_NAME;//"RESIDENT_NAME": 市民姓名
	/**
	 * TIME is kept as the raw text from the payload; nothing here checks its format.
	 */
	private String TIME;// "TIME":             评价时间 
	private String CONTENT;//"CONTENT":          文字描述
	/**
	 * SCORE is text. Parse it before averaging or ordering, since as strings "10" sorts before
	 * "9".
	 */
	private String SCORE;// "SCORE":            评分
	private String TYPE;//"TYPE":             辩症评分、辩症评分评价状态 
	/**
	 * @return the rESIDENT_NAME
	 */
	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}
	/**
	 * @param rESIDENT_NAME the rESIDENT_NAME to set
	 */
	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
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
	 * @return the sCORE
	 */
	public String getSCORE() {
		return SCORE;
	}
	/**
	 * @param sCORE the sCORE to set
	 */
	public void setSCORE(String sCORE) {
		SCORE = sCORE;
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
}
