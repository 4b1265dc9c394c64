/*
 * Holds the chosen area as one Serializable object in which many accessor names share a few
 * fields. Every area-id getter returns areaId, every level getter returns areaLevel, and the drug
 * getters return drugCirculation. Setting a value through any alias changes what all its siblings
 * return.
 */
package com.talsadex.client.request.obj;

import java.io.Serializable;

/**
 * 当前地区: the area the user chose (id, level, name) and the switches of that area's services
 * (IS_SHOW, IS_RECORD, IS_XNH, IS_REGISTRATION, IS_DRUG_CIRCULATION, YYGH, DRUG). The screens read
 * the area id also as user id, area code, first key, kind and region, the level as user key,
 * second key and source, and the drug-circulation switch also as drug and apply flag.
 */
public class AreaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String areaId;
	private String areaLevel;
	private String areaName;
	/**
	 * province, city, district and keyword have getters but no setter in this class, so no method
	 * here gives them a value.
	 */
	private String province;
	private String city;
	private String district;
	private String keyword;
	private String show;
	private String record;
	private String xnh;
	private String registration;
	private String drugCirculation;
	private String yygh;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * After setAreaId("5"), getAreaCode, getUserId, getFirstKey, getKind and getRegion all return
	 * "5".
	 */
	public String getAreaCode() {
		return areaId;
	}

	public String getUserId() {
		return areaId;
	}

	public String getFirstKey() {
		return areaId;
	}

	public String getKind() {
		return areaId;
	}

	public String getRegion() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(String areaLevel) {
		this.areaLevel = areaLevel;
	}

	public String getUserKey() {
		return areaLevel;
	}

	public String getSecondKey() {
		return areaLevel;
	}

	public String getSource() {
		return areaLevel;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getKeyword() {
		return keyword;
	}

	/**
	 * Reads drugCirculation, so its value changes with setDrugCirculation, setIsDrugCirculation
	 * and setDrug.
	 */
	public String getApplyFlag() {
		return drugCirculation;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getIsShow() {
		return show;
	}

	/**
	 * setShow and setIsShow write one field, so the later call wins; getShow and getIsShow both
	 * return that value.
	 */
	public void setIsShow(String show) {
		this.show = show;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getIsRecord() {
		return record;
	}

	public void setIsRecord(String record) {
		this.record = record;
	}

	public String getXnh() {
		return xnh;
	}

	public void setXnh(String xnh) {
		this.xnh = xnh;
	}

	public String getIsXnh() {
		return xnh;
	}

	public void setIsXnh(String xnh) {
		this.xnh = xnh;
	}

	public String getRegistration() {
		return registration;
	}

	public void setRegistration(String registration) {
		this.registration = registration;
	}

	/**
	 * registration has two setters but only getRegistration reads it.
	 */
	public void setIsRegistration(String registration) {
		this.registration = registration;
	}

	public String getDrugCirculation() {
		return drugCirculation;
	}

	public void setDrugCirculation(String drugCirculation) {
		this.drugCirculation = drugCirculation;
	}

	public void setIsDrugCirculation(String drugCirculation) {
		this.drugCirculation = drugCirculation;
	}

	/**
	 * yygh has one getter and one setter and shares its field with nothing.
	 */
	public String getYygh() {
		return yygh;
	}

	public void setYygh(String yygh) {
		this.yygh = yygh;
	}

	public String getDrug() {
		return drugCirculation;
	}

	/**
	 * A third setter of drugCirculation: setIsDrugCirculation("1") followed by setDrug("0") leaves
	 * getApplyFlag returning "0".
	 */
	public void setDrug(String drug) {
		this.drugCirculation = drug;
	}
}
