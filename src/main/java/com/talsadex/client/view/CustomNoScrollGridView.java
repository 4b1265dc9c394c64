/*
 * GridView that reports the full height of all its rows so that an enclosing scroll container does
 * the scrolling.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的网格：按全部内容的高度量自己，不自己滚动。
 */
public class CustomNoScrollGridView extends GridView {

	public CustomNoScrollGridView(Context context) {
		super(context);
	}

	public CustomNoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不设上限，每一行都排出来
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
