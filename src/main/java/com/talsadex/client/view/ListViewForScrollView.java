/*
 * ListView for use inside a ScrollView: it measures tall enough to show its rows without scrolling
 * itself and swallows move gestures, so the enclosing scroll view does the scrolling.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewForScrollView extends ListView
{

	public ListViewForScrollView(Context context)
	{
		super(context);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits;
		// AT_MOST with this large bound lets all rows be measured at full height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent){

		switch(motionEvent.getAction()){

			case MotionEvent.ACTION_MOVE:
				return true;

			default:
				return super.onTouchEvent(motionEvent);

		}

	}
}
