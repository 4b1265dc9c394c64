/*
 * Holds one record of coded values as eighteen Strings, inheriting from JkxResponseBase and also
 * implementing Serializable. Every setter stores its argument unchanged except setD504_50, which
 * first passes the value through DateUtil.formatDate. As a result, getD504_50 returns the
 * formatted value rather than the raw input. JkxB020011ResponseList gathers these records one at a
 * time.
 */
package com.talsadex.client.rsp.obj;

import com.bramerel.client.tool.DateUtil;

import java.io.Serializable;

public class JkxB020011Response extends JkxResponseBase implements
		Serializable {

	/**
	 * Fixed at 1L so that, after a compatible change such as adding a field, previously serialized
	 * instances can still be read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each accessor appends the field name unchanged after get or set, for example getD504_09, so
	 * renaming a field means renaming its public methods too.
	 */
	private String D504_09;
	private String D504_02;
	private String D504_03;
	private String D504_05;
	private String D101_02;
	private String D504_50;
	private String D506_03;
	private String D506_19;
	private String D506_24;
	private String D506_32;
	private String D506_57;
	private String D506_58;
	private String D506_59;
	private String D506_60;
	private String D506_103;
	private String D506_128;
	private String D506_157;
	private String D504_70;
	
	
	public String getD504_09() {
		return D504_09;
	}
	public void setD504_09(String d504_09) {
		D504_09 = d504_09;
	}
	public String getD504_02() {
		return D504_02;
	}
	public void setD504_02(String d504_02) {
		D504_02 = d504_02;
	}
	public String getD504_03() {
		return D504_03;
	}
	public void setD504_03(String d504_03) {
		D504_03 = d504_03;
	}
	public String getD504_05() {
		return D504_05;
	}
	public void setD504_05(String d504_05) {
		D504_05 = d504_05;
	}
	public String getD101_02() {
		return D101_02;
	}
	public void setD101_02(String d101_02) {
		D101_02 = d101_02;
	}
	public String getD504_50() {
		return D504_50;
	}
	/**
	 * Formatting happens only on this path; Java deserialization restores D504_50 directly without
	 * calling the setter, so a restored object holds whatever value was stored when it was
	 * written.
	 */
	public void setD504_50(String d504_50) {
		String birthday = d504_50;
		// The result of formatDate replaces the input outright; how null or unexpected text is
		// handled is decided by DateUtil, not here.
		birthday = DateUtil.formatDate(birthday);
		D504_50 = birthday;
	}
	public String getD506_03() {
		return D506_03;
	}
	public void setD506_03(String d506_03) {
		D506_03 = d506_03;
	}
	public String getD506_19() {
		return D506_19;
	}
	public void setD506_19(String d506_19) {
		D506_19 = d506_19;
	}
	public String getD506_24() {
		return D506_24;
	}
	public void setD506_24(String d506_24) {
		D506_24 = d506_24;
	}
	public String getD506_32() {
		return D506_32;
	}
	public void setD506_32(String d506_32) {
		D506_32 = d506_32;
	}
	public String getD506_57() {
		return D506_57;
	}
	public void setD506_57(String d506_57) {
		D506_57 = d506_57;
	}
	public String getD506_58() {
		return D506_58;
	}
	public void setD506_58(String d506_58) {
		D506_58 = d506_58;
	}
	public String getD506_59() {
		return D506_59;
	}
	public void setD506_59(String d506_59) {
		D506_59 = d506_59;
	}
	public String getD506_60() {
		return D506_60;
	}
	public void setD506_60(String d506_60) {
		D506_60 = d506_60;
	}
	public String getD506_103() {
		return D506_103;
	}
	public void setD506_103(String d506_103) {
		D506_103 = d506_103;
	}
	public String getD506_128() {
		return D506_128;
	}
	public void setD506_128(String d506_128) {
		D506_128 = d506_128;
	}
	public String getD506_157() {
		return D506_157;
	}
	public void setD506_157(String d506_157) {
		D506_157 = d506_157;
	}
	public String getD504_70() {
		return D504_70;
	}
	public void setD504_70(String d504_70) {
		D504_70 = d504_70;
	}
}
