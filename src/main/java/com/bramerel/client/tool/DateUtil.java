/*
 * Display helpers that normalize server strings. Date and time formatting first strips separators
 * through digitsOf and then slices fixed digit positions, falling back to the trimmed input when
 * the digits do not fit. Masking and fee formatting work on the trimmed value. The many format and
 * mask names are aliases of two private maskers.
 */
package com.bramerel.client.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 显示用的格式化工具：日期、时间、费用、文本，以及手机号、身份证号的判断与打码。
 * 所有方法对null都返回空串（isMobileNumber、isNumeric返回false），不会抛出异常。
 */
public class DateUtil {

	// 手机号：1开头的11位数字
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

	private DateUtil() {
	}

	/**
	 * 是否为手机号（登录时据此决定用MOBILE还是NAME提交）
	 */
	public static boolean isMobileNumber(String mobile) {
		if (mobile == null) {
			return false;
		}
		// Input is trimmed first, so " 13812345678 " passes. The second digit must be 3–9, so
		// 12012345678 fails.
		return MOBILE.matcher(mobile.trim()).matches();
	}

	/**
	 * 是否全为数字（空串不算）
	 */
	public static boolean isNumeric(String str) {
		if (str == null) {
			return false;
		}
		return NUMERIC.matcher(str.trim()).matches();
	}

	/**
	 * 日期：20150312、2015-03-12 10:20:30、2015/03/12 都显示为 2015-03-12；认不出的原样返回
	 */
	public static String formatDate(String date) {
		if (date == null) {
			return "";
		}
		String digits = digitsOf(date);
		// "2015/3/12" becomes 7 digits and is returned unchanged, as is any text with letters,
		// since digitsOf then returns null.
		if (digits == null || digits.length() < 8) {
			return date.trim();
		}
		return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
	}

	/**
	 * 日期时间：20150312102030、2015-03-12 10:20:30 都显示为 2015-03-12 10:20；只有日期时同formatDate
	 */
	public static String formatDateTime(String dateTime) {
		if (dateTime == null) {
			return "";
		}
		String digits = digitsOf(dateTime);
		if (digits == null || digits.length() < 12) {
			// Fewer than 12 digits fall back to formatDate, so both "20150312" and "2015-03-12 10"
			// give 2015-03-12.
			return formatDate(dateTime);
		}
		return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8)
				+ " " + digits.substring(8, 10) + ":" + digits.substring(10, 12);
	}

	/**
	 * 时间：取出时和分，显示为 10:20（可以是完整的日期时间，也可以是 1020、102030、10:20:30）；认不出的原样返回
	 */
	public static String formatTime(String time) {
		if (time == null) {
			return "";
		}
		String digits = digitsOf(time);
		if (digits == null) {
			return time.trim();
		}
		// 12 or more digits are read as a full date-time, and hours and minutes come from
		// positions 8–11.
		if (digits.length() >= 12) {
			return digits.substring(8, 10) + ":" + digits.substring(10, 12);
		}
		// 1020 and 102030 both give 10:20; other lengths, such as the plain date 20150312, are
		// returned as typed.
		if (digits.length() == 4 || digits.length() == 6) {
			return digits.substring(0, 2) + ":" + digits.substring(2, 4);
		}
		return time.trim();
	}

	/**
	 * 费用：保留两位小数，如 12.5 显示为 12.50；不是数字的原样返回
	 */
	public static String formatFee(String fee) {
		if (fee == null) {
			return "";
		}
		String value = fee.trim();
		if (value.length() == 0) {
			return "";
		}
		try {
			// HALF_UP rounds 12.345 to 12.35. BigDecimal also accepts exponent form, so "1e3"
			// shows as 1000.00.
			return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return value;
		}
	}

	/**
	 * 文本：去掉首尾空白，服务端返回的"null"显示为空串
	 */
	public static String normalizeText(String text) {
		if (text == null) {
			return "";
		}
		String value = text.trim();
		// Unlike DateFormatUtil.formatText, the match ignores case, so "NULL" is blanked too.
		if ("null".equalsIgnoreCase(value)) {
			return "";
		}
		return value;
	}

	/**
	 * 手机号打码：隐藏第4至7位，如 138****5678
	 */
	public static String formatMobile(String mobile) {
		return hidePhone(mobile);
	}

	public static String formatPhone(String phone) {
		return hidePhone(phone);
	}

	public static String maskPhone(String phone) {
		return hidePhone(phone);
	}

	/**
	 * 身份证号打码：只显示前3位和后4位，如 110***********1234
	 */
	public static String formatIdCard(String idCard) {
		return hideIdNumber(idCard);
	}

	public static String formatIdNumber(String idNumber) {
		return hideIdNumber(idNumber);
	}

	public static String formatIdCode(String idCode) {
		return hideIdNumber(idCode);
	}

	public static String formatSfCode(String sfCode) {
		return hideIdNumber(sfCode);
	}

	public static String formatCode(String code) {
		return hideIdNumber(code);
	}

	public static String maskCardNumber(String cardNumber) {
		return hideIdNumber(cardNumber);
	}

	// 隐藏手机号第4至7位，7位以下的原样返回
	private static String hidePhone(String phone) {
		if (phone == null) {
			return "";
		}
		String value = phone.trim();
		// Values of 6 characters or fewer come back unchanged; with 7 characters the whole tail is
		// masked, so "1234567" gives "123****".
		if (value.length() <= 6) {
			return value;
		}
		StringBuilder st = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			if (i >= 3 && i <= 6) {
				st.append('*');
			} else {
				st.append(value.charAt(i));
			}
		}
		return st.toString();
	}

	// 保留前3位和后4位，中间用*代替；8位以下的原样返回
	private static String hideIdNumber(String idNumber) {
		if (idNumber == null) {
			return "";
		}
		String value = idNumber.trim();
		// An 18-character number keeps 3 and 4 characters around 11 stars; 8 characters get one
		// star, so "12345678" gives "123*5678".
		if (value.length() < 8) {
			return value;
		}
		StringBuilder st = new StringBuilder(value.substring(0, 3));
		for (int i = 3; i < value.length() - 4; i++) {
			st.append('*');
		}
		st.append(value.substring(value.length() - 4));
		return st.toString();
	}

	// 去掉日期时间中的分隔符；剩下的不全是数字时返回null
	private static String digitsOf(String value) {
		// Removing "T" and "." also accepts forms like 2015-03-12T10:20 and 2015.03.12.
		String digits = value.trim().replace("-", "").replace("/", "").replace(":", "")
				.replace(" ", "").replace("T", "").replace(".", "");
		if (digits.length() == 0 || !NUMERIC.matcher(digits).matches()) {
			return null;
		}
		return digits;
	}
}
