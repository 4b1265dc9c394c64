/*
 * Groups record objects under one date string. Callers set the date, then append records with
 * addItem, which keeps call order and keeps duplicates and nulls as given.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureItem {

	private String datetime;
	
	List<JkxSignBloodPressureRecordsResponse> list=new ArrayList<JkxSignBloodPressureRecordsResponse>();
	
	public BloodPressureItem(){
		
	}

	public void addItem(JkxSignBloodPressureRecordsResponse item){
		list.add(item);
	}
	
	/**
	 * Returns the live list itself, so edits made through it change this item's records.
	 */
	public List<JkxSignBloodPressureRecordsResponse> getList() {
		return list;
	}

	public void setDate(String datetime) {
		this.datetime = datetime;
	}
	
	public String getDate() {
		return datetime;
	}

}
