/*
 * Holds the text as a SpannableStringBuilder and colours it lazily. apply, build and getText all
 * run the same one-time step; until one of them runs, the text has no colour.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给一段文字里的某部分上色。highlight 在 text 里时给第一次出现的位置上色；不在时把它上色后接在末尾。
 * 本身就是 CharSequence，可直接交给 TextView。
 */
public class ColoredTextBuilder extends SpannableStringBuilder {

	private final Context context;
	private final String highlight;
	private final int colorRes;
	private boolean applied;

	public ColoredTextBuilder(Context context, String text, String highlight, int colorRes) {
		super(text == null ? "" : text);
		this.context = context;
		this.highlight = highlight;
		this.colorRes = colorRes;
	}

	/**
	 * 上色，只做一次。
	 */
	public ColoredTextBuilder apply() {
		if (applied || highlight == null || highlight.length() == 0) {
			applied = true;
			return this;
		}
		// Marked before appending so that repeated calls never append highlight twice.
		applied = true;
		// For text "共3条" and highlight "3", the span covers [1,2). For "费用" and "12元", the text
		// becomes "费用12元" and [2,4) is coloured.
		int start = toString().indexOf(highlight);
		if (start < 0) {
			start = length();
			append(highlight);
		}
		int color = context.getResources().getColor(colorRes);
		setSpan(new ForegroundColorSpan(color), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public ColoredTextBuilder build() {
		return apply();
	}

	public CharSequence getText() {
		return apply();
	}
}
