/*
 * Holds name, gender, birthday, image and id on AccountRequest as plain strings, each with a
 * matching setter and getter and no validation.
 */
package com.talsadex.client.request.obj;

/**
 * 215 宝宝信息.
 */
public class ProfileEditRequest extends AccountRequest {

	private String name;
	private String gender;
	/**
	 * Birthday is an unparsed string, and no date format is checked here.
	 */
	private String birthday;
	private String img;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
