/*
 * Holds one pharmacy entry whose String fields are stored as given, except the distance:
 * setmPharmacyDistance parses its argument as a number and stores formatted text with a unit, so
 * getmPharmacyDistance returns that text, not the raw input.
 */
package com.talsadex.client.rsp.obj;

import java.text.DecimalFormat;

public class JkxNearbyPharmacyResponse {
	
	private String mCity;
	private String mPhoneNum;
	private String mLatitude;
	private String mLongitude;
	private String mUid;
	private String mPharmacyImage;
	private String mPharmacyName;
	private String mPharmacyAddress;
	private String mPharmacyDistance;
	
	
	
	public String getmCity() {
		return mCity;
	}
	public void setmCity(String mCity) {
		this.mCity = mCity;
	}
	public String getmPhoneNum() {
		return mPhoneNum;
	}
	public void setmPhoneNum(String mPhoneNum) {
		this.mPhoneNum = mPhoneNum;
	}
	public String getmLatitude() {
		return mLatitude;
	}
	public void setmLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}
	public String getmLongitude() {
		return mLongitude;
	}
	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}
	public String getmUid() {
		return mUid;
	}
	public void setmUid(String mUid) {
		this.mUid = mUid;
	}
	public String getmPharmacyImage() {
		return mPharmacyImage;
	}
	public void setmPharmacyImage(String mPharmacyImage) {
		this.mPharmacyImage = mPharmacyImage;
	}
	public String getmPharmacyName() {
		return mPharmacyName;
	}
	public void setmPharmacyName(String mPharmacyName) {
		this.mPharmacyName = mPharmacyName;
	}
	public String getmPharmacyAddress() {
		return mPharmacyAddress;
	}
	public void setmPharmacyAddress(String mPharmacyAddress) {
		this.mPharmacyAddress = mPharmacyAddress;
	}
	public String getmPharmacyDistance() {
		return mPharmacyDistance;
	}
	public void setmPharmacyDistance(String mPharmacyDistance) {
		// Null, the text "null" or an empty string are treated as 0, which ends up stored as
		// "0.00m"; any other text that Double.parseDouble rejects throws NumberFormatException.
		if (mPharmacyDistance == null || mPharmacyDistance.equals("null")||mPharmacyDistance.length() == 0) {
			mPharmacyDistance = "0";
		}
		
		String distance = "";
		// Values strictly above 1000 are divided by 1000 and marked km, e.g. "1500" gives 1.5 and
		// then "1.50km"; exactly "1000" takes the else branch as "1000.00m". The pattern always
		// gives two decimals, with the separator of the default locale.
		if (Double.parseDouble(mPharmacyDistance)>1000) {
			Double num = Double.parseDouble(mPharmacyDistance)/1000;
			DecimalFormat    df   = new DecimalFormat("0.00");  
			distance = df.format(num)+"km";
		}
		else{
			Double num = Double.parseDouble(mPharmacyDistance);
			DecimalFormat    df   = new DecimalFormat("0.00");  
			distance = df.format(num)+"m";
		}
		
		
		
		// The stored value is the formatted text, so passing a getter result such as "1.50km" back
		// into this setter throws NumberFormatException.
		this.mPharmacyDistance = distance;
	}
	
	

}
