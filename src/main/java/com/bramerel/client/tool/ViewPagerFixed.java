/*
 * A ViewPager whose touch handling catches any IllegalArgumentException from the base class and
 * prints it instead of letting it propagate.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看图用的 ViewPager：多指触摸时 ViewPager 偶尔抛出 IllegalArgumentException
 * （pointerIndex out of range），这里吞掉它，翻页不受影响。
 */
public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context) {
		super(context);
	}

	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		// Returning false after a caught exception means the event counts as not handled, so that
		// one event is lost.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		// A caught failure counts as no interception, which leaves the event to the child view.
		return false;
	}
}
