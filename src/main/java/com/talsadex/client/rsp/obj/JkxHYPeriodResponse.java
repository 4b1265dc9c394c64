/*
 * Holds one period record as seventeen text fields plus a TIMES list of JkxHYChildPeriodResponse
 * entries, giving a two-level record whose children each carry their own NS_SN, NS_PERIOD2 and
 * NS_DOCTORSEQ. Every accessor stores or returns its value unchanged, with no checks.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing a period also writes each entry in TIMES, which works because ArrayList and
 * JkxHYChildPeriodResponse both implement Serializable; a new field of a type that doesn't would
 * make writeObject throw NotSerializableException.
 */
public class JkxHYPeriodResponse implements Serializable{
	/**
	 * DEPT_ID = 4028a2c748fb69160148fb6fa2eb0001;
	 * DEPT_NAME = 热证科;
	 * NS_ID = 0000000077;
	 * NS_IMAGE = null;
	 * NS_TITLE = 1;
	 * NS_SPECIALTY = 擅长各种疑难杂症的中医治疗;;
	 * NS_SUMMARY = null;
	 * NS_PRICE = 6.0;
	 * NS_RT = 哮喘 月经不调 慢阻肺 胃胀 子宫肌瘤;;
	 * NS_WEEK = 3;
	 * NS_PERIOD1 = 下午;
	 * NS_OT = 3;
	 * NS_PERIOD2 = 2014-12-10;
	 * LOCK_NO = null;
	 */
	private String HOS_ID;
	private String HOS_NAME;
	private String DEPT_ID;
	private String DEPT_NAME;
	private String NS_ID;
	private String NS_NAME;
	private String NS_IMAGE;
	private String NS_TITLE;
	private String NS_SPECIALTY;
	private String NS_SUMMARY;
	/**
	 * Kept as text, so arithmetic needs a parse such as new BigDecimal(getNS_PRICE()), which
	 * throws on null or non-numeric text.
	 */
	private String NS_PRICE;
	private String NS_RT;
	private String NS_WEEK;
	private String NS_PERIOD1;
	private String NS_OT;
	/**
	 * Each child in TIMES has its own NS_PERIOD2; the two are separate fields, and setting one
	 * never changes the other.
	 */
	private String NS_PERIOD2;
	private String LOCK_NO;
	/**
	 * Null until setTIMES runs, so callers must check before iterating; null and an empty list are
	 * both possible here.
	 */
	private ArrayList<JkxHYChildPeriodResponse> TIMES;
	
	public String getHOS_ID() {
		return HOS_ID;
	}
	public void setHOS_ID(String hOS_ID) {
		HOS_ID = hOS_ID;
	}
	public String getHOS_NAME() {
		return HOS_NAME;
	}
	public void setHOS_NAME(String hOS_NAME) {
		HOS_NAME = hOS_NAME;
	}
	public String getDEPT_ID() {
		return DEPT_ID;
	}
	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}
	public String getDEPT_NAME() {
		return DEPT_NAME;
	}
	public void setDEPT_NAME(String dEPT_NAME) {
		DEPT_NAME = dEPT_NAME;
	}
	public String getNS_ID() {
		return NS_ID;
	}
	public void setNS_ID(String nS_ID) {
		NS_ID = nS_ID;
	}
	public String getNS_NAME() {
		return NS_NAME;
	}
	public void setNS_NAME(String nS_NAME) {
		NS_NAME = nS_NAME;
	}
	public String getNS_IMAGE() {
		return NS_IMAGE;
	}
	public void setNS_IMAGE(String nS_IMAGE) {
		NS_IMAGE = nS_IMAGE;
	}
	public String getNS_TITLE() {
		return NS_TITLE;
	}
	public void setNS_TITLE(String nS_TITLE) {
		NS_TITLE = nS_TITLE;
	}
	public String getNS_SPECIALTY() {
		return NS_SPECIALTY;
	}
	public void setNS_SPECIALTY(String nS_SPECIALTY) {
		NS_SPECIALTY = nS_SPECIALTY;
	}
	public String getNS_SUMMARY() {
		return NS_SUMMARY;
	}
	public void setNS_SUMMARY(String nS_SUMMARY) {
		NS_SUMMARY = nS_SUMMARY;
	}
	public String getNS_PRICE() {
		return NS_PRICE;
	}
	public void setNS_PRICE(String nS_PRICE) {
		NS_PRICE = nS_PRICE;
	}
	public String getNS_RT() {
		return NS_RT;
	}
	public void setNS_RT(String nS_RT) {
		NS_RT = nS_RT;
	}
	public String getNS_WEEK() {
		return NS_WEEK;
	}
	public void setNS_WEEK(String nS_WEEK) {
		NS_WEEK = nS_WEEK;
	}
	public String getNS_PERIOD1() {
		return NS_PERIOD1;
	}
	public void setNS_PERIOD1(String nS_PERIOD1) {
		NS_PERIOD1 = nS_PERIOD1;
	}
	public String getNS_OT() {
		return NS_OT;
	}
	public void setNS_OT(String nS_OT) {
		NS_OT = nS_OT;
	}
	public String getNS_PERIOD2() {
		return NS_PERIOD2;
	}
	public void setNS_PERIOD2(String nS_PERIOD2) {
		NS_PERIOD2 = nS_PERIOD2;
	}
	public String getLOCK_NO() {
		return LOCK_NO;
	}
	public void setLOCK_NO(String lOCK_NO) {
		LOCK_NO = lOCK_NO;
	}
	public ArrayList<JkxHYChildPeriodResponse> getTIMES() {
		return TIMES;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so later adds or removes on that list show
	 * through getTIMES.
	 */
	public void setTIMES(ArrayList<JkxHYChildPeriodResponse> tIMES) {
		TIMES = tIMES;
	}
	
	
	
}
