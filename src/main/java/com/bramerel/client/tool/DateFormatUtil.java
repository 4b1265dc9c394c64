/*
 * Static helpers that share one private pattern method, which builds a new Locale.CHINA
 * SimpleDateFormat on every call because that class is not thread-safe. parse tries three patterns
 * strictly and serves compareTime, daysBetween and getWeekOfDate; these treat unparseable text as
 * the earliest time, zero or an empty string. Many public names are plain aliases of another
 * method.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日期格式化、密码摘要、验证码随机串、dp 换算和收起软键盘。
 */
public class DateFormatUtil {

	private static final String[] WEEK_NAMES = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	private static final Random RANDOM = new Random();

	private DateFormatUtil() {
	}

	private static String pattern(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** 日期 yyyy-MM-dd */
	public static String format(Date date) {
		return pattern("yyyy-MM-dd", date);
	}

	/**
	 * 密码在发出前的摘要：UTF-8 字节的 MD5，32 位小写十六进制。登录、注册、找回密码用的都是它，
	 * 服务端只比对摘要。null 按空串处理。
	 */
	public static String format(String password) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((password == null ? "" : password).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0–255 so %02x prints two digits; byte -1
				// gives ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 与 format(String) 相同：注册时的密码摘要 */
	public static String formatDate(String password) {
		return format(password);
	}

	/**
	 * 短信验证码请求里带的随机串（RANDOM_NUMBER）：当前时间 yyyyMMddHHmmss 加 digits 位随机数字。
	 */
	public static String format(int digits) {
		// With digits 4 the result is 14 time digits plus 4 random ones, 18 characters; zero or
		// negative digits give the timestamp alone.
		StringBuilder sb = new StringBuilder(pattern("yyyyMMddHHmmss", new Date()));
		for (int i = 0; i < digits; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}

	public static String generateCode(int digits) {
		return format(digits);
	}

	/** 毫秒时间戳的日期 yyyy-MM-dd */
	public static String formatDate(long millis) {
		return pattern("yyyy-MM-dd", new Date(millis));
	}

	public static String formatDate(Date date) {
		return pattern("yyyy-MM-dd", date);
	}

	/** 毫秒时间戳的日期和时刻 yyyy-MM-dd HH:mm */
	public static String formatTime(long millis) {
		return pattern("yyyy-MM-dd HH:mm", new Date(millis));
	}

	/** 只取时刻 HH:mm */
	public static String formatTime(Date date) {
		return pattern("HH:mm", date);
	}

	public static String formatDateTime(long millis) {
		return pattern("yyyy-MM-dd HH:mm", new Date(millis));
	}

	public static String formatDateTime(Date date) {
		return pattern("yyyy-MM-dd HH:mm", date);
	}

	/** 医院、科室等可空文字：null 或 "null" 显示为空 */
	public static String formatText(String text) {
		// Only the exact lowercase "null" is blanked; any other text is trimmed.
		return text == null || "null".equals(text) ? "" : text.trim();
	}

	public static String formatValue(String text) {
		return formatText(text);
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm 或 yyyy-MM-dd，都不合时返回 null。
	 */
	private static Date parse(String text) {
		if (text == null) {
			return null;
		}
		String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };
		// The longest pattern comes first because DateFormat.parse ignores trailing text: trying
		// yyyy-MM-dd first would accept "2015-03-12 10:20" and drop the time. Non-lenient parsing
		// rejects "2015-13-01" instead of rolling it into the next year.
		for (String p : patterns) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
				sdf.setLenient(false);
				return sdf.parse(text.trim());
			} catch (ParseException e) {
				// 试下一种格式
			}
		}
		return null;
	}

	/**
	 * 比较两个时间文字：first 早于 second 为 -1，相同为 0，晚于为 1。解析不了的一方当作最早。
	 */
	public static int compareTime(String first, String second) {
		Date a = parse(first);
		Date b = parse(second);
		// Two unparseable values both become Long.MIN_VALUE and compare as 0.
		long ta = a == null ? Long.MIN_VALUE : a.getTime();
		long tb = b == null ? Long.MIN_VALUE : b.getTime();
		return ta < tb ? -1 : (ta == tb ? 0 : 1);
	}

	/**
	 * 两个日期（yyyy-MM-dd）之间满了几周岁：from 为出生日期，to 为当天。儿童保健只收 0 到 6 岁，
	 * 调用方拿结果和 6 比。解析不了时为 0。
	 */
	public static int daysBetween(String from, String to) {
		Date a = parse(from);
		Date b = parse(to);
		if (a == null || b == null) {
			return 0;
		}
		Calendar start = Calendar.getInstance();
		start.setTime(a);
		Calendar end = Calendar.getInstance();
		end.setTime(b);
		// From 2010-06-15, the date 2016-06-14 gives 6 minus 1, so 5, while 2016-06-15 gives 6;
		// time of day is ignored.
		int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
		if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH)
				|| (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)
						&& end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) {
			years--;
		}
		return years;
	}

	/** yyyy-MM-dd 是星期几，如 "星期一"；解析不了时为空串 */
	public static String getWeekOfDate(String date) {
		Date d = parse(date);
		if (d == null) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_NAMES.
		return WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static int dip2px(float dp, Context context) {
		// Adding 0.5 before truncating rounds positive values: 3 dp at density 1.5 is 4.5, which
		// gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(float dp, Context context) {
		return dip2px(dp, context);
	}

	public static int dpToPx(float dp, Context context) {
		return dip2px(dp, context);
	}

	/** 收起 view 所在窗口的软键盘 */
	public static void hideSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If the view is null or the service is missing, nothing happens.
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
