/*
 * Subclass of DragListView whose only change is measuring its height against an effectively
 * unbounded AT_MOST limit, so it can sit inside a scrolling parent.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*这个类是为了复写onMeasure方法，使之与触摸滑动事件得以兼容的处理方法
 * 此类只是附加处理DragListView此类而已
 */
public class DragListViewForScrollView extends DragListView {

	public DragListViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DragListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragListViewForScrollView(Context context) {
		super(context);
	}

	/**
	 * 设置不滚动
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Shifting right by two keeps the size within the 30 bits a MeasureSpec leaves after its
		// two mode bits, and AT_MOST lets the list take whatever height its rows need.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
