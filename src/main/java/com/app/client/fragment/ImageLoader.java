/*
 * Loads MediaStore thumbnails off the UI thread and shows them in ImageViews. display hands a
 * ThumbnailTask with an ImageViewCallback to a three-thread pool. The task checks the shared LRU
 * memory cache or decodes the thumbnail and caches it, then posts the result back through
 * mainHandler, where the callback sets it only if the view's tag still matches.
 */
package com.app.client.fragment;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片<br>
 * 图片缓存、防抖
 *
 */
public class ImageLoader
{
	private int reqWidth;
	private int reqHeight;
	ContentResolver resolver = null;
	
	/** 一个线程池 */
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	/** 用于将加载好的bitmap传递到UI线程 */
	Handler mainHandler;	
	/** 缓存bitmap的lru */
	android.support.v4.util.LruCache<String,Bitmap> memCache;
	
	
	/**
	 * 构造器<br>
	 * 记录缩放参数，初始化lru大小
	 * @param reqWidth 
	 * @param reqHeight
	 * @param resolver
	 */
	public ImageLoader( int reqWidth, int reqHeight , ContentResolver resolver)
	{	
		// new Handler() binds to the calling thread's Looper, so the loader must be built on the
		// UI thread for the callbacks to touch views there.
		mainHandler = new Handler();
		
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.resolver = resolver;
		
		// maxMemory is cast to int before the division by 8, so a 64 MB heap gives 8388608 as the
		// cache budget.
		int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
		memCache = new BitmapLruCache( this, cacheSize );
	}
	
	/**
	 * 找缓存，找thumb db,任务放到后台线程池<br>
	 * 回调异步的
	 * @param kind
	 * @param id
	 * @param callback 
	 * @return null
	 */
	private Bitmap loadThumbnail( int kind, final String id, BitmapCallback callback )
	{
		//开一个线程去加载bitmap对象，加载完后在主线程调用handler显示bitmap
		executor.submit(new ThumbnailTask(this, id, callback));

		return null;
	}
	
	protected int getThumbWidth()
	{
		return Math.min( 100, 100 );
	}
	
	protected int getMaxPixels()
	{
		return 40000;
	}
	
	/**
	 * 图片加载回调接口
	 *
	 */
	public static interface BitmapCallback 
	{
		void onBitmapLoaded( Bitmap bitmap );
	}
	
	/**
	 * 显示一张照片，从缓存找，没有找到加载。<br>
	 * 找到或没找到都要显示一张
	 * @param dbIndex
	 * @param uri
	 * @param imageView
	 */
	public void display( final int dbIndex,  final String uri, final ImageView imageView , final int defResId)
	{
		// loadThumbnail returns null while the task runs in the background, so this call shows
		// defResId now and the callback swaps in the thumbnail later.
		Bitmap bitmap = this.loadThumbnail(dbIndex, uri, new ImageViewCallback(this, uri, imageView, defResId));		
		if ( bitmap != null )
		{
			if ( imageView.getTag().equals(uri))
				imageView.setImageBitmap(bitmap);
		}
		else
		{
			imageView.setImageResource(defResId);
		}
	}
	
}
