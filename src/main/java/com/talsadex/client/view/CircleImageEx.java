/*
 * Draws the parent's circular image first, then strokes a white ring over its edge.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色描边的圆形头像（医生详情页顶部）。
 */
public class CircleImageEx extends CircleImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageEx(Context context) {
		super(context);
		init();
	}

	public CircleImageEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleImageEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		// A 2dp stroke converted to pixels.
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the stroke is taken off so the whole ring lies inside the image circle. With radius
		// 50px at density 2, the stroke is 4px and the ring, centred at 48px, covers 46–50px.
		float radius = radius() - borderPaint.getStrokeWidth() / 2f;
		if (radius > 0) {
			float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
			float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
			canvas.drawCircle(cx, cy, radius, borderPaint);
		}
	}
}
