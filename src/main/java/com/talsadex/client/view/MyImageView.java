/*
 * ImageView that reports press state through onTouchEvents: true on touch down, and false on
 * release or whenever a move leaves the view's bounds.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView
{
	public MyImageView(Context context)
	{
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Must be set before the first touch, because onTouchEvent calls it directly.
	 */
	private onTouchEvents touch;

	public void setTouch(onTouchEvents touch)
	{
		this.touch = touch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int cx = (int) event.getX();
		int cy = (int) event.getY();

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touch.onTouchs(true);
				break;
			case MotionEvent.ACTION_UP:
				touch.onTouchs(false);
				break;
			case MotionEvent.ACTION_MOVE:
				// While the finger stays outside, each move event reports false again, so the
				// callback can fire repeatedly.
				if (event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight())
				{
					touch.onTouchs(false);
					break;
				}
				break;
		}
		// Returning true for every action keeps this view receiving the rest of the gesture after
		// ACTION_DOWN.
		return true;
	}

	public interface onTouchEvents
	{
		public void onTouchs(boolean a);
	}
}
