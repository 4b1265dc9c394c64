/*
 * Collects HYData entries into a list that is created on the first non-null add.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class HYDataList implements Serializable {
	private ArrayList<HYData> HYList = null;
	
	public ArrayList<HYData> getHYList()
	{
		return this.HYList;
	}
	/**
	 * Appends rather than replaces and skips null, so getHYList returns null if nothing was ever
	 * added.
	 */
	public void setmListJg (HYData hYData){
		if (hYData != null){
			if (this.HYList == null){
				this.HYList = new ArrayList<HYData>();
			}
			this.HYList.add(hYData);
		}		
	}
}
