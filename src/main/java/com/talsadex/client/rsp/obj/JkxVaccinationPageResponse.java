/*
 * Describes one child through six string fields (id, gender, name, birthday, image and age) and
 * collects that child's vaccination records. Unlike the plain setters, setmList adds one record to
 * a list rather than replacing the list.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxVaccinationPageResponse extends JkxResponseBase {
	private String CHILD_ID;
	private String CHILD_GENDER;
	private String CHILD_NAME;
	private String CHILD_BIRTHDAY;
	private String CHILD_IMG;
	private String CHILD_AGE;
	private ArrayList<JkxVaccinationResponse> mList;
	public String getCHILD_ID() {
		return CHILD_ID;
	}
	public void setCHILD_ID(String cHILD_ID) {
		CHILD_ID = cHILD_ID;
	}
	public String getCHILD_GENDER() {
		return CHILD_GENDER;
	}
	public void setCHILD_GENDER(String cHILD_GENDER) {
		CHILD_GENDER = cHILD_GENDER;
	}
	public String getCHILD_NAME() {
		return CHILD_NAME;
	}
	public void setCHILD_NAME(String cHILD_NAME) {
		CHILD_NAME = cHILD_NAME;
	}
	public String getCHILD_BIRTHDAY() {
		return CHILD_BIRTHDAY;
	}
	public void setCHILD_BIRTHDAY(String cHILD_BIRTHDAY) {
		CHILD_BIRTHDAY = cHILD_BIRTHDAY;
	}
	public String getCHILD_IMG() {
		return CHILD_IMG;
	}
	public void setCHILD_IMG(String cHILD_IMG) {
		CHILD_IMG = cHILD_IMG;
	}
	public String getCHILD_AGE() {
		return CHILD_AGE;
	}
	public void setCHILD_AGE(String cHILD_AGE) {
		CHILD_AGE = cHILD_AGE;
	}
	/**
	 * Returns null until the first non-null record has been added. It returns the list object
	 * itself, so changes the caller makes to it change this object's contents.
	 */
	public ArrayList<JkxVaccinationResponse> getmList() {
		return mList;
	}
	/**
	 * Appends instead of assigning. Example: setmList(a), then setmList(null), then setmList(b)
	 * leaves [a, b], because null is skipped; passing the same record twice adds it twice.
	 */
	public void setmList(JkxVaccinationResponse list) {
		if (list != null) {
			// The list is created lazily on the first non-null add, which is why getmList can
			// still return null afterwards if only nulls were passed.
			if(this.mList == null){
				mList = new ArrayList<JkxVaccinationResponse>();
			}
			mList.add(list);
		}
	}

	
}
