/*
 * A plain View that sets a white background and, when constructed, stores the default display's
 * width in the width field.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

public class HalfCircleView extends View
{

	/**
	 * Display width in pixels, read once in the constructor and never refreshed afterwards.
	 */
	int width;

	public HalfCircleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setBackgroundColor(Color.WHITE);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setColor(0xFFCCCCCC);

	}

}
