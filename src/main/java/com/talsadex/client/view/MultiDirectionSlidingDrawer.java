/*
 * Subclass of the platform SlidingDrawer that adds nothing; its only constructor takes layout
 * attributes, so it is created from XML.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * 抽屉控件（DrawerButtonView 的布局中使用）：拉手和内容由布局属性 handle/content 指定。
 */
@SuppressWarnings("deprecation")
public class MultiDirectionSlidingDrawer extends SlidingDrawer {

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
