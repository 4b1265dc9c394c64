/*
 * Draws a white dashed line along the top edge of a light grey view, sized by the display width
 * read once in the constructor.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * 虚线view
 *
 */
public class XulineView extends View {
	public XulineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBackgroundColor(Color.LTGRAY);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
	}

	int width = 0;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint=new Paint();
		paint.setStrokeWidth(5);
		paint.setColor(Color.WHITE);
		for (int i = 0; i < width/(10); i++) {
			// Each dash is 10 px with a 10 px gap, a stride of 20: for width 1080 the loop draws
			// 108 dashes starting at 0, 20, 40 and so on.
			canvas.drawLine(i*(10)*2, 0, i*(10)*2+10, 0, paint);
		}
	}

}
