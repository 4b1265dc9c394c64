/*
 * Applies a loaded bitmap to an ImageView only while the view's tag still equals the key it was
 * requested for, so a view reused for another image is not overwritten; a null bitmap shows the
 * fallback resource instead.
 */
package com.app.client.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * imageView的回调函数
 *
 */
class ImageViewCallback implements ImageLoader.BitmapCallback
{
	final ImageLoader imageLoader;
	final String key;
	final ImageView view;
	final int resId;

	ImageViewCallback( ImageLoader imageLoader, String key, ImageView view, int resId )
	{
		this.imageLoader = imageLoader;
		this.key =key;
		this.view = view;
		this.resId = resId;
	}
	
	public void onBitmapLoaded( Bitmap bitmap )
	{
		if ( this.key.equals(this.view.getTag() ))
		{
			if ( bitmap != null )
			{
				this.view.setImageBitmap(bitmap );	
			}
			else
			{
				this.view.setImageResource(this.resId);
			}
		}	
	}	
}
