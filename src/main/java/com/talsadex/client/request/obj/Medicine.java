/*
 * Holds the upload form: content, name, hospital, department, time, image and member id. Only img
 * has a same-named setter; the others are written through medicine-named setters, for example
 * setMedicineCode fills name and setMedicineName fills content.
 */
package com.talsadex.client.request.obj;

/**
 * 101 健康档案上传: the form of the health-file upload; the images travel in RequestParams.
 */
public class Medicine extends AccountRequest {

	private String content;
	private String name;
	private String hosName;
	private String deptName;
	private String time;
	private String img;
	private String memberId;

	public String getContent() {
		return content;
	}

	public String getName() {
		return name;
	}

	public String getHosName() {
		return hosName;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getTime() {
		return time;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMedicineCode(String value) {
		this.name = value;
	}

	public void setMedicineName(String value) {
		this.content = value;
	}

	/**
	 * Spec fills hosName, unit fills deptName, price fills time and maker fills memberId; each
	 * getter reads back what its aliased setter stored.
	 */
	public void setMedicineSpec(String value) {
		this.hosName = value;
	}

	public void setMedicineUnit(String value) {
		this.deptName = value;
	}

	public void setMedicinePrice(String value) {
		this.time = value;
	}

	public void setMedicineMaker(String value) {
		this.memberId = value;
	}
}
