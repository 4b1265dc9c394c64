// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.MarkerView: a view,
// inflated from a layout, that the chart draws at the touched value after refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this, true);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/** 每次要画之前调用，用选中的值更新内容 */
	public abstract void refreshContent(Entry e, Highlight highlight);

	/** 相对于值所在点的水平偏移（像素） */
	public abstract int getXOffset(float xpos);

	/** 相对于值所在点的垂直偏移（像素） */
	public abstract int getYOffset(float ypos);
}
