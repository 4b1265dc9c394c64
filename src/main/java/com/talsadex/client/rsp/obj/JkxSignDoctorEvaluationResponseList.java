package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 市民对自己签约医生评价json外层
 * 
 */
public class JkxSignDoctorEvaluationResponseList extends JkxResponseBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private ArrayList<JkxSignDoctorEvaluationResponse> mList;
	/**
	 * @return the mList
	 */
	public ArrayList<JkxSignDoctorEvaluationResponse> getmList() {
		return mList;
	}
	/**
	 * Appends the evaluation to the list; null is ignored.
	 * @param mList the evaluation to add
	 */
	public void setmList(JkxSignDoctorEvaluationResponse mList) {
		if(mList==null) return;
		// The list is created lazily, so getmList returns null rather than an empty list until an
		// evaluation is added. Callers must check for null before iterating.
		if(this.mList==null){
			this.mList = new ArrayList<JkxSignDoctorEvaluationResponse>();
		}
		this.mList.add(mList);
	}

}
