/*
 * Measures every child to one fixed cell size derived from the available width, then places the
 * children row by row. onMeasure stores maxChildWidth and maxChildHeight and onLayout reads them,
 * so layout depends on the latest measure pass. Each cell has HORIZONTAL_SPACE on both sides and
 * VERTICAL_SPACE above and below.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按三列网格排列子view的布局
 *
 */
public class CitiesLayout extends ViewGroup{

	private static final int VERTICAL_SPACE = 15;
	private static final int HORIZONTAL_SPACE = 20;
	private static final int COLUMN_COUNT= 3;
	private int maxChildWidth = 0;
	private int maxChildHeight = 0;
	private static final String TAG = "CitiesLayout";
	
	public CitiesLayout(Context context) {
		super(context);
	}
	public CitiesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CitiesLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		MeasureSpec.getSize(heightMeasureSpec);
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		// Cell width is a third of the inner width minus twice HORIZONTAL_SPACE. With 720 pixels
		// and no padding that is 720 / 3 - 40 = 200, and the height is half of that, 100.
		maxChildWidth = (maxWidth - paddingLeft - paddingRight) / COLUMN_COUNT - HORIZONTAL_SPACE * 2;
		maxChildHeight = maxChildWidth / 2;

		int childWidthSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
		int count = getChildCount();
		
		for(int i = 0; i < count; i++){
			View child = getChildAt(i);
			child.measure(childWidthSpec, childHeightSpec);
		}
		
		// Rounds the row count up. Seven children give 7 / 3 = 2 plus one for the remainder, so 3
		// rows, and with 100-pixel cells the height is 3 * (100 + 30) = 390 plus padding.
		int rowCount = count % COLUMN_COUNT != 0 ? (count / COLUMN_COUNT) + 1 : count / COLUMN_COUNT;
		int resultHeight = rowCount * (maxChildHeight + VERTICAL_SPACE * 2) + paddingTop + paddingBottom;
		int heightSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
		
		int measuredWidth = resolveSize(maxWidth, widthMeasureSpec);
		// The computed height is wrapped in an EXACTLY spec, so resolveSize returns it unchanged
		// and the parent's height constraint is not applied.
		int measuredHeight = resolveSize(resultHeight, heightSpec);
		
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int count = getChildCount();
		for(int i = 0; i < count; i++){
			int row = i / COLUMN_COUNT;	// current row
			View child = getChildAt(i);
			// For the fifth child (i = 4), in column 1 and row 1, left = 1 * (200 + 40) + 20 = 260
			// and top = 1 * (100 + 30) + 15 = 145, before padding.
			int startLeft = paddingLeft 
					+ (i % COLUMN_COUNT) * (maxChildWidth + HORIZONTAL_SPACE * 2)
					+ HORIZONTAL_SPACE;
			int startTop = paddingTop 
					+ row * (maxChildHeight + VERTICAL_SPACE * 2) 
					+ VERTICAL_SPACE;
			child.layout(startLeft, startTop, startLeft + maxChildWidth, startTop + maxChildHeight);
		}
	}
	
}
