/*
 * Runnable run on the main thread after a cache hit. It reads the bitmap from the memory cache
 * only when it runs, so an entry evicted in the meantime arrives at the callback as null.
 */
package com.app.client.fragment;


/**
 * 提醒imageView改变显示图片
 *
 */
class CachedBitmapNotifier implements Runnable
{
	final ThumbnailTask task;
	
	CachedBitmapNotifier( ThumbnailTask task )
	{
		this.task = task;
	}

	public void run()
	{
		this.task.callback.onBitmapLoaded( this.task.imageLoader.memCache.get( this.task.mediaId ));	
	}
}
