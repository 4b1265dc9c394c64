/*
 * An EditText that calls a registered callback whenever a touch begins, then lets the normal
 * text-field touch handling run.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClickEditText extends EditText {
	
	private OnClick onClick;
	
	public ClickEditText(Context context) {
		super(context);
	}
	
	public ClickEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Fires on every ACTION_DOWN, before focus and cursor handling. setOnClick must have
			// been called first, because the callback is used without a check.
			onClick.onclick();
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
	
	public void setOnClick(OnClick onClick){
		this.onClick = onClick;
	}

	public interface OnClick{
		void onclick();
	}

}
