/*
 * ExpandableListView for use inside a ScrollView: it measures tall enough to show its groups and
 * children without scrolling itself and swallows move gestures, so the enclosing scroll view
 * handles scrolling.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class MyExpandableListViewForScrollView extends ExpandableListView
{

	public MyExpandableListViewForScrollView(Context context)
	{
		super(context);
	}

	public MyExpandableListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public MyExpandableListViewForScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Shifting right by 2 keeps the size clear of the two mode bits of a MeasureSpec; AT_MOST
		// with this bound lets the full expanded height be measured.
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
