/*
 * Holds string constants for member and record fields and for sign-way codes. Each key's value
 * matches its own name, except SF_CODE, whose value is "SFCODE". The sign-way values run from "0"
 * to "8".
 */
package com.app.client.fragment;

public class MemberConstants {
	
	
	public static final String MEMBER_ID = "MEMBER_ID";
	public static final String SF_CODE="SFCODE";
	public static final String MEMBER_NAME = "MEMBER_NAME";
	public static final String MEMBER_SEX = "MEMBER_SEX";
	public static final String MEMBER_AGE = "MEMBER_AGE";
	
	
	public static final String RECORD_ID="RECORD_ID";
	public static final String RECORD_TYPE="RECORD_TYPE";
	public static final String RECORD_RESULT="RECORD_RESULT";
	public static final String DOCTOR_ID="DOCTOR_ID";
	public static final String BASEAGENCY_ID="BASEAGENCY_ID";
	public static final String SIGN_WAY="SIGN_WAY";
	/**
	 * Several constants share a value. SIGN_WAY_1 and SIGN_WAY_ONE are both "1", and
	 * RECORD_SIGN_WAY_4 and RECORD_SIGN_WAY_5 equal SIGN_WAY_4 and SIGN_WAY_5, so an equals
	 * comparison cannot tell them apart.
	 */
	public static final String SIGN_WAY_2 = "2";
	public static final String SIGN_WAY_1 = "1";
	public static final String SIGN_WAY_3 = "3";
	public static final String SIGN_WAY_4 = "4";
	public static final String SIGN_WAY_5 = "5";
	public static final String SIGN_WAY_6 = "6";
	public static final String SIGN_WAY_7 = "7";
	public static final String SIGN_WAY_8 = "8";
	public static final String RECORD_SIGN_WAY_4 = "4";
	public static final String RECORD_SIGN_WAY_5 = "5";
	public static final String SIGN_WAY_ONE = "1";
	public static final String SIGN_WAY_ZERO = "0";

	
}
