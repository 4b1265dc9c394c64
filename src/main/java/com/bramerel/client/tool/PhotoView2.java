/*
 * Declares the scale, zoom, scale-type and listener operations that a zoomable photo view must
 * offer, with listener types taken from PhotoAttacher. Getters exist for minimum, medium and
 * maximum scale, but setters only for minimum and maximum.
 */
package com.bramerel.client.tool;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * The interface that all classes of the library must obey
 */
public interface PhotoView2 {

	void setScale(float scale);

	/**
	 * Takes a target scale plus x and y coordinates for the zoom.
	 */
	void zoomTo(float minimumSingleClickScale, float x, float y);

	void setOnMatrixChangeListener(PhotoAttacher.MatrixChangeListener onMatrixChangeListener);

	void setOnPhotoTapListener(PhotoAttacher.PhotoTapListener createPhotoTapListener);

	void setOnViewTapListener(PhotoAttacher.ViewTapListener createViewTapListener);

	void setZoomable(boolean b);

	boolean isZoomable();

	RectF getDisplayRect();

	void setMaximumScale(float maximumScale);

	void setAllowParentIntercept(boolean b);

	float getMinimumScale();

	void setMinimumScale(float minimumScale);

	float getMediumScale();

	float getMaximumScale();

	float getScale();

	ImageView.ScaleType getScaleType();

	void setOnLongClickListener(View.OnLongClickListener onLongClickListener);

	void setScaleType(ImageView.ScaleType scaleType);
	
}
