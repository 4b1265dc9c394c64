/*
 * Holds five string body-composition fields with direct accessors. Unlike its neighbours, it
 * implements Serializable, so an instance can be written with Java serialization.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Serialization works for every field because all of them are Strings, which are serializable
 * themselves.
 */
public class OBESITYResponse implements Serializable {
	private String FAT_WATER;
	private String MINFAT_FATRATE;
	private String FAT_WEIGHTADJUST;
	private String FAT_FAT;
	private String FAT_MUSCLE;
	public String getFAT_WATER() {
		return FAT_WATER;
	}
	public void setFAT_WATER(String fAT_WATER) {
		FAT_WATER = fAT_WATER;
	}
	public String getFAT_WEIGHTADJUST() {
		return FAT_WEIGHTADJUST;
	}
	public void setFAT_WEIGHTADJUST(String fAT_WEIGHTADJUST) {
		FAT_WEIGHTADJUST = fAT_WEIGHTADJUST;
	}
	public String getFAT_MUSCLE() {
		return FAT_MUSCLE;
	}
	public void setFAT_MUSCLE(String fAT_MUSCLE) {
		FAT_MUSCLE = fAT_MUSCLE;
	}
	public String getFAT_FAT() {
		return FAT_FAT;
	}
	public void setFAT_FAT(String fAT_FAT) {
		FAT_FAT = fAT_FAT;
	}
	public String getMINFAT_FATRATE() {
		return MINFAT_FATRATE;
	}
	public void setMINFAT_FATRATE(String mINFAT_FATRATE) {
		MINFAT_FATRATE = mINFAT_FATRATE;
	}

	
}
