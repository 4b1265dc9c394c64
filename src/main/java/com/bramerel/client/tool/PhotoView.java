/*
 * An ImageView that sets its scale type to FIT_CENTER when constructed.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图浏览用的图片控件：整张图按比例缩放居中显示。
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set after super, so it overrides any scaleType given in layout XML. The one-argument
		// constructor also passes through here.
		setScaleType(ScaleType.FIT_CENTER);
	}
}
