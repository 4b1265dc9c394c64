/*
 * Draws a gray ring, a green arc for progress starting at twelve o'clock and running clockwise,
 * and three centered lines of text: the value, the unit and the rating. The setters only store
 * values and call invalidate, so onDraw picks up the latest state on the next frame. The step
 * setters fix the unit to steps and the sleep setters fix it to minutes, so whichever setter ran
 * last decides the unit shown.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 手环运动、睡眠页中间的圆环进度条：外圈按进度（0到100）画弧，圈内显示步数或睡眠时长，下面一行是评价
 * （很少、一般、不错……）。
 */
public class RoundProgressBarWithText extends View {

	private static final int RING_COLOR = 0xFFE5E5E5;
	private static final int PROGRESS_COLOR = 0xFF3CB371;
	private static final int TEXT_COLOR = 0xFF333333;
	private static final int HINT_COLOR = 0xFF999999;

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	/** 进度，0到100，超出的按100画 */
	private float progress;
	/** 圈内的数值：步数或睡眠分钟 */
	private String valueText = "0";
	/** 数值的单位 */
	private String unitText = "步";
	/** 评价 */
	private String rateText = "";

	public RoundProgressBarWithText(Context context) {
		this(context, null);
	}

	public RoundProgressBarWithText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBarWithText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** 设置进度（0到100）并重画 */
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	/** 运动：总步数 */
	public void setstepSize(String stepSize) {
		valueText = stepSize;
		unitText = "步";
		invalidate();
	}

	/** 运动：步数评价 */
	public void setstepValue(String stepValue) {
		rateText = stepValue;
		invalidate();
	}

	/** 睡眠：总睡眠分钟数 */
	public void setsleepTime(String sleepTime) {
		valueText = sleepTime;
		unitText = "分钟";
		invalidate();
	}

	/** 睡眠：睡眠质量评价 */
	public void setsleepValue(String sleepValue) {
		rateText = sleepValue;
		invalidate();
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 160dp is the preferred size; resolveSize keeps it unless the parent's spec forces an
		// exact size or caps it smaller.
		int size = (int) dp(160);
		int width = resolveSize(size, widthMeasureSpec);
		int height = resolveSize(size, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = dp(8);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Subtracting the stroke width keeps the ring inside the view: in a 160dp square with an
		// 8dp stroke, the radius is 72dp and the stroke's outer edge reaches 76dp.
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		// Guards against a view too small to hold the ring; nothing is drawn in that case.
		if (radius <= 0) {
			return;
		}
		ringPaint.setStrokeWidth(stroke);
		ringPaint.setColor(RING_COLOR);
		canvas.drawCircle(cx, cy, radius, ringPaint);

		// Progress is clamped to 0..100 and scaled to degrees: 45 gives a 162-degree arc, 150 a
		// full circle, and a negative value draws no arc.
		float sweep = Math.max(0f, Math.min(progress, 100f)) * 360f / 100f;
		if (sweep > 0) {
			ringPaint.setColor(PROGRESS_COLOR);
			oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
			canvas.drawArc(oval, -90, sweep, false, ringPaint);
		}

		textPaint.setColor(TEXT_COLOR);
		// Text sizes scale with the radius, so the labels grow and shrink with the view; with a
		// 72dp radius the value text is 28.8dp.
		textPaint.setTextSize(radius / 2.5f);
		// The value's baseline sits on the center line; the unit and rating baselines sit a
		// quarter and a half radius below it.
		canvas.drawText(valueText == null ? "" : valueText, cx, cy, textPaint);
		textPaint.setColor(HINT_COLOR);
		textPaint.setTextSize(radius / 6f);
		canvas.drawText(unitText, cx, cy + radius / 4f, textPaint);
		textPaint.setColor(PROGRESS_COLOR);
		textPaint.setTextSize(radius / 5f);
		canvas.drawText(rateText == null ? "" : rateText, cx, cy + radius / 2f, textPaint);
	}
}
