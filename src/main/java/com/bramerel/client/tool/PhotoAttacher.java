/*
 * Only groups the viewer's callback interfaces: one for changes of the shown image area, one for
 * taps on the image as fractions of its size, and one for taps anywhere on the view in view
 * coordinates.
 */
package com.bramerel.client.tool;

import android.graphics.RectF;
import android.view.View;

/**
 * 看图控件（PhotoView2）的回调接口。
 */
public class PhotoAttacher {

	/**
	 * 显示区域变化（缩放、平移）后回调，rect 是图片当前的显示范围。
	 */
	public interface MatrixChangeListener {
		void onMatrixChanged(RectF rect);
	}

	/**
	 * 点在图片上时回调，x、y 是点击处在图片宽高上的比例（0 到 1）。
	 */
	public interface PhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/**
	 * 点在控件上（含图片外的空白）时回调，x、y 是控件内的坐标。
	 */
	public interface ViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
