/*
 * Carries twelve text fields describing an order and implements Android's Parcelable, so an
 * instance can be flattened into a Parcel and rebuilt. writeToParcel writes the fields in one
 * fixed sequence, and the Parcel constructor reads them back in the same sequence. CREATOR, backed
 * by JkxAllOrderParcelableCreator, is the entry point Android uses to call that constructor. The
 * no-argument constructor leaves every field null, to be filled through the setters.
 */
package com.talsadex.client.rsp.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class JkxAllOrderParcelable implements Parcelable{

	private String mOrderId;
	private String mOrderStatusFlow;
	private String mHospitalId;
	private String mHospitalName;
	private String mPcateName;
	private String mProductName;
	private String mProductType;
	private String mReceiveName;
	private String mReceiveSfcode;
	
	private String mReceiveMobile;
	private String mProductPrice;
	private String mInDate;
	public String getmOrderId() {
		return mOrderId;
	}
	
	public void setmOrderId(String OrderId) {
		mOrderId = OrderId;
	}
	
	public String getmOrderStatusFlow() {
		return mOrderStatusFlow;
	}

	public void setmOrderStatusFlow(String mOrderStatusFlow) {
		this.mOrderStatusFlow = mOrderStatusFlow;
	}

	public String getmHospitalId() {
		return mHospitalId;
	}

	public void setmHospitalId(String mHospitalId) {
		this.mHospitalId = mHospitalId;
	}

	public String getmHospitalName() {
		return mHospitalName;
	}

	public String getmProductType() {
		return mProductType;
	}
	
	public void setmProductType(String mProductType) {
		this.mProductType = mProductType;
	}
	
	public void setmHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public String getmPcateName() {
		return mPcateName;
	}

	public void setmPcateName(String mPcateName) {
		this.mPcateName = mPcateName;
	}

	public String getmProductName() {
		return mProductName;
	}

	public void setmProductName(String mProductName) {
		this.mProductName = mProductName;
	}

	public String getmReceiveName() {
		return mReceiveName;
	}

	public void setmReceiveName(String mReceiveName) {
		this.mReceiveName = mReceiveName;
	}

	public String getmReceiveSfcode() {
		return mReceiveSfcode;
	}

	public void setmReceiveSfcode(String mReceiveSfcode) {
		this.mReceiveSfcode = mReceiveSfcode;
	}

	public String getmReceiveMobile() {
		return mReceiveMobile;
	}

	public void setmReceiveMobile(String mReceiveMobile) {
		this.mReceiveMobile = mReceiveMobile;
	}

	public String getmProductPrice() {
		return mProductPrice;
	}

	public void setmProductPrice(String mProductPrice) {
		this.mProductPrice = mProductPrice;
	}

	public String getmInDate() {
		return mInDate;
	}

	public void setmInDate(String mInDate) {
		this.mInDate = mInDate;
	}

	/**
	 * Reads by position, so this order must match writeToParcel exactly: adding a field to only
	 * one of the two methods, or swapping two lines, shifts every later value into the wrong
	 * field.
	 */
	public JkxAllOrderParcelable(Parcel parcel) {
		mOrderId = parcel.readString();
		mOrderStatusFlow = parcel.readString();
		mHospitalId = parcel.readString();
		mHospitalName = parcel.readString();
		mPcateName = parcel.readString();
		mProductName = parcel.readString(); 
		mProductType = parcel.readString();
		mReceiveName = parcel.readString();
		mReceiveSfcode = parcel.readString();
		mReceiveMobile = parcel.readString();
		mProductPrice = parcel.readString();
		mInDate = parcel.readString();
	}

	public JkxAllOrderParcelable() {
		
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor; every field is a String.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// writeString accepts null, so unset fields come back as null on the other side instead of
		// causing a failure.
		parcel.writeString(mOrderId);
		parcel.writeString(mOrderStatusFlow);
		parcel.writeString(mHospitalId);
		parcel.writeString(mHospitalName);
		parcel.writeString(mPcateName);
		parcel.writeString(mProductName);
		parcel.writeString(mProductType);
		parcel.writeString(mReceiveName);
		parcel.writeString(mReceiveSfcode);
		parcel.writeString(mReceiveMobile);
		parcel.writeString(mProductPrice);
		parcel.writeString(mInDate);
		
	}

	/**
	 * Android requires a public static field named CREATOR on every Parcelable class; without it,
	 * reading this type back from a Parcel fails at runtime.
	 */
	public static final Parcelable.Creator<JkxAllOrderParcelable> CREATOR = new JkxAllOrderParcelableCreator();
	

}
