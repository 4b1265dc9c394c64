/*
 * Draws a row of white downward-pointing triangles along the top edge, over the background color
 * set in the constructor, to form a zigzag border.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.talsadex.client.R;

public class BoLangLineView extends View{
	
	int width;
	
	public BoLangLineView(Context context, AttributeSet set) {
		super(context, set);
		
		setBackgroundColor(context.getResources().getColor(R.color.color_bacnground_f3f3f3));
		width = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		
		// The triangle count comes from the display width, not the view's own width. Each triangle
		// is 24 pixels wide and 12 tall with its tip under the base's midpoint, so a 1080-pixel
		// display gives 45.
		for(int i = 0; i < width / 24; i++){
			Path path = new Path();
			path.moveTo(i * 12 * 2, 0);
			path.lineTo((i + 1) * 24, 0);
			path.lineTo(i * 2 * 12 + 12, 12);
			path.close();
			canvas.drawPath(path, p);
		}
	}

	
}
