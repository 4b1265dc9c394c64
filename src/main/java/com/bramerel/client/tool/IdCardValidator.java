/*
 * Validates a resident ID number in a fixed order: length, digits, birthday, province code, then
 * the check character for 18-digit numbers. The first test that fails decides the returned
 * message. checkCode computes the expected last character from the first 17 digits and WEIGHTS.
 * getCardType reads the sex digit on its own and checks nothing beyond length and that the digit
 * is a digit.
 */
package com.bramerel.client.tool;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验：15 位老号码和 18 位新号码（末位按 GB 11643 的校验码规则）。
 * 合法时返回空串，不合法时返回原因。
 */
public class IdCardValidator {

	/**
	 * One weight for each of the first 17 digits, indexed by position.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * Indexed by the weighted sum modulo 11, so a remainder of 2 yields 'X'.
	 */
	private static final String CHECK_CODES = "10X98765432";

	/** 省级行政区代码（号码前两位） */
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
			+ "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	private IdCardValidator() {
	}

	/**
	 * 校验号码，合法返回 ""。ParseException 为调用方保留，不合法的生日按原因返回。
	 */
	public static String validate(String id) throws ParseException {
		if (id == null || (id.length() != 15 && id.length() != 18)) {
			return "身份证号码长度应该为15位或18位。";
		}
		// An 18-digit number may end in 'X', so only its first 17 characters are tested as digits.
		String body = id.length() == 18 ? id.substring(0, 17) : id;
		if (!body.matches("\\d+")) {
			return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
		}
		// A 15-digit number holds a 6-digit birthday with no century, so "800101" is read as
		// "19800101".
		String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Strict parsing rejects dates such as 19990230 instead of rolling them into March.
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date birthday = sdf.parse(birth, pos);
		// parse stops at the first unusable character, so the index check makes all 8 characters
		// count.
		if (birthday == null || pos.getIndex() != birth.length()) {
			return "身份证生日无效。";
		}
		Calendar earliest = Calendar.getInstance();
		earliest.add(Calendar.YEAR, -150);
		if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
			return "身份证生日不在有效范围。";
		}
		// Searching with commas on both sides means "11" matches only the entry ",11,", never a
		// span across two neighbouring codes.
		if (PROVINCES.indexOf("," + id.substring(0, 2) + ",") < 0) {
			return "身份证地区编码错误。";
		}
		// toUpperCase lets a lowercase 'x' match the check character.
		if (id.length() == 18 && Character.toUpperCase(id.charAt(17)) != checkCode(body)) {
			return "身份证无效，不是合法的身份证号码。";
		}
		return "";
	}

	public static String check(String id) throws ParseException {
		return validate(id);
	}

	/**
	 * 前 17 位的校验码：加权和除以 11 的余数对应 "10X98765432"。
	 */
	private static char checkCode(String first17) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Subtracting '0' turns each digit character into its value before weighting.
			sum += (first17.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11);
	}

	/**
	 * 号码里的性别：顺序码（18 位第 17 位、15 位第 15 位）为单数是男 "1"，双数是女 "2"；
	 * 号码长度或字符不对时为空串。
	 */
	public static String getCardType(String id) {
		if (id == null || (id.length() != 15 && id.length() != 18)) {
			return "";
		}
		char c = id.charAt(id.length() == 18 ? 16 : 14);
		if (c < '0' || c > '9') {
			return "";
		}
		// Example: a sequence digit of '7' gives "1", and '4' gives "2".
		return (c - '0') % 2 != 0 ? "1" : "2";
	}
}
