/*
 * EditText whose right compound drawable acts as a clear button. The icon is swapped in and out
 * with setCompoundDrawables according to focus and text length. A touch lifted inside the icon's
 * strip empties the text.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talsadex.client.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示删除图标，点击图标清空内容。
 * 清空同样会通知 addTextChangedListener 加入的监听（搜索框据此重新请求全部数据）。
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

	// 右侧删除图标
	private Drawable clearDrawable;
	/**
	 * Mirrors focus as reported to onFocusChange. It starts false, so text set before the first
	 * focus shows no icon.
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 布局里没有给 drawableRight 时用默认的删除图标
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.ic_delete);
		}
		// Bounds are set by hand because setCompoundDrawables draws each drawable with the bounds
		// it already has.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		// The view listens to its own focus, so a setOnFocusChangeListener call from outside
		// replaces this and the icon stops following focus.
		setOnFocusChangeListener(this);
	}

	/**
	 * 抬起手指的位置落在删除图标范围内时清空内容
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A non-null right drawable means the icon is currently shown, so taps in that strip do
		// nothing while it is hidden.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The strip runs from width minus totalPaddingRight (icon plus drawable padding) to
			// width minus paddingRight. With width 300, paddingRight 10 and totalPaddingRight 50,
			// x must lie between 250 and 290.
			boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
					&& event.getX() < (getWidth() - getPaddingRight());
			if (touchable) {
				setText("");
			}
		}
		// The event still reaches super, so cursor placement and the keyboard behave as usual.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 显示或隐藏删除图标
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// The other three drawables are kept as they are.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
				getCompoundDrawables()[3]);
	}

	/**
	 * 内容变化时随之显示或隐藏删除图标（父类构造期间也会调用，那时还没有焦点）
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (hasFocus) {
			setClearIconVisible(text.length() > 0);
		}
	}
}
