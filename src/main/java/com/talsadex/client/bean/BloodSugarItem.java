/*
 * Holds blood sugar query responses that share one date string: addItem appends to a list created
 * with the object, and getList hands back that live list, so callers' changes show here.
 */
package com.talsadex.client.bean;

import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarItem {
	private String datetime;
	List<JkxQueryBloodSugarResponse> list = new ArrayList<JkxQueryBloodSugarResponse>();
	
	public void addItem(JkxQueryBloodSugarResponse item){
		this.list.add(item);
	}
	
	public List<JkxQueryBloodSugarResponse> getList(){
		return this.list;
	}
	
	public void setDate(String date){
		this.datetime = date;
	}
	
	public String getDate(){
		return this.datetime;
	}
}
