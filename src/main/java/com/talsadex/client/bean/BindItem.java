/*
 * Groups JkxQueryBindResponse entries under one date string; addItem appends to a list created
 * with the object, and getList returns that same list, not a copy.
 */
package com.talsadex.client.bean;

import com.talsadex.client.rsp.obj.JkxQueryBindResponse;

import java.util.ArrayList;
import java.util.List;

public class BindItem {
	private String datetime;
	List<JkxQueryBindResponse> list = new ArrayList<JkxQueryBindResponse>();
	
	public void addItem(JkxQueryBindResponse item){
		this.list.add(item);
	}
	
	public List<JkxQueryBindResponse> getList(){
		return this.list;
	}
	
	public void setDate(String date){
		this.datetime = date;
	}
	
	public String getDate(){
		return this.datetime;
	}
}
