/*
 * Runnable posted to the main thread that hands the bitmap decoded by a ThumbnailTask to that
 * task's callback, so the view is updated on the UI thread.
 */
package com.app.client.fragment;

import android.graphics.Bitmap;

/**
 * 提醒imageView改变显示图片
 *
 */
class ThumbnailNotifier implements Runnable
{
	final ThumbnailTask task;
	final Bitmap thumbnail;
	
	ThumbnailNotifier( ThumbnailTask task, Bitmap thumbnail )
	{
		this.task = task;
		this.thumbnail = thumbnail;
	}

	public void run()
	{
		this.task.callback.onBitmapLoaded( this.thumbnail );				
	}
}
