/*
 * A plain holder for four profile strings, name, mobile, address and email, each with a getter and
 * setter; all start null and the setters store values unchecked.
 */
package com.talsadex.client.net;

public class PersonalInfo {
	//昵称
	private String name;
	//联系电话
	private String mobile;
	//地址
	private String address;
	//邮箱
	private String email;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	
	
}
