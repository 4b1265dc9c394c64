/*
 * ScrollView that forwards every change of its vertical offset, whether from touch, fling or code,
 * to one optional listener through the framework's onScrollChanged callback.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MySelfScrollView extends ScrollView {
	private OnScrollListener listener;

	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

	public MySelfScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MySelfScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySelfScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The super call keeps the base scroll handling; with no listener set, nothing is
		// reported.
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScroll(t);
		}
	}

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}
}
