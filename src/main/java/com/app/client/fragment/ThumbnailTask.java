/*
 * Worker-pool job that serves a thumbnail from the ImageLoader memory cache, or else decodes it
 * from MediaStore by numeric id and caches it. It then posts a notifier to mainHandler so the
 * callback runs on the UI thread.
 */
package com.app.client.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import com.bramerel.client.tool.ImageUtil;

/**
 * 缩略图加载任务
 *
 */
class ThumbnailTask implements Runnable
{
	final ImageLoader imageLoader;
	final ImageLoader.BitmapCallback callback;
	final String mediaId;
	
	/**
	 * 构造器
	 * @param imageLoader
	 * @param mediaId
	 * @param callback
	 */
	ThumbnailTask( ImageLoader imageLoader, String mediaId, ImageLoader.BitmapCallback callback )
	{
		this.imageLoader = imageLoader;
		this.mediaId  = mediaId;
		this.callback = callback; 
	}
	
	public void run()
	{
		// A null id skips the cache lookup and then fails in parseInt below.
		if ( mediaId != null && imageLoader.memCache.get(mediaId) != null ) 
		{	
			this.imageLoader.mainHandler.post( new CachedBitmapNotifier( this ) );
			return;
		}

		try
		{			
			BitmapFactory.Options bfOptions= new BitmapFactory.Options();
			bfOptions.inSampleSize = ImageUtil.computeSampleSize(
					bfOptions, this.imageLoader.getThumbWidth(), this.imageLoader.getMaxPixels() );
			Bitmap bitmap = android.provider.MediaStore.Images.Thumbnails.getThumbnail(
							this.imageLoader.resolver, Integer.parseInt(mediaId), MediaStore.Images.Thumbnails.MINI_KIND, bfOptions);
		
			// If parseInt fails or the thumbnail comes back null, LruCache.put throws. The catch
			// prints the exception and the callback is never called, so the view keeps its default
			// image.
			imageLoader.memCache.put( mediaId, bitmap );	
			this.imageLoader.mainHandler.post( new ThumbnailNotifier( this, bitmap ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
