/*
 * Holds one body-composition result as nine plain String values, each read and written only
 * through its own getter and setter pair, with no parsing, checking or unit conversion. Because
 * every value stays a String, callers get back exactly what was set, null included, and must turn
 * it into a number themselves. The class implements Serializable, so Java serialization writes
 * these nine private fields as they stand.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BODYCOMPOSITIONResponse implements Serializable {

	/**
	 * Each field starts as null and stays null until its setter runs; no default is filled in.
	 */
	private String FAT_FIC;//内脏脂肪等级
	private String FAT_WATER;//水份
	private String FAT_MUSCLE;//肌肉
	private String FAT_FAT;//脂肪
	private String FAT_EXCEPTFAT;//去脂体重
	private String FAT_BMC;//骨量
	private String FAT_BASICMETABOLISM;//基础代谢
	private String FAT_PROTEIN;//蛋白质
	private String FAT_FOC;//生物年龄
	public String getFAT_FIC() {
		return FAT_FIC;
	}
	public void setFAT_FIC(String fAT_FIC) {
		FAT_FIC = fAT_FIC;
	}
	public String getFAT_WATER() {
		return FAT_WATER;
	}
	public void setFAT_WATER(String fAT_WATER) {
		FAT_WATER = fAT_WATER;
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
	public String getFAT_EXCEPTFAT() {
		return FAT_EXCEPTFAT;
	}
	public void setFAT_EXCEPTFAT(String fAT_EXCEPTFAT) {
		FAT_EXCEPTFAT = fAT_EXCEPTFAT;
	}
	public String getFAT_BMC() {
		return FAT_BMC;
	}
	public void setFAT_BMC(String fAT_BMC) {
		FAT_BMC = fAT_BMC;
	}
	public String getFAT_BASICMETABOLISM() {
		return FAT_BASICMETABOLISM;
	}
	public void setFAT_BASICMETABOLISM(String fAT_BASICMETABOLISM) {
		FAT_BASICMETABOLISM = fAT_BASICMETABOLISM;
	}
	public String getFAT_PROTEIN() {
		return FAT_PROTEIN;
	}
	public void setFAT_PROTEIN(String fAT_PROTEIN) {
		FAT_PROTEIN = fAT_PROTEIN;
	}
	public String getFAT_FOC() {
		return FAT_FOC;
	}
	public void setFAT_FOC(String fAT_FOC) {
		FAT_FOC = fAT_FOC;
	}
}
