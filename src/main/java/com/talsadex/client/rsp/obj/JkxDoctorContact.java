/*
 * Holds a doctor contact as six private strings, with m-prefixed fields and accessors named
 * without the prefix, such as getDoctorId for mDoctorId. It has no base class, no Serializable
 * marker and no validation, so every value comes back exactly as set, including null.
 */
package com.talsadex.client.rsp.obj;

/**
 * 联系人实体类
 * 
 */
public class JkxDoctorContact {
	
    private String mDoctorId;									// 医生ID
	
	private String mDoctorName;								    // 医生名称
	private String mDoctorMobile;								// 医生手机号码
	private String mDoctorImg;									// 图片
	private String mDoctorLabelImg;							    // 医生标签图片
	/**
	 * mSFcode is read and written only through getSFcode and setSFcode, and as a plain string it
	 * gets no range or format check.
	 */
	private String mSFcode;									    // 医生级别
	
	
	public String getDoctorId() {
		return mDoctorId;
	}
	public void setDoctorId(String mDoctorId) {
		this.mDoctorId = mDoctorId;
	}
	
	
	
	public String getDoctorName() {
		return mDoctorName;
	}
	public void setDoctorName(String mDoctorName) {
		this.mDoctorName = mDoctorName;
	}
	public String getDoctorMobile() {
		return mDoctorMobile;
	}
	public void setDoctorMobile(String mDoctorMobile) {
		this.mDoctorMobile = mDoctorMobile;
	}
	public String getDoctorImg() {
		return mDoctorImg;
	}
	public void setDoctorImg(String mDoctorImg) {
		this.mDoctorImg = mDoctorImg;
	}
	
	
	
	public String getDoctorLabelImg() {
		return mDoctorLabelImg;
	}
	public void setDoctorLabelImg(String mDoctorLabelImg) {
		this.mDoctorLabelImg = mDoctorLabelImg;
	}
	public String getSFcode() {
		return mSFcode;
	}
	public void setSFcode(String mSFcode) {
		this.mSFcode = mSFcode;
	}
	
	
	
	
	
}
