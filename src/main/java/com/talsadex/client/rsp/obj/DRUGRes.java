/*
 * Stores up to three entries as fifteen flat String fields, five per entry, told apart by the
 * trailing digit 1, 2 or 3 in each name. There is no list or array, so reading an entry means
 * calling its five getters by suffix, and a fourth entry would need five new fields and ten
 * accessors. The accessors are not in numeric order, but each one reads or writes only its own
 * field, so their order has no effect.
 */
package com.talsadex.client.rsp.obj;

public class DRUGRes {
	/**
	 * Fields that share a suffix form one entry. Nothing ties them together, so an entry may be
	 * partly filled, and unused entries stay null.
	 */
	private String HT_NAME1;
	private String HT_DOSAGE1;
	private String HT_MD1;
	private String HT_UDATE1;
	private String HT_USAGE1;
	private String HT_NAME2;
	private String HT_DOSAGE2;
	private String HT_MD2;
	private String HT_UDATE2;
	private String HT_USAGE2;
	private String HT_NAME3;
	private String HT_DOSAGE3;
	private String HT_MD3;
	private String HT_UDATE3;
	private String HT_USAGE3;

	public String getHT_MD2() {
		return HT_MD2;
	}

	public void setHT_MD2(String hT_MD2) {
		HT_MD2 = hT_MD2;
	}

	public String getHT_MD3() {
		return HT_MD3;
	}

	public void setHT_MD3(String hT_MD3) {
		HT_MD3 = hT_MD3;
	}

	public String getHT_USAGE2() {
		return HT_USAGE2;
	}

	public void setHT_USAGE2(String hT_USAGE2) {
		HT_USAGE2 = hT_USAGE2;
	}

	public String getHT_USAGE3() {
		return HT_USAGE3;
	}

	public void setHT_USAGE3(String hT_USAGE3) {
		HT_USAGE3 = hT_USAGE3;
	}

	public String getHT_USAGE1() {
		return HT_USAGE1;
	}

	public void setHT_USAGE1(String hT_USAGE1) {
		HT_USAGE1 = hT_USAGE1;
	}

	public String getHT_MD1() {
		return HT_MD1;
	}

	public void setHT_MD1(String hT_MD1) {
		HT_MD1 = hT_MD1;
	}

	public String getHT_NAME2() {
		return HT_NAME2;
	}

	public void setHT_NAME2(String hT_NAME2) {
		HT_NAME2 = hT_NAME2;
	}

	public String getHT_NAME3() {
		return HT_NAME3;
	}

	public void setHT_NAME3(String hT_NAME3) {
		HT_NAME3 = hT_NAME3;
	}

	public String getHT_NAME1() {
		return HT_NAME1;
	}

	public void setHT_NAME1(String hT_NAME1) {
		HT_NAME1 = hT_NAME1;
	}

	public String getHT_DOSAGE1() {
		return HT_DOSAGE1;
	}

	public void setHT_DOSAGE1(String hT_DOSAGE1) {
		HT_DOSAGE1 = hT_DOSAGE1;
	}

	public String getHT_UDATE2() {
		return HT_UDATE2;
	}

	public void setHT_UDATE2(String hT_UDATE2) {
		HT_UDATE2 = hT_UDATE2;
	}

	public String getHT_UDATE3() {
		return HT_UDATE3;
	}

	public void setHT_UDATE3(String hT_UDATE3) {
		HT_UDATE3 = hT_UDATE3;
	}

	public String getHT_DOSAGE2() {
		return HT_DOSAGE2;
	}

	public void setHT_DOSAGE2(String hT_DOSAGE2) {
		HT_DOSAGE2 = hT_DOSAGE2;
	}

	public String getHT_UDATE1() {
		return HT_UDATE1;
	}

	public void setHT_UDATE1(String hT_UDATE1) {
		HT_UDATE1 = hT_UDATE1;
	}

	public String getHT_DOSAGE3() {
		return HT_DOSAGE3;
	}

	public void setHT_DOSAGE3(String hT_DOSAGE3) {
		HT_DOSAGE3 = hT_DOSAGE3;
	}

}
