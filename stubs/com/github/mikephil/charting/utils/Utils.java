// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.utils.Utils: number formatting.
package com.github.mikephil.charting.utils;

public class Utils {

	/**
	 * The number rounded to digitCount decimals (half up), with "," between thousands when
	 * separateThousands is set: formatNumber(1234.5f, 0, true) gives "1,235".
	 */
	public static String formatNumber(float number, int digitCount, boolean separateThousands) {
		int digits = Math.max(0, digitCount);
		boolean negative = number < 0;
		double scale = Math.pow(10, digits);
		long scaled = Math.round(Math.abs((double) number) * scale);
		long whole = (long) (scaled / scale);
		long fraction = scaled - (long) (whole * scale);

		StringBuilder text = new StringBuilder(Long.toString(whole));
		if (separateThousands) {
			for (int i = text.length() - 3; i > 0; i -= 3) {
				text.insert(i, ',');
			}
		}
		if (digits > 0) {
			String f = Long.toString(fraction);
			text.append('.');
			for (int i = f.length(); i < digits; i++) {
				text.append('0');
			}
			text.append(f);
		}
		if (negative && scaled != 0) {
			text.insert(0, '-');
		}
		return text.toString();
	}
}
