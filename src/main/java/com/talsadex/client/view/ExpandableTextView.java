/*
 * Extends TextView with a two-state toggle: collapse caps the text at three lines with a trailing
 * ellipsis, and openOrCloseText alternates between that and unlimited lines. Every constructor
 * collapses, so a new view starts folded.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的简介文字：默认折叠为 COLLAPSED_LINES 行（末尾省略号），openOrCloseText 在展开和折叠间切换。
 * isOpen 在折叠时为 true，意思是下一次 openOrCloseText 会把它展开；页面先按它换“收起/更多”再切换。
 */
public class ExpandableTextView extends TextView {

	private static final int COLLAPSED_LINES = 3;

	private boolean collapsed = true;

	public ExpandableTextView(Context context) {
		super(context);
		collapse();
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		collapse();
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		collapse();
	}

	private void collapse() {
		collapsed = true;
		setMaxLines(COLLAPSED_LINES);
		setEllipsize(TextUtils.TruncateAt.END);
	}

	public boolean isOpen() {
		return collapsed;
	}

	public void openOrCloseText() {
		if (collapsed) {
			collapsed = false;
			setEllipsize(null);
			// Integer.MAX_VALUE removes the line cap; ellipsize was cleared just before so no
			// ellipsis remains.
			setMaxLines(Integer.MAX_VALUE);
		} else {
			collapse();
		}
	}
}
